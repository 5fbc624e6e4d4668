/*
 * Binds the point exchange dialog from dialog_exchange_point. It holds three label TextViews, a
 * SeekBar for the club points to exchange, and five value TextViews for the club point and fans
 * point balances, the exchange rate, the exchanged club point counter and the exchanged fans
 * points. The inflate overloads create the tree and hand its root to bind. bind looks up the nine
 * ids one by one and constructs the binding only when every view exists. If one is missing, bind
 * stops at that id and throws NullPointerException with its resource name.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class DialogExchangePointBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelClubPointBalance;

  @NonNull
  public final TextView labelExchangedClubPoint;

  @NonNull
  public final TextView labelExchangedClubPointCounter;

  /**
   * The only SeekBar here; like every other field it is looked up by id and never null once
   * construction completes.
   */
  @NonNull
  public final SeekBar sbExchangedClubPoint;

  @NonNull
  public final TextView textClubPointBalance;

  @NonNull
  public final TextView textExchangeRate;

  @NonNull
  public final TextView textExchangedClubPointCounter;

  @NonNull
  public final TextView textExchangedFansPoint;

  @NonNull
  public final TextView textFansPointBalance;

  /**
   * Private; bind is the single caller and passes only views it has confirmed non-null.
   */
  private DialogExchangePointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelClubPointBalance, @NonNull TextView labelExchangedClubPoint,
      @NonNull TextView labelExchangedClubPointCounter, @NonNull SeekBar sbExchangedClubPoint,
      @NonNull TextView textClubPointBalance, @NonNull TextView textExchangeRate,
      @NonNull TextView textExchangedClubPointCounter, @NonNull TextView textExchangedFansPoint,
      @NonNull TextView textFansPointBalance) {
    this.rootView = rootView;
    this.labelClubPointBalance = labelClubPointBalance;
    this.labelExchangedClubPoint = labelExchangedClubPoint;
    this.labelExchangedClubPointCounter = labelExchangedClubPointCounter;
    this.sbExchangedClubPoint = sbExchangedClubPoint;
    this.textClubPointBalance = textClubPointBalance;
    this.textExchangeRate = textExchangeRate;
    this.textExchangedClubPointCounter = textExchangedClubPointCounter;
    this.textExchangedFansPoint = textExchangedFansPoint;
    this.textFansPointBalance = textFansPointBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangePointBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so it names the failing view after a break.
    int id;
    // Any break jumps past the return to the throw below; the return inside is reached only when
    // all nine lookups succeed.
    missingId: {
      id = R.id.label_club_point_balance;
      TextView labelClubPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelClubPointBalance == null) {
        break missingId;
      }

      id = R.id.label_exchanged_club_point;
      TextView labelExchangedClubPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelExchangedClubPoint == null) {
        break missingId;
      }

      id = R.id.label_exchanged_club_point_counter;
      TextView labelExchangedClubPointCounter = ViewBindings.findChildViewById(rootView, id);
      if (labelExchangedClubPointCounter == null) {
        break missingId;
      }

      // If sb_exchanged_club_point is absent, the five value TextViews after it are never
      // searched, and this id is the one reported.
      id = R.id.sb_exchanged_club_point;
      SeekBar sbExchangedClubPoint = ViewBindings.findChildViewById(rootView, id);
      if (sbExchangedClubPoint == null) {
        break missingId;
      }

      id = R.id.text_club_point_balance;
      TextView textClubPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (textClubPointBalance == null) {
        break missingId;
      }

      id = R.id.text_exchange_rate;
      TextView textExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textExchangeRate == null) {
        break missingId;
      }

      id = R.id.text_exchanged_club_point_counter;
      TextView textExchangedClubPointCounter = ViewBindings.findChildViewById(rootView, id);
      if (textExchangedClubPointCounter == null) {
        break missingId;
      }

      id = R.id.text_exchanged_fans_point;
      TextView textExchangedFansPoint = ViewBindings.findChildViewById(rootView, id);
      if (textExchangedFansPoint == null) {
        break missingId;
      }

      id = R.id.text_fans_point_balance;
      TextView textFansPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (textFansPointBalance == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, matching the rootView field; a root of another type
      // throws ClassCastException.
      return new DialogExchangePointBinding((LinearLayout) rootView, labelClubPointBalance,
          labelExchangedClubPoint, labelExchangedClubPointCounter, sbExchangedClubPoint,
          textClubPointBalance, textExchangeRate, textExchangedClubPointCounter,
          textExchangedFansPoint, textFansPointBalance);
    }
    // getResourceName turns the int into a name of the form package:id/entry; for example, a
    // missing text_fans_point_balance, checked last, is reported only after the other eight were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
