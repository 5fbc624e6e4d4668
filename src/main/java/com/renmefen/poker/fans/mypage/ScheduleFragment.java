/*
 * Shows a month calendar of tournaments and lists the events of the selected day. Opening the view
 * and every month change or filter change request the whole month's events, either personal or
 * member ones, from ServiceCaller. Only the listener of the latest request may apply its result. A
 * successful result regroups the events by the day they open, redraws the calendar decorators from
 * that map and refreshes the list for the selected day. Tapping a listed tournament opens its
 * entry screen.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentScheduleBinding;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.entry.TourEntryActivity;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ScheduleFragment extends BasicFragment
        implements OnDateSelectedListener, OnMonthChangedListener,
        RadioGroup.OnCheckedChangeListener {
    private static final String LOG_TAG = "ScheduleFragment";
    private FragmentScheduleBinding binding;

    /**
     * Chooses between personal and member events for every load. It is set from the radio group.
     */
    private boolean showPersonal;
    private MaterialDialog loadingDialog;
    /**
     * Listener of the most recent request. Responses that reach any older listener are dropped, so
     * a slow earlier month cannot overwrite a newer one.
     */
    private EventServiceListener currentListener;

    DateEventAdapter mAdapter;
    List<Tournament> mTourList = new ArrayList<>();

    /**
     * Tournaments grouped by the calendar day of their open date. The whole map is replaced after
     * each successful load, and it feeds both the decorators and the day list.
     */
    private Map<CalendarDay, List<Tournament>> eventMap = new HashMap<>();

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentScheduleBinding.inflate(inflater, container, false);

        binding.calendarView.setOnDateChangedListener(this);
        binding.calendarView.setOnMonthChangedListener(this);

        // Today starts selected, so the first successful load fills the list with today's events.
        binding.calendarView.setSelectedDate(new Date());

        binding.showOptions.setOnCheckedChangeListener(this);

        // The adapter shares mTourList, and reloadEventViews changes that list in place.
        // Reassigning the field would leave the adapter showing a stale list.
        mAdapter = new DateEventAdapter(getContext(), mTourList, false);
        binding.listDateEvent.setAdapter(mAdapter);

        binding.listDateEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against positions beyond the current data, for example when the list has
                // changed under a pending click.
                if(mTourList.size() <= position){
                    return;
                }

                Tournament tour = mTourList.get(position);
                if (tour == null) {
                    showSystemError(R.string.system_error_param_missed);
                } else {
                    Log.d(LOG_TAG, "Open tour name = " + tour.getName());
                    Intent intent = new Intent(getContext(),
                            TourEntryActivity.class);
                    intent.putExtra("tour", tour);
                    startActivity(intent);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load covers the month containing today.
        loadEvents(new DateTime());
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget,
                               CalendarDay date, boolean selected) {
        // A day without events returns null, which reloadEventViews treats as an empty list.
        List<Tournament> events = eventMap.get(date);
        reloadEventViews(events);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Joda's monthly ceiling leaves a date already at midnight on a month's first day
        // unchanged, so loadEvents would end its range in the previous month. The extra day moves
        // the date inside the shown month.
        loadEvents(new DateTime(date.getDate()).plusDays(1));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A filter change reloads the month currently shown in the calendar, not the month of the
        // selected date.
        showPersonal = checkedId == R.id.option_personal;
        CalendarDay calDate = binding.calendarView.getCurrentDate();
        onMonthChanged(binding.calendarView, calDate);
    }


    private void loadEvents(DateTime fromDate){
        // The previous dialog is dismissed first so that only one loading dialog is ever visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = showProcessDialog(R.string.system_info_loading);

        // For any day in a 30-day month, dtFrom is midnight of day 1. dtTo is the start of the
        // next month minus one day, which is midnight of day 30.
        DateTime dtFrom = fromDate.monthOfYear().roundFloorCopy();
        DateTime dtTo = fromDate.monthOfYear().roundCeilingCopy().plusDays(-1);
        ServiceCaller caller = ServiceCaller.getInstance();
        // Replacing currentListener here makes any response still pending for an earlier request
        // be ignored.
        currentListener = new EventServiceListener();
        if (showPersonal) {
            caller.loadPersonalEvents(dtFrom, dtTo, currentListener);
        } else {
            caller.loadMemberEvents(dtFrom, dtTo, currentListener);
        }
    }

    /**
     * Copies the given events into the list shared with the adapter. Null leaves the list empty.
     */
    private void reloadEventViews(List<Tournament> tourList){
        mTourList.clear();
        if(tourList != null) {
            mTourList.addAll(tourList);
        }

        mAdapter.notifyDataSetChanged();
    }

    class EventServiceListener implements ServiceListener<List<Tournament>> {
        @Override
        public void onSuccess(List<Tournament> result) {
            // Stale responses from superseded requests are ignored, and so is their dialog, which
            // loadEvents has already dismissed.
            if (this != currentListener) {
                return;
            }
            loadingDialog.dismiss();

            // The map is rebuilt from scratch, so events from the previous month or filter
            // disappear.
            eventMap = new HashMap<>();
            for(Tournament tour : result){
                // The open date is parsed by Joda and reduced to its calendar day, so tournaments
                // opening at different times on the same day share one list.
                CalendarDay key = CalendarDay.from(DateTime.parse(tour.getOpenDate()).toDate());
                List<Tournament> tourList = eventMap.get(key);
                if(tourList == null){
                    tourList = new ArrayList<>();
                    eventMap.put(key, tourList);
                }
                tourList.add(tour);
            }


            binding.calendarView.removeDecorators();
            // getResources() needs the fragment to be attached to its activity. Plain blue is the
            // fallback when it is not.
            int markColor = Color.BLUE;
            if(isAdded()){
                markColor = getResources().getColor(R.color.colorSkyBlue);
            }
            // Three decorators, with levels 1 to 3, share the same color and event map.
            for(int level = 0; level < 3; level++){
                EventDecorator decorator = new EventDecorator(markColor, level + 1, eventMap);
                binding.calendarView.addDecorator(decorator);
            }
            binding.calendarView.invalidateDecorators();

            // After the map is replaced, the list for the day already selected is refreshed so it
            // matches the new data.
            CalendarDay selectedDate = binding.calendarView.getSelectedDate();
            if(selectedDate != null) {
                List<Tournament> events = eventMap.get(selectedDate);
                reloadEventViews(events);
            }
        }

        @Override
        public void onFailure(ServiceError error) {
            if (this != currentListener) {
                return;
            }
            // On failure the previous map, decorators and list stay as they were.
            loadingDialog.dismiss();
            showServiceError(error);
        }
    }

}
