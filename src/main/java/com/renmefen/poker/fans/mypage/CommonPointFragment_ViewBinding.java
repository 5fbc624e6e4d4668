/*
 * Wires CommonPointFragment's paging list and two exchange buttons to views under the given root,
 * and routes each button's clicks to its handler on the fragment. The constructor writes the views
 * into the fragment's fields. It also keeps each clickable view in a field here, so unbind can
 * later detach the listeners. unbind may run only once; afterwards the three fragment fields are
 * null.
 */
package com.renmefen.poker.fans.mypage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class CommonPointFragment_ViewBinding implements Unbinder {
  private CommonPointFragment target;

  private View view2131558588;

  private View view2131558589;

  public CommonPointFragment_ViewBinding(final CommonPointFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_common_point, "field 'listView'", PagingListView.class);
    // findRequiredView throws when the id is absent, so a layout without this button fails at bind
    // time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.button_exchange_point, "field 'btnExchangePoint' and method 'onClickExchangePoint'");
    target.btnExchangePoint = Utils.castView(view, R.id.button_exchange_point, "field 'btnExchangePoint'", BootstrapButton.class);
    view2131558588 = view;
    // The debouncing listener ignores a tap that arrives while an earlier debounced tap is still
    // being handled, so a quick double tap calls onClickExchangePoint once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangePoint(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exchange_coupon, "field 'btnExchangeCoupon' and method 'onClickExchangeCoupon'");
    target.btnExchangeCoupon = Utils.castView(view, R.id.button_exchange_coupon, "field 'btnExchangeCoupon'", BootstrapButton.class);
    view2131558589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeCoupon(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnExchangePoint = null;
    target.btnExchangeCoupon = null;

    // Each listener holds the final target captured in the constructor; detaching it stops the
    // view from keeping the fragment reachable.
    view2131558588.setOnClickListener(null);
    view2131558588 = null;
    view2131558589.setOnClickListener(null);
    view2131558589 = null;
  }
}
