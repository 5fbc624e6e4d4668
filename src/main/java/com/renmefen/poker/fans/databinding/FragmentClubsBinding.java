/*
 * Binds the fragment_clubs layout, whose root is a CardView, to its child views and exposes them
 * as non-null fields. inflate creates the tree and passes its root to bind. bind resolves ten
 * child ids in order and builds the instance through the private constructor only once all of them
 * are present. cardView is not looked up at all, because it is the root itself. The first id that
 * cannot be found ends binding with a NullPointerException naming it.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentClubsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object as the public cardView field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BootstrapButton buttonApply;

  /**
   * Holds the root, not a child: bind fills it by casting rootView, so cardView == getRoot() for
   * every instance.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutApply;

  @NonNull
  public final LinearLayout layoutVerifyStatus;

  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final TextView textChipBalance;

  @NonNull
  public final TextView textFansPoint;

  @NonNull
  public final TextView textPointBalance;

  @NonNull
  public final TextView textVerifyStatus;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final TextView textWinningRate;

  /**
   * Only bind calls this, passing rootView twice (as rootView and as cardView) together with
   * references already checked for null.
   */
  private FragmentClubsBinding(@NonNull CardView rootView, @NonNull BootstrapButton buttonApply,
      @NonNull CardView cardView, @NonNull LinearLayout layoutApply,
      @NonNull LinearLayout layoutVerifyStatus, @NonNull AutofitTextView name,
      @NonNull TextView textChipBalance, @NonNull TextView textFansPoint,
      @NonNull TextView textPointBalance, @NonNull TextView textVerifyStatus,
      @NonNull TextView textVip, @NonNull TextView textWinningRate) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.cardView = cardView;
    this.layoutApply = layoutApply;
    this.layoutVerifyStatus = layoutVerifyStatus;
    this.name = name;
    this.textChipBalance = textChipBalance;
    this.textFansPoint = textFansPoint;
    this.textPointBalance = textPointBalance;
    this.textVerifyStatus = textVerifyStatus;
    this.textVip = textVip;
    this.textWinningRate = textWinningRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, because attaching is done by
   * hand after inflation with the inflater's own flag kept false.
   */
  @NonNull
  public static FragmentClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each search, so a break leaves it naming the view that failed. For
   * example, if button_apply, layout_apply and layout_verify_status are found but name is not, the
   * exception reports the name id, and text_chip_balance onward are never searched.
   */
  @NonNull
  public static FragmentClubsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.button_apply;
      BootstrapButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      // There is no lookup here, because the cardView view is the root. The cast runs after
      // button_apply is found but before the remaining lookups, so a root that is not a CardView
      // throws ClassCastException at this point, not the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.layout_apply;
      LinearLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.layout_verify_status;
      LinearLayout layoutVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyStatus == null) {
        break missingId;
      }

      // The id is named name and is looked up like any other child, as an AutofitTextView.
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

      id = R.id.text_verify_status;
      TextView textVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textVerifyStatus == null) {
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

      // rootView is cast to CardView a second time for the private root field, so rootView and
      // cardView refer to the same object.
      return new FragmentClubsBinding((CardView) rootView, buttonApply, cardView, layoutApply,
          layoutVerifyStatus, name, textChipBalance, textFansPoint, textPointBalance,
          textVerifyStatus, textVip, textWinningRate);
    }
    // Only reachable through a break. getResourceName returns the package:type/entry form, such as
    // com.renmefen.poker.fans:id/text_vip, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
