/*
 * Drives the profile tab at position 4 of the my club page for signed-in users. Native graphics
 * mode makes bitmaps hold real pixels, so the QR code and avatar sizes can be measured. Each test
 * signs in through FansServerRule and gets the tab's view with profile(). It fills the
 * MaterialDialog fields, presses action buttons, and waits with idleUntil for a dialog to close or
 * for a message dialog to appear. Results are read from the shown texts, from ServiceCaller's
 * current user, from the SavedData preferences, and from a second sign-in that shows what the
 * server kept.
 */
package com.renmefen.poker.fans.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The profile tab of the my club page: the profile with its QR code, the avatar,
 * the basic profile, the password, merging accounts, the game ids and the AJPC link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void profileShowsTheUserAndItsQrCodeEnlargesOnTap() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View profile = profile(main);
        // The avatar label joins the nickname, the user id and one more name into a single text.
        assertEquals("Alice (ID: 1, Poker Fans)", text(profile, R.id.label_avatar));
        assertEquals("Alice", text(profile, R.id.text_nickname));
        assertEquals("Japan", text(profile, R.id.text_country));
        assertEquals(main.getString(R.string.user_setting_personal_female), text(profile, R.id.text_gender));
        assertEquals("alice@fans.example", text(profile, R.id.text_email));
        assertEquals("090-1111-2222", text(profile, R.id.text_mobile));
        assertEquals("Taito", text(profile, R.id.text_region));
        assertEquals(main.getString(R.string.label_no), text(profile, R.id.text_hide_my_rate));
        assertEquals("70001", text(profile, R.id.text_fans_poker));
        assertEquals("80001", text(profile, R.id.text_renmefen_poker));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layout_ajpc_link).getVisibility());
        assertEquals(main.getString(R.string.label_not_set), text(profile, R.id.text_ajpc_id));

        ImageView qr = profile.findViewById(R.id.image_qrcode);
        // The QR bitmap arrives after the view is shown, so the test waits until the image holds a
        // BitmapDrawable.
        FansServerRule.idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        qr.performClick();
        // The enlarged dialog is expected to put an ImageView as the first child of its content
        // frame.
        ViewGroup enlarged = MyClubTabs.shownDialog().findViewById(android.R.id.content);
        Bitmap big = ((BitmapDrawable) ((ImageView) enlarged.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(big.getWidth() > ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View profile = profile(main);
        // Writes a 300 x 200 red PNG to the cache directory so the picker's result can point at it
        // with a file Uri.
        File photo = new File(main.getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The current image address is kept so that the upload can be detected by its change.
        String before = ServiceCaller.getInstance().getCurrentUser().getImageUrl();

        profile.findViewById(R.id.image_avatar).performClick();
        ShadowActivity screen = shadowOf(main);
        Intent pick = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Hands the picked file back to the activity as if the gallery had returned it, which is
        // expected to start the cropper next.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = screen.getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Runs the real cropper on the intent the app built; the 200 x 200 size expected below
        // comes from that intent, since the test sets no crop options itself.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
        screen.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
        // The upload is done once the current user's image address differs from the one noted
        // before.
        FansServerRule.idleUntil(() -> !before.equals(ServiceCaller.getInstance().getCurrentUser().getImageUrl()));

        // The server keeps the 200 x 200 crop under the user's new image address.
        Bitmap uploaded;
        // Downloads the image from the new address to check what the server stored.
        try (InputStream in = new URL(ServiceCaller.getInstance().getCurrentUser().getImageUrl()).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, uploaded.getWidth());
        assertEquals(200, uploaded.getHeight());
        Bitmap avatar = ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.image_avatar)).getDrawable()).getBitmap();
        // The avatar on the profile now shows the cropped image at the same width.
        assertEquals(200, avatar.getWidth());
    }

    @Test
    public void basicProfileIsSavedAndReadBackAtTheNextSignIn() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View profile = profile(main);
        profile.findViewById(R.id.button_basic_setting).performClick();
        // shownDialog returns null when no dialog is showing, so this cast and the calls after it
        // fail at once if the button opened nothing.
        MaterialDialog dialog = (MaterialDialog) MyClubTabs.shownDialog();
        assertEquals("Alice", input(dialog, R.id.input_nickname).getText().toString());
        assertEquals("Taito", input(dialog, R.id.input_region).getText().toString());

        input(dialog, R.id.input_nickname).setText("Alice S");
        input(dialog, R.id.input_region).setText("Asakusa");
        dialog.findViewById(R.id.option_gender_male).performClick();
        ((SwitchCompat) dialog.findViewById(R.id.switch_hide_my_rate)).setChecked(true);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The dialog closes only after the save succeeds, so the profile texts are read after
        // that.
        FansServerRule.idleUntil(() -> !dialog.isShowing());
        assertEquals("Alice S", text(profile, R.id.text_nickname));
        assertEquals("Asakusa", text(profile, R.id.text_region));
        assertEquals(main.getString(R.string.user_setting_personal_male), text(profile, R.id.text_gender));
        assertEquals(main.getString(R.string.label_yes), text(profile, R.id.text_hide_my_rate));
        // The country was not touched in the dialog and keeps its value.
        assertEquals("Japan", text(profile, R.id.text_country));

        // A fresh sign-in builds a new MainActivity, so the values below come from the server, not
        // from the old screen.
        MainActivity again = FansServerRule.signIn("alice@fans.example", "alice123");
        // The navigation drawer's header shows the nickname too.
        View header = ((NavigationView) again.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Alice S", text(header, R.id.text_nickname));
        assertEquals("Asakusa", text(profile(again), R.id.text_region));
    }

    @Test
    public void basicProfileNeedsANicknameAndAWellFormedEmail() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View profile = profile(main);
        profile.findViewById(R.id.button_basic_setting).performClick();
        MaterialDialog dialog = (MaterialDialog) MyClubTabs.shownDialog();

        input(dialog, R.id.input_nickname).setText("");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The error text is the input_required string formatted with the field's label.
        assertEquals(main.getString(R.string.input_required, main.getString(R.string.setting_label_nickname)),
                input(dialog, R.id.input_nickname).getError().toString());
        // A failed check keeps the dialog open and sends nothing.
        assertTrue(dialog.isShowing());

        input(dialog, R.id.input_nickname).setText("Alice");
        input(dialog, R.id.input_email).setText("alice@");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.email_invalid, main.getString(R.string.signup_label_email)),
                input(dialog, R.id.input_email).getError().toString());
        assertTrue(dialog.isShowing());

        // An empty e-mail is no format error.
        input(dialog, R.id.input_email).setText("");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());
        assertEquals(main.getString(R.string.label_not_set), text(profile, R.id.text_email));
    }

    @Test
    public void changedPasswordIsUsedByLaterCalls() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View profile = profile(main);
        profile.findViewById(R.id.button_change_password).performClick();
        MaterialDialog dialog = (MaterialDialog) MyClubTabs.shownDialog();
        input(dialog, R.id.input_password).setText("alice123");
        input(dialog, R.id.input_new_password).setText("alice999");
        input(dialog, R.id.input_confirm_password).setText("alice999");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Success shows a separate message dialog after the edit dialog has closed.
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith(main.getString(R.string.setting_info_passwordChanged)) != null);
        assertFalse(dialog.isShowing());
        // Dismissing the message lets shownDialog return the loading dialog of the next call.
        MyClubTabs.shownDialog().dismiss();

        // The next call of the app signs in with the new password.
        profile.findViewById(R.id.button_refresh_game_info).performClick();
        Dialog loading = MyClubTabs.shownDialog();
        FansServerRule.idleUntil(() -> !loading.isShowing());
        // No service error dialog after the refresh means the call was made with the new password.
        assertNull(MyClubTabs.shownDialogWith(main.getString(R.string.service_error_title)));
        // The new password must also be stored in the SavedData preferences under the key
        // "password".
        assertEquals("alice999", savedData().getString("password", null));
        FansServerRule.signIn("alice@fans.example", "alice999");
    }

    @Test
    public void passwordChangeNeedsEveryFieldAndAMatchingConfirmation() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        profile(main).findViewById(R.id.button_change_password).performClick();
        MaterialDialog dialog = (MaterialDialog) MyClubTabs.shownDialog();

        // Each press is expected to report the next empty field, in the order old, new, then
        // confirm.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(required(main, R.string.setting_label_oldPassword), error(dialog, R.id.input_password));
        input(dialog, R.id.input_password).setText("alice123");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(required(main, R.string.setting_label_newPassword), error(dialog, R.id.input_new_password));
        input(dialog, R.id.input_new_password).setText("alice999");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(required(main, R.string.setting_label_confirmPassword), error(dialog, R.id.input_confirm_password));

        // The confirmation differs only in letter case, so it must count as a mismatch.
        input(dialog, R.id.input_confirm_password).setText("Alice999");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(main.getString(R.string.setting_error_passwordMismatched), error(dialog, R.id.input_confirm_password));
        assertTrue(dialog.isShowing());
        // After the refused change the current user keeps the old password.
        assertEquals("alice123", ServiceCaller.getInstance().getCurrentUser().getPassword());
    }

    @Test
    public void socialAccountHasNoPasswordToChange() {
        // This account signs in through a social login and so has no password to change.
        MainActivity main = FansServerRule.signIn("ken@line.example", "line-secret-6");
        assertEquals(View.GONE, profile(main).findViewById(R.id.button_change_password).getVisibility());
    }

    @Test
    public void mergingTakesTheOtherAccountsBalancesOnlyWithItsPassword() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        profile(main).findViewById(R.id.button_merge_account).performClick();
        MaterialDialog dialog = (MaterialDialog) MyClubTabs.shownDialog();
        // Pressing with every field empty reports the username first.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(required(main, R.string.setting_label_username), error(dialog, R.id.input_username));

        input(dialog, R.id.input_username).setText("bob@fans.example");
        // A wrong password for the other account; the error text is a literal English message
        // shown in a dialog.
        input(dialog, R.id.input_password).setText("bob");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith(
                "The username or password of the other account is wrong") != null);
        // After the server refuses, the merge dialog stays open for another try.
        assertTrue(dialog.isShowing());

        input(dialog, R.id.input_password).setText("bob12345");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith(main.getString(R.string.setting_info_accountMerged)) != null);
        assertFalse(dialog.isShowing());

        // Bob's 42,000 points in Asakusa are Alice's now.
        MainActivity again = FansServerRule.signIn("alice@fans.example", "alice123");
        View home = MyClubTabs.page(MyClubTabs.myClub(again), HomeFragment.class).requireView();
        // The home tab shows points with a thousands separator; 162,000 with Bob's 42,000 added
        // means Alice held 120,000 there before.
        FansServerRule.idleUntil(() -> text(home, R.id.point).equals("162,000"));
    }

    @Test
    public void refreshShowsTheGameIdsLinkedSinceSignIn() {
        // Dave's club has no game club, so nothing asked for his game ids at the start.
        MainActivity main = FansServerRule.signIn("dave@fans.example", "dave1234");
        View profile = profile(main);
        assertEquals(main.getString(R.string.label_not_set), text(profile, R.id.text_fans_poker));

        profile.findViewById(R.id.button_refresh_game_info).performClick();
        // The refresh fetches the game ids from the server, so the test waits for the Fans Poker
        // id to appear.
        FansServerRule.idleUntil(() -> text(profile, R.id.text_fans_poker).equals("70005"));
        assertEquals("80005", text(profile, R.id.text_renmefen_poker));
        // The fetched id is also stored on the current user as a Long.
        assertEquals(Long.valueOf(70005), ServiceCaller.getInstance().getCurrentUser().getFansPokerUserId());
    }

    @Test
    public void ajpcAccountIsLinkedWithTheMailedCode() throws Exception {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        View profile = profile(main);
        profile.findViewById(R.id.button_ajpc_link).performClick();
        MaterialDialog dialog = (MaterialDialog) MyClubTabs.shownDialog();
        // The e-mail field is filled in from the profile when the dialog opens.
        assertEquals("alice@fans.example", input(dialog, R.id.input_email).getText().toString());

        // The neutral button asks for the code, but only once the full name is filled in.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals(required(main, R.string.dialog_ajpc_link_label_name), error(dialog, R.id.input_fullname));
        input(dialog, R.id.input_fullname).setText("Alice Sato");
        // The code request runs inside mailedCode, which catches the code the server prints while
        // it runs.
        String code = mailedCode(() -> {
            dialog.getActionButton(DialogAction.NEUTRAL).performClick();
            FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith(main.getString(R.string.setting_info_verifyCode)) != null);
        });
        // Dismisses the "code sent" message so later dialog lookups find the right one.
        MyClubTabs.shownDialog().dismiss();

        // A wrong code is refused by the server with a message dialog, and the link dialog stays
        // open.
        input(dialog, R.id.input_code).setText("wrong");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith("The verify code is wrong") != null);
        assertTrue(dialog.isShowing());

        input(dialog, R.id.input_code).setText(code);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> !dialog.isShowing());
        // Once linked, the profile shows the AJPC id in place of label_not_set.
        assertEquals("500001", text(profile, R.id.text_ajpc_id));
    }

    /** Taps the profile tab and returns its view. */
    private static View profile(MainActivity main) {
        return MyClubTabs.open(main, 4, SettingFragment.class).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static EditText input(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static String error(Dialog dialog, int id) {
        CharSequence error = input(dialog, id).getError();
        // Returns null when no error is set, so it can be compared directly with an expected null.
        return error == null ? null : error.toString();
    }

    private static String required(Context context, int field) {
        return context.getString(R.string.input_required, context.getString(field));
    }

    /**
     * Reads the preferences file named SavedData, where the password test expects the stored
     * password.
     */
    private static SharedPreferences savedData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SavedData", Context.MODE_PRIVATE);
    }

    /**
     * Runs {@code request} and returns the verify code the server mailed meanwhile (the server
     * replacement writes its mails to the standard output).
     */
    private static String mailedCode(Runnable request) {
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // Redirects the standard output into a buffer with auto-flush, so the server's printed
        // lines reach it during the request.
        System.setOut(new PrintStream(mail, true));
        try {
            request.run();
        } finally {
            // Restored in finally, so a failing request still gives the standard output back to
            // later tests.
            System.setOut(out);
        }
        // The pattern is tied to Alice's address; if no such line was printed, find returns false
        // and the assertion fails.
        Matcher code = Pattern.compile("verify code for alice@fans\\.example: (\\d+)").matcher(mail.toString());
        assertTrue(code.find());
        return code.group(1);
    }
}
