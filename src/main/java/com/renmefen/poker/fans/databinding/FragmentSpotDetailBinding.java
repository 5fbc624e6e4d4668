/*
 * Binds the spot detail screen: a ScrollView root holding a map view, a button, a paging list and
 * a description text view. inflate builds the tree from the spot detail layout and hands it to
 * bind. bind looks up the four children by id in the order they are declared and returns a holder
 * with public final fields. If any child is absent, bind throws and names that child's id, so a
 * layout change that drops or renames a view fails here rather than later.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.util.FansMapView;

public final class FragmentSpotDetailBinding implements ViewBinding {
  /**
   * The cast in bind makes this a ScrollView; a tree whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FansMapView accessMap;

  @NonNull
  public final BootstrapButton buttonNavitagor;

  @NonNull
  public final PagingListView listBasic;

  @NonNull
  public final TextView textDescription;

  private FragmentSpotDetailBinding(@NonNull ScrollView rootView,
      @NonNull FansMapView accessMap, @NonNull BootstrapButton buttonNavitagor,
      @NonNull PagingListView listBasic, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.accessMap = accessMap;
    this.buttonNavitagor = buttonNavitagor;
    this.listBasic = listBasic;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_spot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several views are missing: the map is
    // checked first, so its id wins.
    missingId: {
      id = R.id.access_map;
      FansMapView accessMap = ViewBindings.findChildViewById(rootView, id);
      if (accessMap == null) {
        break missingId;
      }

      id = R.id.button_navitagor;
      BootstrapButton buttonNavitagor = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavitagor == null) {
        break missingId;
      }

      id = R.id.list_basic;
      PagingListView listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new FragmentSpotDetailBinding((ScrollView) rootView, accessMap, buttonNavitagor,
          listBasic, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
