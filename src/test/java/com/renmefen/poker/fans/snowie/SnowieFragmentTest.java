/*
 * Drives the signed-in app through the drawer's Snowie entry and checks what the fragment shows
 * against the test server held by FansServerRule. The first test waits for the plan text to
 * arrive, then reads the status, account and expiry fields, and follows the homepage button to a
 * browser intent. The second signs in an account without a plan and waits for the server's refusal
 * in a dialog. Each test signs in on its own, and openSnowie must run before any of the fragment's
 * views is looked up.
 */
package com.renmefen.poker.fans.snowie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member's Snowie plan from the drawer, and the homepage button.
 */
@RunWith(RobolectricTestRunner.class)
public class SnowieFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void snowieShowsPlanStatusUserAndExpiry() {
        MainActivity main = FansServerRule.signIn("bob@fans.example", "bob12345");
        openSnowie(main);

        TextView plan = main.findViewById(R.id.text_plan);
        // The plan arrives after a server round trip, so the test waits for non-empty plan text
        // before reading this field and the others.
        FansServerRule.idleUntil(() -> plan.getText().length() > 0);
        assertEquals("BASIC", plan.getText().toString());
        assertEquals("PAID", text(main, R.id.text_status));
        assertEquals("bob@fans.example", text(main, R.id.text_user));
        // Only the shape of the expiry date is checked (four digits, two, two), so the assertion
        // holds whatever day the server's data gives.
        assertTrue(text(main, R.id.text_expired).matches("\\d{4}-\\d{2}-\\d{2}"));

        main.findViewById(R.id.button_homepage).performClick();
        // Under Robolectric the click launches nothing; the shadow records the started intent,
        // which is read back here.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://"));
    }

    @Test
    public void memberWithoutPlanSeesTheServersRefusal() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        openSnowie(main);

        FansServerRule.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The content view is checked for null first, so polling a dialog that has no content
            // text cannot throw before the refusal appears.
            return d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                    && "You have no Snowie plan".contentEquals(((MaterialDialog) d).getContentView().getText());
        });
    }

    private static void openSnowie(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction returns false when nothing handles the id, so the assertion
        // catches a missing drawer entry; the idle then lets the main looper run what the
        // selection posted.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_snowie, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
