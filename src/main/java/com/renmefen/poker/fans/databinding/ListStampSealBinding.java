/*
 * Wraps an inflated list_stamp_seal tree so callers reach its children through typed final fields
 * instead of repeated lookups. The two-argument inflate inflates detached, attaches on request,
 * then binds; bind can also take a root produced elsewhere. Construction succeeds only when every
 * id is present; otherwise a NullPointerException names the first absent one.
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

/**
 * Holds the list_stamp_seal root and eight required children. These are the ids of
 * ListStampMetaBinding without selectMark and renmefen_point, so a layout missing those two binds
 * here but fails there.
 */
public final class ListStampSealBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root; getRoot returns it with that type.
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
  public final AutofitTextView stampName;

  @NonNull
  public final AutofitTextView winners;

  /**
   * Private; the eight child arguments follow the order of the lookups in bind, and a swap between
   * two AutofitTextView parameters would still compile.
   */
  private ListStampSealBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView couponName, @NonNull AutofitTextView endline,
      @NonNull AutofitTextView entryFee, @NonNull AutofitTextView goalSlots,
      @NonNull ImageView imageAvatar, @NonNull AutofitTextView loopable,
      @NonNull AutofitTextView stampName, @NonNull AutofitTextView winners) {
    this.rootView = rootView;
    this.couponName = couponName;
    this.endline = endline;
    this.entryFee = entryFee;
    this.goalSlots = goalSlots;
    this.imageAvatar = imageAvatar;
    this.loopable = loopable;
    this.stampName = stampName;
    this.winners = winners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStampSealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStampSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the list_stamp_seal root
    // that bind expects.
    View root = inflater.inflate(R.layout.list_stamp_seal, parent, false);
    if (attachToParent) {
      // parent must be non-null for this call when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStampSealBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Labelled so a failed lookup can jump straight to the error path after it; no loop is
    // involved.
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
      // A view with this id that is not an ImageView does not count as missing: the generic result
      // is cast on assignment, so it fails with ClassCastException instead.
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.loopable;
      AutofitTextView loopable = ViewBindings.findChildViewById(rootView, id);
      if (loopable == null) {
        break missingId;
      }

      id = R.id.stamp_name;
      AutofitTextView stampName = ViewBindings.findChildViewById(rootView, id);
      if (stampName == null) {
        break missingId;
      }

      id = R.id.winners;
      AutofitTextView winners = ViewBindings.findChildViewById(rootView, id);
      if (winners == null) {
        break missingId;
      }

      // All eight locals are non-null here; only the root cast can still fail.
      return new ListStampSealBinding((LinearLayout) rootView, couponName, endline, entryFee,
          goalSlots, imageAvatar, loopable, stampName, winners);
    }
    // With coupon_name absent, the first check breaks at once and id is still R.id.coupon_name, so
    // the message names coupon_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
