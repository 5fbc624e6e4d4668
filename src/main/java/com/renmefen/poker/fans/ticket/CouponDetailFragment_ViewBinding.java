/*
 * Binds the coupon detail layout's images, labels and paging list to the fragment's fields in the
 * constructor. unbind nulls all six fields, so the fragment keeps no view references afterward.
 */
package com.renmefen.poker.fans.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  private CouponDetailFragment target;

  public CouponDetailFragment_ViewBinding(CouponDetailFragment target, View source) {
    this.target = target;

    // The ids image_avatar, image_qrcode and list_basic are also looked up by the seat and ticket
    // bindings, so each of those layouts must define them with these same view types.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.imageQRCode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'imageQRCode'", ImageView.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'amountView'", TextView.class);
    target.expiredDateView = Utils.findRequiredViewAsType(source, R.id.expired_date, "field 'expiredDateView'", TextView.class);
    target.basicView = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicView'", PagingListView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: a second call finds target null and throws before any field is
    // touched.
    CouponDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.imageQRCode = null;
    target.nicknameView = null;
    target.amountView = null;
    target.expiredDateView = null;
    target.basicView = null;
  }
}
