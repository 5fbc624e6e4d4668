/*
 * Gives the ranking fragment its views the same way: the paging list comes from the tour result id
 * and the option group from the show_options id.
 */
package com.renmefen.poker.fans.ranking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // Both lookups run in the constructor, so the fragment's fields are ready as soon as the
    // binding exists, and a missing or mistyped view aborts construction.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_tour_result, "field 'listView'", PagingListView.class);
    target.showOptions = Utils.findRequiredViewAsType(source, R.id.show_options, "field 'showOptions'", SegmentedGroup.class);
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.showOptions = null;
  }
}
