/*
 * Opens the smart timers from the drawer of a signed-in account and checks the timer faces in a
 * RecyclerView against the test server's data and the main looper's virtual clock. openTimers
 * waits until the first row is bound, face and clockColor read a row's bound layout, and
 * passSeconds moves the clock on. seconds turns the shown times back into counts, so a drop of
 * exactly the seconds passed can be asserted. The second test waits out the 90-second limit and
 * then uses the toolbar's refresh to bring the face back.
 */
package com.renmefen.poker.fans.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentTimerAmuseBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The smart timers from the drawer; each counts down every second on the main looper's clock
 * and turns to its lost-connection face after 90 s without new data.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartTimersFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void timersCountDownEverySecondAndDetailOpensTheEventPage() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openTimers(main);

        // alice sees the timers of both her clubs.
        assertEquals(3, list.getAdapter().getItemCount());
        FragmentTimerAmuseBinding marathon = face(list, 0);
        assertEquals("Afternoon Marathon", marathon.labelEventName.getText().toString());
        assertEquals("1,000/2,000", marathon.labelBlind.getText().toString());
        assertEquals(5, marathon.gridChipSet.getAdapter().getCount());
        // The starting values depend on the server's data, so only their drop after five seconds
        // is checked, not the values themselves.
        long level = seconds(marathon.labelCountdown.getText());
        long breakTime = seconds(marathon.labelBreakTime.getText());
        passSeconds(5);
        assertEquals(level - 5, seconds(marathon.labelCountdown.getText()));
        assertEquals(breakTime - 5, seconds(marathon.labelBreakTime.getText()));

        ((TimerViewHolder) list.findViewHolderForAdapterPosition(0)).binding.buttonDetail.performClick();
        // The detail button starts a view intent for the timer's event page, which the shadow
        // records instead of launching.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app-host.example/events/11", browser.getDataString());

        // The next timer still takes late registrations: that countdown runs in its place.
        list.scrollToPosition(1);
        // The holder at position 1 is bound only after the scroll has been laid out, so the test
        // waits for it before reading the face.
        FansServerRule.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        FragmentTimerAmuseBinding deepstack = face(list, 1);
        assertEquals("Daily Deepstack", deepstack.labelEventName.getText().toString());
        // For this timer the elapsed-time label carries the late-registration countdown, which
        // falls by the seconds passed just as the level clock does.
        long late = seconds(deepstack.labelElapsedTime.getText());
        passSeconds(5);
        assertEquals(late - 5, seconds(deepstack.labelElapsedTime.getText()));
    }

    @Test
    public void timerWithoutNewDataFor90SecondsShowsLostFaceUntilRefreshed() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openTimers(main);
        int lostColor = ContextCompat.getColor(main, R.color.colorFlatRed);

        // At 89 seconds the face is still normal and the 90th second turns it red, so the limit is
        // checked on both sides of its boundary.
        passSeconds(89);
        assertNotEquals(lostColor, clockColor(face(list, 0)));
        passSeconds(1);
        assertEquals(lostColor, clockColor(face(list, 0)));

        // The toolbar's refresh brings new data, and the face returns to the timer's own style.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        MenuItem refresh = null;
        // The refresh item is found by its title, not its id; if several items share that title,
        // the last one wins.
        for (int i = 0; i < menu.size(); i++) {
            if ("refresh".contentEquals(menu.getItem(i).getTitle())) {
                refresh = menu.getItem(i);
            }
        }
        assertTrue(menu.performIdentifierAction(refresh.getItemId(), 0));
        // The refresh reloads the list, so the wait is for three items and a bound first holder
        // before the color is read again.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(0) != null);
        assertNotEquals(lostColor, clockColor(face(list, 0)));
    }

    private static RecyclerView openTimers(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_timers, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's root view is the RecyclerView itself, reached through the fragment in the
        // content container.
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_main).getView();
        // face casts the holder at position 0, so the list must have data and that holder must be
        // bound before the tests use it.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /**
     * Lets the main looper's clock run the given seconds one at a time, as on a device: each
     * tick of a timer runs at its second and posts the next one.
     */
    private static void passSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static FragmentTimerAmuseBinding face(RecyclerView list, int position) {
        // The timer face is an included layout inside the holder's binding; only positions with a
        // bound holder can be read this way.
        return ((TimerViewHolder) list.findViewHolderForAdapterPosition(position)).binding.fragmentTimerAmuse;
    }

    private static int clockColor(FragmentTimerAmuseBinding face) {
        // The clock panel's background is a GradientDrawable, and its color's default value is the
        // face color that the lost state turns red.
        return ((GradientDrawable) face.layoutClockPanel.getBackground()).getColor().getDefaultColor();
    }

    /** "mm:ss" or "hh:mm:ss" in seconds. */
    private static long seconds(CharSequence text) {
        long total = 0;
        for (String part : text.toString().split(":")) {
            // Each part multiplies the total so far by 60 and adds itself: "01:02:03" gives (1 ×
            // 60 + 2) × 60 + 3 = 3723, and "05:30" gives 330.
            total = total * 60 + Long.parseLong(part);
        }
        return total;
    }
}
