/*
 * Fills a WalletFragment's paging list and balance text fields from the fragment's root view and
 * clears them again on unbind. Both views must exist with the stated types or construction throws,
 * and unbind may run only once.
 */
package com.renmefen.poker.fans.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_common_point, "field 'listView'", PagingListView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.sp_balance, "field 'textViewBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A repeated unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.textViewBalance = null;
  }
}
