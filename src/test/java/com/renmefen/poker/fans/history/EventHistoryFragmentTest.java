/*
 * Checks the drawer's event history screen: the user's results in closed events, the results of
 * one event pushed on top with the Up arrow shown, and the return to the list on back. The title
 * and the home-as-up flag are checked at each step. A second test leaves the history for the
 * wallet while its first page is still loading, then opens it again, and passes only once the
 * reopened list fills to three rows.
 */
package com.renmefen.poker.fans.history;

import static com.renmefen.poker.fans.FansServerRule.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My event history from the drawer, and the results of one event pushed on top of it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventHistoryFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void historyRowPushesTheEventsResultsWithUpAndBackReturnsToTheList() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        // Runs queued main-looper work so the fragment change from the menu action has happened
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.event_history_title), main.getSupportActionBar().getTitle().toString());

        // My results in closed events, newest first: date, rank of entrants, host.
        ListView list = main.findViewById(R.id.list_event);
        // Rows come from the stub server asynchronously, so the test polls until all three have
        // arrived.
        FansServerRule.idleUntil(() -> list.getCount() == 3);
        // Row text joins its fields with ' | '; the pattern accepts any date written as
        // yyyy/MM/dd.
        assertTrue(rowText(list, 0), rowText(list, 0).matches("Asakusa Weekly #12 \\| \\d{4}/\\d\\d/\\d\\d · rank 1 of 5 · Asakusa Poker Club \\| Asakusa Poker Club"));
        assertTrue(rowText(list, 2), rowText(list, 2).contains(" · rank 2 of 32 · "));
        // Masking with DISPLAY_HOME_AS_UP isolates that one flag; zero means the list is shown
        // without an Up arrow.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // Clicking the first row opens that event's results on top of the list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asakusa Weekly #12", main.getSupportActionBar().getTitle().toString());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        ListView results = main.findViewById(R.id.list_ranking_slot);
        // The event's five entrants load asynchronously, like the history rows.
        FansServerRule.idleUntil(() -> results.getCount() == 5);
        assertTrue(rowText(results, 0), rowText(results, 0).startsWith("1 | Alice | "));

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(main.getString(R.string.event_history_title), main.getSupportActionBar().getTitle().toString());
        // The list is looked up again, since the view found before the push need not be the one
        // shown after back.
        ListView back = main.findViewById(R.id.list_event);
        FansServerRule.idleUntil(() -> back.getCount() == 3);
        assertTrue(rowText(back, 0), rowText(back, 0).startsWith("Asakusa Weekly #12 | "));
    }

    @Test
    public void leavingTheHistoryWhileItsPageLoadsKeepsTheAppRunning() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_history, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first page is asked for; the wallet takes the history's place before it comes.
        drawer.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The history opened again gets its page after the one that the left history asked for.
        drawer.getMenu().performIdentifierAction(R.id.nav_history, 0);
        // The null check comes first because the list view may not exist yet while the history is
        // being shown again.
        FansServerRule.idleUntil(() -> main.findViewById(R.id.list_event) != null
                && ((ListView) main.findViewById(R.id.list_event)).getCount() == 3);
    }
}
