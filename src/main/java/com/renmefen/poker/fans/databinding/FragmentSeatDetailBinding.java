/*
 * Binds the seat detail layout, holding an avatar ImageView, a BootstrapThumbnail for the QR code,
 * a PagingListView and two TextViews. bind resolves these five views one by one from the root's
 * descendants and throws as soon as one is absent, naming it by resource name. Only a complete set
 * of views reaches the private constructor. The inflate overloads inflate
 * R.layout.fragment_seat_detail and delegate to bind, so all three entry points share the same
 * checks.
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

/**
 * {@link androidx.viewbinding.ViewBinding} for {@link R.layout#fragment_seat_detail}.
 */
public final class FragmentSeatDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as a LinearLayout so callers can use layout-specific methods
   * without casting.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imageAvatar;

  @NonNull public final BootstrapThumbnail imageQrcode;

  @NonNull public final PagingListView listBasic;

  @NonNull public final TextView nicknameSerial;

  @NonNull public final TextView seatName;

  private FragmentSeatDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAvatar, @NonNull BootstrapThumbnail imageQrcode,
      @NonNull PagingListView listBasic, @NonNull TextView nicknameSerial,
      @NonNull TextView seatName) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageQrcode = imageQrcode;
    this.listBasic = listBasic;
    this.nicknameSerial = nicknameSerial;
    this.seatName = seatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no parent-derived layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields one attach at most; when
    // attachToParent is true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_seat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatDetailBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so the error message after the block names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.image_avatar;
      // Lookup order is image_avatar, image_qrcode, list_basic, nickname_serial, seat_name; with
      // both image_qrcode and seat_name absent, image_qrcode is the one reported.
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      // The found view is typed as BootstrapThumbnail; a view with this id of an unrelated type
      // fails at this assignment with ClassCastException.
      BootstrapThumbnail imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.list_basic;
      PagingListView listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      id = R.id.nickname_serial;
      TextView nicknameSerial = ViewBindings.findChildViewById(rootView, id);
      if (nicknameSerial == null) {
        break missingId;
      }

      id = R.id.seat_name;
      TextView seatName = ViewBindings.findChildViewById(rootView, id);
      if (seatName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast then requires the root to
      // be a LinearLayout.
      return new FragmentSeatDetailBinding((LinearLayout) rootView, imageAvatar, imageQrcode,
          listBasic, nicknameSerial, seatName);
    }
    // For example, no seat name gives "Missing required view with ID:
    // com.renmefen.poker.fans:id/seat_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
