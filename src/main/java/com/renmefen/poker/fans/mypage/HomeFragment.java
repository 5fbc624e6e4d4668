/*
 * Shows the user's club summary (point, chip and union-point balances, winning rates, default
 * ranking) and a paged list of public tournaments for a day or a seven-day window, with filters.
 * When the view is created, the binding is built, stored settings are read from
 * FansAppConfigPrefs, and the list and button listeners are wired; loadMyPage then fills the
 * summary and passes the MyPage to the host activity. Tournament pages are fetched by
 * searchPublicEvents through ServiceCaller, each request carrying mCurrentPage. Date moves, filter
 * changes and scope changes clear the rows before the next fetch, and a generation counter makes
 * replies to an older window be ignored.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.SimpleActivity;
import com.renmefen.poker.fans.databinding.FragmentHomeBinding;
import com.renmefen.poker.fans.domain.BetLimit;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.GameType;
import com.renmefen.poker.fans.domain.MyPage;
import com.renmefen.poker.fans.domain.PointType;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.RankingSlot;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.entry.TourEntryActivity;
import com.renmefen.poker.fans.ranking.DefaultRankingActivity;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.renmefen.poker.fans.util.FansAppConfigPrefs;
import com.renmefen.poker.fans.winning.WinningActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * The host activity must implement OnHomeInteractionListener. The listener is held from onAttach
 * to onDetach, and the MyPage loaded here is passed to it.
 */
public class HomeFragment extends BasicFragment {

    private static final String LOG_TAG = "HomeFragment";

    /**
     * Backing list shared with mEventAdapter, so clearing or filling it changes what the adapter
     * shows; item clicks index into it directly.
     */
    private List<Tournament> mEventRows = new ArrayList<>();
    /**
     * Id of the checked scope radio button (clubs, region or all); searchPublicEvents maps it to
     * the classify value sent to the service.
     */
    private int mCurrentShow;

    private FragmentHomeBinding binding;
    private OnHomeInteractionListener mListener;
    private DateEventAdapter mEventAdapter;

    /**
     * First day of the search window; the prev/next buttons move it by 1 or 7 days, starting from
     * the current time.
     */
    private DateTime mStartDate = new DateTime();
    /**
     * True for a seven-day window, false for a single day; it also makes the adapter show open
     * dates.
     */
    private boolean mSearchWeekly;
    /**
     * True when the "online no" option is chosen in the filter dialog.
     */
    private boolean mLiveOnly;
    private String mPrize;
    private String mLocation;
    private DateTime mApplyEndTime;
    private GameType mGameType;
    private BetLimit mBetLimit;
    /**
     * Zero-based page index sent with each search; it rises by one after each non-empty reply and
     * returns to 0 on any reset.
     */
    private int mCurrentPage;
    /**
     * Bumped whenever the rows are reset, so replies to requests for an earlier window are dropped.
     */
    private int mSearchGeneration;
    /**
     * Last non-null default ranking from loadMyPage; the ranking cell opens nothing until it is
     * set.
     */
    private Ranking mRanking;
    /**
     * Created in onCreateView, so any method that reads or writes settings must run after the view
     * exists.
     */
    private FansAppConfigPrefs mConfig;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return the new instance.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        if (getContext() != null) {
            binding.buttonSearchPrevious.setBootstrapBrand(new CustomButtonStyle(getContext()));
            binding.buttonSearchNext.setBootstrapBrand(new CustomButtonStyle(getContext()));
            binding.buttonSettingFilter.setBootstrapBrand(new CustomButtonStyle(getContext()));
        }
        // Stored settings are read before the adapter is built, because the adapter takes
        // mSearchWeekly when it is constructed.
        mConfig = FansAppConfigPrefs.create(getContext());
        mSearchWeekly = mConfig.isSearchWeekly(false);
        mLiveOnly = mConfig.isLiveOnly(false);
        mCurrentShow = mConfig.getSearchType(R.id.option_clubs);
        // A stored scope of 0 is treated as no usable selection and falls back to the clubs
        // option.
        if (mCurrentShow == 0) {
            mCurrentShow = R.id.option_clubs;
        }
        binding.showOptions.check(mCurrentShow);
        binding.showOptions.setOnCheckedChangeListener((group, checkedId) -> {
            // While a page is loading the scope cannot change: each button is re-checked so that
            // only the one matching mCurrentShow stays on, which undoes the user's tap.
            if (binding.listPublicEvent.isLoading()) {
                for (int i = 0; i < group.getChildCount(); ++i) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    radioButton.setChecked(mCurrentShow == radioButton.getId());
                }
            } else {
                // The rows are emptied and the adapter set again, but no request is sent here; the
                // next fetch comes from the list's paging listener, which reads the new
                // mCurrentShow.
                clearData();
                binding.listPublicEvent.setAdapter(mEventAdapter);
                mCurrentShow = checkedId;
                mConfig.setSearchType(checkedId);
                // The region scope needs a region on the current user, so an input error is shown
                // when the region is empty, even though the scope has already switched.
                if (checkedId == R.id.option_region) {
                    PokerUser user = ServiceCaller.getInstance().getCurrentUser();
                    if (TextUtils.isEmpty(user.getRegion())) {
                        showInputError(R.string.input_error_region_reqired);
                    }
                }
            }
        });
        mEventAdapter = new DateEventAdapter(getContext(), mEventRows, mSearchWeekly);
        binding.listPublicEvent.setAdapter(mEventAdapter);

        IconicsDrawable arrowRight = new IconicsDrawable(getContext(), Ionicons.Icon.ion_chevron_right);
        IconicsConvertersKt.setColorRes(arrowRight, R.color.colorGray);
        IconicsConvertersKt.setPaddingDp(arrowRight, 3);
        IconicsConvertersKt.setSizeDp(arrowRight, 20);
        binding.indicatorPointCell.setImageDrawable(arrowRight);
        binding.indicatorChipCell.setImageDrawable(arrowRight);
        binding.indicatorRenmefenCell.setImageDrawable(arrowRight);
        binding.indicatorClubWinningRateCell.setImageDrawable(arrowRight);
        binding.indicatorUserWinningRateCell.setImageDrawable(arrowRight);
        binding.indicatorDefaultRankingCell.setImageDrawable(arrowRight);

        // The date label is written before paging starts; with more items marked, the list can ask
        // for the first page through its paging listener.
        showSearchDate();
        binding.listPublicEvent.setHasMoreItems(true);
        binding.listPublicEvent.setPagingableListener(() -> searchPublicEvents());
        binding.listPublicEvent.setOnItemClickListener((parent, view, position, id) -> {
            // A position beyond the loaded rows is ignored, so a click there does nothing.
            if (mEventRows.size() <= position) {
                return;
            }
            Tournament item = mEventRows.get(position);
            if (item == null) {
                showSystemError(R.string.system_error_param_missed);
            } else {
                Log.d(LOG_TAG, "Open tour name = " + item.getName());
                Intent intent = new Intent(getContext(), TourEntryActivity.class);
                // The whole Tournament is put in the intent, so it must be storable as an intent
                // extra.
                intent.putExtra("tour", item);
                startActivity(intent);
            }
        });

        binding.pointCell.setOnClickListener(v -> onClubPointLog(v));
        binding.chipCell.setOnClickListener(v -> onClubChipLog(v));
        binding.renmefenPointCell.setOnClickListener(v -> onUnionPointLog(v));
        binding.clubWinningRateCell.setOnClickListener(v -> onClubWinningRate(v));
        binding.userWinningRateCell.setOnClickListener(v -> onUserWinningRate(v));
        binding.defaultRankingCell.setOnClickListener(v -> onRankingLog(v));

        binding.buttonSearchPrevious.setOnClickListener(v -> onSearchPrevious(v));
        binding.buttonSearchNext.setOnClickListener(v -> onSearchNext(v));
        binding.buttonSettingFilter.setOnClickListener(v -> onSettingFilter(v));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMyPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host does not implement the callback
        // interface, rather than failing later when my page loads.
        if (context instanceof OnHomeInteractionListener) {
            mListener = (OnHomeInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnHomeInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each summary cell opens a screen: SimpleActivity gets a string "type" extra, and the club
     * point log also gets PointType.CLUB_POINT.
     */
    void onClubPointLog(View v) {
        Log.d(LOG_TAG, "show club point logs");
        Intent intent = new Intent(getContext(), SimpleActivity.class);
        intent.putExtra("type", "club_point");
        intent.putExtra("pointType", PointType.CLUB_POINT);
        startActivity(intent);
    }

    void onClubChipLog(View v) {
        Log.d(LOG_TAG, "show club chip logs");
        Intent intent = new Intent(getContext(), SimpleActivity.class);
        intent.putExtra("type", "club_chip");
        startActivity(intent);
    }

    void onUnionPointLog(View v) {
        Log.d(LOG_TAG, "show union point logs");
        Intent intent = new Intent(getContext(), SimpleActivity.class);
        intent.putExtra("type", "union_point");
        startActivity(intent);
    }

    /**
     * The club and user rate cells open the same WinningActivity and differ only in the
     * "winningType" extra (1 for club, 2 for user).
     */
    void onClubWinningRate(View v) {
        Log.d(LOG_TAG, "show user winning rates");
        Intent intent = new Intent(getContext(), WinningActivity.class);
        intent.putExtra("winningType", 1);
        startActivity(intent);
    }

    void onUserWinningRate(View v) {
        Log.d(LOG_TAG, "show user winning rates");
        Intent intent = new Intent(getContext(), WinningActivity.class);
        intent.putExtra("winningType", 2);
        startActivity(intent);
    }

    void onRankingLog(View v) {
        Log.d(LOG_TAG, "show club ranking logs");
        // Does nothing until loadMyPage has supplied a ranking.
        if (mRanking != null) {
            Intent intent = new Intent(getContext(), DefaultRankingActivity.class);
            intent.putExtra("ranking", mRanking);
            startActivity(intent);
        }
    }

    /**
     * The rows are reset before the date moves, so rows from the old window are gone when the new
     * request goes out.
     */
    void onSearchPrevious(View v) {
        resetEventsView();
        // Example: in weekly mode with a window from day D to D+6, a move back gives D-7 to D-1;
        // in daily mode D becomes D-1.
        int days = mSearchWeekly ? -7 : -1;
        mStartDate = mStartDate.plusDays(days);
        showSearchDate();
        searchPublicEvents();
    }

    void onSearchNext(View v) {
        resetEventsView();
        int days = mSearchWeekly ? 7 : 1;
        mStartDate = mStartDate.plusDays(days);
        showSearchDate();
        searchPublicEvents();
    }

    /**
     * Builds the filter dialog; with autoDismiss off, the dialog stays open after a button press
     * until a handler dismisses it, so Clear can empty fields while the dialog remains visible.
     */
    void onSettingFilter(View v) {
        if (getContext() == null) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .title(R.string.myclub_dialog_filter_title)
                .customView(R.layout.dialog_filter_setting, true)
                .positiveText(R.string.myclub_dialog_filter_button_search)
                .positiveColorRes(R.color.colorPrimary)
                .neutralText(R.string.myclub_dialog_filter_button_clear)
                .negativeText(R.string.button_cancel)
                .negativeColorRes(R.color.colorPrimary)
                .onPositive((dialog1, action) -> saveAndSearch(dialog1))
                .onNeutral((dialog1, action) -> clearSearchFilter(dialog1))
                .onNegative((dialog1, action) -> dialog1.dismiss())
                .build();
        // Fields are filled from the current filter before the dialog is shown, so reopening it
        // shows the last values used.
        initSearchDialog(dialog);
        dialog.show();
    }

    /**
     * Reads the dialog's inputs into the fields, saves the weekly and live flags, then resets and
     * searches from page 0.
     */
    private void saveAndSearch(MaterialDialog dialog) {
        TextView inputDesc = (TextView) dialog.findViewById(R.id.input_prize);
        mPrize = inputDesc.getText().toString();
        TextView inputLocation = (TextView) dialog.findViewById(R.id.input_location);
        mLocation = inputLocation.getText().toString();
        SegmentedGroup showOptions = (SegmentedGroup) dialog.findViewById(R.id.show_options);
        mSearchWeekly = showOptions.getCheckedRadioButtonId() == R.id.option_week;
        // Saved to config before the search, because showSearchDate and searchPublicEvents read
        // the weekly and live flags from config, not from the fields.
        mConfig.setSearchWeekly(mSearchWeekly);
        mEventAdapter.setShowOpenDate(mSearchWeekly);
        SegmentedGroup onlineOptions = (SegmentedGroup) dialog.findViewById(R.id.show_online_options);
        // Live-only is on when the "online no" option is checked, and off otherwise.
        mLiveOnly = onlineOptions.getCheckedRadioButtonId() == R.id.option_online_no;
        mConfig.setLiveOnly(mLiveOnly);
        dialog.dismiss();
        resetEventsView();
        showSearchDate();
        searchPublicEvents();
    }

    /**
     * Only the prize and location inputs are cleared; the week/day and online toggles keep their
     * values, and nothing is saved until Search is pressed.
     */
    private void clearSearchFilter(MaterialDialog dialog) {
        TextView input = (TextView) dialog.findViewById(R.id.input_prize);
        input.setText(null);
        input = (TextView) dialog.findViewById(R.id.input_location);
        input.setText(null);
    }

    /**
     * Mirrors saveAndSearch in reverse: mLiveOnly true checks "online no", false checks "online
     * yes".
     */
    private void initSearchDialog(MaterialDialog dialog) {
        TextView input = (TextView) dialog.findViewById(R.id.input_prize);
        input.setText(mPrize);
        input = (TextView) dialog.findViewById(R.id.input_location);
        input.setText(mLocation);
        SegmentedGroup showOptions = (SegmentedGroup) dialog.findViewById(R.id.show_options);
        if (mSearchWeekly) {
            showOptions.check(R.id.option_week);
        } else {
            showOptions.check(R.id.option_day);
        }
        SegmentedGroup onlineOptions = (SegmentedGroup) dialog.findViewById(R.id.show_online_options);
        if (mLiveOnly) {
            onlineOptions.check(R.id.option_online_no);
        } else {
            onlineOptions.check(R.id.option_online_yes);
        }
    }
    /**
     * Bumping the generation first means any reply still in flight for the old window is dropped
     * when it arrives.
     */
    private void resetEventsView() {
        mSearchGeneration++;
        mEventRows.clear();
        mCurrentPage = 0;
        mEventAdapter.notifyDataSetChanged();
    }

    /**
     * Example: in weekly mode starting on day D the label reads "D ~ D+6", with both dates
     * formatted by DateTimeUtils; in daily mode only D is shown.
     */
    private void showSearchDate() {
        String dateFrom = DateTimeUtils.convertDateString(mStartDate, getContext());
        if (mConfig.isSearchWeekly(false)) {
            String dateTo = DateTimeUtils.convertDateString(mStartDate.plusDays(6), getContext());
            dateFrom += " ~ " + dateTo;
        }
        binding.labelSearchDate.setText(dateFrom);
    }

    /**
     * Asks the service for my page. On success it fills every summary label, using the no-info
     * text where data is missing, then notifies the host; on failure it shows the service error.
     */
    private void loadMyPage() {
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.loadMyPage(new ServiceListener<MyPage>() {
            @Override
            public void onSuccess(MyPage myPage) {
                Log.d(LOG_TAG, "Load my page successed");
                // An answer that comes after detach is dropped, since the rank text needs the
                // context.
                if (getContext() == null) return;
                // The club comes from the caller's current club, not from MyPage; with no club,
                // all three names show no info.
                PokerClub club = caller.getCurrentClub();
                if (club == null) {
                    binding.labelPoint.setText(R.string.label_no_info);
                    binding.labelChip.setText(R.string.label_no_info);
                    binding.labelRenmefenPoint.setText(R.string.label_no_info);
                } else {
                    if (TextUtils.isEmpty(club.getPointName())) {
                        binding.labelPoint.setText(R.string.label_no_info);
                    } else {
                        binding.labelPoint.setText(club.getPointName());
                    }
                    if (TextUtils.isEmpty(club.getChipName())) {
                        binding.labelChip.setText(R.string.label_no_info);
                    } else {
                        binding.labelChip.setText(club.getChipName());
                    }
                    // An empty union-point name falls back to a default label, not the no-info
                    // text used for the other two names.
                    if (TextUtils.isEmpty(club.getUnionPointName())) {
                        binding.labelRenmefenPoint.setText(R.string.myclub_label_union_point);
                    } else {
                        binding.labelRenmefenPoint.setText(club.getUnionPointName());
                    }
                }
                ClubMember member = myPage.getClubMember();
                if (member != null) {
                    // Balances use the locale's number format, e.g. 12345 becomes "12,345" in an
                    // English locale.
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    binding.point.setText(numberFormat.format(member.getPoint()));
                    binding.chip.setText(numberFormat.format(member.getChipBalance()));
                    binding.renmefenPoint.setText(numberFormat.format(member.getUnionPoint()));
                } else {
                    binding.point.setText(R.string.label_no_info);
                    binding.chip.setText(R.string.label_no_info);
                    binding.renmefenPoint.setText(R.string.label_no_info);
                }
                // The club rate needs both a member and its user; a member without a user still
                // shows no info here.
                if (member != null && member.getUser() != null) {
                    // Percent format with at least two decimals, e.g. 0.5 becomes "50.00%", and
                    // the two rates are joined as "a / b".
                    NumberFormat rateFormat = NumberFormat.getPercentInstance();
                    rateFormat.setMinimumFractionDigits(2);
                    binding.clubWinningRate.setText(
                            rateFormat.format(member.getWinningRate1()) + " / "
                            + rateFormat.format(member.getWinningRate2()));
                } else {
                    binding.clubWinningRate.setText(R.string.label_no_info);
                }
                PokerUser user = caller.getCurrentUser();
                // With no current user the user rate label keeps whatever text it had.
                if (user != null) {
                    NumberFormat rateFormat = NumberFormat.getPercentInstance();
                    rateFormat.setMinimumFractionDigits(2);
                    binding.userWinningRate.setText(
                            rateFormat.format(user.getWinningRate1()) + " / "
                            + rateFormat.format(user.getWinningRate2()));
                }
                Ranking ranking = myPage.getDefaultRanking();
                if (ranking != null) {
                    binding.labelDefaultRanking.setText(ranking.getName());
                    // mRanking is set only for a non-null ranking, so a later reply without one
                    // keeps the earlier value.
                    mRanking = ranking;
                } else {
                    binding.labelDefaultRanking.setText(R.string.label_no_info);
                }
                RankingSlot slot = myPage.getDefaultRank();
                if (slot != null) {
                    // Example: a point of 1234.5 formats as "1,234.5", and 1000 as "1,000"; the
                    // result and the rank fill the rank string.
                    DecimalFormat pointFormat = new DecimalFormat("#,###.##");
                    binding.defaultRanking.setText(getString(R.string.myclub_info_rankString,
                            pointFormat.format(slot.getPoint()), slot.getRank()));
                } else {
                    binding.defaultRanking.setText(R.string.label_no_info);
                }
                // The host is told only after all labels are set, and only while the fragment is
                // still attached.
                if (mListener != null) {
                    mListener.onMyPageLoaded(myPage);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                showServiceError(error);
            }
        });
    }

    /**
     * Resets paging for a scope change: page 0, adapter emptied, and more items marked, so the
     * list may load again.
     */
    private void clearData() {
        mCurrentPage = 0;
        mEventAdapter.removeAllItems();
        binding.listPublicEvent.setHasMoreItems(true);
    }

    /**
     * Fetches one page for the current window, scope and filters, and hands it to the list when
     * the reply arrives.
     */
    private void searchPublicEvents() {
        DateTime endDate = mStartDate;
        // Example: weekly from day D asks for D through D+6; daily sends D as both start and end.
        if (mConfig.isSearchWeekly(false)) {
            endDate = mStartDate.plusDays(6);
        }
        String classify;
        // Any scope id other than region or all, including the clubs option, is sent as MYCLUBS.
        if (mCurrentShow == R.id.option_region) {
            classify = "REGION";
        } else if (mCurrentShow == R.id.option_all) {
            classify = "ALL";
        } else {
            classify = "MYCLUBS"; // default option
        }
        boolean liveOnly = mConfig.isLiveOnly(false);
        // The generation is captured at request time; a later reset changes the field, so this
        // reply then no longer matches and is skipped.
        final int generation = mSearchGeneration;
        ServiceCaller caller = ServiceCaller.getInstance();
        caller.searchPublicEvents(classify, mStartDate, endDate, mPrize, mLocation, liveOnly,
                mApplyEndTime, mGameType, mBetLimit, mCurrentPage, new ServiceListener<List<Tournament>>() {
            @Override
            public void onSuccess(List<Tournament> result) {
                if (generation != mSearchGeneration) {
                    return;
                }
                // Only a non-empty reply moves to the next page; a shorter-than-full page ends
                // paging.
                if (result != null && result.size() != 0) {
                    mCurrentPage++;
                    // a full page of 25 means more items may follow
                    boolean hasMore = result.size() == ServiceCaller.PAGE_SIZE;
                    binding.listPublicEvent.onFinishLoading(hasMore, result);
                } else {
                    // A null or empty reply ends paging with nothing added.
                    binding.listPublicEvent.onFinishLoading(false, null);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                if (generation != mSearchGeneration) {
                    return;
                }
                // Ends the load, so the scope can change again; the next change asks anew.
                binding.listPublicEvent.onFinishLoading(false, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Maps a game type to its label; null and any type not listed get the "others" label.
     */
    private String getGameString(GameType type) {
        Context context = getContext();
        if (type == GameType.TEXAS_HOLDEM) {
            return context.getString(R.string.enum_game_type_texas);
        } else if (type == GameType.OMAHA_HOLDEM) {
            return context.getString(R.string.enum_game_type_omaha);
        } else if (type == GameType.MIX_GAME) {
            return context.getString(R.string.enum_game_type_mix);
        } else {
            return context.getString(R.string.enum_game_type_others);
        }
    }

    /**
     * Maps a bet limit to its label; null and any limit not listed get the "others" label.
     */
    private String getLimitString(BetLimit type) {
        Context context = getContext();
        if (type == BetLimit.NO_LIMIT) {
            return context.getString(R.string.enum_bet_limit_no_limit);
        } else if (type == BetLimit.FIXED_LIMIT) {
            return context.getString(R.string.enum_bet_limit_fixed);
        } else if (type == BetLimit.POT_LIMIT) {
            return context.getString(R.string.enum_bet_limit_pot_limit);
        } else if (type == BetLimit.SPREAD_LIMIT) {
            return context.getString(R.string.enum_bet_limit_spread_limit);
        } else if (type == BetLimit.MIX_LIMIT) {
            return context.getString(R.string.enum_bet_limit_mix_limit);
        } else {
            return context.getString(R.string.enum_bet_limit_others);
        }
    }

    /**
     * Implemented by the host activity, which receives each MyPage after the summary labels are
     * filled.
     */
    public interface OnHomeInteractionListener {
        void onMyPageLoaded(MyPage page);
    }
}
