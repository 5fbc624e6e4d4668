/*
 * Wraps the clubs summary card layout, whose root is a CardView, and exposes that root plus six
 * text views as final fields. Both inflate methods end in bind, and callers can also pass an
 * already inflated view to bind directly. bind looks up each child by ID and builds the instance.
 * If any child is absent, no binding is returned and a NullPointerException naming that ID is
 * thrown.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentClubsGlobalBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, because bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final TextView textChipBalance;

  @NonNull
  public final TextView textFansPoint;

  @NonNull
  public final TextView textPointBalance;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final TextView textWinningRate;

  private FragmentClubsGlobalBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AutofitTextView name, @NonNull TextView textChipBalance,
      @NonNull TextView textFansPoint, @NonNull TextView textPointBalance,
      @NonNull TextView textVip, @NonNull TextView textWinningRate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.name = name;
    this.textChipBalance = textChipBalance;
    this.textFansPoint = textFansPoint;
    this.textPointBalance = textPointBalance;
    this.textVip = textVip;
    this.textWinningRate = textWinningRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentClubsGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubsGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is left to the next step;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_clubs_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubsGlobalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    CardView cardView = (CardView) rootView;

    // Set before every lookup, so when a lookup breaks out, id still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.name;
      AutofitTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_chip_balance;
      TextView textChipBalance = ViewBindings.findChildViewById(rootView, id);
      if (textChipBalance == null) {
        break missingId;
      }

      id = R.id.text_fans_point;
      TextView textFansPoint = ViewBindings.findChildViewById(rootView, id);
      if (textFansPoint == null) {
        break missingId;
      }

      id = R.id.text_point_balance;
      TextView textPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (textPointBalance == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.text_winning_rate;
      TextView textWinningRate = ViewBindings.findChildViewById(rootView, id);
      if (textWinningRate == null) {
        break missingId;
      }

      // The lookups follow the order of the constructor's parameters; reaching this line means all
      // six were found.
      return new FragmentClubsGlobalBinding((CardView) rootView, cardView, name, textChipBalance,
          textFansPoint, textPointBalance, textVip, textWinningRate);
    }
    // For example, if name and text_chip_balance are found but text_fans_point is not, id is
    // R.id.text_fans_point here and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
