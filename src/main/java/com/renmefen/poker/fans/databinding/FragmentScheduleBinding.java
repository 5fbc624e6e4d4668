/*
 * Binds the schedule layout, which holds a calendar, a ListView of date events and a segmented
 * pair of radio options. Either inflate overload inflates R.layout.fragment_schedule and passes
 * the tree to bind, which finds each of the five children by id and builds the binding only when
 * every lookup succeeds. Callers then use the public final fields directly and hand getRoot to
 * whatever hosts the view. Nothing is cached between calls, so each inflate or bind returns a new,
 * independent instance.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * {@link androidx.viewbinding.ViewBinding} for {@link R.layout#fragment_schedule}.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, which narrows the View return type of
   * the interface.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialCalendarView calendarView;

  @NonNull public final ListView listDateEvent;

  @NonNull public final RadioButton optionClub;

  @NonNull public final RadioButton optionPersonal;

  @NonNull public final SegmentedGroup showOptions;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull ListView listDateEvent,
      @NonNull RadioButton optionClub, @NonNull RadioButton optionPersonal,
      @NonNull SegmentedGroup showOptions) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.listDateEvent = listDateEvent;
    this.optionClub = optionClub;
    this.optionPersonal = optionPersonal;
    this.showOptions = showOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the root is added at most once, by the addView
    // below; passing attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path after the block can name exactly the id
    // whose view came back null.
    int id;
    // Checks run in a fixed order, calendarView first; a layout missing both calendarView and
    // option_club reports only calendarView.
    missingId: {
      id = R.id.calendarView;
      // Only descendants of rootView are searched; a match on rootView itself would not count.
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.list_date_event;
      ListView listDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (listDateEvent == null) {
        break missingId;
      }

      id = R.id.option_club;
      RadioButton optionClub = ViewBindings.findChildViewById(rootView, id);
      if (optionClub == null) {
        break missingId;
      }

      id = R.id.option_personal;
      RadioButton optionPersonal = ViewBindings.findChildViewById(rootView, id);
      if (optionPersonal == null) {
        break missingId;
      }

      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type fails
      // with ClassCastException.
      return new FragmentScheduleBinding((LinearLayout) rootView, calendarView, listDateEvent,
          optionClub, optionPersonal, showOptions);
    }
    // For example, without the calendar: "Missing required view with ID:
    // com.renmefen.poker.fans:id/calendarView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
