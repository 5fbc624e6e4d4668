/*
 * Fills a WinningFragment's paging list and segmented option group from the fragment's root view
 * and nulls both fields on unbind. A missing or mistyped view makes construction throw.
 */
package com.renmefen.poker.fans.winning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class WinningFragment_ViewBinding implements Unbinder {
  private WinningFragment target;

  public WinningFragment_ViewBinding(WinningFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_winning_rate, "field 'listView'", PagingListView.class);
    target.showOptions = Utils.findRequiredViewAsType(source, R.id.show_options, "field 'showOptions'", SegmentedGroup.class);
  }

  @Override
  public void unbind() {
    WinningFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.showOptions = null;
  }
}
