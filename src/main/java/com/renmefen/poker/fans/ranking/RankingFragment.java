/*
 * Lists closed events, staged events or public rankings in a PagingListView, with a radio group
 * choosing which one. mCurrentShow holds the id of the checked option and decides both which
 * service call a request for more items makes and which listener method a row click reaches. Each
 * reply is turned into ImageTextRow objects that keep the original Tournament or Ranking for the
 * click handler. Switching options resets the page counter and the rows, and a switch made while a
 * page is loading is undone.
 */
package com.renmefen.poker.fans.ranking;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentRankingsBinding;
import com.renmefen.poker.fans.domain.ImageTextRow;
import com.renmefen.poker.fans.domain.Ranking;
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
 * Lists closed events, staged events or public rankings, page by page.
 * Use the {@link RankingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankingFragment extends BasicFragment {
    private static final String LOG_TAG="RankingFragment";

    private OnClickListener mListener;
    /**
     * Same view as binding.listTourResult, kept so the load callbacks can reach it.
     */
    private PagingListView listView;
    private ImageTextAdapter mAdapter;
    private List<ImageTextRow> mRows=new ArrayList<>();
    /**
     * Zero-based page for the next request; clearData resets it, and only a non-empty success
     * advances it.
     */
    private int mCurrentPage;
    /**
     * Id of the checked radio option; loads and clicks are handled only when it equals one of the
     * three option ids.
     */
    private int mCurrentShow;
    private FragmentRankingsBinding binding;

    public RankingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RankingFragment.
     */
    public static RankingFragment newInstance() {
        RankingFragment fragment = new RankingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentRankingsBinding.inflate(inflater,container,false);
        listView= binding.listTourResult;
        mAdapter= new ImageTextAdapter(getContext(), mRows);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks at positions for which the adapter has no row.
                if (mAdapter.getCount() <= position) return;
                Log.d(LOG_TAG, "Clicked at row"+position);
                ImageTextRow row = mAdapter.getItem(position);
                // The cast relies on the rows having been built for the option still shown;
                // clearData on each switch keeps rows and option in step.
                if (mCurrentShow == R.id.option_closed) {
                    mListener.onClickClosedTour((Tournament) (row.getOriginalObject()));
                } else if (mCurrentShow == R.id.option_staged) {
                    mListener.onClickStagedTour((Tournament)(row.getOriginalObject()));
                } else if (mCurrentShow == R.id.option_ranking) {
                    mListener.onClickRanking((Ranking)(row.getOriginalObject()));
                }
            }
        });
        // Closed events are the source until the user picks another option.
        mCurrentShow=R.id.option_closed;
        // Starts as pageable so the list requests the first page of closed events itself.
        listView.setHasMoreItems(true);
        listView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                if (mCurrentShow == R.id.option_closed) {
                    loadClosedEvents();
                } else if (mCurrentShow == R.id.option_ranking) {
                    loadRankings();
                } else if (mCurrentShow == R.id.option_staged) {
                    loadStagedEvents();
                }
            }
        });

        binding.showOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // while a page is loading, keep the previous option selected
                if (listView.isLoading()) {
                    // Leaves checked only the button whose id equals mCurrentShow, which undoes
                    // the user's change.
                    for (int i=0; i<group.getChildCount(); i++) {
                        RadioButton option = (RadioButton) (group.getChildAt(i));
                        option.setChecked(mCurrentShow == option.getId());
                    }
                } else {
                    // Switches the source, then clears so the next load starts at page 0 of the
                    // new source.
                    mCurrentShow=checkedId;
                    clearData();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Resets the page to 0, empties the adapter and turns paging back on so the list requests the
     * first page of the newly chosen source.
     */
    private void clearData() {
        mCurrentPage=0;
        mAdapter.removeAllItems();
        listView.setHasMoreItems(true);
    }

    private void loadClosedEvents() {
        ServiceCaller.getInstance().loadClosedEvents("", mCurrentPage, new ServiceListener<List<Tournament>>() {
            @Override
            public void onSuccess(List<Tournament> response) {
                // Returns without finishing the load once the fragment has no context, because
                // building the rows needs it for icons and strings.
                if (getContext() == null) return;
                if (response == null || response.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    List<ImageTextRow> converted = generateTourRows(response);

                    // The page counter moves only here, after the rows have been built.
                    mCurrentPage++;
                    // a full page of 25 means more may follow
                    listView.onFinishLoading(response.size() == ServiceCaller.PAGE_SIZE, converted);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // Keeps paging on and leaves the page unchanged, so the next request retries the
                // same page.
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private void loadStagedEvents() {
        ServiceCaller.getInstance().loadStagedEvents("", mCurrentPage, new ServiceListener<List<Tournament>>() {
            @Override
            public void onSuccess(List<Tournament> response) {
                if (getContext() == null) return;
                if (response == null || response.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    List<ImageTextRow> converted = generateTourRows(response);

                    mCurrentPage++;
                    // Same last-page rule as for closed events: a reply with fewer rows than
                    // PAGE_SIZE ends paging.
                    listView.onFinishLoading(response.size() == ServiceCaller.PAGE_SIZE, converted);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private void loadRankings() {
        ServiceCaller.getInstance().loadPublicRankings("", mCurrentPage, new ServiceListener<List<Ranking>>() {
            @Override
            public void onSuccess(List<Ranking> response) {
                if (getContext() == null) return;
                if (response == null || response.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    // Builds podium rows in place of the trophy rows used for events.
                    List<ImageTextRow> converted = generateRankingRows(response);

                    mCurrentPage++;
                    listView.onFinishLoading(response.size() == ServiceCaller.PAGE_SIZE, converted);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private List<ImageTextRow> generateTourRows(List<Tournament> response) {
        List<ImageTextRow> converted=new ArrayList<>();

        // One drawable is built per page and shared by every row in it.
        IconicsDrawable trophyDrawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_trophy);
        IconicsConvertersKt.setColorRes(trophyDrawable, R.color.colorPrimary);
        IconicsConvertersKt.setPaddingDp(trophyDrawable, 10);
        IconicsConvertersKt.setSizeDp(trophyDrawable, 50);
        for (Tournament t: response) {
            ImageTextRow row= new ImageTextRow();
            row.setImage(trophyDrawable);
            row.setImageUrl(t.getBigImageUrl());
            row.setTitle(t.getName());
            row.setRemark(t.getHostName());
            row.setOriginalObject(t);
            // The open date text is parsed as ISO by Joda-Time, then passed as a Date together
            // with the applied seat count into the subtitle format.
            DateTime start=DateTime.parse(t.getOpenDate());
            row.setSubtitle(getString(R.string.ranking_closed_subtitle, start.toDate(), t.getAppliedSeats()));
            converted.add(row);
        }

        return converted;
    }

    private List<ImageTextRow> generateRankingRows(List<Ranking> response) {
        List<ImageTextRow> converted=new ArrayList<>();

        IconicsDrawable trophyDrawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_podium);
        IconicsConvertersKt.setColorRes(trophyDrawable, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(trophyDrawable, 50);
        for (Ranking t: response) {
            ImageTextRow row= new ImageTextRow();
            row.setImage(trophyDrawable);
            row.setImageUrl(t.getBigImageUrl());
            row.setTitle(t.getName());
            row.setRemark(t.getHostName());
            row.setOriginalObject(t);
            // The subtitle combines the prize winner count with the slot number.
            row.setSubtitle(getString(R.string.ranking_ranking_subtitle, t.getPrizeWinners(), t.getSlotNumber()));
            converted.add(row);
        }

        return converted;
    }

    /**
     * Receives clicks on the rows listed by this fragment.
     */
    public interface OnClickListener {
        /**
         * Each method matches one radio option; its argument is the object kept in the clicked
         * row.
         */
        void onClickClosedTour(Tournament t);
        void onClickStagedTour(Tournament t);
        void onClickRanking(Ranking ranking);
    }
}
