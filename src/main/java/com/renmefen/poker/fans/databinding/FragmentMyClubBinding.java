/*
 * Binds R.layout.fragment_my_club, a RelativeLayout root holding a FloatingActionButton, a
 * ViewPager and a TabLayout, to typed final fields. The inflate overloads pass the layout's top
 * view to bind. bind checks fab, myclub_pager and myclub_tabs in that order and throws
 * NullPointerException naming the first absent ID, so a returned binding has no null field.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.renmefen.poker.fans.R;

public final class FragmentMyClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ViewPager myclubPager;

  @NonNull
  public final TabLayout myclubTabs;

  /**
   * Private, so every instance comes from bind with all three views resolved.
   */
  private FragmentMyClubBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ViewPager myclubPager, @NonNull TabLayout myclubTabs) {
    this.rootView = rootView;
    this.fab = fab;
    this.myclubPager = myclubPager;
    this.myclubTabs = myclubTabs;
  }

  /**
   * Returns the root as RelativeLayout; bind's cast enforces that class and throws
   * ClassCastException otherwise.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view for bind to cast. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_my_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id holding that view's ID. For example, a layout with fab but
    // no myclub_pager reports myclub_pager, and myclub_tabs is never searched.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.myclub_pager;
      ViewPager myclubPager = ViewBindings.findChildViewById(rootView, id);
      if (myclubPager == null) {
        break missingId;
      }

      id = R.id.myclub_tabs;
      TabLayout myclubTabs = ViewBindings.findChildViewById(rootView, id);
      if (myclubTabs == null) {
        break missingId;
      }

      return new FragmentMyClubBinding((RelativeLayout) rootView, fab, myclubPager, myclubTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
