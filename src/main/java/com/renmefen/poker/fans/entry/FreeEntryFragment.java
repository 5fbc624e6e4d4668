/*
 * Shows a tournament's basic details and lets the user enter it for free, optionally applying one
 * of the host club's coupons. The tournament arrives serialized in the arguments, is read in
 * onCreate, and onCreateView builds a four-row list from it. Tapping the coupon row opens a paged
 * coupon dialog. A tapped coupon is held in mPendingCoupon and only becomes mCoupon, with the
 * coupon and amount rows rewritten, when OK is pressed. The free-entry button asks for
 * confirmation, sends the tournament id with the chosen coupon id or null, and finishes the host
 * activity once the success dialog is dismissed.
 */
package com.renmefen.poker.fans.entry;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.EndlessRecyclerViewScrollListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentFreeEntryBinding;
import com.renmefen.poker.fans.domain.CouponBank;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.renmefen.poker.fans.util.LabelTextAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FreeEntryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FreeEntryFragment extends BasicFragment implements AvailableCouponAdapter.OnItemClickedListener {
    private static final String LOG_TAG = "TourDetailFragment";
    private static final String ARG_TOUR = "tour";

    /**
     * Positions in the list built by showTourDetail, which adds the name, open date, coupon and
     * fee rows in that order, so the coupon row is 2 and the fee row 3. Reordering those rows
     * means changing these values too, or selectCoupon and the click listener will touch the wrong
     * rows.
     */
    private static final int AMOUNT_ROW_INDEX = 3;
    private static final int COUPON_ROW_INDEX = 2;

    private Tournament mTour;
    /**
     * Coupon committed by OK in the coupon dialog. It survives reopening the dialog and
     * cancelling, and its id is what freeEntry sends.
     */
    private EventCoupon mCoupon;
    /**
     * Last coupon tapped in the open coupon dialog. It is cleared each time the dialog opens, so
     * pressing OK without a tap commits nothing.
     */
    private EventCoupon mPendingCoupon;
    private FragmentFreeEntryBinding binding;
    private LabelTextAdapter mBasicAdapter;

    private AvailableCouponAdapter mEventCouponAdapter;
    /**
     * Backing list shared with mEventCouponAdapter; each loaded page is appended to it, and it is
     * replaced with a new empty list whenever the dialog reopens.
     */
    private List<EventCoupon> mAvailableCoupons;
    private EndlessRecyclerViewScrollListener mScrollListener;

    public FreeEntryFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the tournament into the arguments bundle so that onCreate can restore it, including
     * after the system recreates the fragment.
     */
    public static FreeEntryFragment newInstance(Tournament tour) {
        FreeEntryFragment fragment = new FreeEntryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TOUR, tour);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTour = (Tournament) getArguments().getSerializable(ARG_TOUR);
        }
        // Needed so that onOptionsItemSelected receives the home (up) button.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up returns to the previous fragment on the back stack instead of leaving the
            // activity.
            getFragmentManager().popBackStack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFreeEntryBinding.inflate(inflater, container, false);

        binding.buttonFree.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonFree.setOnClickListener(view -> {onClickFree(view);});

        // mTour must already be set here, because showTourDetail dereferences it directly; a
        // fragment built without arguments fails at this call.
        showTourDetail(mTour);

        return binding.getRoot();
    }

    /**
     * Only OK in this confirmation dialog leads to freeEntry; cancel does nothing.
     */
    public void onClickFree(View v) {
        // Entry Event
        new MaterialDialog.Builder(getContext())
                .title(R.string.tour_detail_title_freeEntry)
                .content(R.string.tour_detail_info_freeEntry)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                        // A null coupon id means entering without a coupon. mCoupon is set only
                        // when a tapped coupon is confirmed with OK in the coupon dialog.
                        Long couponId = (mCoupon == null) ? null : mCoupon.getId();
                        freeEntry(mTour, couponId, dialog);
                    }
                })
                .show();
    }

    /**
     * Called by AvailableCouponAdapter when a coupon is tapped; the choice stays pending until OK
     * is pressed in the coupon dialog.
     */
    @Override
    public void onClicked(EventCoupon coupon) {
        mPendingCoupon = coupon;
    }

    private void showTourDetail(Tournament tour) {
        List<LabelTextRow> rows = new ArrayList<>();

        // 【Row】Tour Name
        LabelTextRow tourNameRow = new LabelTextRow();
        tourNameRow.setLabel(getString(R.string.pay_dialog_label_eventName));
        tourNameRow.setDetail(tour.getName());
        rows.add(tourNameRow);

        // 【Row】Open Date
        LabelTextRow openDateRow = new LabelTextRow();
        openDateRow.setLabel(getString(R.string.pay_dialog_label_openDate));
        String openDateText = DateTimeUtils.convertDateString(DateTime.parse(tour.getOpenDate()), getContext());
        // Keeps the first five characters of each time, so a start of 18:30:00 with an application
        // end of 18:00:00 shows as 18:30(18:00). A time string shorter than five characters throws
        // here.
        String openTimeText = tour.getStartTime().substring(0, 5) + "(" + tour.getApplyEndTime().substring(0, 5) + ")";
        openDateRow.setDetail(openDateText + " " + openTimeText);
        rows.add(openDateRow);

        // 【Row】Coupon
        LabelTextRow couponRow = new LabelTextRow();
        couponRow.setLabel(getString(R.string.pay_dialog_label_couponName));
        couponRow.setDetail(getString(R.string.pay_dialog_info_couponName));
        couponRow.setClickable(true);
        rows.add(couponRow);

        // 【Row】Entry fees
        LabelTextRow amountRow = new LabelTextRow<>();
        amountRow.setLabel(getString(R.string.tour_detail_label_fee));
        // A positive fee takes the tour's own currency symbol before the grouped number. Zero or a
        // negative fee shows the free label instead.
        if (tour.getMemberFee() > 0) {
            // The grouping separator comes from the device locale; for example, 12000 shows as
            // 12,000 in an English locale.
            amountRow.setDetail(tour.getCurrencySymbol()
                    + NumberFormat.getNumberInstance().format(tour.getMemberFee()));
        }else {
            amountRow.setDetail(getString(R.string.label_free));
        }
        rows.add(amountRow);

        // Set listview adapter
        mBasicAdapter = new LabelTextAdapter(getContext(), rows);
        binding.listBasic.setAdapter(mBasicAdapter);
        binding.listBasic.onFinishLoading(false, null);
        binding.listBasic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the coupon row reacts to taps, and its coupons are looked up for the
                // tournament's host club.
                if (i == COUPON_ROW_INDEX) {
                    ServiceCaller ser = ServiceCaller.getInstance();
                    Long clubId = tour.getHostClub().getId();// Get acceptor id

                    showAvailableCouponsDialog(clubId);
                }
            }
        });
    }

    /**
     * dialog is the confirmation dialog. On success it is closed together with the loading dialog.
     * On failure only the loading dialog is closed and the service error is shown.
     */
    private void freeEntry(Tournament event, Long couponId, MaterialDialog dialog) {
        // Exchange
        ServiceCaller ser = ServiceCaller.getInstance();
        MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ser.freeEntryEvent(event.getId(), couponId, new ServiceListener<Tournament>() {
            @Override
            public void onSuccess(Tournament item) {
                process.dismiss();
                dialog.dismiss();

                //Exchange success message
                Dialog sDialog = showServiceSuccess(R.string.tour_detail_info_entrySuccess);
                // Finishing the activity is tied to the success dialog's dismissal, so the user
                // sees the result before the page closes.
                sDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Close the entry page
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * A null coupon returns before dismiss. Because the dialog is built with autoDismiss(false),
     * pressing OK with nothing tapped leaves it open.
     */
    private void selectCoupon(final MaterialDialog dialog, EventCoupon coupon) {
        if (coupon == null) {
            return;
        }
        mCoupon = coupon;
        // [ROW] Coupon
        LabelTextRow couponRow = mBasicAdapter.getItem(COUPON_ROW_INDEX);
        // The discount comes off this tour's fee, so both take the tour's currency symbol.
        NumberFormat format = NumberFormat.getNumberInstance();
        CouponBank bank = coupon.getBank();
        String discount = mTour.getCurrencySymbol() + format.format(bank.getDiscountAmount());
        couponRow.setDetail(bank.getName() + "(" + discount + ")");

        // [ROW] Pay Amount
        LabelTextRow amountRow = mBasicAdapter.getItem(AMOUNT_ROW_INDEX);
        // The pay amount is the fee minus the discount, floored at zero. A fee of 3000 with a 5000
        // discount gives -2000, which is shown as 0; a fee of 5000 with 2000 off shows 3,000.
        long amount = mTour.getMemberFee() - bank.getDiscountAmount();
        amount = (amount < 0) ? 0 : amount;
        amountRow.setDetail(mTour.getCurrencySymbol() + format.format(amount));

        // Refresh rows
        mBasicAdapter.notifyDataSetChanged();


        //Close dialog
        dialog.dismiss();
    }

    /**
     * Each opening starts fresh, with a new list, adapter and scroll listener. Page 0 is loaded
     * after the dialog is shown, and later pages come through the scroll listener's onLoadMore for
     * the same club.
     */
    private void showAvailableCouponsDialog(Long acceptorId) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mPendingCoupon = null;
        mAvailableCoupons = new ArrayList<>();
        mEventCouponAdapter = new AvailableCouponAdapter(getContext(), mAvailableCoupons, this);
        mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager){
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextDataFromApi(acceptorId, page);
            }
        };

        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.pay_dialog_select_coupon_title)
                .adapter(mEventCouponAdapter, layoutManager)
                .positiveText(R.string.button_ok)
                .negativeText(R.string.button_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        selectCoupon(dialog, mPendingCoupon);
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

        // Set RecyclerView minimum height
        RecyclerView recyclerView = dialog.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setMinimumHeight(dp2px(getContext(), 360f));
        recyclerView.addOnScrollListener(mScrollListener);

        dialog.show();

        // Show available coupons
        loadNextDataFromApi(acceptorId, 0);
    }

    private void loadNextDataFromApi(Long acceptorId, int page) {
        // Loading data
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller ser = ServiceCaller.getInstance();
        ser.loadAvailableCoupons(acceptorId, page, new ServiceListener<List<EventCoupon>>() {
            @Override
            public void onSuccess(List<EventCoupon> items) {
                // New items are placed after those already shown. With 10 coupons listed and 5
                // returned, positions 10 to 14 are announced as inserted.
                int start = mEventCouponAdapter.getItemCount();
                int count = items.size();

                // Refresh list
                mAvailableCoupons.addAll(items);
                mEventCouponAdapter.notifyItemRangeInserted(start, count);

                // Finish loading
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
