/*
 * Shows a paged list of slots for one ranking or event, fed into a PagingListView through a
 * RankingDetailAdapter. newInstance stores the id and the type name in the arguments, and onCreate
 * reads them back. onCreateView wires the list so that each request for more items calls the
 * service method that matches the type. Event players are copied into RankingSlot objects so both
 * sources share one adapter, and mCurrentPage advances only after a non-empty reply. For the
 * RANKING type the action bar gains a "My Logs" item that passes the id to the listener given
 * through setListener.
 */
package com.renmefen.poker.fans.ranking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentRankingDetailBinding;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.RankingSlot;
import com.renmefen.poker.fans.domain.RankingType;
import com.renmefen.poker.fans.entry.TourEntryActivity;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the slots of a ranking or the players of an event, page by page.
 * Use the {@link RankingDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankingDetailFragment extends BasicFragment {
    private static final String LOG_TAG="RankingDetailFragment";

    private static final String ARG_RANKING_ID = "rankingId";
    private static final String ARG_RANKING_TYPE = "rankingType";
    /**
     * Item id of the "My Logs" menu entry; onOptionsItemSelected compares against it, and the
     * entry is added only for the RANKING type.
     */
    private static final int MY_RANKING_LOGS_ACTION=1;

    private OnFragmentInteractionListener mListener;

    /**
     * Read from the arguments in onCreate; it stays null if the fragment was created without
     * arguments.
     */
    private Long mRankingId;
    private RankingType mRankingType;
    private RankingDetailAdapter mAdapter;
    /**
     * Handed to the adapter in onCreateView and starts empty.
     */
    private List<RankingSlot> mRows=new ArrayList<>();
    /**
     * Zero-based page index sent with the next request. It grows only on a non-empty success, so a
     * failed reply leaves the same page to be asked for again; after pages 0 and 1 load it is 2.
     */
    private int mCurrentPage;
    private FragmentRankingDetailBinding binding;

    public RankingDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param rankingId id of the ranking or event to show.
     * @param type kind of data to show.
     * @return A new instance of fragment RankingDetailFragment.
     */
    public static RankingDetailFragment newInstance(Long rankingId, RankingType type) {
        RankingDetailFragment fragment = new RankingDetailFragment();
        Bundle args = new Bundle();
        // putLong unboxes rankingId, so the id must not be null. The type is stored by its name
        // and rebuilt with valueOf in onCreate.
        args.putLong(ARG_RANKING_ID, rankingId);
        args.putString(ARG_RANKING_TYPE, type.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRankingId = getArguments().getLong(ARG_RANKING_ID);
            // valueOf needs the exact constant name that newInstance wrote.
            mRankingType=RankingType.valueOf(getArguments().getString(ARG_RANKING_TYPE));
        }

        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.main, menu);
        // Reuses the main menu but hides its search entry on this screen.
        menu.findItem(R.id.action_search).setVisible(false);

        if (mRankingType == RankingType.RANKING) {
            IconicsDrawable myDrawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_person);
            IconicsConvertersKt.setColorRes(myDrawable, R.color.colorWhite);
            IconicsConvertersKt.setSizeDp(myDrawable, 24);
            // Added with MY_RANKING_LOGS_ACTION as its id so that onOptionsItemSelected can match
            // it.
            MenuItem rankingLogAction = menu.add(Menu.NONE, MY_RANKING_LOGS_ACTION, 100,"My Logs");
            rankingLogAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            rankingLogAction.setIcon(myDrawable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentRankingDetailBinding.inflate(inflater,container,false);
        mAdapter= new RankingDetailAdapter(getContext(), mRows);
        binding.listRankingSlot.setAdapter(mAdapter);

        // Starts as pageable so the list asks for the first page itself; onFinishLoading later
        // turns paging off when a reply is empty or short.
        binding.listRankingSlot.setHasMoreItems(true);
        binding.listRankingSlot.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Both event types load the players of the event with this id, and RANKING loads
                // slots; a type not listed here starts no request.
                if (mRankingType == RankingType.EVENT_RESULT) {
                    loadEventPlayers(mRankingId);
                } else if (mRankingType == RankingType.RANKING) {
                    loadRankingSlots(mRankingId);
                } else if (mRankingType == RankingType.EVENT_STAGE) {
                    loadEventPlayers(mRankingId);
                }
            }
        });

        return binding.getRoot();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home) {
            // Pops this fragment, then restores the action bar title of whichever host activity
            // shows it; DefaultRankingActivity keeps its current title.
            getFragmentManager().popBackStack();

            FragmentActivity activity = getActivity();
            if (activity instanceof RankingActivity) {
                ((RankingActivity) activity).getSupportActionBar().setTitle(R.string.ranking_title);
            } else if (activity instanceof DefaultRankingActivity) {
                // title stays unchanged
            } else if (activity instanceof TourEntryActivity) {
                ((TourEntryActivity) activity).getSupportActionBar().setTitle(R.string.tour_detail_title);
            }
            return true;
        } else if (item.getItemId() == MY_RANKING_LOGS_ACTION) {
            // The listener comes only from setListener and is cleared in onDetach, so it may be
            // absent here.
            if (mListener != null && mRankingId != null) {
                mListener.onShowRankingLogs(mRankingId);
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host callback so it is not reached after the fragment detaches.
        mListener = null;
    }

    public void setListener(OnFragmentInteractionListener listener) {
        this.mListener = listener;
    }

    private void loadEventPlayers(Long eventId) {
        ServiceCaller.getInstance().loadEventPlayers(eventId, "", mCurrentPage, new ServiceListener<List<EventPlayer>>() {
            @Override
            public void onSuccess(List<EventPlayer> response) {
                if (response == null || response.size() == 0) {
                    // A null or empty page ends paging, and nothing is appended.
                    binding.listRankingSlot.onFinishLoading(false, null);
                } else {
                    // Converts the players first so the list receives RankingSlot rows, just as it
                    // does on the ranking path.
                    List<RankingSlot> converted = convertRankSlots(response);

                    mCurrentPage++;
                    // a full page of 25 means more may follow
                    binding.listRankingSlot.onFinishLoading(response.size() == ServiceCaller.PAGE_SIZE, converted);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // Keeps paging on with nothing appended and the page unchanged, so the next
                // request retries the same page.
                binding.listRankingSlot.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private void loadRankingSlots(Long rankingId) {
        ServiceCaller.getInstance().loadRankingSlots(rankingId, "", mCurrentPage, new ServiceListener<List<RankingSlot>>() {
            @Override
            public void onSuccess(List<RankingSlot> response) {
                if (response == null || response.size() == 0) {
                    binding.listRankingSlot.onFinishLoading(false, null);
                } else {
                    mCurrentPage++;
                    // A reply shorter than PAGE_SIZE is taken as the last page. For example, if a
                    // page holds 25, a reply of 25 keeps paging on and a reply of 12 stops it.
                    binding.listRankingSlot.onFinishLoading(response.size() == ServiceCaller.PAGE_SIZE, response);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                binding.listRankingSlot.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Copies the user, rank, point, payout and defeated flag of each player, in order, into a new
     * RankingSlot; an empty list gives an empty list.
     */
    private List<RankingSlot> convertRankSlots(List<EventPlayer> response) {
        List<RankingSlot> slots=new ArrayList<>();
        for (EventPlayer player: response) {
            RankingSlot slot=new RankingSlot();
            slot.setUser(player.getUser());
            slot.setRank(player.getRank());
            slot.setPoint(player.getPoint());
            slot.setPayoutAmount(player.getPayoutAmount());
            slot.setDefeated(player.isDefeated());
            slots.add(slot);
        }

        return slots;
    }

    /**
     * Receives requests from this fragment to show the ranking logs.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called with the id from the arguments when "My Logs" is chosen.
         */
        void onShowRankingLogs(Long rankingId);
    }
}
