/*
 * Shows a paged ranking of winning rates for clubs or users, with a radio group choosing among
 * three options (short, middle, long). The winningType argument selects club or user loading. The
 * checked button, kept in mCurrentShow, maps to rate type 1, 2 or 3, which is sent to the server
 * and also set on WinningRateAdapter so it displays the matching rate. Changing the option resets
 * paging through clearData. Row clicks and the added My Events item report a PokerUser to the
 * host's OnClickListener.
 */
package com.renmefen.poker.fans.winning;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.renmefen.poker.fans.databinding.FragmentWinningRatesBinding;
import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import java.util.ArrayList;
import java.util.List;

public class WinningFragment extends BasicFragment {

    private static final String LOG_TAG = "WinningFragment";
    private static final String ARG_WINNING_TYPE = "winningType";
    private static final int MY_EVENTS_ACTION = 1;

    private FragmentWinningRatesBinding binding;

    /**
     * Set by the host through setOnClickListener and cleared in onDetach; row clicks and My Events
     * both call it, so it has to be set before the list is used.
     */
    private OnClickListener mListener;

    private WinningRateAdapter mAdapter;
    /**
     * Created in the constructor, so the same list lives across view recreation and each
     * onCreateView wraps it in a new adapter.
     */
    private List<PokerUser> mRows;

    private int mWinningType;
    private int mCurrentPage;
    /**
     * Id of the checked radio button, which decides the rate type of the next page request.
     */
    private int mCurrentShow;

    public WinningFragment() {
        mRows = new ArrayList<>();
    }

    public static WinningFragment newInstance(int winningType) {
        WinningFragment fragment = new WinningFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WINNING_TYPE, winningType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mWinningType = getArguments().getInt(ARG_WINNING_TYPE);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);

        // The shared main menu's search item is hidden. A person icon item with id
        // MY_EVENTS_ACTION and order 100 is appended and always shown in the bar.
        menu.findItem(R.id.action_search).setVisible(false);

        IconicsDrawable icon = new IconicsDrawable(getContext(), Ionicons.Icon.ion_person);
        IconicsConvertersKt.setColorRes(icon, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(icon, 24);

        MenuItem item = menu.add(Menu.NONE, MY_EVENTS_ACTION, 100, "My Events");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(icon);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MY_EVENTS_ACTION) {
            PokerUser user = ServiceCaller.getInstance().getCurrentUser();
            // Opens the signed-in user's events through the same listener as a row click.
            mListener.onClickWinningRate(user);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWinningRatesBinding.inflate(inflater, container, false);
        mAdapter = new WinningRateAdapter(getContext(), mRows, 1);
        binding.listWinningRate.setAdapter(mAdapter);

        binding.listWinningRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond the adapter count, such as the list's loading footer,
                // carry no user and are ignored.
                if (mAdapter.getCount() <= position) {
                    return;
                }

                Log.d(LOG_TAG, "Clicked at row" + position);

                PokerUser user = mAdapter.getItem(position);
                mListener.onClickWinningRate(user);
            }
        });

        // Starts on the short option, which matches the rate type 1 given to the adapter
        // constructor.
        mCurrentShow = R.id.option_short;
        binding.listWinningRate.setHasMoreItems(true);
        binding.listWinningRate.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                // Maps the option to a rate type (short 1, middle 2, long 3); an unknown id loads
                // nothing.
                if (mCurrentShow == R.id.option_short) {
                    loadWinningRates(1);
                } else if (mCurrentShow == R.id.option_middle) {
                    loadWinningRates(2);
                } else if (mCurrentShow == R.id.option_long) {
                    loadWinningRates(3);
                }
            }
        });

        binding.showOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // While a page is in flight, the change is refused: the button whose id equals
                // mCurrentShow is checked again, so the shown option matches the pending request.
                if (binding.listWinningRate.isLoading()) {

                    for (int i = 0; i < group.getChildCount(); ++i) {
                        RadioButton radioButton = (RadioButton) group.getChildAt(i);
                        radioButton.setChecked(mCurrentShow == radioButton.getId());
                    }

                    return;
                }

                mCurrentShow = checkedId;
                // Resets paging so the next load asks for page 0 under the new option.
                clearData();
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

    private void clearData() {

        // Page counter, adapter rows and has-more state are reset together, so the list can
        // request page 0 again.
        mCurrentPage = 0;
        mAdapter.removeAllItems();
        binding.listWinningRate.setHasMoreItems(true);
    }

    private void loadWinningRates(int rateType) {

        // Set before the request so rows from this page show the rate of the selected option.
        mAdapter.setRateType(rateType);

        // Type 1 loads club members and any other value loads users.
        if (mWinningType == 1)
            loadClubWinningRates(rateType);
        else
            loadUserWinningRates(rateType);
    }

    private void loadUserWinningRates(int rateType) {
        ServiceCaller.getInstance().loadUserWinningRate(rateType, mCurrentPage, new ServiceListener<List<PokerUser>>() {
            @Override
            public void onSuccess(List<PokerUser> result) {

                if (result == null || result.size() == 0) {
                    binding.listWinningRate.onFinishLoading(false, null);
                    return;
                }

                mCurrentPage++;

                // Only a full page of ServiceCaller.PAGE_SIZE users leaves more to fetch; a full
                // page 0, for example, moves mCurrentPage to 1 for the next request.
                boolean hasMoreItems = result.size() == ServiceCaller.PAGE_SIZE;
                binding.listWinningRate.onFinishLoading(hasMoreItems, result);
            }

            @Override
            public void onFailure(ServiceError error) {
                // Has-more stays true with no rows, so the next trigger retries the same page.
                binding.listWinningRate.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    private void loadClubWinningRates(int rateType) {
        ServiceCaller.getInstance().loadClubWinningRate(rateType, mCurrentPage, new ServiceListener<List<ClubMember>>() {
            @Override
            public void onSuccess(List<ClubMember> result) {
                if (result == null || result.size() == 0) {
                    binding.listWinningRate.onFinishLoading(false, null);
                    return;
                }

                List<PokerUser> items = convert2PokerUsers(result);

                mCurrentPage++;

                // items.size() equals result.size(), since each member yields exactly one user.
                boolean hasMoreItems = items.size() == ServiceCaller.PAGE_SIZE;
                binding.listWinningRate.onFinishLoading(hasMoreItems, items);

            }

            @Override
            public void onFailure(ServiceError error) {
                binding.listWinningRate.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }

    /**
     * Sets each member's three rates on the PokerUser from getUser and returns those users in
     * order, so club rows use the same getWinningRate1-3 getters as user rows.
     */
    private List<PokerUser> convert2PokerUsers(List<ClubMember> members) {
        List<PokerUser> rows = new ArrayList<>();
        for (ClubMember member : members) {
            PokerUser user = member.getUser();
            user.setWinningRate1(member.getWinningRate1());
            user.setWinningRate2(member.getWinningRate2());
            user.setWinningRate3(member.getWinningRate3());

            rows.add(user);
        }

        return rows;
    }

    /**
     * Implemented by the host to react to a chosen user, whether from a row or from My Events.
     */
    public interface OnClickListener {
        void onClickWinningRate(PokerUser user);
    }
}
