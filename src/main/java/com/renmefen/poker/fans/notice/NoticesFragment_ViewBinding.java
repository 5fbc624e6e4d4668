/*
 * Places the notices fragment's paging list and segmented option group from the inflated layout
 * into its fields, and releases both when unbind is called.
 */
package com.renmefen.poker.fans.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class NoticesFragment_ViewBinding implements Unbinder {
  private NoticesFragment target;

  public NoticesFragment_ViewBinding(NoticesFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_notice_result, "field 'listView'", PagingListView.class);
    target.showOptions = Utils.findRequiredViewAsType(source, R.id.show_options, "field 'showOptions'", SegmentedGroup.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and the binding's field is nulled before the views are
    // cleared, so a second unbind fails fast with IllegalStateException instead of running again.
    NoticesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.showOptions = null;
  }
}
