/*
 * Looks up the notice detail layout's two text views inside the given root view and stores them on
 * the fragment. unbind later sets both fields back to null.
 */
package com.renmefen.poker.fans.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmefen.poker.fans.R;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  /**
   * Each lookup throws if the id is missing or the view is not a TextView, and the quoted string
   * names the field in that error.
   */
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
    target.deitalView = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'deitalView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.deitalView = null;
  }
}
