/*
 * Binds the fragment's four status text views and its homepage button, and sends button clicks to
 * the fragment's onHomepageClicked. The binding also keeps its own reference to the button, so
 * unbind can detach the listener after the fragment's fields are cleared.
 */
package com.renmefen.poker.fans.snowie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

public class SnowieFragment_ViewBinding implements Unbinder {
  private SnowieFragment target;

  private View homepageButtonView;

  public SnowieFragment_ViewBinding(final SnowieFragment target, View source) {
    this.target = target;

    View view;
    target.planView = Utils.findRequiredViewAsType(source, R.id.text_plan, "field 'planView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'statusView'", TextView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'userView'", TextView.class);
    target.expiredView = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'expiredView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_homepage, "field 'homepageButton' and method 'onHomepageClicked'");
    target.homepageButton = Utils.castView(view, R.id.button_homepage, "field 'homepageButton'", BootstrapButton.class);
    homepageButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls onHomepageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHomepageClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SnowieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planView = null;
    target.statusView = null;
    target.userView = null;
    target.expiredView = null;
    target.homepageButton = null;

    // Without this, a click on the button would still call onHomepageClicked after the fragment's
    // view fields have been set to null.
    homepageButtonView.setOnClickListener(null);
    homepageButtonView = null;
  }
}
