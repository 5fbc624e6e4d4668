package com.renmefen.poker.fans.entry;

import static com.renmefen.poker.fans.entry.TourEntryTest.awaitMessage;
import static com.renmefen.poker.fans.entry.TourEntryTest.clickCoupon;
import static com.renmefen.poker.fans.entry.TourEntryTest.openCoupons;
import static com.renmefen.poker.fans.entry.TourEntryTest.openFromHome;
import static com.renmefen.poker.fans.entry.TourEntryTest.rows;
import static com.renmefen.poker.fans.entry.TourEntryTest.shown;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Entry rules that need more data than the server starts with: more coupons than one page holds,
 * and a tournament without a structure. The server starts on a copy of its data with those added.
 */
@RunWith(RobolectricTestRunner.class)
public class TourEntryDataTest {

    /**
     * 30 more of alice's 1,000 off coupons for her club, and a copy of "Turbo Night" without a
     * structure, "Structureless Cup".
     */
    @Rule
    public final FansServerRule server = new FansServerRule(data -> {
        JsonArray coupons = data.getAsJsonArray("coupons");
        JsonObject first = coupons.get(0).getAsJsonObject();
        for (int i = 0; i < 30; i++) {
            JsonObject coupon = first.deepCopy();
            coupon.addProperty("id", 1000 + i);
            coupon.addProperty("serialNo", "CPX" + i);
            coupons.add(coupon);
        }
        JsonArray tours = data.getAsJsonArray("tournaments");
        JsonObject tour = tours.get(1).getAsJsonObject().deepCopy();
        tour.addProperty("id", 99);
        tour.addProperty("name", "Structureless Cup");
        tour.remove("_structureId");
        tours.add(tour);
    });

    @Test
    public void couponDialogListsEveryPageAndTheFeeStopsAtZero() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Turbo Night", false);
        shown(entry).getView().findViewById(R.id.button_free).performClick();
        Fragment free = shown(entry);

        // A page holds 25; scrolling to its end loads the rest (32 in all, the 3,000 off last).
        MaterialDialog coupons = openCoupons(free, 25);
        clickCoupon(coupons, 24);
        FansServerRule.idleUntil(() -> coupons.getRecyclerView().getAdapter().getItemCount() == 32);
        clickCoupon(coupons, 31);
        coupons.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Coupon: 3,000 JPY off(¥3,000)", rows(free, R.id.list_basic).get(2));
        assertEquals("Fee: ¥0", rows(free, R.id.list_basic).get(3));
    }

    @Test
    public void tourWithoutStructureSaysSo() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Structureless Cup", false);

        awaitMessage(entry.getString(R.string.tour_detail_error_structureRequired));
        assertEquals(0, ((ListView) shown(entry).getView().findViewById(R.id.list_tournament)).getCount());
    }
}
