/*
 * Holds typed references to a LinearLayout root and the button and four text views inside it,
 * found by id once so callers skip repeated lookups. Either inflate overload creates the view tree
 * and passes it to bind, which resolves every child in a fixed order and builds the holder. bind
 * can also wrap a tree inflated elsewhere. A child missing from the tree stops binding with an
 * exception naming its resource id.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

public final class FragmentSnowieBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BootstrapButton buttonHomepage;

  @NonNull
  public final TextView textExpired;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUser;

  private FragmentSnowieBinding(@NonNull LinearLayout rootView,
      @NonNull BootstrapButton buttonHomepage, @NonNull TextView textExpired,
      @NonNull TextView textPlan, @NonNull TextView textStatus, @NonNull TextView textUser) {
    this.rootView = rootView;
    this.buttonHomepage = buttonHomepage;
    this.textExpired = textExpired;
    this.textPlan = textPlan;
    this.textStatus = textStatus;
    this.textUser = textUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnowieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnowieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // detached. Attaching is done by hand below, so the tree is only added when asked.
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_snowie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnowieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each check sets id before the lookup, so a break leaves id holding the first view not found;
    // only when all five are found does the block return.
    missingId: {
      id = R.id.button_homepage;
      BootstrapButton buttonHomepage = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomepage == null) {
        break missingId;
      }

      id = R.id.text_expired;
      TextView textExpired = ViewBindings.findChildViewById(rootView, id);
      if (textExpired == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      return new FragmentSnowieBinding((LinearLayout) rootView, buttonHomepage, textExpired,
          textPlan, textStatus, textUser);
    }
    // getResourceName turns the int id into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
