/*
 * Binds the fragment_club_detail layout, whose root is a ScrollView, to its four child views:
 * accessMap, buttonNavitagor, listBasic and textDescription. inflate creates the views and passes
 * the root to bind. bind finds each id in turn and constructs the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentClubDetailBinding implements ViewBinding {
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

  /**
   * Private so that all instances come from bind, which guarantees that none of the arguments is
   * null.
   */
  private FragmentClubDetailBinding(@NonNull ScrollView rootView, @NonNull FansMapView accessMap,
      @NonNull BootstrapButton buttonNavitagor, @NonNull PagingListView listBasic,
      @NonNull TextView textDescription) {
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
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_club_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if access_map is found but button_navitagor is not, the block is left with id
   * equal to R.id.button_navitagor, and list_basic is never searched.
   */
  @NonNull
  public static FragmentClubDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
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

      // The cast to ScrollView runs after every lookup, so a root of another type throws
      // ClassCastException here.
      return new FragmentClubDetailBinding((ScrollView) rootView, accessMap, buttonNavitagor,
          listBasic, textDescription);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
