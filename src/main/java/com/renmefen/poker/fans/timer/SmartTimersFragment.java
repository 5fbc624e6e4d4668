/*
 * Lists poker timers in a RecyclerView, fetching them page by page from ServiceCaller. When the
 * view is created, the shared timerList is cleared and page 0 is requested. Scrolling toward the
 * end makes the endless scroll listener ask for the next page. The refresh menu item clears the
 * list, resets the listener and reloads page 0. Each request shows a progress dialog, appends the
 * results to timerList, which the adapter displays directly, and notifies the inserted range.
 */
package com.renmefen.poker.fans.timer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.renmefen.poker.fans.EndlessRecyclerViewScrollListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PokerTimer;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart Timers fragment.
 */
public class SmartTimersFragment extends BasicFragment {
    private static final String LOG_TAG = "SmartTimersFragment";
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * This same list instance is handed to the adapter, so adds and clears here are what the rows
     * show. It lives as long as the fragment, not the view.
     */
    private List<PokerTimer> timerList = new ArrayList<>();
    private TimerRecyclerViewAdapter viewAdapter;

    /**
     * Id of the refresh item added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private static final int REFRESH_ACTION = 101;
    public static SmartTimersFragment newInstance() {
        SmartTimersFragment fragment = new SmartTimersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned bundle is not used.
        getArguments();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The shared main menu's search item is hidden on this screen.
        searchItem.setVisible(false);

        IconicsDrawable ionRefresh = new IconicsDrawable(getContext(), Ionicons.Icon.ion_refresh);
        IconicsConvertersKt.setColorRes(ionRefresh, R.color.colorWhite);
        IconicsConvertersKt.setSizeDp(ionRefresh, 24);

        // Group 0 and order 100 place the refresh item in the menu's ordering; it always shows as
        // a toolbar icon.
        MenuItem refreshAction = menu.add(0, REFRESH_ACTION, 100, "refresh");
        refreshAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refreshAction.setIcon(ionRefresh);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == REFRESH_ACTION) {

            // The list and the scroll state are reset first, so page 0 fills an empty list instead
            // of being appended after old rows.
            resetSearch();
            loadNextDataFromApi(0);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_timer_list, container, false);

        // The adapter and scroll listener are created only when the layout root is a RecyclerView;
        // resetSearch and loadNextDataFromApi both use them.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Child views are recycled when the RecyclerView detaches from the window.
            linearLayoutManager.setRecycleChildrenOnDetach(true);

            viewAdapter = new TimerRecyclerViewAdapter(getContext(), timerList);
            recyclerView.setAdapter(viewAdapter);
            scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    // only request more when the last page was full
                    if (totalItemsCount % ServiceCaller.PAGE_SIZE == 0) {
                        // An empty list also passes the check, since 0 modulo the page size is 0.
                        loadNextDataFromApi(page);
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first page is requested once the view and adapter exist. Rows kept from an
        // earlier view are dropped so page 0 replaces them.
        timerList.clear();
        loadNextDataFromApi(0);
    }

    /**
     * notifyDataSetChanged is needed because every row is removed. resetState restarts the
     * listener's page count, so the next scroll asks for page 1 again.
     */
    private void resetSearch() {
        timerList.clear();
        viewAdapter.notifyDataSetChanged();
        scrollListener.resetState();
    }

    /**
     * The offset is 0 for a fresh load or the page number from the scroll listener, passed as is
     * to loadSmartTimers.
     */
    private void loadNextDataFromApi(int offset) {

        // One dialog per request; it is dismissed in both the success and the failure callback.
        final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);

        ServiceCaller.getInstance().loadSmartTimers(offset, new ServiceListener<List<PokerTimer>>() {
            @Override
            public void onSuccess(List<PokerTimer> response) {

                // The insert position is read before addAll. For example, with 20 rows and 10
                // returned, rows 20 to 29 are announced as inserted.
                int curSize = viewAdapter.getItemCount();
                int appendedSize = response.size();
                timerList.addAll(response);
                viewAdapter.notifyItemRangeInserted(curSize, appendedSize);

                dialog.dismiss();
            }

            @Override
            public void onFailure(ServiceError error) {
                // The dialog is dismissed before the error is shown, and the list is left
                // unchanged.
                dialog.dismiss();
                showServiceError(error);
            }
        });
    }
}
