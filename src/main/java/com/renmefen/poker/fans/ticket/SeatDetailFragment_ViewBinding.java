/*
 * Binds the seat detail layout's avatar and QR images, its seat name and nickname labels, and its
 * paging list to the fragment. unbind releases all five fields.
 */
package com.renmefen.poker.fans.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class SeatDetailFragment_ViewBinding implements Unbinder {
  private SeatDetailFragment target;

  public SeatDetailFragment_ViewBinding(SeatDetailFragment target, View source) {
    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.imageQRCode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'imageQRCode'", ImageView.class);
    target.seatNameView = Utils.findRequiredViewAsType(source, R.id.seat_name, "field 'seatNameView'", TextView.class);
    // nicknameView is read from the nickname_serial id here, not from the nickname id that the
    // coupon and ticket bindings use.
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname_serial, "field 'nicknameView'", TextView.class);
    target.basicView = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicView'", PagingListView.class);
  }

  @Override
  public void unbind() {
    SeatDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own target first marks it as spent, so the check above rejects any
    // later call.
    this.target = null;

    target.imageAvatar = null;
    target.imageQRCode = null;
    target.seatNameView = null;
    target.nicknameView = null;
    target.basicView = null;
  }
}
