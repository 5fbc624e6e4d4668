/*
 * Drives RankingActivity opened from the club page's ranking action. One test steps from closed
 * events to the rankings option, into a ranking's slots and down to Alice's point logs; the other
 * switches to staged events, opens one to see its entrants, and goes back. Both start from
 * openRankings, which signs in, taps the action and builds the activity from the recorded intent.
 * After back, the list is looked up again instead of reusing the earlier reference.
 */
package com.renmefen.poker.fans.ranking;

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
 * The rankings browser, from the podium in the club page's toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void podiumBrowsesClosedEventsAndRankingsDownToMyLogs() {
        RankingActivity ranking = openRankings();
        ListView list = ranking.findViewById(R.id.list_tour_result);

        // Closed events first, newest first, with their date and player count.
        FansServerRule.idleUntil(() -> list.getCount() == 3);
        // The date between the event name and the player count is not pinned, so the row is
        // checked by its start and by the part after the date.
        assertTrue(rowText(list, 0), rowText(list, 0).startsWith("Asakusa Weekly #12 | "));
        assertTrue(rowText(list, 0), rowText(list, 0).contains(" · 5 players | Asakusa Poker Club"));

        ((RadioButton) ranking.findViewById(R.id.option_ranking)).performClick();
        // The option switch refills the same list; a count of 2 tells the rankings apart from the
        // three closed events.
        FansServerRule.idleUntil(() -> list.getCount() == 2);
        // Expected row text: the ranking name, its payout rule and its number of places.
        assertTrue(rowText(list, 0), rowText(list, 0).contains("Asakusa Season Ranking | Top 10 paid · 34 places"));

        // getChildAt(0) is the first laid-out row; it is passed with position 0 and id 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Opening a ranking replaces the toolbar title with the ranking's name.
        assertEquals("Asakusa Season Ranking", ranking.getSupportActionBar().getTitle().toString());
        ListView slots = ranking.findViewById(R.id.list_ranking_slot);
        FansServerRule.idleUntil(() -> slots.getCount() == 25);
        // Checks that the second slot holds Alice at rank 2 with 2,500.00.
        assertTrue(rowText(slots, 1), rowText(slots, 1).contains("2 | Alice | 2,500.00"));

        tapAction(ranking, "My Logs");
        ListView logs = ranking.findViewById(R.id.list_common_point);
        // The condition checks for null before reading the count; five logs and the "Alice
        // history" title are the same values expected when the logs are reached from the default
        // ranking.
        FansServerRule.idleUntil(() -> logs != null && logs.getCount() == 5);
        assertEquals("Alice history", ranking.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void stagedEventShowsItsEntrantsAndBackReturnsToTheStagedList() {
        RankingActivity ranking = openRankings();
        ListView list = ranking.findViewById(R.id.list_tour_result);
        FansServerRule.idleUntil(() -> list.getCount() == 3);

        // Staged: not closed and already started (today or before), newest first.
        ((RadioButton) ranking.findViewById(R.id.option_staged)).performClick();
        // The staged list also has three rows, so the wait also needs the third row's name to know
        // the staged rows have replaced the closed ones.
        FansServerRule.idleUntil(() -> list.getCount() == 3 && rowText(list, 2).startsWith("Afternoon Marathon | "));
        assertTrue(rowText(list, 2), rowText(list, 2).contains(" · 2 players | Asakusa Poker Club"));

        // Taps the third row, the one checked above as Afternoon Marathon.
        list.performItemClick(list.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Afternoon Marathon", ranking.getSupportActionBar().getTitle().toString());
        ListView players = ranking.findViewById(R.id.list_ranking_slot);
        // Two entrants, matching the " · 2 players" shown in the staged row.
        FansServerRule.idleUntil(() -> players.getCount() == 2);
        // Nobody has a rank yet.
        assertTrue(rowText(players, 0), rowText(players, 0).startsWith("-- | Alice | --"));

        ranking.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back restores the "Ranking" title, keeps the staged option checked and shows the staged
        // list again.
        assertEquals("Ranking", ranking.getSupportActionBar().getTitle().toString());
        ListView back = ranking.findViewById(R.id.list_tour_result);
        assertTrue(((RadioButton) ranking.findViewById(R.id.option_staged)).isChecked());
        FansServerRule.idleUntil(() -> back.getCount() == 3);
        assertTrue(rowText(back, 2), rowText(back, 2).startsWith("Afternoon Marathon | "));
    }

    /** Signs in as Alice and taps the podium of her club page; returns the rankings screen. */
    static RankingActivity openRankings() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // The lowercase "ranking" action is the podium on the club page; it starts
        // RankingActivity.
        tapAction(main, "ranking");
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RankingActivity.class, next).setup().get();
    }
}
