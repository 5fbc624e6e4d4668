/*
 * Stand-in for the unserved paging-listview library (com.paging.listview): the base of the
 * adapters that a {@link PagingListView} pages into. It holds the caller's own list (not a copy),
 * so the caller and the adapter see the same rows; subclasses read {@link #items} in getCount,
 * getItem and getView.
 */
package com.paging.listview;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class PagingBaseAdapter<T> extends BaseAdapter {

    protected List<T> items;

    public PagingBaseAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Appends a loaded page and redraws the list.
     */
    public void addMoreItems(List<? extends T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws it.
     */
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
