package com.renmefen.poker.fans.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The passes tab of the club page: the member's seats, tickets and coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void passesTabListsSeatsTicketsCouponsAndKeepsTheChoice() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        ListView list = openPassesTab(main);
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("Afternoon Marathon", text(list, 0, R.id.event_name));

        main.findViewById(R.id.option_ticket).performClick();
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 3
                && "TK000003".equals(text(list, 0, R.id.serial_no)));
        assertEquals("Spring Festival Day 2", text(list, 2, R.id.event_name));

        main.findViewById(R.id.option_coupon).performClick();
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("3,000 JPY off", text(list, 0, R.id.coupon_name));

        // The next start of the app opens the coupons again.
        MainActivity again = FansServerRule.signIn("alice@fans.example", "alice123");
        ListView list2 = openPassesTab(again);
        assertTrue(((RadioButton) again.findViewById(R.id.option_coupon)).isChecked());
        FansServerRule.idleUntil(() -> list2.getAdapter().getCount() == 4);
    }

    @Test
    public void choiceStaysWhileAPageLoads() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        PagingListView list = openPassesTab(main);
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 3);

        main.findViewById(R.id.option_ticket).performClick();
        // The next layout of the list asks for the first page of tickets; a tap on "coupons"
        // before the answer arrives is undone.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertTrue(list.isLoading());
        main.findViewById(R.id.option_coupon).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.option_ticket)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.option_coupon)).isChecked());

        FansServerRule.idleUntil(() -> !list.isLoading());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("TK000003", text(list, 0, R.id.serial_no));
    }

    /** Selects the passes tab (the fourth) of the club page and returns its list. */
    private static PagingListView openPassesTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.myclub_tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.list_ticket);
    }

    /** The text of a view in the row at the position, as the list shows it. */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
