/*
 * Looks up the segmented options, the event list and the calendar for ScheduleFragment under the
 * given root and assigns them to its fields; unbind nulls those fields. No listeners are attached,
 * so this class keeps no views and unbind only clears fields.
 */
package com.renmefen.poker.fans.mypage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * target is not final here because no listener captures it; a missing or mistyped view makes the
   * lookup throw.
   */
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    target.showOptions = Utils.findRequiredViewAsType(source, R.id.show_options, "field 'showOptions'", SegmentedGroup.class);
    target.eventsView = Utils.findRequiredViewAsType(source, R.id.list_date_event, "field 'eventsView'", ListView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // unbind works only once: the null target left by the first call makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showOptions = null;
    target.eventsView = null;
    target.calendarView = null;
  }
}
