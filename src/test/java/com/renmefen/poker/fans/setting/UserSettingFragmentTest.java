/*
 * Tests the settings screen opened from the drawer, a RecyclerView whose position 0 is the
 * personal row and whose later positions are club memberships. Membership switches are toggled one
 * at a time and checked after reopening. The search action filters memberships while an adapter
 * observer counts inserted rows. The personal data dialog is filled, saved and reopened, and its
 * validation is probed field by field. Each step acts, idles the main looper, then waits on a
 * condition; waitForAnswer pairs a server call with its progress dialog through ShadowDialog.
 */
package com.renmefen.poker.fans.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.util.KeyValueArrayAdapter;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The membership settings from the drawer, their switches saved on the server, the
 * search, and the personal data dialog with its rules.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingFragmentTest {

    /**
     * The five switches of a membership row. Both loops of the switch test walk this array in
     * order, so an id added here is toggled and checked back.
     */
    private static final int[] SWITCHES = {R.id.switch_hide_event, R.id.switch_hide_club,
            R.id.switch_show_timer, R.id.switch_reject_push, R.id.switch_reject_email};

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void membershipSwitchesAreSavedOnTheServer() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // Three rows are expected: the personal row and two memberships.
        RecyclerView list = openSettings(main, 3);
        // Position 1 is the first membership row; position 0 is the personal row.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Asakusa Poker Club", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // Records each switch's state before its click, so the reopened screen can be checked for
        // the flipped value.
        boolean[] before = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            SwitchCompat option = row.findViewById(SWITCHES[i]);
            before[i] = option.isChecked();
            option.performClick();
            // Each click shows a progress dialog for its save; waiting before the next click keeps
            // the five saves in sequence and fails if an error dialog appeared.
            waitForAnswer();
        }

        // The screen opened again reads the memberships back from the server.
        list = openSettings(main, 3);
        row = list.findViewHolderForAdapterPosition(1).itemView;
        for (int i = 0; i < SWITCHES.length; i++) {
            // Every switch must now show the opposite of its recorded state.
            assertEquals(!before[i], ((SwitchCompat) row.findViewById(SWITCHES[i])).isChecked());
        }
    }

    @Test
    public void searchListsMatchingClubsAndAnnouncesEveryRowItAdds() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openSettings(main, 3);
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Opening the search field empties its text, which lists every membership again.
        item.expandActionView();
        // The empty query set by expansion causes a call with a progress dialog; it must finish
        // before the observer is registered so that its reload is not counted.
        waitForAnswer();
        SearchView search = (SearchView) item.getActionView();
        // A one-element array because the anonymous observer may only capture an effectively final
        // local, yet must update the count.
        int[] announced = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change resets the count, so only rows inserted since the last full change
                // are summed.
                announced[0] = 0;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // For example, "Ueno" gives two rows, the personal row and Ueno Card Room, so the
                // sum reaches 2; clearing the query later brings it to 3.
                announced[0] += itemCount;
            }
        });

        // Passing true submits the query; the list is read only once the holder at position 1 is
        // bound.
        search.setQuery("Ueno", true);
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Ueno Card Room", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.name)).getText().toString());
        assertEquals(2, announced[0]);

        // Clearing the text lists every membership again.
        search.setQuery("", false);
        // The query is not submitted here, yet clearing the text alone relists all three rows.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, announced[0]);

        // A search that matches no club still lists the personal row.
        search.setQuery("No such club", true);
        // With no matching club, the personal row is the only one left.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void personalDataIsSavedAndShownInItsRow() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openSettings(main, 3);
        MaterialDialog dialog = editPersonalData(list);

        input(dialog, R.id.input_firstname).setText("Alicia");
        input(dialog, R.id.input_lastname).setText("Suzuki");
        input(dialog, R.id.input_firstname_rome).setText("Alicia");
        input(dialog, R.id.input_lastname_rome).setText("Suzuki");
        // The birth date is entered as yyyy-MM-dd; the validation test below refuses "12/04/1990".
        input(dialog, R.id.input_birthdate).setText("1991-05-06");
        ((RadioButton) dialog.findViewById(R.id.option_gender_male)).performClick();
        ((RadioButton) dialog.findViewById(R.id.option_document_passport)).performClick();
        MaterialSpinner country = (MaterialSpinner) dialog.findViewById(R.id.spinner_country);
        // Country items are KeyValue pairs matched by key, with position 0 skipped; the loop sets
        // the selection at each "FR" match and keeps running, and the row later shows "France".
        for (int i = 1; i < country.getCount(); i++) {
            if ("FR".equals(((KeyValueArrayAdapter.KeyValue) country.getItemAtPosition(i)).key)) {
                country.setSelection(i);
            }
        }
        // The positive button sends the save; the dialog closes only once it is gone, which the
        // next line waits for.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());

        // The personal row at position 0 shows the saved names, gender and country.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alicia Suzuki", ((TextView) row.findViewById(R.id.text_fullname)).getText().toString());
        assertEquals("Male", ((TextView) row.findViewById(R.id.text_gender)).getText().toString());
        assertEquals("France", ((TextView) row.findViewById(R.id.text_country)).getText().toString());
        // The dialog opens again with what the server saved.
        MaterialDialog again = editPersonalData(list);
        // The reopened dialog is filled from the saved user, so the birth date and document type
        // come back as entered.
        assertEquals("1991-05-06", input(again, R.id.input_birthdate).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.option_document_passport)).isChecked());
    }

    @Test
    public void personalDataNeedsItsFieldsAValidEmailAndAStrictBirthDate() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        RecyclerView list = openSettings(main, 3);
        MaterialDialog dialog = editPersonalData(list);
        // One button reference serves every attempt because each refusal keeps the dialog open.
        View ok = dialog.getActionButton(DialogAction.POSITIVE);

        // Each refusal marks its field and keeps the dialog open; nothing is sent.
        EditText firstName = input(dialog, R.id.input_firstname);
        // An empty first name is refused and marked with an error on its field.
        firstName.setText("");
        ok.performClick();
        assertNotNull(firstName.getError());
        firstName.setText("Alice");

        EditText email = input(dialog, R.id.input_email);
        // An address without "@" is refused.
        email.setText("alice.fans.example");
        ok.performClick();
        assertNotNull(email.getError());
        email.setText("alice@fans.example");

        EditText birthdate = input(dialog, R.id.input_birthdate);
        // "1990-02-30" has the right shape but no such day, and "12/04/1990" has the wrong shape;
        // both are refused. The error is cleared first, so each case must set its own.
        for (String date : new String[]{"1990-02-30", "12/04/1990"}) {
            birthdate.setError(null);
            birthdate.setText(date);
            ok.performClick();
            assertNotNull(date, birthdate.getError());
        }
        // After idling, the same dialog is still open and is still the latest one, so no progress
        // or error dialog appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // No birth date at all is allowed.
        birthdate.setText("");
        // With no birth date the save goes through and the dialog closes.
        ok.performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());
        // The saved user holds an empty string as the birth date.
        assertEquals("", ServiceCaller.getInstance().getCurrentUser().getBirthdate());
    }

    /**
     * Opens the settings from the drawer and waits for the given number of rows (the personal row
     * and the memberships).
     */
    private static RecyclerView openSettings(MainActivity main, int rows) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fails early if the drawer has no settings entry that handles the action.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_setting, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The settings fragment placed in content_main has the RecyclerView as its root view.
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_main).getView();
        // Besides the row count, the holder at position 1 must be bound, since callers read the
        // first membership row at once.
        FansServerRule.idleUntil(() -> list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static MaterialDialog editPersonalData(RecyclerView list) {
        // button_edit on the personal row opens the dialog, which is then the latest dialog
        // ShadowDialog knows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText input(MaterialDialog dialog, int id) {
        return (EditText) dialog.findViewById(id);
    }

    /**
     * Waits until the progress dialog of a call is gone, and checks that no error followed it.
     */
    private static void waitForAnswer() {
        // Must be called right after an action that shows a progress dialog; otherwise the latest
        // dialog is an older one.
        Dialog process = ShadowDialog.getLatestDialog();
        FansServerRule.idleUntil(() -> !process.isShowing());
        // If an error dialog had opened after the progress dialog, it would now be the latest, and
        // this check fails.
        assertSame(process, ShadowDialog.getLatestDialog());
    }
}
