/*
 * Wires SpotDetailFragment to its layout in the same shape as the club detail binding: description
 * text, paged list, map view and a navigator button whose debounced clicks call onNavigator with
 * the clicked view. unbind may run once; it nulls the four fields, then detaches the button
 * listener through the separately kept view reference.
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
import com.renmefen.poker.fans.util.FansMapView;

public class SpotDetailFragment_ViewBinding implements Unbinder {
  private SpotDetailFragment target;

  /**
   * Kept apart from target.btnNavigator because unbind nulls that field before removing the
   * listener.
   */
  private View viewButtonNavigator;

  public SpotDetailFragment_ViewBinding(final SpotDetailFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionView'", TextView.class);
    target.basicView = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicView'", PagingListView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.access_map, "field 'mapView'", FansMapView.class);
    view = Utils.findRequiredView(source, R.id.button_navitagor, "field 'btnNavigator' and method 'onNavigator'");
    target.btnNavigator = Utils.castView(view, R.id.button_navitagor, "field 'btnNavigator'", BootstrapButton.class);
    viewButtonNavigator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNavigator(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SpotDetailFragment target = this.target;
    // A second call finds target already null and throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionView = null;
    target.basicView = null;
    target.mapView = null;
    target.btnNavigator = null;

    viewButtonNavigator.setOnClickListener(null);
    viewButtonNavigator = null;
  }
}
