/*
 * Opens the winning-rate boards from the home page of a signed-in account and checks their rows,
 * their period switches and the events list that a row or the My Events action opens. openBoard
 * signs in, taps the rate cell and builds WinningActivity from the intent the home page started.
 * Rows are read as text through FansServerRule.rowText and compared with the test server's data.
 * Each list is waited for, since its rows come from the server after every switch.
 */
package com.renmefen.poker.fans.winning;

import static com.renmefen.poker.fans.FansServerRule.rowText;
import static com.renmefen.poker.fans.FansServerRule.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The winning-rate boards of the home page's rate cells (club = 1, user = 2) and a player's
 * winning events.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningActivityTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void clubBoardRanksByPeriodAndARowShowsThatPlayersEvents() {
        WinningActivity winning = openBoard(R.id.club_winning_rate_cell);
        assertEquals("Club winning rates", winning.getSupportActionBar().getTitle().toString());
        ListView board = winning.findViewById(R.id.list_winning_rate);

        // Carol hides her rate; Bob leads every period of the club.
        FansServerRule.idleUntil(() -> board.getCount() == 25);
        // Each row reads rank, name and rate with two decimals, separated by bars.
        assertEquals("1 | Bob | 25.00%", rowText(board, 0));
        assertEquals("2 | Alice | 21.00%", rowText(board, 1));
        ((RadioButton) winning.findViewById(R.id.option_middle)).performClick();
        // The count is 25 in every period, so the wait also checks the first row's new rate; the
        // count alone would pass on the old period's rows.
        FansServerRule.idleUntil(() -> board.getCount() == 25 && rowText(board, 0).equals("1 | Bob | 19.00%"));
        ((RadioButton) winning.findViewById(R.id.option_long)).performClick();
        FansServerRule.idleUntil(() -> board.getCount() == 25 && rowText(board, 0).equals("1 | Bob | 15.00%"));
        assertEquals("2 | Alice | 14.00%", rowText(board, 1));

        // Bob's results in Alice's club, newest first.
        board.performItemClick(board.getChildAt(0), 0, 0);
        // getChildAt(0) is the laid-out view of the first row; the idle lets the activity switch
        // to the events list and set its title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob's events", winning.getSupportActionBar().getTitle().toString());
        ListView events = winning.findViewById(R.id.list_winning_event);
        FansServerRule.idleUntil(() -> events.getCount() == 2);
        // The date varies, so only its form is matched. The row text is the failure message, so a
        // mismatch shows what was actually displayed.
        assertTrue(rowText(events, 0), rowText(events, 0).matches("Asakusa Weekly #12 \\| \\d{4}/\\d\\d/\\d\\d · rank 2 of 5 \\| Asakusa Poker Club"));
        assertTrue(rowText(events, 1), rowText(events, 1).startsWith("New Year Championship | "));
    }

    @Test
    public void userBoardMyEventsShowsMyResultsInEveryClubAndBackReturnsToTheBoard() {
        WinningActivity winning = openBoard(R.id.user_winning_rate_cell);
        assertEquals("Player winning rates", winning.getSupportActionBar().getTitle().toString());
        ListView board = winning.findViewById(R.id.list_winning_rate);
        FansServerRule.idleUntil(() -> board.getCount() == 25);
        assertEquals("1 | Bob | 22.50%", rowText(board, 0));

        tapAction(winning, "My Events");
        assertEquals("Alice's events", winning.getSupportActionBar().getTitle().toString());
        ListView events = winning.findViewById(R.id.list_winning_event);
        FansServerRule.idleUntil(() -> events.getCount() == 3);
        // Only the part of the row from the rank onward is matched, which leaves the event name
        // and date free.
        assertTrue(rowText(events, 1), rowText(events, 1).contains(" · rank 2 of 3 · Ueno Card Room | Ueno Card Room"));

        // Back leaves the events list for the board in the same activity instead of closing it, as
        // the title check below shows.
        winning.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Player winning rates", winning.getSupportActionBar().getTitle().toString());
        // The board's list is looked up again after going back, since the view read earlier may
        // have been replaced, and it is waited for until it is full again.
        ListView back = winning.findViewById(R.id.list_winning_rate);
        FansServerRule.idleUntil(() -> back.getCount() == 25);
        assertEquals("1 | Bob | 22.50%", rowText(back, 0));
    }

    /** Signs in as Alice and taps a rate cell of her home page; returns the board it opens. */
    private static WinningActivity openBoard(int cell) {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        main.findViewById(cell).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // setup() drives the activity through create, start and resume, so its first load has been
        // requested by the time the board is returned.
        return Robolectric.buildActivity(WinningActivity.class, next).setup().get();
    }
}
