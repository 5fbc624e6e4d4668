/*
 * Exercises the point history screens reached from the home cells against the stub server: paging
 * of the history list, the title and buttons each kind of history gets, exchanging points for
 * coupons, exchanging club points into game points, and transfers to a club or a user. Each test
 * signs in through openHistory, which turns the intent a home cell starts into a freshly built
 * SimpleActivity. The dialog helpers then tap a button or menu item and watch ShadowDialog until a
 * new dialog appears. Results are read from the formatted text of list rows and dialog views and
 * from the message of error dialogs.
 */
package com.renmefen.poker.fans.mypage;

import static com.renmefen.poker.fans.FansServerRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.SimpleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Point histories (club point, club chip, union point) opened from the home cells, and what they
 * lead to: coupons for points, points into game points and transfers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPointFragmentTest {

    /**
     * The starting data with more exchangeable coupon bulks of Alice's club than one page holds
     * (25), and Dave's club without a name for its union points.
     */
    @Rule
    public final FansServerRule server = new FansServerRule(root -> {
        // The rule's lambda edits the JSON root of the starting data before the server serves it.
        JsonArray bulks = root.getAsJsonArray("bulks");
        // Twenty-six copies with ids 100 to 125 push the exchangeable coupons past one 25-row
        // page; the coupon paging test expects 29 in all.
        for (int i = 0; i < 26; i++) {
            // deepCopy leaves the first bulk itself untouched, and each copy differs from it only
            // in id.
            JsonObject bulk = bulks.get(0).getAsJsonObject().deepCopy();
            bulk.addProperty("id", 100 + i);
            bulks.add(bulk);
        }
        // Gives the club at index 2 an empty union point name, which the union history opened by
        // Dave shows with the default title.
        root.getAsJsonArray("clubs").get(2).getAsJsonObject().addProperty("unionPointName", "");
    });

    @Test
    public void clubPointHistoryOpensFromHomeAndPages() {
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.point_cell);

        assertEquals("AP Points history", history.getSupportActionBar().getTitle());
        ListView list = history.findViewById(R.id.list_common_point);
        // 25 rows is one page; the history holds more, fetched on scrolling.
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 25);
        View newest = list.getAdapter().getView(0, null, list);
        // The newest row shows the balance before, the signed change and the balance after:
        // 122,000 - 2,000 = 120,000, with thousands separators.
        assertEquals("122,000", text(newest, R.id.beforeView));
        assertEquals("-2,000", text(newest, R.id.deltaView));
        assertEquals("120,000", text(newest, R.id.balanceView));
        assertEquals("Coupon exchange", text(newest, R.id.remarkView));
        assertTrue(history.findViewById(R.id.button_exchange_coupon).isEnabled());
        // Menu.FIRST is the toolbar item that openTransfer clicks, so its presence means club
        // point histories offer transfers.
        assertNotNull(shadowOf(history).getOptionsMenu().findItem(Menu.FIRST));

        // The next page comes when the list is scrolled to its end.
        list.setSelection(24);
        // Selecting the last row of the first page asks for the next one; 30 rows means the second
        // page brought 5 more.
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 30);
    }

    @Test
    public void chipAndUnionHistoriesTakeTheirNamesAndOnlyUnionTransfers() {
        SimpleActivity chips = openHistory("alice@fans.example", "alice123", R.id.chip_cell);
        assertEquals("AP Chips history", chips.getSupportActionBar().getTitle());
        ListView chipList = chips.findViewById(R.id.list_common_point);
        FansServerRule.idleUntil(() -> chipList.getAdapter().getCount() == 6);
        // Chip histories allow neither exchange and have no transfer item, unlike the union
        // history checked next.
        assertFalse(chips.findViewById(R.id.button_exchange_coupon).isEnabled());
        assertFalse(chips.findViewById(R.id.button_exchange_point).isEnabled());
        assertNull(shadowOf(chips).getOptionsMenu().findItem(Menu.FIRST));

        // Dave's club has no name for its union points: the default one.
        SimpleActivity union = openHistory("dave@fans.example", "dave1234", R.id.renmefen_point_cell);
        // Lower-case "points" is the default title used when the name is empty; Alice's club,
        // which has a name, gives "Union Points history" in a later test.
        assertEquals("Union points history", union.getSupportActionBar().getTitle());
        assertNotNull(shadowOf(union).getOptionsMenu().findItem(Menu.FIRST));
    }

    @Test
    public void couponExchangeReloadsHistoryAndRefusesTooFewPoints() {
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.point_cell);
        ListView list = history.findViewById(R.id.list_common_point);
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 25);

        MaterialDialog coupons = openCoupons(history);
        RecyclerView rows = coupons.getRecyclerView();
        assertEquals("1,000 JPY off", text(row(rows, 0), R.id.coupon_name));
        // Clicking a row selects that coupon; the positive button then confirms the exchange.
        row(rows, 0).performClick();
        coupons.getActionButton(DialogAction.POSITIVE).performClick();

        // The history starts again from its first page, with the exchange on top.
        FansServerRule.idleUntil(() -> !coupons.isShowing() && list.getAdapter().getCount() == 25);
        // The newest row is now the coupon exchange: 120,000 - 10,000 = 110,000.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("-10,000", text(newest, R.id.deltaView));
        assertEquals("110,000", text(newest, R.id.balanceView));

        // 200,000 points for the free entry are more than the balance: the server refuses.
        MaterialDialog again = openCoupons(history);
        // Row 2 is the free-entry coupon priced above the balance.
        row(again.getRecyclerView(), 2).performClick();
        again.getActionButton(DialogAction.POSITIVE).performClick();
        // The server's refusal arrives as a new dialog while the coupon dialog stays open behind
        // it.
        FansServerRule.idleUntil(() -> "The balance 110000 can't cover 200000"
                .equals(content(ShadowDialog.getLatestDialog())));
        assertTrue(again.isShowing());
    }

    @Test
    public void exchangeableCouponsLoadEveryPage() {
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.point_cell);
        // The coupon list pages on its own, separately from the history: 25 on the first page.
        RecyclerView rows = openCoupons(history).getRecyclerView();
        FansServerRule.idleUntil(() -> rows.getAdapter().getItemCount() == 25);

        rows.scrollToPosition(24);
        // Scrolling to the last row fetches the rest: 29 is the starting bulks plus the 26 the
        // rule added.
        FansServerRule.idleUntil(() -> rows.getAdapter().getItemCount() == 29);
    }

    @Test
    public void pointExchangeNeedsGameClubAndGameUser() {
        // Dave's club has no game club.
        SimpleActivity dave = openHistory("dave@fans.example", "dave1234", R.id.point_cell);
        // Without a game club the exchange is refused on the device, with no dialog to wait for.
        dave.findViewById(R.id.button_exchange_point).performClick();
        assertEquals(dave.getString(R.string.common_point_exchange_point_denied),
                content(ShadowDialog.getLatestDialog()));

        // Carol has no game user: the companion app is offered.
        SimpleActivity carol = openHistory("carol@fans.example", "carol123", R.id.point_cell);
        carol.findViewById(R.id.button_exchange_point).performClick();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(carol.getString(R.string.dialog_fans_poker_info), content(prompt));
        // Accepting the prompt starts an ACTION_VIEW intent, checked here only by its action.
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(carol).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }

    @Test
    public void pointExchangeStepsByRateWithinLimitAndBalance() {
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.point_cell);

        MaterialDialog dialog = openExchangePoint(history);
        View view = dialog.getCustomView();
        assertEquals("2,000", text(view, R.id.text_fans_point_balance));
        assertEquals("120,000", text(view, R.id.text_club_point_balance));
        assertEquals("1,000 AP Points = 500 fans points", text(view, R.id.text_exchange_rate));
        // A rate of 500 makes steps of 2,000 club points, each 1,000 game points.
        assertEquals("2,000", text(view, R.id.text_exchanged_club_point_counter));
        // The counter is (progress + 1) steps of 2,000: progress 0 shows 2,000, and progress 25
        // gives 26 × 2,000 = 52,000 club points, or 26,000 game points at 500 per 1,000.
        SeekBar amount = view.findViewById(R.id.sb_exchanged_club_point);
        amount.setProgress(25);
        assertEquals("52,000", text(view, R.id.text_exchanged_club_point_counter));
        assertEquals("26,000", text(view, R.id.text_exchanged_fans_point));
        // 52,000 is over the 50,000 allowed per exchange, so an error dialog appears and nothing
        // is sent.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("At most 50000 AP Points can be exchanged at once.",
                content(ShadowDialog.getLatestDialog()));

        // Progress 24 gives 25 × 2,000 = 50,000, exactly the limit, which is accepted.
        amount.setProgress(24);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());
        // A second exchange of 50,000 through the helper.
        exchangePoint(openExchangePoint(history), 24);

        // Two exchanges of 50,000 leave 20,000: 22,000 is more than the balance.
        MaterialDialog last = openExchangePoint(history);
        // 120,000 - 2 × 50,000 = 20,000 club points left, and 2,000 + 2 × 25,000 = 52,000 game
        // points.
        assertEquals("20,000", text(last.getCustomView(), R.id.text_club_point_balance));
        assertEquals("52,000", text(last.getCustomView(), R.id.text_fans_point_balance));
        ((SeekBar) last.getCustomView().findViewById(R.id.sb_exchanged_club_point)).setProgress(10);
        // Progress 10 asks for 11 × 2,000 = 22,000, within the limit but over the 20,000 balance,
        // so the balance check rejects it.
        last.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Not enough AP Points: your balance is 20000.", content(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void pointRateBelowOneStepsByAThousandClubPoints() throws Exception {
        // restart reseeds the server, setting the first club's pointRate to 0.5 before anyone
        // signs in.
        server.restart(root -> root.getAsJsonArray("clubs").get(0).getAsJsonObject()
                .addProperty("pointRate", 0.5));
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.point_cell);

        MaterialDialog dialog = openExchangePoint(history);
        // With a rate below one the first step is 1,000 club points, against 2,000 at a rate of
        // 500.
        assertEquals("1,000", text(dialog.getCustomView(), R.id.text_exchanged_club_point_counter));
    }

    @Test
    public void transferToOwnUnionClubNeedsAChoiceAndAnAmount() {
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.point_cell);

        MaterialDialog dialog = openTransfer(history);
        View view = dialog.getCustomView();
        assertEquals("Asakusa Poker Club", text(view, R.id.text_view_club));
        assertEquals("120,000", text(view, R.id.text_view_balance));
        Spinner members = view.findViewById(R.id.spinner_union_members);
        // The spinner gets its adapter once the union members load; a count of 2 is the hint at
        // position 0 plus one other club.
        FansServerRule.idleUntil(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        // Each member row reads as club name, " : ", and its formatted balance.
        assertEquals("Ueno Card Room : 5,000", ((TextView) members.getAdapter().getView(1, null, members)).getText().toString());

        // Position 0 is the hint: no club chosen.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(history.getString(R.string.transfer_point_dialog_target_member_placeholder),
                content(ShadowDialog.getLatestDialog()));

        members.setSelection(1);
        EditText amount = view.findViewById(R.id.input_amount);
        // A club is now chosen but the amount is empty, so the amount field gets an error instead
        // of a request being sent.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Amount is required", amount.getError().toString());

        amount.setText("1000");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The dialog closes once the server has accepted the transfer.
        FansServerRule.idleUntil(() -> !dialog.isShowing());

        MaterialDialog after = openTransfer(history);
        // The 1,000 moved shows on both sides: 120,000 becomes 119,000 here and Ueno Card Room
        // goes from 5,000 to 6,000.
        assertEquals("119,000", text(after.getCustomView(), R.id.text_view_balance));
        Spinner afterMembers = after.getCustomView().findViewById(R.id.spinner_union_members);
        FansServerRule.idleUntil(() -> afterMembers.getAdapter() != null && afterMembers.getAdapter().getCount() == 2);
        assertEquals("Ueno Card Room : 6,000",
                ((TextView) afterMembers.getAdapter().getView(1, null, afterMembers)).getText().toString());
    }

    @Test
    public void unionPointTransferToUserNeedsIdAndVerifyCode() {
        SimpleActivity history = openHistory("alice@fans.example", "alice123", R.id.renmefen_point_cell);
        // Alice's club has its own union point name, so the title uses it.
        assertEquals("Union Points history", history.getSupportActionBar().getTitle());
        ListView list = history.findViewById(R.id.list_common_point);
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 4);

        MaterialDialog dialog = openTransfer(history);
        View view = dialog.getCustomView();
        assertEquals("8,000", text(view, R.id.text_view_balance));
        ((RadioButton) view.findViewById(R.id.option_transfer_other)).setChecked(true);
        // Choosing a transfer to another user hides the club spinner; the user id and verify code
        // fields take its place.
        assertEquals(View.GONE, view.findViewById(R.id.spinner_union_members).getVisibility());
        EditText userId = view.findViewById(R.id.input_user_id);
        EditText verifyCode = view.findViewById(R.id.input_verify_code);
        ((EditText) view.findViewById(R.id.input_amount)).setText("500");

        // Checks go one field at a time: the user id first, then the verify code, each shown as
        // that field's error.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("User ID is required", userId.getError().toString());
        userId.setText("3");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Verification code is required", verifyCode.getError().toString());

        // Bob's verify code is his member number in the club, 4.
        verifyCode.setText("9");
        // A wrong code passes the device checks but the server refuses it, and the dialog stays
        // open for another try.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> "The verify code is wrong".equals(content(ShadowDialog.getLatestDialog())));
        assertTrue(dialog.isShowing());

        verifyCode.setText("4");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());
        // After the accepted transfer: 8,000 - 500 = 7,500.
        assertEquals("7,500", text(openTransfer(history).getCustomView(), R.id.text_view_balance));
    }

    /** Signs in and taps a cell of the home tab; returns the history screen it opens. */
    private static SimpleActivity openHistory(String username, String password, int cellId) {
        MainActivity main = FansServerRule.signIn(username, password);
        main.findViewById(cellId).performClick();
        // Robolectric records the started intent instead of launching it, so the history screen is
        // built from that intent and run through setup here.
        Intent next = shadowOf(main).getNextStartedActivity();
        SimpleActivity history = Robolectric.buildActivity(SimpleActivity.class, next).setup().get();
        // Runs the work the new screen posted on the main looper, such as asking for its first
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    /** Taps "exchange for a coupon"; returns the dialog of coupons (a loading dialog follows it). */
    private static MaterialDialog openCoupons(SimpleActivity history) {
        // The count of shown dialogs before the tap makes the coupon dialog the first new entry,
        // even though the loading dialog after it becomes the latest.
        int shown = ShadowDialog.getShownDialogs().size();
        history.findViewById(R.id.button_exchange_coupon).performClick();
        return (MaterialDialog) ShadowDialog.getShownDialogs().get(shown);
    }

    /** Taps "exchange points" and waits for the dialog that follows the game club refresh. */
    private static MaterialDialog openExchangePoint(SimpleActivity history) {
        // The latest dialog before the tap lets the wait tell a new one apart; requiring a custom
        // view passes over dialogs that have none.
        Dialog before = ShadowDialog.getLatestDialog();
        history.findViewById(R.id.button_exchange_point).performClick();
        FansServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the amount, confirms, and returns only when the dialog has closed.
     */
    private static void exchangePoint(MaterialDialog dialog, int progress) {
        ((SeekBar) dialog.getCustomView().findViewById(R.id.sb_exchanged_club_point)).setProgress(progress);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());
    }

    /** Taps "Transfer" in the toolbar and waits for the dialog that follows the balance refresh. */
    private static MaterialDialog openTransfer(SimpleActivity history) {
        Dialog before = ShadowDialog.getLatestDialog();
        // Menu.FIRST is the id of the transfer item in the toolbar menu.
        shadowOf(history).clickMenuItem(Menu.FIRST);
        FansServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message text of a MaterialDialog; any other kind of dialog would fail the cast.
     */
    private static String content(Dialog dialog) {
        return ((MaterialDialog) dialog).getContentView().getText().toString();
    }
}
