/*
 * Shows the user's seats, tickets or coupons in one paging list, switched by a radio group. The
 * chosen type is remembered in app preferences and restored when the view is created. The paging
 * list asks for pages through its listener, which calls the loader for the current type. Each
 * loader requests page mCurrentPage from ServiceCaller and hands the result back to the list,
 * which reports whether more pages may follow. Switching type while a page is loading is refused;
 * otherwise the old adapter is emptied, paging restarts at page 0, and the new adapter is
 * attached.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentTicketBinding;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.EventTicket;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.ticket.TicketDetailActivity;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.FansAppConfigPrefs;

import java.util.ArrayList;
import java.util.List;

public class TicketFragment extends BasicFragment {
    private static final String LOG_TAG = "TicketFragment";

    private OnClickListener mListener;
    /**
     * Index of the next page to request. It is reset to 0 on a type switch and advanced once per
     * non-empty page.
     */
    private int mCurrentPage;
    /**
     * Radio button id of the type on show. The adapter choice, click handling, page loading and
     * clearData all branch on it.
     */
    private int mCurrentShow;

    private FansAppConfigPrefs mConfig;
    private FragmentTicketBinding binding;

    private EventSeatAdapter mSeatAdapter;
    private EventTicketAdapter mTicketAdapter;
    private EventCouponAdapter mCouponAdapter;
    /**
     * Backing lists handed to the three adapters at creation.
     */
    private List<EventPlayer> mSeats = new ArrayList<>();
    private List<EventTicket> mTickets = new ArrayList<>();
    private List<EventCoupon> mCoupons = new ArrayList<>();

    public static TicketFragment newInstance() {
        TicketFragment fragment = new TicketFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTicketBinding.inflate(inflater, container, false);

        mConfig = FansAppConfigPrefs.create(getContext());
        // Restores the last chosen type, with option_seat as the default. A stored 0 also falls
        // back to seats.
        mCurrentShow = mConfig.getTicketType(R.id.option_seat);
        if(mCurrentShow == 0){
            mCurrentShow = R.id.option_seat;
        }
        // The check happens before the checked-change listener is registered further down, so
        // restoring the selection does not trigger clearData.
        binding.showOptions.check(mCurrentShow);

        mSeatAdapter = new EventSeatAdapter(getContext(), mSeats);
        mTicketAdapter = new EventTicketAdapter(getContext(), mTickets);
        mCouponAdapter = new EventCouponAdapter(getContext(), mCoupons);
        // The final else also catches any stored id that is neither seat nor ticket, showing
        // coupons.
        if(mCurrentShow == R.id.option_seat) {
            binding.listTicket.setAdapter(mSeatAdapter);
        } else if(mCurrentShow == R.id.option_ticket) {
            binding.listTicket.setAdapter(mTicketAdapter);
        } else {
            binding.listTicket.setAdapter(mCouponAdapter);
        }
        binding.listTicket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(LOG_TAG, "Clicked at row" + position);

                // Every branch bounds-checks the position against its adapter before reading, then
                // sends its own numeric ticketType code and extra key to the detail screen.
                if(mCurrentShow == R.id.option_seat) {
                    if(mSeatAdapter.getCount() <= position){
                        return;
                    }
                    EventPlayer seat = mSeatAdapter.getItem(position);
                    if(seat == null){
                        showSystemError(R.string.system_error_param_missed);
                    } else {
                        Log.d(LOG_TAG, "Show seat, id = " + seat.getId());
                        Intent intent = new Intent(getContext(), TicketDetailActivity.class);
                        intent.putExtra("ticketType", 1);
                        intent.putExtra("seat", seat);
                        startActivity(intent);
                    }
                } else if(mCurrentShow == R.id.option_ticket) {
                    if(mTicketAdapter.getCount() <= position){
                        return;
                    }
                    EventTicket ticket = mTicketAdapter.getItem(position);
                    if(ticket == null){
                        showSystemError(R.string.system_error_param_missed);
                    } else {
                        Log.d(LOG_TAG, "Show ticket, s/n = " + ticket.getSerialNo());
                        Intent intent = new Intent(getContext(), TicketDetailActivity.class);
                        intent.putExtra("ticketType", 2);
                        intent.putExtra("ticket", ticket);
                        startActivity(intent);
                    }
                } else if(mCurrentShow == R.id.option_coupon) {
                    if(mCouponAdapter.getCount() <= position){
                        return;
                    }
                    EventCoupon coupon = mCouponAdapter.getItem(position);
                    if(coupon == null){
                        showSystemError(R.string.system_error_param_missed);
                    } else {
                        Log.d(LOG_TAG, "Show coupon, s/n = " + coupon.getSerialNo());
                        Intent intent = new Intent(getContext(), TicketDetailActivity.class);
                        intent.putExtra("ticketType", 3);
                        intent.putExtra("coupon", coupon);
                        startActivity(intent);
                    }
                }
            }
        });

        // No page is fetched directly in this method; with more items flagged, the paging list's
        // callback calls the loader for the current type, starting at page 0.
        binding.listTicket.setHasMoreItems(true);
        binding.listTicket.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // All three loaders read mCurrentPage, so it must already match the type chosen
                // here.
                if(mCurrentShow == R.id.option_seat) {
                    loadSeats();
                } else if(mCurrentShow == R.id.option_ticket) {
                    loadTickets();
                } else if(mCurrentShow == R.id.option_coupon) {
                    loadCoupons();
                }
            }
        });

        binding.showOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // While a page is loading, revert the selection to the current option
                if(binding.listTicket.isLoading()){
                    RadioButton button;
                    // The loop re-checks the button whose id equals mCurrentShow. Each setChecked
                    // call may fire this listener again, which takes the same branch while loading
                    // continues. Every child of the group is cast to RadioButton.
                    for(int i = 0; i < group.getChildCount(); i++){
                        button = (RadioButton)group.getChildAt(i);
                        boolean enable = mCurrentShow == button.getId();
                        button.setChecked(enable);
                    }
                    return;
                }

                // clearData runs before mCurrentShow changes, so it empties the adapter of the
                // previously shown type. Only the shown adapter ever holds items.
                clearData();
                if(checkedId == R.id.option_seat) {
                    binding.listTicket.setAdapter(mSeatAdapter);
                } else if(checkedId == R.id.option_ticket) {
                    binding.listTicket.setAdapter(mTicketAdapter);
                } else if(checkedId == R.id.option_coupon) {
                    binding.listTicket.setAdapter(mCouponAdapter);
                }

                // The type is persisted so the next onCreateView restores it.
                mCurrentShow = checkedId;
                mConfig.setTicketType(mCurrentShow);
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
        mListener = listener;
    }

    private void clearData(){
        // Restarting at page 0 and flagging more items makes the paging list fetch the new type's
        // first page.
        mCurrentPage = 0;
        if(mCurrentShow == R.id.option_seat) {
            mSeatAdapter.removeAllItems();
        } else if(mCurrentShow == R.id.option_ticket) {
            mTicketAdapter.removeAllItems();
        } else if(mCurrentShow == R.id.option_coupon) {
            mCouponAdapter.removeAllItems();
        }
        binding.listTicket.setHasMoreItems(true);
    }

    private void loadTickets() {
        ServiceCaller.getInstance().loadMyTickets(mCurrentPage,
                new ServiceListener<List<EventTicket>>() {
                    @Override
                    public void onSuccess(List<EventTicket> list) {
                        // A null or empty page ends paging for this type without advancing the
                        // page index.
                        if (list == null || list.size() == 0) {
                            binding.listTicket.onFinishLoading(false, null);
                        } else {
                            // The page index advances only when items arrived. A page exactly
                            // PAGE_SIZE long asks for another, which may come back empty and then
                            // stop. A shorter page stops at once.
                            mCurrentPage++;
                            boolean hasMoreItems = list.size() == ServiceCaller.PAGE_SIZE;
                            binding.listTicket.onFinishLoading(hasMoreItems, list);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        // A failure also ends paging. Loading resumes only after clearData flags
                        // more items again, on the next type switch.
                        binding.listTicket.onFinishLoading(false, null);
                        showServiceError(error);
                    }
                });
    }

    private void loadSeats() {
        // The seat list pages the same way as loadTickets: empty stops, a full page continues, and
        // a failure stops and shows the error.
        ServiceCaller.getInstance().loadMySeats(mCurrentPage,
                new ServiceListener<List<EventPlayer>>() {
                    @Override
                    public void onSuccess(List<EventPlayer> list) {
                        if (list == null || list.size() == 0) {
                            binding.listTicket.onFinishLoading(false, null);
                        } else {
                            mCurrentPage++;
                            boolean hasMoreItems = list.size() == ServiceCaller.PAGE_SIZE;
                            binding.listTicket.onFinishLoading(hasMoreItems, list);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        binding.listTicket.onFinishLoading(false, null);
                        showServiceError(error);
                    }
                });
    }

    private void loadCoupons() {
        // The coupon list follows the same paging rules as loadTickets and loadSeats.
        ServiceCaller.getInstance().loadMyCoupons(mCurrentPage,
                new ServiceListener<List<EventCoupon>>() {
                    @Override
                    public void onSuccess(List<EventCoupon> list) {
                        if (list == null || list.size() == 0) {
                            binding.listTicket.onFinishLoading(false, null);
                        } else {
                            mCurrentPage++;
                            boolean hasMoreItems = list.size() == ServiceCaller.PAGE_SIZE;
                            binding.listTicket.onFinishLoading(hasMoreItems, list);
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        binding.listTicket.onFinishLoading(false, null);
                        showServiceError(error);
                    }
                });
    }

    /**
     * Callback type held in mListener, which setOnClickListener sets and onDetach clears.
     */
    public interface OnClickListener {
        void onClickTicket(EventTicket ticket);
        void onClickCoupon(EventCoupon coupon);
    }
}
