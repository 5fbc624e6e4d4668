/*
 * Shows the signed-in user's chip balance and a paged list of bonus point logs. onCreateView binds
 * a CommonPointAdapter over mRows, fills in the balance and registers a paging listener. Whenever
 * the list asks for more rows, loadBonusPointLogs requests page mCurrentPage from ServiceCaller
 * and reports the result back to the list, which decides whether to ask again.
 */
package com.renmefen.poker.fans.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.databinding.FragmentWalletBinding;
import com.renmefen.poker.fans.domain.CommonPoint;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.mypage.CommonPointAdapter;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BasicFragment {

    private FragmentWalletBinding binding;

    /**
     * Shared with mAdapter; this class never adds to it directly, and fetched pages are handed to
     * the list through onFinishLoading.
     */
    private List<CommonPoint> mRows = new ArrayList<>();
    private int mCurrentPage;
    private CommonPointAdapter mAdapter;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletBinding.inflate(inflater, container, false);
        mAdapter = new CommonPointAdapter(getContext(), mRows);
        binding.listCommonPoint.setAdapter(mAdapter);
        // Starts in the has-more state, so the list triggers the first load itself and nothing is
        // fetched here.
        binding.listCommonPoint.setHasMoreItems(true);

        binding.listCommonPoint.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                loadBonusPointLogs();
            }
        });

        PokerUser currentUser = ServiceCaller.getInstance().getCurrentUser();
        if (currentUser != null) {
            // Formats with the default locale's grouping, so 1234567 shows as "1,234,567" in a US
            // locale; with no current user the view keeps its layout text.
            String balance = NumberFormat.getNumberInstance().format(currentUser.getChipBalance());
            binding.spBalance.setText(balance);
        }

        return binding.getRoot();
    }

    private void loadBonusPointLogs() {
        ServiceCaller.getInstance().loadBonusPointLogs(mCurrentPage, new ServiceListener<List<CommonPoint>>() {
            @Override
            public void onSuccess(List<CommonPoint> result) {
                if (result == null || result.size() == 0) {
                    binding.listCommonPoint.onFinishLoading(false, null);
                    return;
                }

                mCurrentPage++;

                // Only a page of exactly ServiceCaller.PAGE_SIZE entries leaves more to fetch. For
                // example, a full page 0 moves mCurrentPage to 1 and allows another request, and a
                // shorter page stops paging.
                boolean hasMoreItems = result.size() == ServiceCaller.PAGE_SIZE;
                binding.listCommonPoint.onFinishLoading(hasMoreItems, result);
            }

            @Override
            public void onFailure(ServiceError error) {
                // Has-more stays true with no rows and mCurrentPage unchanged, so the next load
                // trigger retries the same page.
                binding.listCommonPoint.onFinishLoading(true, null);
                showServiceError(error);
            }
        });
    }
}
