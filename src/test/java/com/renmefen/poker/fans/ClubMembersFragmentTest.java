/*
 * Drives the clubs screen of a signed-in main activity against the stub server, which the rule
 * starts anew for each test, so every test begins from the server's starting data. openClubs opens
 * the screen from the drawer and waits until all five rows are bound. row returns a row's view and
 * scrolls to it once if it is not yet bound, and text reads a text view inside a row or dialog.
 * One test accepts all three agreements and waits for the reloaded list. The other applies to a
 * club the server turns down and waits for that refusal.
 */
package com.renmefen.poker.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member's clubs from the drawer, and applying to a club by accepting its terms.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubMembersFragmentTest {

    /**
     * Each test gets a new rule and so a new server, so the membership alice gains in one test is
     * never seen by the other.
     */
    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void applyingWithAllThreeAgreementsMakesTheMemberJoin() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openClubs(main);

        // The summary, alice's two clubs, then the recruiting clubs she has not joined.
        assertEquals("Alice", text(row(list, 0), R.id.name));
        assertEquals("12,000", text(row(list, 0), R.id.text_chip_balance));
        assertEquals("Asakusa Poker Club", text(row(list, 1), R.id.name));
        assertEquals("ACTIVE", text(row(list, 1), R.id.text_verify_status));
        // Before applying, the five rows are the summary, two memberships and two recruiting
        // clubs, so Kanda, the second recruiting club, is at position 4 and still shows its apply
        // layout.
        View kanda = row(list, 4);
        assertEquals("Kanda Poker Salon", text(kanda, R.id.name));
        assertEquals(View.VISIBLE, kanda.findViewById(R.id.layout_apply).getVisibility());

        kanda.findViewById(R.id.button_apply).performClick();
        // The condition also asks for the accept switch, so a showing dialog that does not hold it
        // does not end the wait too early.
        FansServerRule.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.switch_accept_terms) != null);
        MaterialDialog terms = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Members are 20 or older and keep the house rules.", text(terms.getCustomView(), R.id.text_club_terms));
        View ok = terms.getActionButton(DialogAction.POSITIVE);
        // Two of the three switches on must leave the positive button disabled, and turning on the
        // third, privacy, is what enables it.
        terms.findViewById(R.id.switch_accept_terms).performClick();
        terms.findViewById(R.id.switch_member_fee).performClick();
        assertFalse(ok.isEnabled());
        terms.findViewById(R.id.switch_privacy).performClick();
        assertTrue(ok.isEnabled());
        ok.performClick();

        // The list comes back from the server with Kanda as a membership.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 5 && row(list, 3) != null
                && "Kanda Poker Salon".equals(text(row(list, 3), R.id.name)));
        // After joining, the rows are the summary, three memberships and one recruiting club:
        // still five, with Kanda moved from position 4 to 3.
        assertEquals("ACTIVE", text(row(list, 3), R.id.text_verify_status));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.layout_apply).getVisibility());
    }

    @Test
    public void applyingToAClubWithoutTermsShowsTheServersRefusal() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openClubs(main);
        // Shibuya is the first recruiting club, at position 3, and the stub server has no terms
        // for it.
        assertEquals("Shibuya Poker Hall", text(row(list, 3), R.id.name));

        row(list, 3).findViewById(R.id.button_apply).performClick();
        // The refusal is the server's message shown as the dialog's content. contentEquals
        // compares characters, so a styled CharSequence still matches.
        FansServerRule.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && ((MaterialDialog) d).getContentView() != null
                    && "The club 1003 has no terms".contentEquals(((MaterialDialog) d).getContentView().getText());
        });
    }

    /**
     * Opens the clubs from the drawer and waits for all five rows.
     */
    private static RecyclerView openClubs(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only if the drawer handled the item.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_clubs, 0));
        // Idling runs the pending fragment transaction so the clubs list exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.list);
        // The wait also requires the latest dialog to be hidden, so a loading dialog shown while
        // the list loads has gone before rows are clicked.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 5 && row(list, 4) != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    /** The row at the position, scrolled into view when it is not shown. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds only rows on screen, so an off-screen position has no holder until
        // the list scrolls there and the looper runs its layout pass.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        // null, not a failure, lets an idleUntil condition that calls row simply try again.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
