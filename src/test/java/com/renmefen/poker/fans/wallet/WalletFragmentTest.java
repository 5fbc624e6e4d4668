/*
 * Opens the wallet from the drawer of a signed-in account and checks its chip balance and its
 * bonus-point log, a PagingListView filled from the test server. The first test uses the rule's
 * starting data. The second restarts the server with 30 logs for the account before signing in,
 * then scrolls to the end of each page: a full page of 25 asks for more, and the short page of 5
 * ends paging. openDrawerItem must run before the wallet's views are looked up.
 */
package com.renmefen.poker.fans.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet from the drawer, its chip balance and its bonus-point log, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void walletShowsChipBalanceAndBonusPointLog() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        openDrawerItem(main, R.id.nav_wallet);

        // The balance is read at once after opening, while the log list is waited for below.
        assertEquals("12,000", ((TextView) main.findViewById(R.id.sp_balance)).getText().toString());
        PagingListView list = main.findViewById(R.id.list_common_point);
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 6);
        assertEquals(main.getString(R.string.wallet_title), main.getSupportActionBar().getTitle());
    }

    @Test
    public void bonusPointLogLoadsTheNextPageOnlyAfterAFullPage() throws Exception {
        startServerWithBonusPointLogs(30);
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        openDrawerItem(main, R.id.nav_wallet);

        PagingListView list = main.findViewById(R.id.list_common_point);
        // Both the count and the end of loading are awaited, so the next scroll starts from an
        // idle list.
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 25 && !list.isLoading());
        // Scrolling to the last row asks for the next page; the short page of 5 ends paging.
        list.setSelection(24);
        FansServerRule.idleUntil(() -> list.getAdapter().getCount() == 30 && !list.isLoading());
        // Scrolling to the last of the 30 rows after a short page must start no further load; the
        // idle runs anything the scroll posted before loading and the count are checked.
        list.setSelection(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isLoading());
        assertEquals(30, list.getAdapter().getCount());
    }

    /**
     * Starts the server anew on a copy of the starting data in which alice has the given number of
     * bonus-point logs, so that the log spans more than one page.
     */
    private void startServerWithBonusPointLogs(int count) throws Exception {
        // The restart comes before signIn in the test, so the app talks to the server that holds
        // the longer log.
        server.restart(root -> {
            JsonArray logs = root.getAsJsonArray("logs");
            JsonObject model = null;
            int have = 0;
            for (int i = 0; i < logs.size(); i++) {
                JsonObject log = logs.get(i).getAsJsonObject();
                // Only logs of kind bp for user id 1 count, and the last one found becomes the
                // model for the copies.
                if ("bp".equals(log.get("_kind").getAsString()) && log.get("userId").getAsLong() == 1) {
                    model = log;
                    have++;
                }
            }
            // The copies fill the gap up to count: with 6 matching logs and count 30, 24 copies
            // get ids 10006 to 10029; if count is at or below the logs already there, none are
            // added.
            for (int i = have; i < count; i++) {
                JsonObject log = model.deepCopy();
                log.addProperty("id", 10_000 + i);
                logs.add(log);
            }
        });
    }

    private static void openDrawerItem(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // A false return means no drawer item handled the id; the idle lets the selection's
        // fragment change run.
        assertTrue(nav.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
