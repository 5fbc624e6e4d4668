/*
 * Wraps the coupon detail layout, a LinearLayout root with text views for discount, expiry and
 * nickname, an avatar ImageView, a QR code BootstrapThumbnail and a PagingListView. Inflation and
 * binding both funnel into bind, which resolves the six children in a fixed order. It either
 * returns a binding holding all of them or throws for the first one not found.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapThumbnail;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final BootstrapThumbnail imageQrcode;

  @NonNull
  public final PagingListView listBasic;

  @NonNull
  public final TextView nickname;

  private FragmentCouponDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountAmount, @NonNull TextView expiredDate,
      @NonNull ImageView imageAvatar, @NonNull BootstrapThumbnail imageQrcode,
      @NonNull PagingListView listBasic, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.discountAmount = discountAmount;
    this.expiredDate = expiredDate;
    this.imageAvatar = imageAvatar;
    this.imageQrcode = imageQrcode;
    this.listBasic = listBasic;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null parent and false, so the view is built detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached to parent only by the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Six lookups run in sequence; a break anywhere jumps past the return to the throw, so no
    // partial binding is ever built.
    missingId: {
      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.expired_date;
      TextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      // The result is assigned to a BootstrapThumbnail, so the layout element with this ID must be
      // that type or a subclass, or the assignment fails with ClassCastException.
      id = R.id.image_qrcode;
      BootstrapThumbnail imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.list_basic;
      PagingListView listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The constructor stores the views as given; rootView is cast to LinearLayout only at this
      // point.
      return new FragmentCouponDetailBinding((LinearLayout) rootView, discountAmount, expiredDate,
          imageAvatar, imageQrcode, listBasic, nickname);
    }
    // Example: if discount_amount, expired_date and image_avatar are found but image_qrcode is
    // not, id equals R.id.image_qrcode and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
