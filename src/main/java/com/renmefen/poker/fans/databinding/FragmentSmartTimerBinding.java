/*
 * Binds the smart timer card, a CardView root holding a detail button and an included layout that
 * gets its own FragmentTimerAmuseBinding. bind finds the button, reuses the root as the card, then
 * finds the included view and delegates its binding before building this object. One binding
 * object therefore gives access to both this card's views and the nested layout's views. Any
 * lookup that returns null ends in a NullPointerException naming the missing id.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

/**
 * {@link androidx.viewbinding.ViewBinding} for {@link R.layout#fragment_smart_timer}.
 */
public final class FragmentSmartTimerBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final BootstrapButton buttonDetail;

  @NonNull public final CardView cardView;

  /**
   * Holds a binding object rather than a View; the included layout's children are reached through
   * its fields.
   */
  @NonNull public final FragmentTimerAmuseBinding fragmentTimerAmuse;

  private FragmentSmartTimerBinding(@NonNull CardView rootView,
      @NonNull BootstrapButton buttonDetail, @NonNull CardView cardView,
      @NonNull FragmentTimerAmuseBinding fragmentTimerAmuse) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.cardView = cardView;
    this.fragmentTimerAmuse = fragmentTimerAmuse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_detail;
      BootstrapButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, so it is taken by cast: findChildViewById
      // skips the root. Both cardView and rootView end up referring to the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.fragment_timer_amuse;
      View fragmentTimerAmuse = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTimerAmuse == null) {
        break missingId;
      }
      // Runs only once the included view is found; any exception thrown while binding it passes
      // straight out of this method, since nothing here catches it.
      FragmentTimerAmuseBinding binding_fragmentTimerAmuse = FragmentTimerAmuseBinding.bind(fragmentTimerAmuse);

      return new FragmentSmartTimerBinding((CardView) rootView, buttonDetail, cardView,
          binding_fragmentTimerAmuse);
    }
    // For example, a card without the detail button gives "Missing required view with ID:
    // com.renmefen.poker.fans:id/button_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
