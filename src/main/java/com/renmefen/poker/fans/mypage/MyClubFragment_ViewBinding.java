/*
 * Binds MyClubFragment's fab field to the view with id fab and sends its clicks, debounced, to
 * onClickFAB. unbind nulls the field and detaches the listener, and it throws if it was already
 * called.
 */
package com.renmefen.poker.fans.mypage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmefen.poker.fans.R;

public class MyClubFragment_ViewBinding implements Unbinder {
  private MyClubFragment target;

  private View view2131558600;

  public MyClubFragment_ViewBinding(final MyClubFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: the view is cast only for the field and
    // kept untyped for unbind.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClickFAB'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131558600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFAB(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;

    // Removing the listener drops the view's link to the fragment through the captured target.
    view2131558600.setOnClickListener(null);
    view2131558600 = null;
  }
}
