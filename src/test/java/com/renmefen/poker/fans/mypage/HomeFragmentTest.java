/*
 * Drives the home tab of the my club page under Robolectric against the fixture server run by
 * FansServerRule. Each test signs in and then polls with idleUntil until an asynchronous load has
 * reached the views, and only then asserts. The tests read labels and list rows through text and
 * rows, tap cells and check the intent recorded by the shadow activity through opened, and read
 * persisted choices from the "SavedData" preferences through savedData. Some tests call
 * server.restart with an edit of the fixture JSON before signing in, so that the edited data is
 * what the first requests see.
 */
package com.renmefen.poker.fans.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.SimpleActivity;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.entry.TourEntryActivity;
import com.renmefen.poker.fans.ranking.DefaultRankingActivity;
import com.renmefen.poker.fans.winning.WinningActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab of the my club page: balances, rates and rank of the current club, and the
 * search of public tournaments by day or week, scope and filter.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * A JUnit rule field, so JUnit applies it around every test method; restart, used by some
     * tests, replaces the fixture data before sign-in.
     */
    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void homeShowsBalancesRatesAndRankAndItsCellsOpenTheirScreens() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View home = home(main);
        // The other figures below are asserted without waiting, so they rely on having arrived by
        // the time the point shows its formatted "120,000".
        FansServerRule.idleUntil(() -> text(home, R.id.point).equals("120,000"));

        assertEquals("AP Points", text(home, R.id.label_point));
        assertEquals("AP Chips", text(home, R.id.label_chip));
        assertEquals("30,000", text(home, R.id.chip));
        assertEquals("Union Points", text(home, R.id.label_renmefen_point));
        assertEquals("8,000", text(home, R.id.renmefen_point));
        // Each rate cell holds two percentages with two decimals, joined by " / ".
        assertEquals("21.00% / 17.00%", text(home, R.id.club_winning_rate));
        assertEquals("18.75% / 15.20%", text(home, R.id.user_winning_rate));
        assertEquals("Asakusa Season Ranking", text(home, R.id.label_default_ranking));
        // The ranking cell joins the points, " pt" and the rank in parentheses.
        assertEquals("2,500 pt (No. 2)", text(home, R.id.default_ranking));

        // opened takes the next started activity from the shadow's queue, so each tap must be
        // followed by its own check before the next tap; the three SimpleActivity cells differ
        // only in the "type" extra.
        assertEquals("club_point", opened(main, home, R.id.point_cell, SimpleActivity.class).getStringExtra("type"));
        assertEquals("club_chip", opened(main, home, R.id.chip_cell, SimpleActivity.class).getStringExtra("type"));
        assertEquals("union_point", opened(main, home, R.id.renmefen_point_cell, SimpleActivity.class).getStringExtra("type"));
        // Both rate cells open the same screen and are told apart by "winningType": 1 for the club
        // cell and 2 for the user cell. The default of 0 makes a missing extra fail.
        assertEquals(1, opened(main, home, R.id.club_winning_rate_cell, WinningActivity.class).getIntExtra("winningType", 0));
        assertEquals(2, opened(main, home, R.id.user_winning_rate_cell, WinningActivity.class).getIntExtra("winningType", 0));
        Intent ranking = opened(main, home, R.id.default_ranking_cell, DefaultRankingActivity.class);
        // The ranking arrives as a serializable Ranking and is compared by name.
        assertEquals("Asakusa Season Ranking", ((Ranking) ranking.getSerializableExtra("ranking")).getName());
    }

    @Test
    public void socialUserWithTheSocialNameAsNicknameIsWarnedUntilNoMore() {
        // Ken signed up with LINE and still shows his LINE name.
        MainActivity main = FansServerRule.signIn("ken@line.example", "line-secret-6");
        // The warning opens by itself after sign-in, so the test polls until privacyWarning finds
        // it.
        FansServerRule.idleUntil(() -> privacyWarning() != null);
        privacyWarning().getActionButton(DialogAction.NEGATIVE).performClick();
        // A default of true makes a missing key fail, so this passes only if the negative button
        // stored false.
        assertFalse(savedData().getBoolean("checkSocialName", true));

        main = FansServerRule.signIn("ken@line.example", "line-secret-6");
        View home = home(main);
        // Waiting for the point "500" means the page has loaded before the warning's absence is
        // checked, so the assertion is not made before the warning could have appeared.
        FansServerRule.idleUntil(() -> text(home, R.id.point).equals("500"));
        assertNull(privacyWarning());
    }

    @Test
    public void searchMovesByDayOrWeekWithFiltersAndOpensATournament() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View home = home(main);
        PagingListView list = home.findViewById(R.id.list_public_event);
        // The list fills asynchronously, so its rows are read only once it is non-empty.
        FansServerRule.idleUntil(() -> !rows(list).isEmpty());
        // Today in Alice's clubs.
        assertEquals("Today", text(home, R.id.label_search_date));
        assertEquals(Arrays.asList("Daily Deepstack", "Last Call Cup"), rows(list));

        // In day mode the next button moves the window by one day, and the list reloads for it.
        home.findViewById(R.id.button_search_next).performClick();
        FansServerRule.idleUntil(() -> !rows(list).isEmpty());
        assertEquals("Tomorrow", text(home, R.id.label_search_date));
        assertEquals(Arrays.asList("Turbo Night", "Asakusa Online Sit & Go"), rows(list));

        // A week from tomorrow in Ueno, live games only.
        home.findViewById(R.id.button_setting_filter).performClick();
        // The filter button opens a MaterialDialog with the location field and the day-or-week and
        // online options.
        MaterialDialog filter = (MaterialDialog) MyClubTabs.shownDialog();
        ((TextView) filter.findViewById(R.id.input_location)).setText("Ueno");
        filter.findViewById(R.id.option_week).performClick();
        filter.findViewById(R.id.option_online_no).performClick();
        filter.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming closes the dialog and starts a search with the new filter.
        assertFalse(filter.isShowing());
        FansServerRule.idleUntil(() -> !rows(list).isEmpty());
        // In week mode the label is a range, and it starts tomorrow because the day window had
        // already moved there.
        assertTrue(text(home, R.id.label_search_date).startsWith("Tomorrow ~ "));
        assertEquals(Arrays.asList("Ueno Night Cup", "Ueno Rookie Freeroll", "Spring Festival Day 1B"), rows(list));

        // The week before.
        home.findViewById(R.id.button_search_previous).performClick();
        FansServerRule.idleUntil(() -> !rows(list).isEmpty());
        // Moving back a week makes the range end on today.
        assertTrue(text(home, R.id.label_search_date).endsWith(" ~ Today"));
        assertEquals(Arrays.asList("Ueno Winter Cup"), rows(list));

        // Clicks row 0 with a view the adapter builds for it, which starts the entry screen for
        // that tournament.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent tour = shadowOf(main).getNextStartedActivity();
        assertEquals(TourEntryActivity.class.getName(), tour.getComponent().getClassName());
        // The tournament travels as a serializable extra under "tour".
        assertEquals("Ueno Winter Cup", ((Tournament) tour.getSerializableExtra("tour")).getName());
    }

    @Test
    public void searchLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        // 26 more of today's "Daily Deepstack": 28 today, more than a page of 25.
        server.restart(root -> {
            // Each added tournament is a deep copy of the first one with a new id from 100 to 125,
            // so 26 copies plus the 2 existing ones make 28 for today.
            JsonArray tours = root.getAsJsonArray("tournaments");
            for (int i = 0; i < 26; i++) {
                JsonObject tour = tours.get(0).getAsJsonObject().deepCopy();
                tour.addProperty("id", 100 + i);
                tours.add(tour);
            }
        });
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        PagingListView list = home(main).findViewById(R.id.list_public_event);
        // The first page holds 25 rows. Checking isLoading keeps the count from being read in the
        // middle of a load.
        FansServerRule.idleUntil(() -> !list.isLoading() && rows(list).size() == 25);

        // Selecting row 24, the last of the first page, reaches the end of the list, and the
        // paging list then loads the remaining 3 rows.
        list.setSelection(24);
        FansServerRule.idleUntil(() -> !list.isLoading() && rows(list).size() == 28);
    }

    @Test
    public void tournamentWithAnEmptyImageAddressShowsTheDefaultImage() throws Exception {
        // The first tournament's "bigImageUrl" is set to an empty string.
        server.restart(root -> root.getAsJsonArray("tournaments").get(0).getAsJsonObject()
                .addProperty("bigImageUrl", ""));
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        PagingListView list = home(main).findViewById(R.id.list_public_event);
        FansServerRule.idleUntil(() -> !list.isLoading() && !rows(list).isEmpty());
        assertEquals("Daily Deepstack", rows(list).get(0));
        // Waits until the list has laid out a row view. That row's image view must hold a drawable
        // rather than being left empty.
        FansServerRule.idleUntil(() -> list.getChildCount() > 0);
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.image_view)).getDrawable());
    }

    @Test
    public void scopeIsNotChangedWhileAPageLoads() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View home = home(main);
        PagingListView list = home.findViewById(R.id.list_public_event);
        FansServerRule.idleUntil(() -> !list.isLoading() && !rows(list).isEmpty());
        RadioButton clubs = home.findViewById(R.id.option_clubs);
        RadioButton all = home.findViewById(R.id.option_all);

        // Changing scope empties the list.
        all.performClick();
        // The emptied list lays itself out and asks for the first page of the new scope.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        // Measure and layout are run by hand so that the list asks for its first page now;
        // isLoading then confirms that the load has started.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertTrue(list.isLoading());
        // A scope tap while the page loads is refused, so the checked option stays on all.
        clubs.performClick();
        assertTrue(all.isChecked());
        assertFalse(clubs.isChecked());

        FansServerRule.idleUntil(() -> !list.isLoading());
        // "search_type" stores the radio button id of the chosen scope, and it is written only for
        // the accepted change.
        assertEquals(R.id.option_all, savedData().getInt("search_type", 0));
        clubs.performClick();
        assertTrue(clubs.isChecked());
        assertEquals(R.id.option_clubs, savedData().getInt("search_type", 0));
    }

    @Test
    public void regionScopeNeedsTheUsersRegion() {
        // Carol has not set her region.
        MainActivity main = FansServerRule.signIn("carol@fans.example", "carol123");
        View home = home(main);
        PagingListView list = home.findViewById(R.id.list_public_event);
        FansServerRule.idleUntil(() -> !list.isLoading() && !rows(list).isEmpty());

        // With no region set, choosing the region scope first shows a local dialog with the
        // region-required message.
        home.findViewById(R.id.option_region).performClick();
        assertTrue(MyClubTabs.texts(MyClubTabs.shownDialog())
                .contains(main.getString(R.string.input_error_region_reqired)));
        // The server refuses the region search as well.
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialog() != null
                && MyClubTabs.texts(MyClubTabs.shownDialog()).contains("Set your region to search by region"));
        // The refused search leaves the list empty.
        assertTrue(rows(list).isEmpty());

        // The refused page ends the load, so the scope can be changed back.
        RadioButton clubs = home.findViewById(R.id.option_clubs);
        clubs.performClick();
        assertTrue(clubs.isChecked());
        FansServerRule.idleUntil(() -> !rows(list).isEmpty());
        assertEquals(Arrays.asList("Daily Deepstack", "Last Call Cup"), rows(list));
    }

    @Test
    public void searchChoicesAreKeptInSavedDataForTheNextVisit() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View home = home(main);
        PagingListView list = home.findViewById(R.id.list_public_event);
        FansServerRule.idleUntil(() -> !list.isLoading() && !rows(list).isEmpty());
        home.findViewById(R.id.option_all).performClick();
        home.findViewById(R.id.button_setting_filter).performClick();
        MaterialDialog filter = (MaterialDialog) MyClubTabs.shownDialog();
        filter.findViewById(R.id.option_week).performClick();
        filter.findViewById(R.id.option_online_no).performClick();
        filter.getActionButton(DialogAction.POSITIVE).performClick();

        // All three choices must already be stored once the filter dialog is confirmed: the scope
        // id, week mode and live games only.
        SharedPreferences saved = savedData();
        assertEquals(R.id.option_all, saved.getInt("search_type", 0));
        assertTrue(saved.getBoolean("search_weekly", false));
        assertTrue(saved.getBoolean("live_only", false));

        // A new sign-in builds a new home tab that reads these keys back. The "Today ~ " label
        // shows that week mode is restored, with the window starting today.
        View again = home(FansServerRule.signIn("alice@fans.example", "alice123"));
        assertTrue(((RadioButton) again.findViewById(R.id.option_all)).isChecked());
        assertTrue(text(again, R.id.label_search_date).startsWith("Today ~ "));
        again.findViewById(R.id.button_setting_filter).performClick();
        // The reopened filter dialog shows the saved options as checked.
        Dialog reopened = MyClubTabs.shownDialog();
        assertTrue(((RadioButton) reopened.findViewById(R.id.option_week)).isChecked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.option_online_no)).isChecked());
    }

    /**
     * Finds the home tab inside the my club page; requireView throws if that fragment has no view
     * yet.
     */
    private static View home(MainActivity main) {
        return MyClubTabs.page(MyClubTabs.myClub(main), HomeFragment.class).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Collects the names of every item in the adapter in adapter order, not only the rows on
     * screen.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Tournament) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** Taps the cell and returns the intent of the screen it started, which must be of {@code screen}. */
    private static Intent opened(MainActivity main, View root, int cell, Class<?> screen) {
        root.findViewById(cell).performClick();
        // Takes the next started activity from the shadow; it fails with a null pointer if no
        // activity was started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the shown dialog only when it is a MaterialDialog whose texts include the privacy
     * warning title, and null otherwise. The null lets callers both poll for the warning and
     * assert that it is absent.
     */
    private static MaterialDialog privacyWarning() {
        Dialog dialog = MyClubTabs.shownDialog();
        boolean warning = dialog instanceof MaterialDialog
                && MyClubTabs.texts(dialog).contains(RuntimeEnvironment.getApplication().getString(R.string.myclub_privacy_warning_title));
        return warning ? (MaterialDialog) dialog : null;
    }

    /**
     * Opens the private "SavedData" preferences, where the tests expect the search choices and the
     * social-name flag to be kept.
     */
    private static SharedPreferences savedData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SavedData", Context.MODE_PRIVATE);
    }
}
