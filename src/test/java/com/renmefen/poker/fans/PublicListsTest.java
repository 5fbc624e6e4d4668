/*
 * Checks that a public tournament row and a public spot row show the server's data and, when
 * tapped, start the matching detail screen. host swaps the list fragment into MainActivity's
 * content and waits for rows, and row from FansServerRule gives the bound view at a position. A
 * click makes MainActivity record a started intent. start reads that intent from the Robolectric
 * shadow, checks its class and builds the activity with it, so the detail screen receives the
 * extras the app set. shown then reads the fragment that screen placed in its content.
 */
package com.renmefen.poker.fans;

import static com.renmefen.poker.fans.FansServerRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.entry.SpotDetailFragment;
import com.renmefen.poker.fans.entry.TourDetailFragment;
import com.renmefen.poker.fans.entry.TourEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The public tournament and spot lists. No drawer item opens them, so each is
 * added to the signed-in main screen as the app would host it; their rows reach MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicListsTest {

    /**
     * Applied around each test; the sign-ins and list loads below reach the server this rule
     * provides.
     */
    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void tourRowOpensTheTournament() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // No drawer item opens the tournament list, so host places it in the main screen's content
        // directly.
        RecyclerView list = host(main, ToursFragment.newInstance());

        // Open tournaments by start time: yesterday's "Afternoon Marathon", then today's.
        View row = row(list, 1);
        // Row 1 is chosen because row 0 holds the earlier-starting tournament.
        assertEquals("Daily Deepstack", text(row, R.id.name));
        assertEquals("Asakusa Poker Club", text(row, R.id.clubName));
        assertEquals("Taito, Tokyo", text(row, R.id.location));
        assertEquals("19:00", text(row, R.id.startTime));
        assertEquals("23:59", text(row, R.id.closedTime));
        // The fee is shown with the yen sign and thousands grouping.
        assertEquals("¥3,000", text(row, R.id.fee));
        assertEquals("2/60", text(row, R.id.seats));
        // Robolectric records the startActivity call instead of running it; start picks it up.
        row.performClick();

        TourEntryActivity entry = start(main, TourEntryActivity.class);
        // The detail fragment appears only after the tournament loads, hence the polling rather
        // than a single shown call.
        FansServerRule.idleUntil(() -> shown(entry) instanceof TourDetailFragment);
        assertEquals("Daily Deepstack", ((TextView) shown(entry).getView().findViewById(R.id.text_event_name)).getText().toString());
    }

    @Test
    public void spotRowOpensTheSpot() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = host(main, SpotsFragment.newInstance());

        // Row 4 of the spot list is the salon checked here.
        View row = row(list, 4);
        assertEquals("Kanda Poker Salon", text(row, R.id.name));
        assertEquals("Chiyoda, Tokyo", text(row, R.id.location));
        assertEquals("Amusement", text(row, R.id.spotType));
        row.performClick();

        SimpleActivity simple = start(main, SimpleActivity.class);
        // Unlike the tournament screen, the spot fragment is in place right after setup, so no
        // waiting is needed.
        Fragment spot = shown(simple);
        assertTrue(spot instanceof SpotDetailFragment);
        assertEquals("Kanda Poker Salon", simple.getSupportActionBar().getTitle().toString());
        ListView rows = spot.getView().findViewById(R.id.list_basic);
        // Item 4 of the basic rows is the phone row, joined as "label: detail" to compare in one
        // string.
        LabelTextRow tel = (LabelTextRow) rows.getAdapter().getItem(4);
        assertEquals("Tel: 03-0000-0005", tel.getLabel() + ": " + tel.getDetail());
    }

    /** Shows the list screen in the main screen's content and waits for its first rows. */
    private static RecyclerView host(MainActivity main, Fragment fragment) {
        // commitNow runs the replace synchronously, so getView on the next line is not null.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).commitNow();
        // The cast relies on the list fragment's root view being the RecyclerView itself.
        RecyclerView list = (RecyclerView) fragment.getView();
        // Waits for the first page from the server so row lookups find bound views.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static <T extends FragmentActivity> T start(MainActivity main, Class<T> type) {
        // getNextStartedActivity removes and returns the oldest recorded intent; with none it
        // returns null and the next line fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes the app's extras to the new activity, and setup
        // runs it to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment shown(FragmentActivity activity) {
        // Runs transactions the activity committed but has not yet executed, so their fragment is
        // found.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
