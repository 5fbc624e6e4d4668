/*
 * Assigns TicketFragment's paging list and segmented options from views under the given root, and
 * nulls both on unbind. No click listeners are set, so no views are kept here.
 */
package com.renmefen.poker.fans.mypage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TicketFragment_ViewBinding implements Unbinder {
  private TicketFragment target;

  public TicketFragment_ViewBinding(TicketFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_ticket, "field 'listView'", PagingListView.class);
    target.showOptions = Utils.findRequiredViewAsType(source, R.id.show_options, "field 'showOptions'", SegmentedGroup.class);
  }

  @Override
  public void unbind() {
    TicketFragment target = this.target;
    // Like the other bindings, a second unbind throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.showOptions = null;
  }
}
