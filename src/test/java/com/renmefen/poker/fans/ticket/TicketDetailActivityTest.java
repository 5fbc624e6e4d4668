/*
 * Opens passes of each kind from the passes tab of a signed-in account and checks the detail
 * screen that TicketDetailActivity builds from its intent and from the test server. Each pass goes
 * through openPass, which signs in anew, picks the tab, the kind and the row, and builds the
 * activity from the intent the main screen started; detail, qrCode and text then read its views.
 * The rule's data adds 25 Day-1 flights, so the flight dialog needs two pages. The Day-1 switch
 * and final-entry tests change server state, and later openPass calls in the same test see those
 * changes.
 */
package com.renmefen.poker.fans.ticket;

import static com.renmefen.poker.fans.FansServerRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.util.QRUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A pass opened from the passes tab: seat, ticket or coupon with its QR code from the server,
 * and the special tickets' Day-1 switch and final entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketDetailActivityTest {

    /** More Day-1 flights of the special event than one page holds (25), after the two there are. */
    @Rule
    public final FansServerRule server = new FansServerRule(root -> {
        // Entry 11 of the tournaments is the template. Each copy gets an id from 100 to 124 and
        // its own name, so with the two flights already there the dialog lists 27: a first page of
        // 25, then 2.
        JsonArray tours = root.getAsJsonArray("tournaments");
        JsonObject day1a = tours.get(11).getAsJsonObject();
        for (int i = 0; i < 25; i++) {
            // deepCopy leaves the template entry itself unchanged while the copy's id, name and
            // open date are overwritten.
            JsonObject tour = day1a.deepCopy();
            tour.addProperty("id", 100 + i);
            tour.addProperty("name", "Spring Festival Day 1 Late " + i);
            tour.addProperty("openDate", "2025-01-22");
            tours.add(tour);
        }
    });

    @Test
    public void seatPassShowsItsRowsAndAQrCodeThatEnlargesOnTap() {
        TicketDetailActivity pass = openPass(R.id.option_seat, 0);

        assertEquals("Seat", pass.getSupportActionBar().getTitle());
        assertEquals("T1-1", text(pass, R.id.seat_name));
        // Arrived with chips: yellow.
        assertEquals(pass.getColor(R.color.colorFlatYellowDark),
                ((TextView) pass.findViewById(R.id.seat_name)).getCurrentTextColor());
        assertEquals("Afternoon Marathon", detail(pass, 0));
        assertEquals("30,000", detail(pass, 1));
        assertEquals("13:00", detail(pass, 2));
        assertEquals("Asakusa Poker Club", detail(pass, 4));
        // The server draws the code at twice 80dp.
        Bitmap qr = qrCode(pass);
        // The expected width is 2 × round(80 × density): at density 1.5 that is 2 × 120 = 240
        // pixels.
        assertEquals(2 * Math.round(80 * pass.getResources().getDisplayMetrics().density), qr.getWidth());
        // QRUtils.decode reads the bitmap back to its text, so the test checks the code's content
        // and not just that an image arrived.
        assertEquals("seat:5", QRUtils.decode(qr));

        pass.findViewById(R.id.image_qrcode).performClick();
        Dialog enlarged = ShadowDialog.getLatestDialog();
        Bitmap big = ((BitmapDrawable) findImage(enlarged).getDrawable()).getBitmap();
        Point screen = new Point();
        pass.getWindowManager().getDefaultDisplay().getSize(screen);
        // The enlarged code is the smaller screen side less 80, capped at 1000: a 480×800 screen
        // gives min(480 − 80, 1000) = 400 pixels.
        assertEquals(Math.min(Math.min(screen.x, screen.y) - 80, 1000), big.getWidth());
        assertEquals("seat:5", QRUtils.decode(big));
    }

    @Test
    public void ticketAndCouponPassesShowTheirRowsAndQrCodes() {
        TicketDetailActivity ticket = openPass(R.id.option_ticket, 0);
        assertEquals("Ticket", ticket.getSupportActionBar().getTitle());
        assertEquals("Asakusa Poker Club(Taito, Tokyo)", detail(ticket, 0));
        assertEquals("Ueno Card Room", detail(ticket, 2));
        assertEquals(View.GONE, ticket.findViewById(R.id.layout_final_entry).getVisibility());
        assertEquals("ticket:TK000003", QRUtils.decode(qrCode(ticket)));

        TicketDetailActivity coupon = openPass(R.id.option_coupon, 0);
        assertEquals("Coupon", coupon.getSupportActionBar().getTitle());
        assertEquals("3,000", text(coupon, R.id.discount_amount));
        assertEquals("Asakusa Poker Club", detail(coupon, 0));
        assertEquals("coupon:CP000002", QRUtils.decode(qrCode(coupon)));
    }

    @Test
    public void passWithoutItsExtraShowsAnErrorAndCloses() {
        // Only the type extra is set and no pass goes with it. setup() runs create, start and
        // resume, so the error dialog and the finish call have happened before the asserts.
        Intent intent = new Intent().putExtra(TicketDetailActivity.TICKET_TYPE_KEY, TicketDetailActivity.TICKET_SPECIAL);
        TicketDetailActivity pass = Robolectric.buildActivity(TicketDetailActivity.class, intent).setup().get();

        assertEquals(pass.getString(R.string.system_error_param_missed),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(pass.isFinishing());
    }

    @Test
    public void day1TicketSwitchesToAnotherFlight() {
        TicketDetailActivity pass = openPass(R.id.option_ticket, 1);
        assertEquals("Asakusa Poker Club(Taito, Tokyo)", detail(pass, 0));

        MaterialDialog finals = openFinals(pass);
        assertEquals("Spring Festival", finals.getTitleView().getText().toString());
        // The flight the ticket is for already: nothing happens.
        row(finals.getRecyclerView(), 0).performClick();
        // The latest dialog is kept so the check below can show that confirming the current flight
        // opened no new dialog and left the list showing.
        Dialog before = ShadowDialog.getLatestDialog();
        finals.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finals.isShowing());
        assertSame(before, ShadowDialog.getLatestDialog());

        // Choosing the other flight and confirming closes the dialog once the server answers, and
        // the venue row then shows the new flight's venue.
        row(finals.getRecyclerView(), 1).performClick();
        finals.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !finals.isShowing());
        assertEquals("Ueno Card Room(Taito, Tokyo)", detail(pass, 0));

        // The server moved the seat: the passes tab now lists the Day 1B seat.
        TicketDetailActivity seat = openPass(R.id.option_seat, 2);
        // The fresh openPass signs in again and reloads the tab, so the seat at row 2 reflects the
        // server's change.
        assertEquals("Spring Festival Day 1B", detail(seat, 0));
    }

    @Test
    public void day1FlightsLoadEveryPage() {
        TicketDetailActivity pass = openPass(R.id.option_ticket, 1);
        RecyclerView rows = openFinals(pass).getRecyclerView();
        FansServerRule.idleUntil(() -> rows.getAdapter().getItemCount() == 25);

        // The first page holds 25 flights; scrolling to its last row makes the list ask for the
        // next page, which brings the 2 that remain.
        rows.scrollToPosition(24);
        FansServerRule.idleUntil(() -> rows.getAdapter().getItemCount() == 27);
    }

    @Test
    public void finalTicketEntersTheFinalOnce() {
        TicketDetailActivity pass = openPass(R.id.option_ticket, 2);
        View entry = pass.findViewById(R.id.button_final_entry);
        assertTrue(entry.isEnabled());

        entry.performClick();
        FansServerRule.idleUntil(() -> !entry.isEnabled());

        // Opened again, the ticket has its seat in the final and no entry button to press.
        TicketDetailActivity again = openPass(R.id.option_ticket, 2);
        // The reopened pass is built from fresh server data, so a disabled button here shows that
        // the server kept the entry, not just the first screen's state.
        assertFalse(again.findViewById(R.id.button_final_entry).isEnabled());
        assertEquals("Asakusa Poker Club(Taito, Tokyo)", detail(again, 0));
    }

    /** Signs in as Alice, shows the kind of passes in the passes tab and taps the row at the position. */
    private static TicketDetailActivity openPass(int kind, int position) {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        ((TabLayout) main.findViewById(R.id.myclub_tabs)).getTabAt(3).select();
        // Tab 3 holds the passes list; the idle lets the selection take effect before the list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.list_ticket);
        main.findViewById(kind).performClick();
        // The rows come from the server, so the wait ensures the row at the zero-based position
        // exists before it is clicked.
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() > position);
        // performItemClick needs a row view, so one is made from the adapter with no recycled
        // view, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Building the activity from the recorded intent gives a pass with exactly the extras the
        // list passed.
        TicketDetailActivity pass = Robolectric.buildActivity(TicketDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pass;
    }

    /** Taps the first row (the venue) of a Day-1 ticket; returns the dialog of flights. */
    private static MaterialDialog openFinals(TicketDetailActivity pass) {
        ListView list = pass.findViewById(R.id.list_basic);
        // The number of dialogs shown before the tap marks where the new one lands, so a dialog
        // opened earlier in the same test is never returned by mistake.
        int shown = ShadowDialog.getShownDialogs().size();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return (MaterialDialog) ShadowDialog.getShownDialogs().get(shown);
    }

    /** The QR code once the server's image has arrived. */
    private static Bitmap qrCode(TicketDetailActivity pass) {
        ImageView image = pass.findViewById(R.id.image_qrcode);
        // Until the server's image is set, the view holds something other than a BitmapDrawable,
        // or nothing; only after that does the cast below succeed.
        FansServerRule.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The image the enlarged QR code dialog shows. */
    private static ImageView findImage(Dialog dialog) {
        // The enlarged ImageView is the first child of the dialog's content frame and is found by
        // position, not by id.
        return (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The detail text of the row at the position of the pass's list. */
    private static String detail(TicketDetailActivity pass, int position) {
        ListView list = pass.findViewById(R.id.list_basic);
        // A row is built from the adapter instead of being read from the screen, so rows scrolled
        // out of view can be read too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.detail))
                .getText().toString();
    }

    private static String text(TicketDetailActivity pass, int id) {
        return ((TextView) pass.findViewById(id)).getText().toString();
    }
}
