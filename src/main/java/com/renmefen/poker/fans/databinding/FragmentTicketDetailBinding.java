/*
 * Binds the ticket detail screen: a LinearLayout root holding eight children, among them a button,
 * a nested LinearLayout, a QR thumbnail, an avatar image, a paging list and three text views.
 * inflate creates the tree from the ticket detail layout and hands it to bind, which looks up all
 * eight by id and builds the holder only when each is found. Because every field is final and
 * checked non-null, code using the holder can touch any view without null checks. A missing view
 * surfaces at bind time as an exception naming its id.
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

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapThumbnail;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentTicketDetailBinding implements ViewBinding {
  /**
   * Distinct from layoutFinalEntry, which is a LinearLayout found inside this root by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BootstrapButton buttonFinalEntry;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final BootstrapThumbnail imageQrcode;

  /**
   * Bound separately from buttonFinalEntry; bind does not check that one contains the other.
   */
  @NonNull
  public final LinearLayout layoutFinalEntry;

  @NonNull
  public final PagingListView listBasic;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView retainDate;

  private FragmentTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BootstrapButton buttonFinalEntry, @NonNull TextView expiredDate,
      @NonNull ImageView imageAvatar, @NonNull BootstrapThumbnail imageQrcode,
      @NonNull LinearLayout layoutFinalEntry, @NonNull PagingListView listBasic,
      @NonNull TextView nickname, @NonNull TextView retainDate) {
    this.rootView = rootView;
    this.buttonFinalEntry = buttonFinalEntry;
    this.expiredDate = expiredDate;
    this.imageAvatar = imageAvatar;
    this.imageQrcode = imageQrcode;
    this.layoutFinalEntry = layoutFinalEntry;
    this.listBasic = listBasic;
    this.nickname = nickname;
    this.retainDate = retainDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups in declaration order, each preceded by setting id. For example, if only
    // nickname and retain_date are absent, binding stops at the seventh lookup and reports
    // nickname.
    missingId: {
      id = R.id.button_final_entry;
      BootstrapButton buttonFinalEntry = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinalEntry == null) {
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

      id = R.id.image_qrcode;
      BootstrapThumbnail imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.layout_final_entry;
      LinearLayout layoutFinalEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinalEntry == null) {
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

      id = R.id.retain_date;
      TextView retainDate = ViewBindings.findChildViewById(rootView, id);
      if (retainDate == null) {
        break missingId;
      }

      return new FragmentTicketDetailBinding((LinearLayout) rootView, buttonFinalEntry, expiredDate,
          imageAvatar, imageQrcode, layoutFinalEntry, listBasic, nickname, retainDate);
    }
    // The resource name, not the raw int, goes into the message, so the failure reads as the
    // layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
