/*
 * Stand-in for the unserved paging-listview library (com.paging.listview): a ListView that asks
 * its {@link Pagingable} for the next page when its last row comes into view (the list is laid out
 * or scrolled) while it has more items and no page is loading. The answer comes back through
 * {@link #onFinishLoading}, which appends the page to the {@link PagingBaseAdapter} set on the list.
 */
package com.paging.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

public class PagingListView extends ListView {

    /**
     * Called when the list wants the next page.
     */
    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean loading;
    private boolean hasMoreItems;
    private Pagingable pagingableListener;

    public PagingListView(Context context) {
        super(context);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // ListView calls onScroll after every layout pass and every scroll, so an empty or short
        // list asks for a page as soon as it is laid out.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (pagingableListener != null && hasMoreItems && !loading
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    /**
     * Ends the running load: appends newItems (if any) to the list's PagingBaseAdapter and
     * records whether more pages follow.
     */
    @SuppressWarnings("unchecked")
    public void onFinishLoading(boolean hasMoreItems, List<? extends Object> newItems) {
        this.hasMoreItems = hasMoreItems;
        loading = false;
        ListAdapter adapter = getAdapter();
        if (newItems != null && !newItems.isEmpty() && adapter instanceof PagingBaseAdapter) {
            ((PagingBaseAdapter<Object>) adapter).addMoreItems(newItems);
        }
    }
}
