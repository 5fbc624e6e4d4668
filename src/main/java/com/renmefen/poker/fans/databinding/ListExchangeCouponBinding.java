/*
 * Collects the list_exchange_coupon layout's LinearLayout root and eight child views into typed
 * final fields. inflate creates the views and calls bind, which is also usable on a tree from
 * elsewhere. bind checks the ids one after another and throws a NullPointerException naming the
 * first absent one, so a binding is returned only when all eight exist.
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

public final class ListExchangeCouponBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout by getRoot's return type, which the cast in bind makes valid.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView clubName;

  @NonNull
  public final AutofitTextView couponName;

  @NonNull
  public final AutofitTextView discountAmount;

  @NonNull
  public final AutofitTextView exchangeRate;

  @NonNull
  public final AutofitTextView expiredDate;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AutofitTextView pointName;

  @NonNull
  public final ImageView selectMark;

  private ListExchangeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView clubName, @NonNull AutofitTextView couponName,
      @NonNull AutofitTextView discountAmount, @NonNull AutofitTextView exchangeRate,
      @NonNull AutofitTextView expiredDate, @NonNull ImageView imageAvatar,
      @NonNull AutofitTextView pointName, @NonNull ImageView selectMark) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.couponName = couponName;
    this.discountAmount = discountAmount;
    this.exchangeRate = exchangeRate;
    this.expiredDate = expiredDate;
    this.imageAvatar = imageAvatar;
    this.pointName = pointName;
    this.selectMark = selectMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so only the layout's own tree is built and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root, so bind gets the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.list_exchange_coupon, parent, false);
    // addView runs on the parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExchangeCouponBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup; after a break it names the child that is missing.
    int id;
    missingId: {
      id = R.id.club_name;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      AutofitTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      AutofitTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      // When discount_amount resolves but exchange_rate does not, the break leaves id as
      // R.id.exchange_rate and that name is reported.
      id = R.id.exchange_rate;
      AutofitTextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.expired_date;
      AutofitTextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.point_name;
      AutofitTextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }

      id = R.id.selectMark;
      // The view type comes from this variable, so an id match of another class fails with
      // ClassCastException rather than the missing-view message.
      ImageView selectMark = ViewBindings.findChildViewById(rootView, id);
      if (selectMark == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a LinearLayout makes this
      // cast throw.
      return new ListExchangeCouponBinding((LinearLayout) rootView, clubName, couponName,
          discountAmount, exchangeRate, expiredDate, imageAvatar, pointName, selectMark);
    }
    // Gives the full resource name, e.g. com.renmefen.poker.fans:id/selectMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
