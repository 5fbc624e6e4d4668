/*
 * Shows a paged history of point records for one point kind chosen at creation, and offers dialogs
 * to exchange club points for fans points, to spend points on coupons, and to transfer club or
 * union points. newInstance packs the kind and ranking id into arguments, onCreate reads them
 * back, and onCreateView wires the paging list so that each load request is routed to the loader
 * for that kind, which asks ServiceCaller for page mCurrentPage and moves the page on only when
 * rows arrive. The exchange-point button refreshes club info, opens a seek-bar dialog, and submits
 * an exchange form from it. The transfer menu item fetches balances, opens a transfer dialog that
 * fills its member spinner once shown, and sends the transfer to a self or user endpoint. The
 * coupon button opens a scrolling coupon list whose tapped entry is recorded by onClicked and
 * exchanged on OK, after which the club point history reloads from page 0.
 */
package com.renmefen.poker.fans.mypage;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.EndlessRecyclerViewScrollListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentCommonPointBinding;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.ClubPointExchangeForm;
import com.renmefen.poker.fans.domain.CommonPoint;
import com.renmefen.poker.fans.domain.CouponBulk;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.PointType;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.TransferPointInfo;
import com.renmefen.poker.fans.ranking.DefaultRankingActivity;
import com.renmefen.poker.fans.ranking.RankingActivity;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.ticket.ExchangeableCouponAdapter;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.EntryButtonStyle;
import com.renmefen.poker.fans.util.KeyValueArrayAdapter;

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple fragment subclass.
 * Use the {@link CommonPointFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommonPointFragment extends BasicFragment
        implements ExchangeableCouponAdapter.OnItemClickedListener {
    /**
     * View binding created in onCreateView and set to null in onDestroyView, so it is only valid
     * between those two calls.
     */
    private FragmentCommonPointBinding binding;
    // the fragment initialization parameters
    private static final String ARG_RANKING_ID = "rankingId";
    /**
     * Holds the PointType enum name as a string; onCreate turns it back with PointType.valueOf.
     */
    private static final String ARG_POINT_TYPE = "pointType";
    /**
     * Id of the transfer item added in onCreateOptionsMenu; onOptionsItemSelected matches on it.
     * Menu.FIRST keeps it clear of item id 0.
     */
    private static final int TRANSFER_ACTION = Menu.FIRST;

    /**
     * Paging list whose load callback drives the five log loaders; each loader reports back
     * through onFinishLoading with the rows and whether more pages may follow.
     */
    private PagingListView listView;
    private CommonPointAdapter mAdapter;
    /**
     * Backing list handed to CommonPointAdapter; rows are not added here directly but through the
     * list's onFinishLoading calls.
     */
    private List<CommonPoint> mRows = new ArrayList<>();
    /**
     * Page number of the next log request. It starts at 0, goes up by one only after a non-empty
     * page, and is set back to 0 after a successful coupon exchange.
     */
    private int mCurrentPage;
    /**
     * Coupon entries of the open coupon dialog; replaced with a new empty list each time the
     * dialog opens, then filled page by page by loadNextDataFromApi.
     */
    private List<CouponBulk> mCouponBulks;
    private ExchangeableCouponAdapter mCouponBulksAdapter;
    /**
     * Scroll listener on the coupon dialog's list; asks loadNextDataFromApi for the next page as
     * the user nears the end.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    /**
     * Used only when the point kind is RANKING, to choose which ranking's logs to load.
     */
    private Long mRankingId;
    private PointType mPointType;
    /**
     * Coupon last tapped in the coupon dialog. It is cleared each time the dialog opens, and while
     * null the OK button does nothing.
     */
    private CouponBulk mSelectedCouponBulk;

    /**
     * The framework rebuilds fragments through this no-arg constructor, which is why parameters
     * travel in the arguments bundle set by newInstance.
     */
    public CommonPointFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CommonPointFragment.
     */
    public static CommonPointFragment newInstance(PointType pointType, Long rankingId) {
        // Both arguments must be non-null: putLong unboxes rankingId, and name() is called on
        // pointType. For kinds other than RANKING, any id value works, since only loadRankingLogs
        // reads it.
        CommonPointFragment fragment = new CommonPointFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_RANKING_ID, rankingId);
        args.putString(ARG_POINT_TYPE, pointType.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPointType stays null, so no loader runs and no transfer item is
        // added.
        if (getArguments() != null) {
            mRankingId = getArguments().getLong(ARG_RANKING_ID);
            // valueOf throws IllegalArgumentException if the stored name matches no PointType
            // constant.
            mPointType = PointType.valueOf(getArguments().getString(ARG_POINT_TYPE));
        }
        // Required so that the options menu callbacks below are invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reuses the shared main menu, then hides its search entry, which this screen does not
        // use.
        inflater.inflate(R.menu.main, menu);
        // Hide Search Item
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);

        // Show transfer action
        if (mPointType == PointType.CLUB_POINT || mPointType == PointType.UNION_POINT) {
            IconicsDrawable icon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_arrow_swap);
            IconicsConvertersKt.setColorRes(icon, R.color.colorWhite);
            IconicsConvertersKt.setSizeDp(icon, 24);

            // Group 0, id TRANSFER_ACTION, order 100; the icon is a 24dp white swap arrow built
            // above.
            MenuItem transferItem = menu.add(0, TRANSFER_ACTION, 100, "Transfer");
            transferItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            transferItem.setIcon(icon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up navigation pops this fragment off the back stack. When the host is
            // RankingActivity its toolbar title is set back to the ranking title; other hosts keep
            // their title.
            FragmentManager fm = getFragmentManager();
            fm.popBackStack();

            FragmentActivity activity = getActivity();
            if (activity instanceof RankingActivity) {
                ((RankingActivity) activity).getSupportActionBar().setTitle(R.string.ranking_title);
            } else if (activity instanceof DefaultRankingActivity) {
            }

            return true;
        } else if (item.getItemId() == TRANSFER_ACTION) {
            // The transfer dialog opens only after a fresh balance has loaded; see
            // loadUnionPointBalance.
            loadUnionPointBalance();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentCommonPointBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        BootstrapButton btnExchangeCoupon = binding.buttonExchangeCoupon;
        // The handlers are public and take the clicked view; each returns at once unless the point
        // kind is CLUB_POINT.
        btnExchangeCoupon.setOnClickListener(v -> onClickExchangeCoupon(v));

        BootstrapButton btnExchangePoint = binding.buttonExchangePoint;
        btnExchangePoint.setOnClickListener(v -> onClickExchangePoint(v));

        listView = binding.listCommonPoint;

        // apply custom style
        btnExchangeCoupon.setBootstrapBrand(new CustomButtonStyle(getContext()));
        btnExchangePoint.setBootstrapBrand(new EntryButtonStyle(getContext()));

        // setup the adapter
        mAdapter = new CommonPointAdapter(getContext(), mRows);
        listView.setAdapter(mAdapter);

        // Tells the list that more items may come, so it calls the paging callback below when it
        // needs rows.
        listView.setHasMoreItems(true);
        listView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {

                // Routes each load request to the loader for the current kind. For CLUB_POINT both
                // buttons are also enabled here, when a load is requested, not when it succeeds.
                if (mPointType == PointType.CLUB_POINT) {
                    loadClubPointLogs();

                    btnExchangeCoupon.setEnabled(true);
                    btnExchangePoint.setEnabled(true);
                } else if (mPointType == PointType.CLUB_CHIP) {
                    loadClubChipLogs();
                } else if (mPointType == PointType.RANKING) {
                    loadRankingLogs(mRankingId);
                } else if (mPointType == PointType.RENMEFEN_POINT) {
                    loadRenmefenPointLogs();
                } else if (mPointType == PointType.UNION_POINT) {
                    loadUnionPointLogs();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held between onDestroyView and
        // the next onCreateView.
        binding = null;
    }

    public void onClickExchangeCoupon(View view) {
        // Coupons can be exchanged only from the club point history.
        if (mPointType != PointType.CLUB_POINT) return;

        showExchangeabelCouponsDialog();
    }

    public void onClickExchangePoint(View view) {
        // if it has not registered pointclub, show denied dialog
        // if it does not have fans id, install renmefen poker fans apk

        if (mPointType != PointType.CLUB_POINT) return;

        ServiceCaller caller = ServiceCaller.getInstance();
        PokerClub currentClub = caller.getCurrentClub();
        // Exchange is refused when the club has no linked fans club id (null or 0) or has point
        // exchange turned off.
        if(currentClub.getFansPokerClubId() == null ||
                currentClub.getFansPokerClubId().equals(0L) ||
                !currentClub.isPointExchangeable()) {

            showServiceError(R.string.common_point_exchange_point_denied);
            return;
        }

        PokerUser currentUser = caller.getCurrentUser();
        // A user without a fans id is sent to the store page of the fans app instead of the
        // exchange dialog.
        if (currentUser.getFansPokerUserId() == null) {
            showFansDownloadDialog();
        } else {
            // show exchange point dialog
            // 1. refresh club point info
            // 2. show exchange point dialog
            final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
            // Refreshes the member from the server first, so the dialog shows current balances.
            // The returned ids are copied into the cached current user so later calls through
            // ServiceCaller see them. The dialog is built before the progress dialog is dismissed.
            caller.refreshGameClubInfo(new ServiceListener<ClubMember>() {
                @Override
                public void onSuccess(ClubMember clubMember) {
                    PokerUser user = clubMember.getUser();

                    caller.getCurrentUser().setFansPokerUserId(user.getFansPokerUserId());
                    caller.getCurrentUser().setRenmefenPokerUserId(user.getRenmefenPokerUserId());

                    // 2. show exchange point dialog
                    showExchangePointDialog(clubMember);

                    process.dismiss();
                }

                @Override
                public void onFailure(ServiceError error) {
                    process.dismiss();
                    showServiceError(error);
                }
            });
        }
    }

    private void showExchangePointDialog(final ClubMember clubMember) {
        // autoDismiss(false) keeps the dialog open when OK is pressed. exchangeClubPoint closes it
        // only after a successful exchange, so a limit or balance error leaves the user's choice
        // in place.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .title(R.string.exchange_point_dialog_title)
                .customView(R.layout.dialog_exchange_point, true)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        exchangeClubPoint(dialog, clubMember);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();


        // Fills the custom layout: both balances, the club's point name in three labels, and the
        // rate, shown as a whole number through the long cast.
        View view = dialog.getCustomView();
        final TextView fansPointBalanceView = view.findViewById(R.id.text_fans_point_balance);
        final TextView clubPointBalanceView = view.findViewById(R.id.text_club_point_balance);
        final TextView clubPointBalanceLabelView = view.findViewById(R.id.label_club_point_balance);
        final TextView exchangeRateView = view.findViewById(R.id.text_exchange_rate);
        final TextView exchangedFansView = view.findViewById(R.id.text_exchanged_fans_point);
        final TextView exchangedClubCounterLabelView = view.findViewById(R.id.label_exchanged_club_point_counter);
        final TextView exchangedClubCounterView = view.findViewById(R.id.text_exchanged_club_point_counter);
        final TextView exchangedClubPointLabelView = view.findViewById(R.id.label_exchanged_club_point);
        final SeekBar sbExchangedClubPoint = view.findViewById(R.id.sb_exchanged_club_point);

        ServiceCaller caller = ServiceCaller.getInstance();
        PokerClub currentClub = caller.getCurrentClub();
        PokerUser user = clubMember.getUser();

        NumberFormat formatter = NumberFormat.getNumberInstance();
        fansPointBalanceView.setText(formatter.format(clubMember.getFansPokerPoint()));
        clubPointBalanceView.setText(formatter.format(clubMember.getPoint()));
        clubPointBalanceLabelView.setText(getString(R.string.exchange_point_dialog_label_club_point,
                currentClub.getPointName()));
        exchangeRateView.setText(getString(R.string.exchange_point_dialog_label_exchange_rate_format,
                (long)currentClub.getPointRate(), currentClub.getPointName()));
        exchangedClubCounterLabelView.setText(getString(R.string.exchange_point_dialog_label_exchange_club_point,
                currentClub.getPointName()));
        exchangedClubPointLabelView.setText(getString(R.string.exchange_point_dialog_label_exchange_club_point,
                currentClub.getPointName()));
        // Starting fans value shown before the seek bar is moved: the nominal 1000 of one step.
        // The first progress change replaces it with the computed amount.
        exchangedFansView.setText(formatter.format(1000));
        // One seek bar step is sized so that it converts to about 1000 fans points. With a rate of
        // 50 the step is 1_000_000 / 50 = 20000 club points, and calcExchangedPoint gives 50 *
        // 20000 / 1000 = 1000. A rate of 0 falls back to a 1000-point step, which converts to 0
        // fans points. A fractional rate below one is truncated to 0 by the int cast and falls back
        // the same way.
        int stepCounter = (int) currentClub.getPointRate() == 0 ? 1000 : 1_000_000 / (int) currentClub.getPointRate();
        // Starting club amount is one step, matching seek bar progress 0, since amounts are
        // (progress + 1) steps.
        exchangedClubCounterView.setText(formatter.format(stepCounter));
        sbExchangedClubPoint.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adding one makes the smallest choice one step, never zero. The product is worked
                // out in int and only then widened to long. Example: progress 2 with step 20000
                // gives 60000 club points, which at rate 50 is 50 * 60000 / 1000 = 3000 fans
                // points.
                long exchangedClubPoint = (progress + 1) * stepCounter;
                long exchangedPoint = calcExchangedPoint(exchangedClubPoint);

                exchangedClubCounterView.setText(formatter.format(exchangedClubPoint));
                exchangedFansView.setText(formatter.format(exchangedPoint));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialog.show();
    }

    /**
     * Recomputes the amount from the seek bar position with the same step formula as the dialog,
     * so the submitted amount matches what the user saw.
     */
    private void exchangeClubPoint(final MaterialDialog dialog, final ClubMember member) {
        SeekBar sbExchangedClubPoint = dialog.getCustomView()
                .findViewById(R.id.sb_exchanged_club_point);

        ServiceCaller caller = ServiceCaller.getInstance();
        PokerClub currentClub = caller.getCurrentClub();
        PokerUser user = member.getUser();
        int stepCounter = (int) currentClub.getPointRate() == 0 ? 1000 : 1_000_000 / (int) currentClub.getPointRate();
        long exchangePoint = (sbExchangedClubPoint.getProgress() + 1) * stepCounter;
        // The per-exchange limit is checked before the balance. Example: limit 50000, step 20000,
        // progress 2 gives 60000, which is rejected with the over-limit message and the dialog
        // stays open.
        if (exchangePoint > currentClub.getPointOnceLimit()) {
            showServiceError(getString(R.string.exchange_point_dialog_exchange_over_limit,
                    currentClub.getPointName(),
                    currentClub.getPointOnceLimit()));
            return;
        } else if (exchangePoint > member.getPoint()) {
            showServiceError(getString(R.string.exchange_point_dialog_exchange_over_balance,
                    currentClub.getPointName(),
                    member.getPoint()));
            return;
        }

        // The form carries both sides of the exchange: the club point amount and the matching game
        // point amount, recomputed from the club's current rate.
        ClubPointExchangeForm form = new ClubPointExchangeForm();
        form.setClubId(currentClub.getId());
        form.setClubPoint(exchangePoint);
        form.setGameUserId(user.getFansPokerUserId());
        form.setGameClubId(currentClub.getFansPokerClubId());
        form.setGamePoint(calcExchangedPoint(exchangePoint));

        // call service api
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        // On success both the progress dialog and the exchange dialog close. On failure only the
        // progress dialog closes and the error is shown, so the user can retry.
        caller.exchangeClubPoint(form, new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember clubMember) {
                process.dismiss();
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * The rate is cast to long, which drops any fraction, and the final division by 1000 rounds
     * down. Example: rate 50 and 20000 club points give 1000; rate 2.5 is used as 2, so 20000
     * gives 40.
     */
    private long calcExchangedPoint(long exchangePoint) {
        return (long)ServiceCaller.getInstance().getCurrentClub().getPointRate()
                * exchangePoint / 1000L;
    }

    /**
     * OK opens the fans app's store page through a market: link. If no installed app handles that
     * link, the same page opens as a web URL instead.
     */
    private void showFansDownloadDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.dialog_fans_poker_title)
                .content(R.string.dialog_fans_poker_info)
                .positiveText(R.string.dialog_fans_poker_button_ok)
                .negativeText(R.string.dialog_fans_poker_button_cancel)
                .negativeColorRes(R.color.colorGray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renmefen.fans.poker")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renmefen.fans.poker")));
                        }
                    }
                })
                .show();
    }

    /**
     * Fetches the member's balances for the current club and opens the transfer dialog with them.
     * On failure only the error is shown.
     */
    private void loadUnionPointBalance() {
        ServiceCaller caller = ServiceCaller.getInstance();
        PokerClub club = caller.getCurrentClub();

        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        caller.refreshMemberBalance(club.getId(), new ServiceListener<ClubMember>() {
            @Override
            public void onSuccess(ClubMember clubMember) {
                // The transfer dialog is built and shown before the progress dialog is dismissed.
                showTransferPointDialog(clubMember);
                process.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * The title uses the club's own union point name, falling back to the default label when that
     * name is empty or there is no current club.
     */
    private void showTransferPointDialog(final ClubMember member) {
        PokerClub currentClub = ServiceCaller.getInstance().getCurrentClub();
        String unionPointLabel = getString(R.string.myclub_label_union_point);
        if (currentClub != null) {
            unionPointLabel = TextUtils.isEmpty(currentClub.getUnionPointName()) ? unionPointLabel
                    : currentClub.getUnionPointName();
        }
        String dialogTitle = getString(R.string.transfer_point_dialog_title, unionPointLabel);

        // autoDismiss(false) lets transferPoint return on an input error without closing the
        // dialog; the dialog closes only in the success callbacks of the doTransfer methods.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .autoDismiss(false)
                .title(dialogTitle)
                .customView(R.layout.dialog_transfer_point, true)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        transferPoint(dialog);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // setup binding
        View dialogView = dialog.getCustomView();
        final TextView textClub = dialogView.findViewById(R.id.text_view_club);
        final TextView textBalance = dialogView.findViewById(R.id.text_view_balance);
        final LinearLayout cardDirection = (LinearLayout) dialog.findViewById(R.id.layout_transfer_direction);
        final View seperatorDirection = dialog.findViewById(R.id.seperator_transfer_direction);
        final MaterialSpinner spinner = (MaterialSpinner) dialog.findViewById(R.id.spinner_union_members);
        final TextInputLayout userIdInputLayout = dialogView.findViewById(R.id.input_layout_user_id);
        final TextInputLayout verifyCodeInputLayout = dialogView.findViewById(R.id.input_layout_verify_code);

        SegmentedGroup transferOptions = (SegmentedGroup) dialog.findViewById(R.id.show_transfer_options);
        // Self transfer uses the member spinner and the direction choice; transfer to another user
        // instead needs a user id and a verify code. transferPoint reads the same checked option
        // to choose which fields to read.
        transferOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.option_transfer_self) {
                    userIdInputLayout.setVisibility(View.GONE);
                    verifyCodeInputLayout.setVisibility(View.GONE);
                    cardDirection.setVisibility(View.VISIBLE);
                    seperatorDirection.setVisibility(View.VISIBLE);
                    spinner.setVisibility(View.VISIBLE);
                } else {
                    userIdInputLayout.setVisibility(View.VISIBLE);
                    verifyCodeInputLayout.setVisibility(View.VISIBLE);
                    cardDirection.setVisibility(View.GONE);
                    seperatorDirection.setVisibility(View.GONE);
                    spinner.setVisibility(View.GONE);
                }
            }
        });

        NumberFormat formatter = NumberFormat.getNumberInstance();

        textClub.setText(currentClub.getName());
        // The balance shown follows the point kind: club point for CLUB_POINT, union point
        // otherwise.
        if (mPointType == PointType.CLUB_POINT) {
            textBalance.setText(formatter.format(member.getPoint()));
        } else {
            textBalance.setText(formatter.format(member.getUnionPoint()));
        }

        // The member list is requested once the dialog is on screen, so the spinner fills in when
        // the response arrives.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                loadUnionClubMembers(spinner);
            }
        });

        dialog.show();
    }

    /**
     * Replaces the spinner's adapter with one entry per member. Each entry is keyed by member id
     * and labelled with the club name and the balance of the current point kind.
     */
    private void loadUnionClubMembers(final MaterialSpinner spinner) {
        // load Union member list
        ServiceCaller caller = ServiceCaller.getInstance();
        PokerClub currentClub = caller.getCurrentClub();
        // Only page 0 is requested, so the spinner lists just the members that page returns.
        caller.loadUnionClubMembers(0, new ServiceListener<List<ClubMember>>() {
            @Override
            public void onSuccess(List<ClubMember> members) {
                KeyValueArrayAdapter adapter = new KeyValueArrayAdapter(getContext(),
                        android.R.layout.simple_spinner_item);
                NumberFormat formatter = NumberFormat.getNumberInstance();
                for (ClubMember member : members) {
                    final String balance = mPointType == PointType.CLUB_POINT
                            ? formatter.format(member.getPoint())
                            : formatter.format(member.getUnionPoint());
                    // The member id is the key that transferPoint later reads back and casts to
                    // Long as the transfer target.
                    KeyValueArrayAdapter.KeyValue keyValue = adapter.new KeyValue(member.getId(),
                            member.getClubName() + " : " + balance);
                    adapter.add(keyValue);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(ServiceError error) {
                // On failure the spinner keeps whatever adapter it had, and only the error is
                // shown.
                showServiceError(error);
            }
        });
    }

    /**
     * Builds a TransferPointInfo from the dialog's fields and sends it. It returns at the first
     * missing or invalid input, leaving the dialog open.
     */
    private void transferPoint(final MaterialDialog dialog) {
        ServiceCaller caller = ServiceCaller.getInstance();
        PokerUser user = caller.getCurrentUser();

        TransferPointInfo info = new TransferPointInfo();
        View dialogView = dialog.getCustomView();
        SegmentedGroup directionOptions = (SegmentedGroup) dialog.findViewById(R.id.show_direction_options);
        // Choosing the "from" direction marks the transfer as reversed.
        info.setReverse(directionOptions.getCheckedRadioButtonId() == R.id.option_direction_from);

        // check targetId
        SegmentedGroup transferOptions = (SegmentedGroup) dialog.findViewById(R.id.show_transfer_options);
        final boolean isSelf = transferOptions.getCheckedRadioButtonId() == R.id.option_transfer_self;
        if (isSelf) {
            // get select spinner value
            MaterialSpinner spinner = (MaterialSpinner) dialog.findViewById(R.id.spinner_union_members);
            int position = spinner.getSelectedItemPosition();
            // A position of 0 or below is treated as no member chosen, and the placeholder text is
            // shown as an input error.
            if (position <= 0) {
                showInputError(R.string.transfer_point_dialog_target_member_placeholder);
                return;
            } else {
                KeyValueArrayAdapter.KeyValue keyValue = (KeyValueArrayAdapter.KeyValue) spinner.getSelectedItem();
                info.setTargetId((Long)keyValue.key);
            }

            // For a self transfer, no code is typed; the current user's id is sent as the verify
            // code.
            info.setVerifyCode(user.getId().toString());
        } else {
            EditText editId = dialogView.findViewById(R.id.input_user_id);
            if (!checkRequired(editId, R.string.transfer_point_dialog_target_user)) return;
            // Once checkRequired passes, the text is parsed with Long.parseLong. This throws
            // NumberFormatException for non-digit text or values outside the long range.
            info.setTargetId(Long.parseLong(editId.getText().toString()));

            EditText editVerify = dialogView.findViewById(R.id.input_verify_code);
            if (!checkRequired(editVerify, R.string.transfer_point_dialog_verify_code)) return;
            info.setVerifyCode(editVerify.getText().toString());
        }

        // check amount
        EditText editAmount = dialogView.findViewById(R.id.input_amount);
        if (!checkRequired(editAmount, R.string.transfer_point_dialog_amount)) return;
        // The amount is parsed the same way, so it has the same NumberFormatException cases as the
        // user id.
        info.setAmount(Long.parseLong(editAmount.getText().toString()));

        // check remark
        EditText editRemark = dialogView.findViewById(R.id.input_remark);
        // The remark is optional, and an empty string is sent as is.
        info.setRemark(editRemark.getText().toString());

        // Kinds other than CLUB_POINT and UNION_POINT send nothing, which matches the menu only
        // offering transfer for these two.
        if (mPointType == PointType.CLUB_POINT) {
            doTransferClubPoint(dialog, info, isSelf);
        } else if (mPointType == PointType.UNION_POINT) {
            doTransferUnionPoint(dialog, info, isSelf);
        }
    }

    /**
     * Sends a club point transfer to the self endpoint or the user endpoint. Success closes the
     * progress and transfer dialogs; failure keeps the transfer dialog open and shows the error.
     */
    private void doTransferClubPoint(final MaterialDialog dialog, final TransferPointInfo info, final boolean isSelf) {
        ServiceCaller caller = ServiceCaller.getInstance();

        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        if (isSelf) {
            caller.transferPointToSelf(info, new ServiceListener<ClubMember>() {
                @Override
                public void onSuccess(ClubMember clubMember) {
                    process.dismiss();
                    dialog.dismiss();
                }

                @Override
                public void onFailure(ServiceError error) {
                    process.dismiss();
                    showServiceError(error);
                }
            });
        } else {
            caller.transferPointToUser(info, new ServiceListener<ClubMember>() {
                @Override
                public void onSuccess(ClubMember clubMember) {
                    process.dismiss();
                    dialog.dismiss();
                }

                @Override
                public void onFailure(ServiceError error) {
                    process.dismiss();
                    showServiceError(error);
                }
            });
        }
    }

    /**
     * Same flow as doTransferClubPoint, but through the union point endpoints.
     */
    private void doTransferUnionPoint(final MaterialDialog dialog, final TransferPointInfo info, final boolean isSelf) {
        ServiceCaller caller = ServiceCaller.getInstance();

        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        if (isSelf) {
            caller.transferUnionPointToSelf(info, new ServiceListener<ClubMember>() {
                @Override
                public void onSuccess(ClubMember clubMember) {
                    process.dismiss();
                    dialog.dismiss();
                }

                @Override
                public void onFailure(ServiceError error) {
                    process.dismiss();
                    showServiceError(error);
                }
            });
        } else {
            caller.transferUnionPointToUser(info, new ServiceListener<ClubMember>() {
                @Override
                public void onSuccess(ClubMember clubMember) {
                    process.dismiss();
                    dialog.dismiss();
                }

                @Override
                public void onFailure(ServiceError error) {
                    process.dismiss();
                    showServiceError(error);
                }
            });
        }
    }

    /**
     * Each log loader follows one paging rule. A null or empty page ends paging; otherwise the
     * page counter moves on, and more is expected only when the page came back full.
     */
    private void loadUnionPointLogs() {

        ServiceCaller.getInstance().loadUnionPointLogs(mCurrentPage, new ServiceListener<List<CommonPoint>>() {
            @Override
            public void onSuccess(List<CommonPoint> rows) {
                if (rows == null || rows.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    mCurrentPage++;

                    // Example with a PAGE_SIZE of 20: 20 rows keeps paging on, while 7 rows marks
                    // this as the last page.
                    boolean nextPageVisible = rows.size() == ServiceCaller.PAGE_SIZE;
                    listView.onFinishLoading(nextPageVisible, rows);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // A failure reports that more items remain and leaves mCurrentPage unchanged, so
                // the list can ask for the same page again.
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Loads the next page of renmefen point logs with the same paging rule as loadUnionPointLogs.
     */
    private void loadRenmefenPointLogs() {

        ServiceCaller.getInstance().loadRenmefenPointLogs(mCurrentPage, new ServiceListener<List<CommonPoint>>() {
            @Override
            public void onSuccess(List<CommonPoint> rows) {
                if (rows == null || rows.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    mCurrentPage++;

                    boolean nextPageVisible = rows.size() == ServiceCaller.PAGE_SIZE;
                    listView.onFinishLoading(nextPageVisible, rows);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Loads the next page of club point logs; this is the list that a coupon exchange resets.
     */
    private void loadClubPointLogs() {

        ServiceCaller.getInstance().loadClubPointLogs(mCurrentPage, new ServiceListener<List<CommonPoint>>() {
            @Override
            public void onSuccess(List<CommonPoint> rows) {
                if (rows == null || rows.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    mCurrentPage++;

                    boolean nextPageVisible = rows.size() == ServiceCaller.PAGE_SIZE;
                    listView.onFinishLoading(nextPageVisible, rows);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Loads the next page of club chip logs with the same paging rule.
     */
    private void loadClubChipLogs() {

        ServiceCaller.getInstance().loadClubChipLogs(mCurrentPage, new ServiceListener<List<CommonPoint>>() {
            @Override
            public void onSuccess(List<CommonPoint> rows) {
                if (rows == null || rows.size() == 0) {
                    listView.onFinishLoading(false, null);
                } else {
                    mCurrentPage++;

                    boolean nextPageVisible = rows.size() == ServiceCaller.PAGE_SIZE;
                    listView.onFinishLoading(nextPageVisible, rows);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                listView.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Loads the next page of logs for the given ranking; unlike the other loaders, it marks every
     * row to show decimals before handing it to the list.
     */
    private void loadRankingLogs(Long rankingId) {

        ServiceCaller.getInstance().loadRankingLogs(rankingId,
                mCurrentPage, new ServiceListener<List<CommonPoint>>() {
                    @Override
                    public void onSuccess(List<CommonPoint> rows) {
                        if (rows == null || rows.size() == 0) {
                            listView.onFinishLoading(false, null);
                        } else {
                            mCurrentPage++;

                            boolean nextPageVisible = rows.size() == ServiceCaller.PAGE_SIZE;

                            // show coma decimal
                            for (CommonPoint point : rows) {
                                point.setShowDecimal(true);
                            }
                            listView.onFinishLoading(nextPageVisible, rows);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        listView.onFinishLoading(true, null);
                        showServiceError(error);
                    }
                });
    }

    /**
     * Exchanges the selected coupon; with no selection it returns silently and the dialog stays
     * open. The resId argument is not read.
     */
    private void exchangeCoupon(final MaterialDialog dialog, int resId, CouponBulk couponBulk) {
        if (couponBulk == null) return;

        ServiceCaller caller = ServiceCaller.getInstance();
        caller.exchangeCoupon(couponBulk.getId(), new ServiceListener<EventCoupon>() {
            @Override
            public void onSuccess(EventCoupon eventCoupon) {
                if (mPointType == PointType.CLUB_POINT) {
                    // resume point logs from the first page
                    mCurrentPage = 0;

                    // update list view
                    mAdapter.removeAllItems();

                    // After page 0 is set and the items are cleared, paging is turned back on and
                    // the adapter is set again, so the list starts over with fresh club point logs
                    // from the first page.
                    listView.setHasMoreItems(true);
                    listView.setAdapter(mAdapter);
                }

                // dismiss dialog
                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                // On failure the coupon dialog stays open so another coupon can be picked.
                showServiceError(error);
            }
        });
    }

    /**
     * Each opening starts fresh, with no selection, a new empty list and adapter, and a new scroll
     * listener. The first page is requested right after the dialog shows; later pages come from
     * scrolling.
     */
    private void showExchangeabelCouponsDialog() {
        // setup the recycler view using a linear layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mSelectedCouponBulk = null;
        mCouponBulks = new ArrayList<>();
        mCouponBulksAdapter = new ExchangeableCouponAdapter(getContext(),
                mCouponBulks, this);
        mScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                loadNextDataFromApi(page);
            }
        };

        // autoDismiss(false) means OK closes the dialog only through exchangeCoupon's success
        // callback.
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.coupon_exchange_title)
                .adapter(mCouponBulksAdapter, linearLayoutManager)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Passes whatever onClicked last recorded, which is null if nothing was
                        // tapped since the dialog opened.
                        exchangeCoupon(dialog, 1, mSelectedCouponBulk);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .build();

        RecyclerView histories = dialog.getRecyclerView();
        histories.setHasFixedSize(true);
        histories.addOnScrollListener(mScrollListener);
        // Sets a minimum list height of 360dp, converted to pixels, so the dialog keeps its size
        // while the list is short or empty.
        histories.setMinimumHeight(dp2px(getContext(), 360));

        dialog.show();

        // load data
        loadNextDataFromApi(0);
    }

    /**
     * Requests one page of exchangeable coupons for the current club, using club id 0 when there
     * is none, with a progress dialog shown for each request.
     */
    private void loadNextDataFromApi(int page) {
        // Request the given page and append the results to the adapter
        final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);

        ServiceCaller service = ServiceCaller.getInstance();

        long clubId = service.getCurrentClub() == null ?
                0 : service.getCurrentClub().getId();
        service.loadExchangeableCoupons(clubId, page, new ServiceListener<List<CouponBulk>>() {
            @Override
            public void onSuccess(List<CouponBulk> entities) {
                // The old count must be read before addAll so the insert notice starts at the
                // right position. Example: 10 existing entries and 10 new ones give a notice for
                // positions 10 to 19.
                int curSize = mCouponBulksAdapter.getItemCount();
                int end = entities.size();

                mCouponBulks.addAll(entities);
                mCouponBulksAdapter.notifyItemRangeInserted(curSize, end);

                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                dialog.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * Called by ExchangeableCouponAdapter when a coupon is tapped; only the latest tap is kept,
     * and it is used when OK is pressed.
     */
    @Override
    public void onClicked(CouponBulk couponBulk) {
        mSelectedCouponBulk = couponBulk;
    }
}
