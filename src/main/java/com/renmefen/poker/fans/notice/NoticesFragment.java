/*
 * Shows one of three notice feeds (system notices, club news and user messages) in a single paging
 * list, switched with a radio group. Paging state lives in mCurrentPage and mCurrentShow. The
 * list's load-more callback picks the loader for the selected feed, and that loader requests the
 * current page. On a non-empty success the loader converts the results into ClubNews rows and
 * advances the page. Switching feeds resets the page and clears the adapter so the new feed starts
 * from page 0, and row clicks are forwarded to the hosting activity, which must implement the
 * listener interface.
 */
package com.renmefen.poker.fans.notice;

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
import com.renmefen.poker.fans.databinding.FragmentNoticesBinding;
import com.renmefen.poker.fans.domain.ClubNews;
import com.renmefen.poker.fans.domain.FansMessage;
import com.renmefen.poker.fans.domain.SystemNotice;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NoticesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NoticesFragment extends BasicFragment {
    private static final String LOG_TAG = "RankingFragment";

    /**
     * Assigned in onAttach and cleared in onDetach; row clicks reach the host activity through it.
     */
    private OnFragmentInteractionListener mListener;

    private FragmentNoticesBinding binding;

    private NoticeListAdapter mAdapter;
    /**
     * Row list handed to each adapter created in onCreateView; rows from every feed are held as
     * ClubNews.
     */
    private List<ClubNews> mRows = new ArrayList<>();
    /**
     * Page number sent with the next request; it starts at 0, grows only after a non-empty
     * successful load and is reset to 0 by clearData.
     */
    private int mCurrentPage;
    /**
     * Id of the checked radio button. It selects which loader runs, and it is the selection
     * restored when a switch is refused during a load.
     */
    private int mCurrentShow;

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public interface OnFragmentInteractionListener {
        void onClickClubNews(ClubNews clubNews);
    }

    public NoticesFragment() {
        // Required empty public constructor
    }

    public static NoticesFragment newInstance() {
        NoticesFragment fragment = new NoticesFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentNoticesBinding.inflate(inflater, container, false);

        mAdapter = new NoticeListAdapter(getContext(), mRows);
        binding.listNoticeResult.setAdapter(mAdapter);
        binding.listNoticeResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions beyond the data rows, so getItem is never asked for an index
                // outside the list.
                if (mAdapter.getCount() <= position) return;

                Log.d(LOG_TAG, "Clicked at row" + position);
                ClubNews data = mAdapter.getItem(position);
                mListener.onClickClubNews(data);
            }
        });

        // System notices are the feed shown first.
        mCurrentShow = R.id.option_system;
        // Marks the list as having more items so its load-more callback will request pages for the
        // current feed.
        binding.listNoticeResult.setHasMoreItems(true);
        binding.listNoticeResult.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Dispatches on the selected radio id; an id that matches none of the three
                // options loads nothing.
                if (mCurrentShow == R.id.option_system) loadSystemNotices();
                else if (mCurrentShow == R.id.option_club) loadClubNewses();
                else if (mCurrentShow == R.id.option_user) loadUserMessages();
            }
        });
        binding.showOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A feed switch is refused while a page request is pending, because that response
                // is handled with the paging state of whichever feed is selected when it arrives.
                if (binding.listNoticeResult.isLoading()) {
                    // Revert the selection while a page is still loading
                    for (int i = 0; i < group.getChildCount(); i++) {
                        RadioButton child = (RadioButton) group.getChildAt(i);
                        // Only the button whose id equals the previous selection ends up checked,
                        // which undoes the user's tap.
                        boolean isChecked = mCurrentShow == child.getId();
                        child.setChecked(isChecked);
                    }
                } else {
                    // An accepted switch records the new feed, then resets paging so the next load
                    // starts from page 0 of that feed.
                    mCurrentShow = checkedId;
                    clearData();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Failing at attach time makes a missing listener show up at once, instead of at the
            // first row click.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Resets paging for a new feed by setting the page back to 0, removing all rows and
     * re-enabling hasMoreItems, so loading can resume even after the previous feed reported its
     * end.
     */
    private void clearData() {
        mCurrentPage = 0;
        mAdapter.removeAllItems();
        binding.listNoticeResult.setHasMoreItems(true);
    }

    private void loadSystemNotices() {
        // The page is read when the request is made. mCurrentPage moves only on a non-empty
        // success, so a failed request is retried with the same page number.
        int page = mCurrentPage;
        ServiceCaller.getInstance().loadSystemNotices(page, new ServiceListener<List<SystemNotice>>() {
            @Override
            public void onSuccess(List<SystemNotice> notices) {
                // A null or empty page is treated as the end of the feed: loading stops with no
                // rows added and no further pages are requested.
                if (notices == null || notices.size() == 0) {
                    binding.listNoticeResult.onFinishLoading(false, null);
                    return;
                }

                List<ClubNews> rows = generateNoticeRows(notices);
                mCurrentPage++;
                // Only a page of exactly PAGE_SIZE results keeps paging on, and any shorter page
                // ends it. A feed whose length is an exact multiple of PAGE_SIZE therefore ends
                // with one extra request that returns nothing.
                boolean hasMoreItems = notices.size() == ServiceCaller.PAGE_SIZE;
                binding.listNoticeResult.onFinishLoading(hasMoreItems, rows);
            }

            @Override
            public void onFailure(ServiceError error) {
                showServiceError(error);
                // After an error, hasMoreItems stays true and no rows are added, so the list can
                // ask for the same page again.
                binding.listNoticeResult.onFinishLoading(true, null);
            }
        });
    }

    private void loadClubNewses() {
        int page = mCurrentPage;
        // Same paging flow as loadSystemNotices, except that club news already arrive as ClubNews
        // objects.
        ServiceCaller.getInstance().loadClubNewses(page, new ServiceListener<List<ClubNews>>() {
            @Override
            public void onSuccess(List<ClubNews> notices) {
                if (notices == null || notices.size() == 0) {
                    binding.listNoticeResult.onFinishLoading(false, null);
                    return;
                }

                List<ClubNews> rows = generateNewsRows(notices);
                mCurrentPage++;
                boolean hasMoreItems = notices.size() == ServiceCaller.PAGE_SIZE;
                binding.listNoticeResult.onFinishLoading(hasMoreItems, rows);
            }

            @Override
            public void onFailure(ServiceError error) {
                showServiceError(error);
                binding.listNoticeResult.onFinishLoading(true, null);
            }
        });
    }

    private void loadUserMessages() {
        int page = mCurrentPage;
        // Same paging flow as loadSystemNotices, applied to fan messages converted by
        // generateMessageRows.
        ServiceCaller.getInstance().loadFansMessages(page, new ServiceListener<List<FansMessage>>() {
            @Override
            public void onSuccess(List<FansMessage> notices) {
                if (notices == null || notices.size() == 0) {
                    binding.listNoticeResult.onFinishLoading(false, null);
                    return;
                }

                List<ClubNews> rows = generateMessageRows(notices);
                mCurrentPage++;
                boolean hasMoreItems = notices.size() == ServiceCaller.PAGE_SIZE;
                binding.listNoticeResult.onFinishLoading(hasMoreItems, rows);
            }

            @Override
            public void onFailure(ServiceError error) {
                showServiceError(error);
                binding.listNoticeResult.onFinishLoading(true, null);
            }
        });
    }

    /**
     * Maps system notices into ClubNews rows so one adapter can display all three feeds. The club
     * column shows the system manager label and the date comes from the notice's start time, and
     * one speakerphone icon is shared by every row of the page.
     */
    private List<ClubNews> generateNoticeRows(List<SystemNotice> notices) {
        List<ClubNews> rows = new ArrayList<>();
        IconicsDrawable defaultAvatar = new IconicsDrawable(this.getContext(), Ionicons.Icon.ion_speakerphone);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 10);

        for (SystemNotice notice : notices) {
            ClubNews row = new ClubNews();
            row.setTypeImage(defaultAvatar);
            row.setTitle(notice.getTitle());
            row.setDetail(notice.getDetail());
            row.setNewsDate(notice.getStartDatetime());
            row.setClubName(getString(R.string.notices_system_manager));
            rows.add(row);
        }

        return rows;
    }

    /**
     * Club news need no conversion: each received object gets the bell icon set on it directly,
     * and the same list is returned as the rows.
     */
    private List<ClubNews> generateNewsRows(List<ClubNews> notices) {
        IconicsDrawable defaultAvatar = new IconicsDrawable(this.getContext(), Ionicons.Icon.ion_ios_bell);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 10);

        for (ClubNews notice : notices) {
            notice.setTypeImage(defaultAvatar);
        }

        return notices;
    }

    /**
     * Maps fan messages into rows, with the sending club's name in the club column, the message
     * date in the date column and one shared envelope icon.
     */
    private List<ClubNews> generateMessageRows(List<FansMessage> notices) {
        List<ClubNews> rows = new ArrayList<>();
        IconicsDrawable defaultAvatar = new IconicsDrawable(this.getContext(), Ionicons.Icon.ion_ios_email);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 10);

        for (FansMessage notice : notices) {
            ClubNews row = new ClubNews();
            row.setTypeImage(defaultAvatar);
            row.setTitle(notice.getTitle());
            row.setDetail(notice.getDetail());
            row.setNewsDate(notice.getMessageDate());
            row.setClubName(notice.getFromClubName());
            rows.add(row);
        }

        return rows;
    }
}
