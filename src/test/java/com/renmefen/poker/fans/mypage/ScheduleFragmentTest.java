/*
 * Signs Alice in through FansServerRule, opens the schedule tab at position 1 of the my club page,
 * and checks the calendar and the event list against the data the test server holds. Calendar
 * cells are found by walking the view tree for views whose class is named DayView and matching
 * their date through a reflective getDate call. The dots under a cell are counted by adding up the
 * private number field of every DotDotSpan in the cell's text. Tapping a listed event must start
 * TourEntryActivity with that Tournament under the "tour" extra, and the personal option must
 * switch the same calendar and list to her own seats.
 */
package com.renmefen.poker.fans.mypage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.entry.TourEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The schedule tab of the my club page: a month of the events of Alice's clubs or of her own
 * seats, dots on the days, the list of the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void scheduleMarksTheMonthsEventsAndListsTheChosenDays() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // open idles the main looper after selecting the tab, but the list can still be empty
        // then, so the first rows are waited for below.
        View schedule = MyClubTabs.open(main, 1, ScheduleFragment.class).requireView();
        MaterialCalendarView calendar = schedule.findViewById(R.id.calendarView);
        ListView list = schedule.findViewById(R.id.list_date_event);

        // Today in Alice's clubs.
        FansServerRule.idleUntil(() -> list.getCount() > 0);
        // rows compares names in adapter order, so the order of the day's events matters as well
        // as their names.
        assertEquals(Arrays.asList("Daily Deepstack", "Last Call Cup"), rows(list));
        // Today's cell is expected to carry one dot for each of the two events listed above.
        assertEquals(2, dots(day(calendar, CalendarDay.today())));

        // Another day of this month: tomorrow, or yesterday at the month's end.
        Calendar other = Calendar.getInstance();
        // Example: on the 15th this gives the 16th, the month is unchanged and tomorrow is true;
        // on 31 January it gives 1 February, tomorrow is false, and subtracting two days below
        // gives 30 January, so the chosen day stays in the month on screen.
        other.add(Calendar.DAY_OF_MONTH, 1);
        boolean tomorrow = other.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        if (!tomorrow) {
            other.add(Calendar.DAY_OF_MONTH, -2);
        }
        View otherDay = day(calendar, CalendarDay.from(other));
        // Nothing is awaited after the click, so the chosen day's events must already be loaded
        // with the month.
        otherDay.performClick();
        assertEquals(tomorrow ? Arrays.asList("Turbo Night", "Asakusa Online Sit & Go")
                : Collections.singletonList("Afternoon Marathon"), rows(list));
        assertEquals(tomorrow ? 2 : 1, dots(otherDay));

        // Builds a real row view from the adapter so the click carries a view; position 0 is the
        // first row that was just checked.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric records started activities; this takes the next one, the entry screen opened
        // by the tap.
        Intent tour = shadowOf(main).getNextStartedActivity();
        assertEquals(TourEntryActivity.class.getName(), tour.getComponent().getClassName());
        // The entry screen must get the same tournament as the tapped row, compared by name.
        assertEquals(rows(list).get(0), ((Tournament) tour.getSerializableExtra("tour")).getName());

        // Alice's own seats: none today or tomorrow, one yesterday.
        schedule.findViewById(R.id.option_personal).performClick();
        // After switching to her own seats, today's cell losing its dots shows that the new data
        // has arrived.
        FansServerRule.idleUntil(() -> dots(day(calendar, CalendarDay.today())) == 0);
        // The list still shows the other day chosen above: nothing for tomorrow, or the one seat
        // in Afternoon Marathon yesterday.
        assertEquals(tomorrow ? Collections.emptyList() : Collections.singletonList("Afternoon Marathon"), rows(list));
    }

    /**
     * Reads names from the adapter's items rather than from row views, so rows that are not laid
     * out count as well.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Tournament) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** The shown cell of {@code date} in the calendar. */
    private static View day(MaterialCalendarView calendar, CalendarDay date) {
        // Several cells can carry the same date; the isShown check below keeps only one that is on
        // screen.
        List<View> cells = new ArrayList<>();
        collectDays(calendar, cells);
        try {
            for (View cell : cells) {
                // getMethod finds only public methods; setAccessible still allows the call when
                // the cell's class itself is not public.
                Method getDate = cell.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (date.equals(getDate.invoke(cell)) && cell.isShown()) {
                    return cell;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no cell for " + date);
    }

    private static void collectDays(View view, List<View> cells) {
        // The cell class is matched by its simple name, so the library's own cell type is never
        // referenced.
        if (view instanceof CheckedTextView && view.getClass().getSimpleName().equals("DayView")) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /** The number of dots the decorators drew under the cell (0 without a dot span). */
    private static int dots(View cell) {
        try {
            CharSequence text = ((CheckedTextView) cell).getText();
            // Text that is not Spanned, such as a plain String, carries no dot span and gives 0.
            DotDotSpan[] spans = text instanceof Spanned
                    ? ((Spanned) text).getSpans(0, text.length(), DotDotSpan.class) : new DotDotSpan[0];
            int dots = 0;
            for (DotDotSpan span : spans) {
                // Example: two spans whose number fields are 1 and 1 add up to 2 dots.
                Field number = DotDotSpan.class.getDeclaredField("number");
                number.setAccessible(true);
                dots += number.getInt(span);
            }
            return dots;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
