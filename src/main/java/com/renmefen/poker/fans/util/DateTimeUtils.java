/*
 * Turns an event date into a label relative to the device's current local date.
 */
package com.renmefen.poker.fans.util;

import android.content.Context;

import com.renmefen.poker.fans.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class DateTimeUtils {

    /**
     * Compares calendar days only, so the time of day is ignored. The chosen resource string
     * (today, tomorrow, yesterday or the month-day pattern) is passed to DateTime.toString as a
     * Joda format pattern. Those strings must therefore be valid patterns with literal words
     * quoted.
     */
    public static String convertDateString(DateTime eventDay, Context context) {
        LocalDate now = LocalDate.now();
        LocalDate eventDate = new LocalDate(eventDay);
        int intComp = now.compareTo(eventDate);

        String result;

        if (intComp == 0) {
            result = context.getString(R.string.label_today);
        }
        else {
            intComp = now.plusDays(1).compareTo(eventDate);
            if (intComp == 0) {
                result = context.getString(R.string.label_tomorrow);
            } else {
                intComp = now.minusDays(1).compareTo(eventDate);
                if (intComp == 0) {
                    result = context.getString(R.string.label_yesterday);
                } else {
                    result = context.getString(R.string.date_format_mmdd);
                }
            }
        }

        return eventDay.toString(result);
    }

}
