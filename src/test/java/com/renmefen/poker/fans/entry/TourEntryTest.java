/*
 * Exercises TourEntryActivity end to end: detail rows and button states, free and coupon entry,
 * both card dialogs, and the structure, players, host-club and spot rows with their links and
 * maps. Tests sign in through FansServerRule and open a tournament either from the home tab's list
 * (openFromHome) or by id (openById). Both paths end in start, which builds the activity from the
 * intent MainActivity recorded and waits for TourDetailFragment. Dialogs are read through
 * Robolectric's ShadowDialog: message gives the last dialog's text, positive and dismiss act on
 * it, and awaitMessage polls until the server's answer is showing. The non-private static helpers
 * are imported by TourEntryDataTest.
 */
package com.renmefen.poker.fans.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.RankingSlot;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.ranking.RankingDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Tournament detail and entry: each from the launcher, signed in, through a row of
 * the home tab's tournament list, against the server replacement (its card billing declines).
 */
@RunWith(RobolectricTestRunner.class)
public class TourEntryTest {

    /**
     * Applied around each test; the data each test reads and changes lives behind this rule.
     */
    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void detailShowsTheTourAndOpensEntry() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // False keeps the home list to its default scope, which holds this tournament.
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);

        Fragment detail = shown(entry);
        assertEquals("Daily Deepstack", text(detail, R.id.text_event_name));
        // Rows in order: host, fee, start and close times, status, players, venue.
        List<String> basic = rows(detail, R.id.list_basic);
        assertEquals("Host: Asakusa Poker Club", basic.get(0));
        assertEquals("Fee: ¥3,000", basic.get(1));
        // The row starts with a date that depends on the day the test runs, so only the
        // "start(close)" tail is checked; the row itself is the failure message.
        assertTrue(basic.get(2), basic.get(2).endsWith(" 19:00(23:59)"));
        assertEquals("Status: Open", basic.get(3));
        assertEquals("Players: E2 / P2", basic.get(4));
        assertEquals("Venue: 2-3-1 Asakusa, Taito, Tokyo", basic.get(5));
        List<String> tour = rows(detail, R.id.list_tournament);
        assertEquals("Structure: 8 levels, 3h 00min", tour.get(0));
        assertEquals("SP payout: Yes", tour.get(1));
        // Index 2 of the tournament rows is not checked here.
        assertEquals("Starting stack: 30,000", tour.get(3));
        assertEquals("Rebuy: None", tour.get(4));
        assertButton(detail, R.id.button_free, "Free entry", true);
        assertButton(detail, R.id.button_apply, "Enter", true);
    }

    @Test
    public void buttonsFollowTheTourState() {
        // Carol is used because her entries and the tournaments' states give one id per button
        // state.
        MainActivity main = FansServerRule.signIn("carol@fans.example", "carol123");

        // openById sends only the id, so each detail screen fetches the rest from the server;
        // carol has already entered tournament 1.
        Fragment applied = shown(openById(main, 1));
        assertButton(applied, R.id.button_free, "Entered", false);
        assertButton(applied, R.id.button_apply, "Entered", false);
        Fragment closed = shown(openById(main, 10));
        assertEquals("Status: Closed", rows(closed, R.id.list_basic).get(3));
        assertButton(closed, R.id.button_free, "Closed", false);
        Fragment closing = shown(openById(main, 6));
        assertEquals("Status: Closing soon", rows(closing, R.id.list_basic).get(3));
        // For the closing-soon tournament only the card button is checked.
        assertButton(closing, R.id.button_apply, "Closing soon", false);
        Fragment notReady = shown(openById(main, 15));
        assertEquals("Status: Not open yet", rows(notReady, R.id.list_basic).get(3));
        assertButton(notReady, R.id.button_free, "Not open yet", false);
        // Open: an online tour enters the game and takes no card; a free tour takes no card.
        Fragment online = shown(openById(main, 7));
        assertButton(online, R.id.button_free, "Play online", true);
        // An online tournament takes no card, so the card button keeps its Enter label but is
        // disabled.
        assertButton(online, R.id.button_apply, "Enter", false);
        Fragment free = shown(openById(main, 4));
        assertEquals("Fee: Free", rows(free, R.id.list_basic).get(1));
        assertButton(free, R.id.button_free, "Free entry", true);
        // A free tournament likewise disables the card button while free entry stays enabled.
        assertButton(free, R.id.button_apply, "Enter", false);

        // Without the tour the screen can't load anything: it says so and closes.
        TourEntryActivity bare = Robolectric.buildActivity(TourEntryActivity.class,
                new Intent(main, TourEntryActivity.class)).setup().get();
        // The intent carries no "tour" extra, so the screen shows the missing-parameter error.
        assertEquals(main.getString(R.string.system_error_param_missed), message());
        // After the error the screen is already finishing.
        assertTrue(bare.isFinishing());
    }

    @Test
    public void freeEntryWithACouponEntersOnce() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);
        // A second screen for the same tournament, opened before any entry, keeps the pre-entry
        // state for the later check.
        TourEntryActivity stale = openFromHome(main, "Daily Deepstack", false);

        Fragment free = openFreeEntry(entry);
        // Row 2 is the coupon and row 3 the fee after any discount.
        assertEquals("Coupon: Choose a coupon", rows(free, R.id.list_basic).get(2));
        assertEquals("Fee: ¥3,000", rows(free, R.id.list_basic).get(3));
        // The dialog must list alice's 2 coupons before one is picked.
        MaterialDialog coupons = openCoupons(free, 2);
        clickCoupon(coupons, 0);
        coupons.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Coupon: 1,000 JPY off(¥1,000)", rows(free, R.id.list_basic).get(2));
        // Fee after the coupon: 3,000 − 1,000 = 2,000.
        assertEquals("Fee: ¥2,000", rows(free, R.id.list_basic).get(3));
        // Opening the coupons again and cancelling keeps the coupon shown, which the entry uses.
        openCoupons(free, 2).getActionButton(DialogAction.NEGATIVE).performClick();
        free.getView().findViewById(R.id.button_free).performClick();
        // Confirms the entry dialog that the free-entry button opens.
        positive();
        awaitMessage(entry.getString(R.string.tour_detail_info_entrySuccess));
        dismiss();
        // Closing the success dialog finishes the screen.
        assertTrue(entry.isFinishing());

        // The screen opened before the entry: the used coupon is gone, and the server refuses
        // a second entry.
        Fragment again = openFreeEntry(stale);
        // Only 1 coupon is listed now; the dialog is closed without choosing one.
        openCoupons(again, 1).dismiss();
        again.getView().findViewById(R.id.button_free).performClick();
        positive();
        // The refusal text comes from the server and names the tournament.
        awaitMessage("You have already entered Daily Deepstack");
        // After a refusal the screen stays open.
        assertFalse(stale.isFinishing());
    }

    @Test
    public void onlineTourEntersTheGame() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Asakusa Online Sit & Go", false);

        // For an online tournament the free button reads "Play online"; it asks first, then
        // enters.
        shown(entry).getView().findViewById(R.id.button_free).performClick();
        assertEquals(entry.getString(R.string.tour_detail_info_freeEntry), message());
        positive();
        awaitMessage(entry.getString(R.string.tour_detail_info_entrySuccess));
        dismiss();
        assertTrue(entry.isFinishing());

        // A newly opened screen shows Entered, disabled, so the server recorded the entry.
        assertButton(shown(openFromHome(main, "Asakusa Online Sit & Go", false)), R.id.button_free, "Entered", false);
    }

    @Test
    public void cardPayIsCheckedThenDeclinedByTheBilling() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);

        shown(entry).getView().findViewById(R.id.button_apply).performClick();
        // The apply button opens the card dialog as the latest dialog.
        MaterialDialog pay = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Daily Deepstack", ((TextView) pay.findViewById(R.id.text_eventName)).getText().toString());
        assertEquals("¥3,000", ((TextView) pay.findViewById(R.id.text_applyFee)).getText().toString());
        EditText number = (EditText) pay.findViewById(R.id.cardNumber);
        EditText expiry = (EditText) pay.findViewById(R.id.monthYear);
        number.setText("4242424242424241");
        // The number field groups digits in fours as they are typed.
        assertEquals("4242 4242 4242 4241", number.getText().toString());
        // Types the month "12" and a two-digit year two years ahead, four digits in all; the field
        // inserts '/' to give MM/YY in five characters.
        expiry.setText("12" + (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);
        assertEquals(5, expiry.getText().length());
        assertEquals('/', expiry.getText().charAt(2));
        ((EditText) pay.findViewById(R.id.cvc)).setText("123");

        // The card stand-in refuses a number whose check digit is wrong; no entry is sent.
        pay.getActionButton(DialogAction.POSITIVE).performClick();
        // The card number is rejected before any entry is sent.
        assertEquals("Your card number is incorrect.", message());
        dismiss();
        // This number differs only in its last digit, which makes its check digit valid.
        number.setText("4242424242424242");
        pay.getActionButton(DialogAction.POSITIVE).performClick();
        awaitMessage("Card payments are not available");
        // After the decline the dialog stays open, so the card can be tried again.
        assertTrue(pay.isShowing());

        // The apply button still reads Enter and is enabled, so no entry was recorded.
        assertButton(shown(openFromHome(main, "Daily Deepstack", false)), R.id.button_apply, "Enter", true);
    }

    @Test
    public void quickPayOffersTheDefaultCard() {
        MainActivity main = FansServerRule.signIn("carol@fans.example", "carol123");
        TourEntryActivity entry = openFromHome(main, "Main Event", false);

        shown(entry).getView().findViewById(R.id.button_apply).performClick();
        MaterialDialog pay = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Carol has a saved default card, shown masked to its last four digits.
        assertEquals("**** 4242", ((TextView) pay.findViewById(R.id.text_card)).getText().toString());
        // Confirming pays with the saved card, with no number typed, and meets the same decline.
        pay.getActionButton(DialogAction.POSITIVE).performClick();
        awaitMessage("Card payments are not available");
    }

    @Test
    public void structureRowListsLevelsAndBreaks() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);

        // Row 0 of the tournament rows opens the structure.
        clickRow(shown(entry), R.id.list_tournament, 0);
        Fragment structure = shown(entry);
        assertTrue(structure instanceof StructureDetailFragment);
        ListView slots = structure.getView().findViewById(R.id.list_structure_slot);
        // Ten slot rows hold the eight levels plus break rows, one of them at index 3; index 9 is
        // level 8.
        assertEquals(10, slots.getAdapter().getCount());
        // texts flattens a row's TextViews in layout order: a level row has five, a break row one.
        assertEquals("[1, 100, 200, --, 20 min]", texts(slots.getAdapter().getView(0, null, slots)).toString());
        assertEquals("[Break 10 min]", texts(slots.getAdapter().getView(3, null, slots)).toString());
        assertEquals("[8, 1500, 3000, 3000, 20 min]", texts(slots.getAdapter().getView(9, null, slots)).toString());
    }

    @Test
    public void playersRowListsTheEntrants() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);

        // Row 4 of the basic rows is the players row.
        clickRow(shown(entry), R.id.list_basic, 4);
        Fragment players = shown(entry);
        assertTrue(players instanceof RankingDetailFragment);
        ListView list = players.getView().findViewById(R.id.list_ranking_slot);
        // The entrant list loads after the fragment appears, so the test waits for both entrants.
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((RankingSlot) list.getAdapter().getItem(i)).getUser().getNickname());
        }
        assertEquals("[Bob, Carol]", names.toString());

        // Nobody has entered: the row opens nothing.
        TourEntryActivity empty = openFromHome(main, "Turbo Night", false);
        assertEquals("Players: E0 / P0", rows(shown(empty), R.id.list_basic).get(4));
        clickRow(shown(empty), R.id.list_basic, 4);
        // With no entrants the click leaves the detail fragment in place.
        assertTrue(shown(empty) instanceof TourDetailFragment);
    }

    @Test
    public void hostRowShowsTheClubAndJoinsIt() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // True widens the home list to every club, since this tournament belongs to another club.
        TourEntryActivity entry = openFromHome(main, "Shibuya Omaha Special", true);

        clickRow(shown(entry), R.id.list_basic, 0);
        Fragment club = shown(entry);
        assertTrue(club instanceof ClubDetailFragment);
        // The action bar takes the club's name.
        assertEquals("Shibuya Poker Hall", entry.getSupportActionBar().getTitle().toString());
        // Fields the club lacks show as Unknown.
        assertEquals("[Homepage: Unknown, Tel: 03-3333-0001, Fax: Unknown, Email: Unknown, Facebook: Unknown, "
                + "Twitter: Unknown]", rows(club, R.id.list_basic).toString());
        // map waits for the MapView's asynchronous callback before the camera is read.
        GoogleMap map = map(club);
        assertEquals(35.6595, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(139.7005, map.getCameraPosition().target.longitude, 1e-9);

        // Clicks the options item with id 1, the join action, which first asks for confirmation.
        shadowOf(entry).clickMenuItem(1);
        assertEquals("Join Shibuya Poker Hall as a member?", message());
        positive();
        awaitMessage(entry.getString(R.string.dialog_promotion_success_message));
        shadowOf(entry).clickMenuItem(1);
        positive();
        // A second join is refused by the server with the club's name.
        awaitMessage("You are already a member of Shibuya Poker Hall");
    }

    @Test
    public void clubLinksOpenTheBrowserOrTheMapsApp() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);
        clickRow(shown(entry), R.id.list_basic, 0);
        Fragment club = shown(entry);

        clickRow(club, R.id.list_basic, 0);
        // Row 0, the homepage, opens the browser with that address.
        assertEquals("http://asakusa-poker.example", shadowOf(entry).getNextStartedActivity().getDataString());
        // Row 4 opens its own link as an http address.
        clickRow(club, R.id.list_basic, 4);
        assertEquals("http://asakusapoker", shadowOf(entry).getNextStartedActivity().getDataString());
        // Without the maps app the directions open on the web.
        club.getView().findViewById(R.id.button_navitagor).performClick();
        // With no maps app resolvable, the button opens a web map whose centre and destination are
        // the club's coordinates, walking, with an empty start address.
        assertEquals("https://maps.google.com/?center=35.7148,139.7967&saddr=&daddr=35.7148,139.7967"
                + "&zoom=14&directionsmode=walking&views=", shadowOf(entry).getNextStartedActivity().getDataString());
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=35.7148,139.7967&mode=w"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "com.google.android.maps.MapsActivity";
        // Registers a maps activity for this exact intent, so the same button now resolves to the
        // maps app.
        shadowOf(entry.getPackageManager()).addResolveInfoForIntent(navigation, maps);
        club.getView().findViewById(R.id.button_navitagor).performClick();
        Intent started = shadowOf(entry).getNextStartedActivity();
        assertEquals("google.navigation:q=35.7148,139.7967&mode=w", started.getDataString());
        // The started intent is pinned to the maps package.
        assertEquals("com.google.android.apps.maps", started.getPackage());
    }

    @Test
    public void spotRowShowsTheSpotAndJoinsItsClub() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Shibuya Omaha Special", true);

        // Row 5, the venue, opens the spot rather than the club.
        clickRow(shown(entry), R.id.list_basic, 5);
        Fragment spot = shown(entry);
        assertTrue(spot instanceof SpotDetailFragment);
        assertEquals("Shibuya Poker Hall", entry.getSupportActionBar().getTitle().toString());
        List<String> rows = rows(spot, R.id.list_basic);
        assertEquals("Homepage: spots.example/3", rows.get(0));
        assertEquals("Opening hours: 12:00 - 23:30", rows.get(1));
        assertEquals("For rent: None", rows.get(3));
        // The spot's map is centred on the same latitude as the club's.
        assertEquals(35.6595, map(spot).getCameraPosition().target.latitude, 1e-9);
        clickRow(spot, R.id.list_basic, 0);
        assertEquals("http://spots.example/3", shadowOf(entry).getNextStartedActivity().getDataString());

        shadowOf(entry).clickMenuItem(1);
        positive();
        // Joining from the spot screen joins its club and succeeds.
        awaitMessage(entry.getString(R.string.dialog_promotion_success_message));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Finds the named tournament in the home tab's list (this week; every club's when asked),
     * clicks its row and starts the screen it opens.
     */
    static TourEntryActivity openFromHome(MainActivity main, String name, boolean allClubs) {
        // The home tab's list of public tournaments in the main screen.
        PagingListView list = main.findViewById(R.id.list_public_event);
        // Waits for the first load to finish before the scope or filter changes it.
        FansServerRule.idleUntil(() -> !list.isLoading());
        if (allClubs) {
            ((RadioGroup) main.findViewById(R.id.show_options)).check(R.id.option_all);
        }
        main.findViewById(R.id.button_setting_filter).performClick();
        MaterialDialog filter = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) filter.findViewById(R.id.show_options)).check(R.id.option_week);
        filter.getActionButton(DialogAction.POSITIVE).performClick();
        // A one-element array, so the lambda can record the matching row.
        int[] row = {-1};
        FansServerRule.idleUntil(() -> {
            // Each poll scans the whole adapter; if the name never appears, idleUntil fails the
            // test.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((Tournament) list.getAdapter().getItem(i)).getName())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Clicks with a view newly built by the adapter, using the position as both position and
        // id.
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
        return start(main);
    }

    /** Starts the tournament screen with the intent the app builds (the tour with its id). */
    static TourEntryActivity openById(MainActivity main, long id) {
        // Only the id is set; the screen loads everything else from the server.
        Tournament tour = new Tournament();
        tour.setId(id);
        // Uses the extra key "tour", the one whose absence makes the screen close in
        // buttonsFollowTheTourState.
        main.startActivity(new Intent(main, TourEntryActivity.class).putExtra("tour", tour));
        return start(main);
    }

    private static TourEntryActivity start(FragmentActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click started some other screen.
        assertEquals(TourEntryActivity.class.getName(), intent.getComponent().getClassName());
        TourEntryActivity entry = Robolectric.buildActivity(TourEntryActivity.class, intent).setup().get();
        // Waits until the detail screen has loaded and replaced whatever was shown first.
        FansServerRule.idleUntil(() -> shown(entry) instanceof TourDetailFragment);
        return entry;
    }

    /** The screen shown in the activity's content (after pending transactions have run). */
    static Fragment shown(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static Fragment openFreeEntry(TourEntryActivity entry) {
        shown(entry).getView().findViewById(R.id.button_free).performClick();
        Fragment free = shown(entry);
        // The free button swaps the detail for the free-entry fragment within the same activity.
        assertTrue(free instanceof FreeEntryFragment);
        return free;
    }

    /** Taps the coupon row; returns the coupon dialog once it lists the expected count. */
    static MaterialDialog openCoupons(Fragment free, int count) {
        // Row 2 of the free-entry rows is the coupon row.
        clickRow(free, R.id.list_basic, 2);
        // Keeps the last shown MaterialDialog that has a list, so older message dialogs are
        // skipped; get throws if none is shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MaterialDialog && ((MaterialDialog) d).getRecyclerView() != null)
                .reduce((a, b) -> b).get();
        // Coupons load asynchronously, so the test waits for the expected count rather than any
        // count.
        FansServerRule.idleUntil(() -> dialog.getRecyclerView().getAdapter().getItemCount() == count);
        return dialog;
    }

    /** Scrolls the coupon list to the row and taps it. */
    static void clickCoupon(MaterialDialog dialog, int position) {
        RecyclerView coupons = dialog.getRecyclerView();
        // RecyclerView binds only the rows near the screen, so the row is scrolled into place
        // first.
        coupons.scrollToPosition(position);
        // The scroll takes effect on a later layout pass, so the holder is polled for.
        FansServerRule.idleUntil(() -> coupons.findViewHolderForAdapterPosition(position) != null);
        coupons.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void clickRow(Fragment fragment, int listId, int position) {
        ListView list = fragment.getView().findViewById(listId);
        // Calls the list's item click listener with a view newly built by the adapter; the
        // position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs the work the click posted, such as fragment transactions, before the caller reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The label/value rows of a list as "label: value". */
    static List<String> rows(Fragment fragment, int listId) {
        ListView list = fragment.getView().findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The cast relies on every item of these lists being a LabelTextRow.
            LabelTextRow row = (LabelTextRow) list.getAdapter().getItem(i);
            rows.add(row.getLabel() + ": " + row.getDetail());
        }
        return rows;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void assertButton(Fragment detail, int id, String label, boolean enabled) {
        // TextView covers Button too, since Button extends it.
        TextView button = detail.getView().findViewById(id);
        assertEquals(label, button.getText().toString());
        // The label doubles as the failure message, so a wrong enabled state names the button.
        assertEquals(label, enabled, button.isEnabled());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects depth first in child order; views that are neither TextView nor ViewGroup add
        // nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static GoogleMap map(Fragment fragment) {
        // A one-element array, so the map callback can hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) fragment.getView().findViewById(R.id.access_map)).getMapAsync(m -> map[0] = m);
        FansServerRule.idleUntil(() -> map[0] != null);
        return map[0];
    }

    /** The text of the dialog shown last. */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when the last dialog is not a MaterialDialog or has no content text.
        TextView content = dialog instanceof MaterialDialog ? ((MaterialDialog) dialog).getContentView() : null;
        return content == null ? null : content.getText().toString();
    }

    /** Closes the dialog shown last, as its OK button would. */
    static void dismiss() {
        ShadowDialog.getLatestDialog().dismiss();
        // Idles so the work that follows the dismissal, such as finishing the activity, runs
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK on the dialog shown last. */
    static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Waits until the dialog shown last (the server's answer) says the message. */
    static void awaitMessage(String expected) {
        try {
            // The dialog must also be showing, so an already dismissed dialog with the same text
            // does not count.
            FansServerRule.idleUntil(() -> expected.equals(message()) && ShadowDialog.getLatestDialog().isShowing());
        } catch (AssertionError e) {
            // Replaces idleUntil's bare timeout with the expected and the actual text.
            fail("expected the message \"" + expected + "\" but the last dialog says \"" + message() + "\"");
        }
    }
}
