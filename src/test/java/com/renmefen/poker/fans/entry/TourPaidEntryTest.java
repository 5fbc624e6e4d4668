/*
 * Drives a paid tour entry end to end under Robolectric: a signed-in user opens a tour, taps
 * apply, fills the card dialog and confirms, then sees the success message and the entry screen
 * finishing. The stub card service is handed to the server rule, so its list of charges is state
 * shared between the server and the test, which reads it after the UI flow. The test then reopens
 * the tour to check that the entry was kept.
 */
package com.renmefen.poker.fans.entry;

import static com.renmefen.poker.fans.entry.TourEntryTest.awaitMessage;
import static com.renmefen.poker.fans.entry.TourEntryTest.dismiss;
import static com.renmefen.poker.fans.entry.TourEntryTest.openFromHome;
import static com.renmefen.poker.fans.entry.TourEntryTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubserver.Billing;

/**
 * Paid entry against a server whose card service takes the charge.
 */
@RunWith(RobolectricTestRunner.class)
public class TourPaidEntryTest {

    /**
     * Declared before the rule because field initializers run in order, so this instance exists
     * when it is passed to FansServerRule and is the one whose charges are checked later.
     */
    private final PayingBilling billing = new PayingBilling();

    @Rule
    public final FansServerRule server = new FansServerRule(billing);

    @Test
    public void cardPayEntersWhenTheCardIsCharged() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        TourEntryActivity entry = openFromHome(main, "Daily Deepstack", false);

        shown(entry).getView().findViewById(R.id.button_apply).performClick();
        MaterialDialog pay = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.cardNumber)).setText("4242424242424242");
        ((EditText) pay.findViewById(R.id.monthYear)).setText("12" + (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);
        ((EditText) pay.findViewById(R.id.cvc)).setText("123");
        // Confirming sends the card data; the card number, expiry of December two years ahead and
        // CVC were filled in just above.
        pay.getActionButton(DialogAction.POSITIVE).performClick();
        awaitMessage(entry.getString(R.string.tour_detail_info_entrySuccess));
        assertFalse(pay.isShowing());
        // The success message is dismissed first, and only then is the entry screen checked for
        // finishing.
        dismiss();
        assertTrue(entry.isFinishing());

        // The card token made on the device is what the server charged.
        assertEquals(1, billing.charges.size());
        // PayingBilling writes customer, amount, description and token in that order, so this
        // matches a charge of 3000 whose token starts with tok_.
        assertTrue(billing.charges.get(0), billing.charges.get(0).matches("alice@fans.example 3000 Daily Deepstack tok_\\w+"));
        // A fresh entry screen for the same tour shows the apply button relabelled once the server
        // has recorded the entry.
        TextView apply = shown(openFromHome(main, "Daily Deepstack", false)).getView().findViewById(R.id.button_apply);
        assertEquals("Entered", apply.getText().toString());
    }

    /**
     * A card service that takes every charge and keeps a line of it.
     */
    private static final class PayingBilling extends Billing.Declining {
        /**
         * One line is appended per charge; the synchronized wrapper puts the adds and the test's
         * reads under one lock.
         */
        final List<String> charges = Collections.synchronizedList(new ArrayList<>());

        @Override
        public String charge(String customer, long amount, String token, String description) {
            charges.add(customer + " " + amount + " " + description + " " + token);
            // The returned id counts charges: the first gives pay_1, the second pay_2.
            return "pay_" + charges.size();
        }
    }
}
