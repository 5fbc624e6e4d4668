/*
 * Lists, one page at a time, the tournament results of a target user. newInstance stores the user
 * and the winning type as arguments, and onCreate reads them back. onCreateView binds an
 * ImageTextAdapter over mRows and registers a paging listener. Each load calls loadClubEvents for
 * type 1 or loadUserEvents otherwise, keyed by the user's id and mCurrentPage, and
 * generateEventRows turns a successful page into rows before the list receives it. The home button
 * pops this fragment and restores the list title on WinningActivity.
 */
package com.renmefen.poker.fans.winning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentWinningEventsBinding;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.ImageTextRow;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.ImageTextAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class WinningEventFragment extends BasicFragment {

    private static final String LOG_TAG = "WinningEventFragment";
    private static final String ARG_TARGET_USER = "targetUser";
    private static final String ARG_WINNING_TYPE = "winningType";

    private FragmentWinningEventsBinding binding;

    private PokerUser mTargetUser;
    private int mWinningType;

    /**
     * Shared with the adapter; pages reach it through the list, never through direct adds here.
     */
    private List<ImageTextRow> mRows = new ArrayList<>();
    /**
     * Next zero-based page, shared by both load paths and advanced only after a non-empty page.
     */
    private int mCurrentPage;

    public static WinningEventFragment newInstance(PokerUser targetUser, int winningType) {
        WinningEventFragment fragment = new WinningEventFragment();
        Bundle args = new Bundle();
        // The user is stored as a Serializable argument so it comes back with the fragment;
        // onCreate casts it back to PokerUser.
        args.putSerializable(ARG_TARGET_USER, targetUser);
        args.putInt(ARG_WINNING_TYPE, winningType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            mTargetUser = (PokerUser) getArguments().getSerializable(ARG_TARGET_USER);
            // If arguments are missing, mTargetUser stays null and mWinningType stays 0, which
            // takes the non-club path.
            mWinningType = getArguments().getInt(ARG_WINNING_TYPE);

        }

        // Needed so onOptionsItemSelected receives the home button.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentWinningEventsBinding.inflate(inflater, container, false);
        ImageTextAdapter adapter = new ImageTextAdapter(getContext(), mRows);
        binding.listWinningEvent.setAdapter(adapter);

        // Starts in the has-more state so the list requests page 0 itself.
        binding.listWinningEvent.setHasMoreItems(true);
        binding.listWinningEvent.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                if (mWinningType == 1) {
                    loadClubEvents(mTargetUser.getId());
                } else {
                    loadUserEvents(mTargetUser.getId());
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Pops this fragment and resets the title to the list's, matching what
            // WinningActivity.onBackPressed does for the back key.
            getFragmentManager().popBackStack();

            // The cast assumes this fragment is hosted by WinningActivity.
            WinningActivity winningActivity = (WinningActivity) getActivity();
            if (mWinningType == 1) {
                winningActivity.getSupportActionBar().setTitle(R.string.winning_rate_club_title);
            } else {
                winningActivity.getSupportActionBar().setTitle(R.string.winning_rate_user_title);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void loadUserEvents(Long id) {
        ServiceCaller.getInstance().loadUserWinningEvents(id, mCurrentPage, new ServiceListener<List<EventPlayer>>() {
            @Override
            public void onSuccess(List<EventPlayer> result) {
                if (result == null || result.size() == 0) {
                    binding.listWinningEvent.onFinishLoading(false, null);
                    return;
                }

                // Rows are built before the counter moves, while has-more is judged from the raw
                // result size.
                List<ImageTextRow> rows = generateEventRows(result);

                mCurrentPage++;

                // Only a page of exactly ServiceCaller.PAGE_SIZE entries leaves more to fetch; a
                // shorter page ends paging.
                boolean hasMoreItems = result.size() == ServiceCaller.PAGE_SIZE;
                binding.listWinningEvent.onFinishLoading(hasMoreItems, rows);
            }

            @Override
            public void onFailure(ServiceError error) {
                // No rows and has-more kept, so the next trigger retries the same page.
                binding.listWinningEvent.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private void loadClubEvents(Long id) {
        ServiceCaller.getInstance().loadClubWinningEvents(id, mCurrentPage, new ServiceListener<List<EventPlayer>>() {
            @Override
            public void onSuccess(List<EventPlayer> result) {
                if (result == null || result.size() == 0) {
                    binding.listWinningEvent.onFinishLoading(false, null);
                    return;
                }

                List<ImageTextRow> rows = generateEventRows(result);

                mCurrentPage++;

                boolean hasMoreItems = result.size() == ServiceCaller.PAGE_SIZE;
                binding.listWinningEvent.onFinishLoading(hasMoreItems, rows);
            }

            @Override
            public void onFailure(ServiceError error) {
                binding.listWinningEvent.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private List<ImageTextRow> generateEventRows(List<EventPlayer> result) {
        List<ImageTextRow> rows = new ArrayList<>();
        // One trophy icon is built per batch and shared by every row. It stays null when the
        // fragment has no Context, since building it needs one.
        IconicsDrawable icon = null;
        if (getContext() != null) {
            icon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_trophy);
            IconicsConvertersKt.setColorRes(icon, R.color.colorPrimary);
            IconicsConvertersKt.setPaddingDp(icon, 10);
            IconicsConvertersKt.setSizeDp(icon, 50);
        }

        for (EventPlayer player : result) {
            Tournament tournament = player.getEventDetail();

            ImageTextRow row = new ImageTextRow();
            row.setImage(icon);
            row.setImageUrl(tournament.getBigImageUrl());
            row.setTitle(tournament.getName());
            row.setRemark(tournament.getHostName());
            row.setOriginalObject(player);
            row.setNoDetail(true);

            // Joda's DateTime.parse expects an ISO-8601 string; the date is then passed as a
            // format argument to the subtitle.
            DateTime dateOpen = DateTime.parse(tournament.getOpenDate());
            String subtitle;
            // Without a Context no string can be resolved, so the row gets no subtitle. Type 1
            // formats date, rank and applied seats, and other types also add the host name.
            if (getContext() == null) {
                subtitle = null;
            } else if (mWinningType == 1) {
                subtitle = getString(R.string.winning_rate_event_club_subtitle,
                        dateOpen.toDate(), player.getRank(), tournament.getAppliedSeats());
            } else {
                subtitle = getString(R.string.winning_rate_event_user_subtitle,
                        dateOpen.toDate(), player.getRank(), tournament.getAppliedSeats(), tournament.getHostName());
            }

            row.setSubtitle(subtitle);
            rows.add(row);
        }
        return rows;
    }

}
