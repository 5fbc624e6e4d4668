/*
 * Checks that the default ranking shows the same content from two entry points: the home cell,
 * which starts DefaultRankingActivity, and the Ranking action inside TourEntryActivity, where the
 * ranking appears in that same screen. Both paths end in showsSlotsAndMyLogs, which waits for 25
 * slots, checks Alice's row, then opens "My Logs" and waits for her five point logs. The home path
 * also checks that back leaves the logs and restores the ranking's title and slot list.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.entry.TourEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The member's default ranking, from the home cell and from a tournament's podium, with the
 * member's own point log of it.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultRankingActivityTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void homeCellShowsTheDefaultRankingAndMyLogs() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TextView name = main.findViewById(R.id.label_default_ranking);
        // Waiting until the cell's label shows the ranking's name makes sure the home screen has
        // loaded it before the cell is tapped.
        FansServerRule.idleUntil(() -> "Asakusa Season Ranking".contentEquals(name.getText()));
        main.findViewById(R.id.default_ranking_cell).performClick();
        // The click's intent is only recorded, so the activity is built from it by hand and
        // receives whatever extras the cell put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        DefaultRankingActivity ranking = Robolectric.buildActivity(DefaultRankingActivity.class, next).setup().get();

        assertEquals("Asakusa Season Ranking", ranking.getSupportActionBar().getTitle().toString());
        showsSlotsAndMyLogs(ranking);

        // Back leaves the log for the ranking, under its name again.
        ranking.onBackPressed();
        // Runs the work posted by the back press before the title and list are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asakusa Season Ranking", ranking.getSupportActionBar().getTitle().toString());
        // The first page of 25 slots, the count showsSlotsAndMyLogs waits for, must be listed
        // again.
        assertEquals(25, ((ListView) ranking.findViewById(R.id.list_ranking_slot)).getCount());
    }

    @Test
    public void tournamentPodiumShowsTheSameRankingAndMyLogs() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        ListView events = main.findViewById(R.id.list_public_event);
        // row returns -1 until the event is listed; it is searched a second time once present to
        // get its index.
        FansServerRule.idleUntil(() -> row(events, "Daily Deepstack") >= 0);
        int row = row(events, "Daily Deepstack");
        // The row view comes from the adapter with a null convertView rather than from the visible
        // children, so the click does not depend on the row being on screen.
        events.performItemClick(events.getAdapter().getView(row, null, events), row, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        TourEntryActivity tour = Robolectric.buildActivity(TourEntryActivity.class, next).setup().get();
        // Waiting for button_free to exist means the tournament screen has finished building its
        // content before its action is tapped.
        FansServerRule.idleUntil(() -> tour.findViewById(R.id.button_free) != null);

        tapAction(tour, "Ranking");
        // The title check shows the ranking is displayed inside TourEntryActivity rather than in a
        // newly started activity.
        assertEquals("Asakusa Season Ranking", tour.getSupportActionBar().getTitle().toString());
        showsSlotsAndMyLogs(tour);
    }

    /** The ranking's first page of slots (Alice second), then "My Logs" shows her five logs. */
    private static void showsSlotsAndMyLogs(AppCompatActivity activity) {
        ListView slots = activity.findViewById(R.id.list_ranking_slot);
        FansServerRule.idleUntil(() -> slots.getCount() == 25);
        // The row text doubles as the assertion message, so a failure shows what was listed; index
        // 1 is the second slot, expected to start with rank 2, Alice and 2,500.00.
        assertTrue(rowText(slots, 1), rowText(slots, 1).startsWith("2 | Alice | 2,500.00"));

        tapAction(activity, "My Logs");
        // list_common_point does not exist until the logs are shown, so the condition checks for
        // null before reading the count.
        FansServerRule.idleUntil(() -> activity.findViewById(R.id.list_common_point) != null
                && ((ListView) activity.findViewById(R.id.list_common_point)).getCount() == 5);
        assertEquals("Alice history", activity.getSupportActionBar().getTitle().toString());
    }

    /**
     * Returns the index of the first row whose text contains the title, or -1 when none does; an
     * empty list gives -1 at once.
     */
    private static int row(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            if (rowText(list, i).contains(title)) {
                return i;
            }
        }
        return -1;
    }
}
