/*
 * Binds the list_stamp_meta layout to a LinearLayout root and ten required children, eight
 * AutofitTextView and two ImageView. inflate inflates detached, attaches by hand when asked and
 * hands the root to bind. bind looks each id up in declaration order and builds the instance
 * through the private constructor only when all ten are found; otherwise it throws with the first
 * missing id.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListStampMetaBinding implements ViewBinding {
  /**
   * The view bind was given; every public field below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView couponName;

  @NonNull
  public final AutofitTextView endline;

  @NonNull
  public final AutofitTextView entryFee;

  @NonNull
  public final AutofitTextView goalSlots;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AutofitTextView loopable;

  @NonNull
  public final ImageView selectMark;

  @NonNull
  public final AutofitTextView stampName;

  @NonNull
  public final AutofitTextView renmefenPoint;

  @NonNull
  public final AutofitTextView winners;

  /**
   * Argument order must match the call in bind; with eight AutofitTextView parameters, swapping
   * two would still compile and put the wrong view in a field.
   */
  private ListStampMetaBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView couponName, @NonNull AutofitTextView endline,
      @NonNull AutofitTextView entryFee, @NonNull AutofitTextView goalSlots,
      @NonNull ImageView imageAvatar, @NonNull AutofitTextView loopable,
      @NonNull ImageView selectMark, @NonNull AutofitTextView stampName,
      @NonNull AutofitTextView renmefenPoint, @NonNull AutofitTextView winners) {
    this.rootView = rootView;
    this.couponName = couponName;
    this.endline = endline;
    this.entryFee = entryFee;
    this.goalSlots = goalSlots;
    this.imageAvatar = imageAvatar;
    this.loopable = loopable;
    this.selectMark = selectMark;
    this.stampName = stampName;
    this.renmefenPoint = renmefenPoint;
    this.winners = winners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStampMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller owns adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStampMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent's LayoutParams apply to the root while the call
    // still returns the root, which bind needs.
    View root = inflater.inflate(R.layout.list_stamp_meta, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStampMetaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup so that, on a break, the code after this block knows
    // which view was absent.
    missingId: {
      id = R.id.coupon_name;
      AutofitTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.endline;
      AutofitTextView endline = ViewBindings.findChildViewById(rootView, id);
      if (endline == null) {
        break missingId;
      }

      id = R.id.entry_fee;
      AutofitTextView entryFee = ViewBindings.findChildViewById(rootView, id);
      if (entryFee == null) {
        break missingId;
      }

      id = R.id.goal_slots;
      AutofitTextView goalSlots = ViewBindings.findChildViewById(rootView, id);
      if (goalSlots == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.loopable;
      AutofitTextView loopable = ViewBindings.findChildViewById(rootView, id);
      if (loopable == null) {
        break missingId;
      }

      // selectMark is one of two ids this class requires that ListStampSealBinding does not. The
      // other is renmefen_point.
      id = R.id.selectMark;
      ImageView selectMark = ViewBindings.findChildViewById(rootView, id);
      if (selectMark == null) {
        break missingId;
      }

      id = R.id.stamp_name;
      AutofitTextView stampName = ViewBindings.findChildViewById(rootView, id);
      if (stampName == null) {
        break missingId;
      }

      // Checked after stamp_name, so a layout lacking both stamp_name and renmefen_point reports
      // stamp_name.
      id = R.id.renmefen_point;
      AutofitTextView renmefenPoint = ViewBindings.findChildViewById(rootView, id);
      if (renmefenPoint == null) {
        break missingId;
      }

      id = R.id.winners;
      AutofitTextView winners = ViewBindings.findChildViewById(rootView, id);
      if (winners == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast is the one check left.
      return new ListStampMetaBinding((LinearLayout) rootView, couponName, endline, entryFee,
          goalSlots, imageAvatar, loopable, selectMark, stampName, renmefenPoint, winners);
    }
    // For example, with only winners missing, the lookups run through to the last, id is
    // R.id.winners, and the message names it in package:id/winners form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
