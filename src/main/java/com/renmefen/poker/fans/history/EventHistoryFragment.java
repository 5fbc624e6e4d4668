/*
 * Lists the current user's winning events page by page and reports taps to the hosting activity.
 * Nothing is loaded up front: the paging list view asks for items through onLoadMoreItems, which
 * requests page mCurrentPage from ServiceCaller. A non-empty page becomes ImageTextRows with a
 * trophy icon, is handed to the list and advances the page counter, an empty page ends paging, and
 * a failure passes the error to showServiceError. A tap sends the row's EventPlayer to the
 * activity, which onAttach requires to implement OnClickListener.
 */
package com.renmefen.poker.fans.history;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentEventHistoryBinding;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.ImageTextRow;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.ImageTextAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A fragment representing a list
 */
public class EventHistoryFragment extends BasicFragment {
    private static final String LOG_TAG = "EventHistoryFragment";

    private FragmentEventHistoryBinding binding;

    private OnClickListener mListener;
    /**
     * Created over mRows, which start empty; rows are supplied only through onFinishLoading.
     */
    private ImageTextAdapter mAdapter;
    private List<ImageTextRow> mRows = new ArrayList<>();
    /**
     * Page index of the next request; it starts at 0 and grows by one after each non-empty page.
     */
    private int mCurrentPage;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public EventHistoryFragment() {
    }

    public static EventHistoryFragment newInstance() {
        EventHistoryFragment fragment = new EventHistoryFragment();
        // The bundle is empty and onCreate reads nothing from it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentEventHistoryBinding.inflate(inflater, container, false);


        mAdapter = new ImageTextAdapter(getContext(), mRows);
        binding.listEvent.setAdapter(mAdapter);
        binding.listEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks at positions the adapter has no item for are ignored, so getItem is not
                // called out of range.
                if (mAdapter.getCount() <= position)
                    return;

                Log.d(LOG_TAG, "Clicked at row" + position);
                ImageTextRow row = mAdapter.getItem(position);
                // generateEventRows sets each row's original object to its EventPlayer, which
                // makes this cast hold.
                mListener.onClickEventPlayer((EventPlayer) row.getOriginalObject());
            }
        });

        // The first page is requested only through the callback below, which the list view calls
        // while it has more items flagged.
        binding.listEvent.setHasMoreItems(true);
        binding.listEvent.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                loadEventHistory();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnClickListener) {
            mListener = (OnClickListener) context;
        } else {
            // Failing at attach time means mListener is set whenever the fragment is attached.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void loadEventHistory() {

        ServiceCaller caller = ServiceCaller.getInstance();
        // Requests the page at mCurrentPage for the current user's id; both success and failure
        // tell the list view that loading has finished.
        caller.loadUserWinningEvents(caller.getCurrentUser().getId(), mCurrentPage,
                new ServiceListener<List<EventPlayer>>() {
                    @Override
                    public void onSuccess(List<EventPlayer> result) {
                        // A page arriving after detach is dropped, since building rows needs
                        // the context.
                        if (getContext() == null) return;
                        // A null or empty page stops paging without adding rows and leaves the
                        // page counter unchanged.
                        if (result == null || result.size() == 0) {
                            binding.listEvent.onFinishLoading(false, null);
                            return;
                        }

                        List<ImageTextRow> newRows = generateEventRows(result);
                        // Only a non-empty page advances the counter, so the next request asks for
                        // the following page.
                        mCurrentPage++;

                        // a full page of 25 means more pages may follow
                        boolean hasMore = result.size() == ServiceCaller.PAGE_SIZE;
                        binding.listEvent.onFinishLoading(hasMore, newRows);
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        // More items stay flagged and the counter is unchanged, so a later load
                        // request asks for the same page again.
                        binding.listEvent.onFinishLoading(true, null);
                        showServiceError(error);
                    }
                });
    }

    /**
     * Maps each EventPlayer to a row titled with its event name, with the host as remark and the
     * event's big image URL; one trophy icon, 50dp in the primary colour, is shared by all rows of
     * the page. The subtitle fills its format string with the parsed open date as a Date, the
     * player's rank, the applied seat count and the host name; an open date that DateTime.parse
     * cannot read throws.
     */
    private List<ImageTextRow> generateEventRows(List<EventPlayer> evtPlayers) {

        List<ImageTextRow> rows = new ArrayList<>();
        IconicsDrawable trophy = new IconicsDrawable(getContext(), Ionicons.Icon.ion_trophy);
        IconicsConvertersKt.setColorRes(trophy, R.color.colorPrimary);
        IconicsConvertersKt.setPaddingDp(trophy, 10);
        IconicsConvertersKt.setSizeDp(trophy, 50);

        for (EventPlayer eventPlayer : evtPlayers) {
            Tournament event = eventPlayer.getEventDetail();

            ImageTextRow imgRow = new ImageTextRow<>();
            imgRow.setImage(trophy);
            imgRow.setImageUrl(event.getBigImageUrl());
            imgRow.setTitle(event.getName());
            imgRow.setRemark(event.getHostName());
            imgRow.setOriginalObject(eventPlayer);
            imgRow.setNoDetail(false);

            DateTime openDate = DateTime.parse(event.getOpenDate());
            String subtitle = getString(R.string.winning_rate_event_user_subtitle,
                    openDate.toDate(), eventPlayer.getRank(), event.getAppliedSeats(),
                    event.getHostName());

            imgRow.setSubtitle(subtitle);

            rows.add(imgRow);
        }

        return rows;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnClickListener {
        /**
         * Called with the EventPlayer behind a tapped row.
         */
        void onClickEventPlayer(EventPlayer eventPlayer);
    }
}
