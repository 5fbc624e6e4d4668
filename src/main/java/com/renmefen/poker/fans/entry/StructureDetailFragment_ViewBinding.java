/*
 * Binds StructureDetailFragment's slot list view by id from the supplied root, throwing if it is
 * missing or not a ListView; with no listeners attached, unbind only nulls that field and throws
 * if called twice.
 */
package com.renmefen.poker.fans.entry;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmefen.poker.fans.R;

public class StructureDetailFragment_ViewBinding implements Unbinder {
  private StructureDetailFragment target;

  public StructureDetailFragment_ViewBinding(StructureDetailFragment target, View source) {
    this.target = target;

    target.slotListView = Utils.findRequiredViewAsType(source, R.id.list_structure_slot, "field 'slotListView'", ListView.class);
  }

  @Override
  public void unbind() {
    StructureDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slotListView = null;
  }
}
