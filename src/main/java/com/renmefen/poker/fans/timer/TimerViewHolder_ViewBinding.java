/*
 * Attaches the detail button's click handler to a TimerViewHolder and forwards each accepted click
 * to onClickDetail. The button view is kept in a field so that unbind() can remove its listener
 * without looking it up again.
 */
package com.renmefen.poker.fans.timer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmefen.poker.fans.R;

public class TimerViewHolder_ViewBinding implements Unbinder {
  private TimerViewHolder target;

  private View view7f08008b;

  public TimerViewHolder_ViewBinding(final TimerViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_detail, "method 'onClickDetail'");
    view7f08008b = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls onClickDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDetail(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
  }
}
