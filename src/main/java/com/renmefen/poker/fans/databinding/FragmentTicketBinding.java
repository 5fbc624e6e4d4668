/*
 * Binds the ticket screen: a LinearLayout root holding a paging list, a segmented group and three
 * radio buttons. Either inflate overload builds the tree from the ticket layout and passes it to
 * bind. bind resolves the five children by id in a fixed order and returns them as public final
 * fields. It stops at the first child it cannot find and throws with that child's resource name.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listTicket;

  /**
   * The three option buttons are bound as separate fields; bind looks each one up on its own and
   * sets no link between them and showOptions.
   */
  @NonNull
  public final RadioButton optionCoupon;

  @NonNull
  public final RadioButton optionSeat;

  @NonNull
  public final RadioButton optionTicket;

  @NonNull
  public final SegmentedGroup showOptions;

  private FragmentTicketBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listTicket, @NonNull RadioButton optionCoupon,
      @NonNull RadioButton optionSeat, @NonNull RadioButton optionTicket,
      @NonNull SegmentedGroup showOptions) {
    this.rootView = rootView;
    this.listTicket = listTicket;
    this.optionCoupon = optionCoupon;
    this.optionSeat = optionSeat;
    this.optionTicket = optionTicket;
    this.showOptions = showOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The radio buttons are checked before showOptions, so if the group and its buttons are all
    // missing the reported id is option_coupon, not show_options.
    missingId: {
      id = R.id.list_ticket;
      PagingListView listTicket = ViewBindings.findChildViewById(rootView, id);
      if (listTicket == null) {
        break missingId;
      }

      id = R.id.option_coupon;
      RadioButton optionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (optionCoupon == null) {
        break missingId;
      }

      id = R.id.option_seat;
      RadioButton optionSeat = ViewBindings.findChildViewById(rootView, id);
      if (optionSeat == null) {
        break missingId;
      }

      id = R.id.option_ticket;
      RadioButton optionTicket = ViewBindings.findChildViewById(rootView, id);
      if (optionTicket == null) {
        break missingId;
      }

      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      return new FragmentTicketBinding((LinearLayout) rootView, listTicket, optionCoupon,
          optionSeat, optionTicket, showOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
