/*
 * Binds the ticket detail layout to its fragment and connects the final entry button to the
 * fragment's onEntryFinal handler. Besides the image, label and list fields, it fills a ViewGroup
 * for the final entry area. The binding keeps its own reference to the button, so unbind can
 * remove the click listener after clearing all eight fragment fields. Construction throws on the
 * first view that is missing or of the wrong type.
 */
package com.renmefen.poker.fans.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public class TicketDetailFragment_ViewBinding implements Unbinder {
  private TicketDetailFragment target;

  private View finalEntryButtonView;

  public TicketDetailFragment_ViewBinding(final TicketDetailFragment target, View source) {
    this.target = target;

    View view;
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.imageQRCode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'imageQRCode'", ImageView.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameView'", TextView.class);
    target.retainDateView = Utils.findRequiredViewAsType(source, R.id.retain_date, "field 'retainDateView'", TextView.class);
    target.expiredDateView = Utils.findRequiredViewAsType(source, R.id.expired_date, "field 'expiredDateView'", TextView.class);
    target.basicView = Utils.findRequiredViewAsType(source, R.id.list_basic, "field 'basicView'", PagingListView.class);
    // The button is fetched as a plain View, so one reference serves the typed field cast, the
    // click listener and the binding's own field used by unbind.
    view = Utils.findRequiredView(source, R.id.button_final_entry, "field 'btnFinalEntry' and method 'onEntryFinal'");
    target.btnFinalEntry = Utils.castView(view, R.id.button_final_entry, "field 'btnFinalEntry'", BootstrapButton.class);
    finalEntryButtonView = view;
    // The debouncing listener ignores repeated taps that land before the previous click has been
    // handled, so one double tap does not enter onEntryFinal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEntryFinal(clicked);
      }
    });
    // The final entry layout is typed only as ViewGroup, so any container under layout_final_entry
    // passes the type check.
    target.lytFinalEntry = Utils.findRequiredViewAsType(source, R.id.layout_final_entry, "field 'lytFinalEntry'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TicketDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.imageQRCode = null;
    target.nicknameView = null;
    target.retainDateView = null;
    target.expiredDateView = null;
    target.basicView = null;
    target.btnFinalEntry = null;
    target.lytFinalEntry = null;

    // Without this, a later click on the button would call onEntryFinal after the fragment's view
    // fields have been set to null.
    finalEntryButtonView.setOnClickListener(null);
    finalEntryButtonView = null;
  }
}
