/*
 * Walks the drawer's notices screen through its three filters in one test, reusing a single
 * PagingListView: it opens the notices entry from the navigation menu, switches options, and waits
 * after each switch for the expected row count with layout settled. Each check reads the first
 * visible row through the ListNoticeBinding kept in the row view's tag. It ends by tapping a club
 * news row and building SimpleActivity from the intent that tap recorded, to check the full text.
 */
package com.renmefen.poker.fans.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.SimpleActivity;
import com.renmefen.poker.fans.databinding.ListNoticeBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * System notices, club news and my messages from the drawer, and a row's full text.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void noticesNewsAndMessagesListPlainTextAndOpenInFull() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only when the menu handled the item, so a missing
        // nav_notices entry fails here rather than as a null list below.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_notices, 0));
        // Runs the work the menu action posted, so the notices list is in the view hierarchy
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PagingListView list = main.findViewById(R.id.list_notice_result);

        // System notices in their display window, newest first.
        FansServerRule.idleUntil(() -> list.getCount() == 3 && !list.isLayoutRequested());
        // getChildAt(0) only returns a row once the list has been laid out, which is why the wait
        // also requires no pending layout request.
        ListNoticeBinding row = (ListNoticeBinding) list.getChildAt(0).getTag();
        assertEquals("Maintenance this weekend", row.textTitle.getText().toString());
        assertEquals("System", row.textClub.getText().toString());
        assertEquals("Yesterday", row.textDate.getText().toString());

        // My messages: sent to me or to my club.
        main.findViewById(R.id.option_user).performClick();
        // The layout condition keeps getChildAt(0) from still returning a row from the previous
        // filter.
        FansServerRule.idleUntil(() -> list.getCount() == 4 && !list.isLayoutRequested());
        row = (ListNoticeBinding) list.getChildAt(0).getTag();
        assertEquals("Members' night", row.textTitle.getText().toString());
        assertEquals("Asakusa Poker Club", row.textClub.getText().toString());

        // News of my two clubs; the detail line shows the text without its HTML.
        main.findViewById(R.id.option_club).performClick();
        FansServerRule.idleUntil(() -> list.getCount() == 4 && !list.isLayoutRequested());
        row = (ListNoticeBinding) list.getChildAt(0).getTag();
        assertEquals("New tables", row.textTitle.getText().toString());
        // The detail line must show plain text, so markup in the stored news body is stripped
        // before display.
        assertEquals("Two new tables from this week.", row.textDetail.getText().toString());

        // Fires the item listener as a tap on the first visible row, with position 0 and id 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The tap does not launch anything under Robolectric; setup() runs the created activity
        // through its lifecycle with the recorded intent, so it reads the intent's extras as on a
        // real start.
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New tables", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertEquals("Two new tables from this week.",
                ((TextView) page.findViewById(R.id.text_detail)).getText().toString());
    }
}
