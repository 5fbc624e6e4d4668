/*
 * Binds PokerMapFragment's mapView field to the MapView with id poker_map under the given root,
 * then nulls it on unbind. The constructor needs the inflated layout, and unbind may be called
 * only once.
 */
package com.renmefen.poker.fans.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.renmefen.poker.fans.R;

public class PokerMapFragment_ViewBinding implements Unbinder {
  private PokerMapFragment target;

  public PokerMapFragment_ViewBinding(PokerMapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.poker_map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PokerMapFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of writing to a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
