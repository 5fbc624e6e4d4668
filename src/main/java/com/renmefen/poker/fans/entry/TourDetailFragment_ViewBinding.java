/*
 * Binds TourDetailFragment's apply and free buttons, its event name, description and remark texts,
 * and its basic and tournament paged lists from the supplied root view. Debounced clicks on the
 * two buttons call onClickApply and onClickFree, which take no arguments here. Each button view is
 * also kept in its own field. This lets unbind, which may run only once, null the seven fragment
 * fields and then detach both listeners.
 */
package com.renmefen.poker.fans.entry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class TourDetailFragment_ViewBinding implements Unbinder {
  private TourDetailFragment target;

  /**
   * References for unbind only; each mirrors the matching btn field, which unbind clears before
   * using these.
   */
  private View viewButtonApply;
  private View viewButtonFree;

  public TourDetailFragment_ViewBinding(final TourDetailFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first missing id, leaving later fragment fields
    // unassigned.
    view = Utils.findRequiredView(source, R.id.button_apply, "field 'btnApply' and method 'onClickApply'");
    target.btnApply = Utils.castView(view, R.id.button_apply, "field 'btnApply'", BootstrapButton.class);
    viewButtonApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_free, "field 'btnFree' and method 'onClickFree'");
    target.btnFree = Utils.castView(view, R.id.button_free, "field 'btnFree'", BootstrapButton.class);
    viewButtonFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFree();
      }
    });
    target.eventNameView = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'eventNameView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionView'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'remarkView'", TextView.class);
    target.basicView = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicView'", PagingListView.class);
    target.tourView = Utils.findRequiredViewAsType(source, R.id.list_tournament, "field 'tourView'", PagingListView.class);
  }

  @Override
  public void unbind() {
    TourDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.btnFree = null;
    target.eventNameView = null;
    target.descriptionView = null;
    target.remarkView = null;
    target.basicView = null;
    target.tourView = null;

    // Each listener captured the fragment, so both are removed to keep the button views from
    // holding it after unbind.
    viewButtonApply.setOnClickListener(null);
    viewButtonApply = null;
    viewButtonFree.setOnClickListener(null);
    viewButtonFree = null;
  }
}
