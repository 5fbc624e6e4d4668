/*
 * Binds FreeEntryFragment's free button and paged list from the supplied root view and routes
 * debounced clicks on the button, passing the clicked view, to onClickFree; unbind clears both
 * fields and the listener and may run only once.
 */
package com.renmefen.poker.fans.entry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class FreeEntryFragment_ViewBinding implements Unbinder {
  private FreeEntryFragment target;

  private View viewButtonFree;

  public FreeEntryFragment_ViewBinding(final FreeEntryFragment target, View source) {
    this.target = target;

    View view;
    // Looked up before the list, so a missing button id throws before basicView is assigned.
    view = Utils.findRequiredView(source, R.id.button_free, "field 'btnFree' and method 'onClickFree'");
    target.btnFree = Utils.castView(view, R.id.button_free, "field 'btnFree'", BootstrapButton.class);
    viewButtonFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFree(clickedView);
      }
    });
    target.basicView = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicView'", PagingListView.class);
  }

  @Override
  public void unbind() {
    FreeEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFree = null;
    target.basicView = null;

    // The listener captured the fragment, so it is detached to stop the button view keeping the
    // fragment reachable.
    viewButtonFree.setOnClickListener(null);
    viewButtonFree = null;
  }
}
