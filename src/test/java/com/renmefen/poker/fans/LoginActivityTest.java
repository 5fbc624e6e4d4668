/*
 * Builds the sign-in screen with Robolectric for each test, against the fresh stub server and
 * empty current user the rule sets up, and runs the main looper until the server's answers have
 * arrived. Clicks go through click, which idles after each one so later clicks are taken. Dialogs
 * are found by exact title or content text among those Robolectric recorded as shown. awaitDialog
 * turns a timeout into a failure that lists the texts of every shown dialog. Screen changes are
 * checked through the intents the activity queued. MainActivity is built from such an intent only
 * when a test goes on into it.
 */
package com.renmefen.poker.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.RemoteFansConfig;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.util.FansAppConfigPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start and account jobs from the launcher: remote config, sign-in, demo, Facebook and LINE
 * sign-in, sign-up, forgotten password and sign-out, against the REST server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void startSignsOutStartsTokenServiceLoadsConfigAndFillsSavedCredentials() {
        // bob's credentials are saved and alice is set as current user before the activity exists,
        // so the checks below show that its start fills the fields from the saved values and signs
        // out whoever was signed in.
        FansAppConfigPrefs.create(RuntimeEnvironment.getApplication())
                .setUsername("bob@fans.example").setPassword("bob12345");
        PokerUser previous = new PokerUser();
        previous.setUsername("alice@fans.example");
        ServiceCaller.getInstance().setCurrentUser(previous);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertFalse(ServiceCaller.getInstance().isAuthed());
        assertEquals("bob@fans.example", text(login, R.id.input_email));
        assertEquals("bob12345", text(login, R.id.input_password));
        // The first service the start queues must be the token-deleting one.
        Intent service = shadowOf(login).getNextStartedService();
        assertEquals(DeleteInstanceIdService.class.getName(), service.getComponent().getClassName());
        FansServerRule.idleUntil(() -> ServiceCaller.getInstance().getRemoteFansConfig().getPlatform() != null);
        RemoteFansConfig config = ServiceCaller.getInstance().getRemoteFansConfig();
        // These values are the stub server's starting config, read once the config has arrived.
        assertEquals("2.8.6", config.getVersion());
        assertTrue(config.isShowAdvertise());
        assertFalse(config.isUpdateRequired());
        // With no update required, the start opens no dialog at all, not even a progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateRequiredAsksToUpdateAndDisableRegisterRefusesSignUpOnly() throws Exception {
        // Every config entry is given a minimum version of 9.0.0 and a disabled register flag. The
        // server is restarted before the activity is built, because the start is what loads the
        // config.
        server.restart(root -> {
            for (JsonElement c : root.getAsJsonArray("configs")) {
                c.getAsJsonObject().addProperty("_minVersion", "9.0.0");
                c.getAsJsonObject().addProperty("disableRegister", true);
            }
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The update prompt is dismissed rather than followed, which lets the test show below that
        // the app remains usable.
        awaitDialog(login.getString(R.string.login_title_updateRequired)).dismiss();

        click(login.findViewById(R.id.link_signup));
        awaitDialog(login.getString(R.string.login_error_registerDisabled)).dismiss();
        // After the refusal, the sign-up dialog must never have opened.
        assertNull(showing(login.getString(R.string.login_title_signup)));

        // Neither switch keeps a member from signing in.
        typeAndSignIn(login, "alice@fans.example", "alice123");
        awaitStarted(login, MainActivity.class);
    }

    @Test
    public void signInOpensMainWithDrawerHeaderAndSavesCredentials() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");

        // The current user keeps the password that was typed, not only the username.
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();
        assertEquals("alice@fans.example", user.getUsername());
        assertEquals("alice123", user.getPassword());
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Alice", ((TextView) header.findViewById(R.id.text_nickname)).getText().toString());
        // The header shows "ID : " followed by the id the server gave the user.
        assertEquals("ID : " + user.getId(), ((TextView) header.findViewById(R.id.text_userid)).getText().toString());
        assertNotNull(((ImageView) header.findViewById(R.id.image_avatar)).getDrawable());
        // A successful sign-in saves both fields to the preferences. Those saved values are what
        // the start later fills into the form.
        FansAppConfigPrefs prefs = FansAppConfigPrefs.create(main);
        assertEquals("alice@fans.example", prefs.getUsername());
        assertEquals("alice123", prefs.getPassword());
    }

    @Test
    public void signInRequiresBothFieldsAndWrongPasswordStaysWithRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = login.findViewById(R.id.input_email);
        EditText password = login.findViewById(R.id.input_password);

        // With both fields empty, only the username error is asserted, since it is checked first.
        click(login.findViewById(R.id.button_login));
        assertEquals(login.getString(R.string.input_required, login.getString(R.string.setting_label_username)),
                String.valueOf(username.getError()));
        username.setText("alice@fans.example");
        click(login.findViewById(R.id.button_login));
        assertEquals(login.getString(R.string.input_required, login.getString(R.string.setting_label_password)),
                String.valueOf(password.getError()));
        // The required-field checks refuse before any request is made, so no dialog, not even a
        // progress dialog, was ever shown.
        assertNull("no request without both fields", ShadowDialog.getLatestDialog());

        typeAndSignIn(login, "alice@fans.example", "wrong-password");
        // A wrong password yields the not-authenticated dialog. No main screen is started, the
        // sign-in screen stays open, and no user is authed.
        awaitDialog(login.getString(R.string.service_error_notAuthenticated));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(ServiceCaller.getInstance().isAuthed());
    }

    @Test
    public void demoSignsInAndDemoClosedCallsAreRefusedLocally() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.button_demo));
        // Demo needs no typed credentials. Main is built from the intent the sign-in screen
        // queued, so its tabs can be used below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStarted(login, MainActivity.class))
                .setup().get();
        assertTrue(ServiceCaller.getInstance().isDemoAccount());

        // The profile tab's "refresh game IDs" is one of the calls closed to the demo account.
        ((TabLayout) main.findViewById(R.id.myclub_tabs)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.button_refresh_game_info));
        // The refusal is the app's own demo-denied string, reached through the button on the fifth
        // tab (index 4).
        awaitDialog(main.getString(R.string.service_error_demoDenied));
    }

    @Test
    public void facebookAndLineSignInAsThePlatformUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Neither platform button needs typed credentials. The stub server answers each with a
        // user of that platform.
        click(login.findViewById(R.id.button_facebook_login));
        awaitStarted(login, MainActivity.class);
        PokerUser facebookUser = ServiceCaller.getInstance().getCurrentUser();
        assertEquals("FACEBOOK", facebookUser.getPlatform());
        assertEquals("Facebook User", facebookUser.getNickname());

        // A second sign-in screen is built for LINE. As the first test shows, starting it signs
        // out the Facebook user.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.button_line_login));
        awaitStarted(login, MainActivity.class);
        PokerUser lineUser = ServiceCaller.getInstance().getCurrentUser();
        assertEquals("LINE", lineUser.getPlatform());
        assertEquals("LINE User", lineUser.getNickname());
        assertTrue(lineUser.isSocialAccount());
    }

    @Test
    public void signUpCreatesAnAccountThatCanSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A valid form closes the sign-up dialog and shows the registered notice.
        MaterialDialog signup = openSignup(login);
        fillSignup(signup, "Erin", "erin@fans.example", "erin1234", "erin1234");
        signup.getActionButton(DialogAction.POSITIVE).performClick();
        awaitDialog(login.getString(R.string.login_info_registered));
        assertFalse(signup.isShowing());

        // The new account lives on this test's server only, so signing in with it proves the
        // server stored it.
        typeAndSignIn(login, "erin@fans.example", "erin1234");
        awaitStarted(login, MainActivity.class);
        assertEquals("Erin", ServiceCaller.getInstance().getCurrentUser().getNickname());
    }

    @Test
    public void signUpRulesAndTakenUsernameKeepTheDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MaterialDialog signup = openSignup(login);
        EditText email = (EditText) signup.findViewById(R.id.input_email);
        EditText confirm = (EditText) signup.findViewById(R.id.input_confirm_password);

        // On an empty form the nickname error is the one asserted, as the first rule checked.
        signup.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(login.getString(R.string.input_required, login.getString(R.string.setting_label_nickname)),
                String.valueOf(((EditText) signup.findViewById(R.id.input_nickname)).getError()));
        // An e-mail without an at sign fails the format check, and the error is set on the e-mail
        // field.
        fillSignup(signup, "Alice Two", "alice-at-fans.example", "pass1234", "pass1234");
        signup.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(login.getString(R.string.email_invalid, login.getString(R.string.signup_label_email)),
                String.valueOf(email.getError()));
        // Passwords that differ only in the case of one letter fail the confirm check, so the
        // comparison is case-sensitive.
        fillSignup(signup, "Alice Two", "alice@fans.example", "pass1234", "Pass1234");
        signup.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(login.getString(R.string.setting_error_passwordMismatched), String.valueOf(confirm.getError()));
        // The sign-up dialog is still the latest shown, so none of the three refusals brought up a
        // progress dialog for a request.
        assertSame("no request before the rules pass", signup, ShadowDialog.getLatestDialog());

        confirm.setText("pass1234");
        signup.getActionButton(DialogAction.POSITIVE).performClick();
        // alice's e-mail is already taken, and the dialog's text is the server's own message. The
        // sign-up dialog stays open for another try.
        awaitDialog("The username alice@fans.example is already taken");
        assertTrue(signup.isShowing());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.link_fogot));
        // The forgotten-password dialog is found by its title.
        MaterialDialog forgot = awaitDialog(login.getString(R.string.login_title_forgot));
        ((EditText) forgot.findViewById(R.id.input_email)).setText("alice@fans.example");
        forgot.getActionButton(DialogAction.POSITIVE).performClick();
        // On success the server's message is shown and the forgotten-password dialog closes.
        awaitDialog("A link to reset your password was sent to alice@fans.example");
        assertFalse(forgot.isShowing());
    }

    @Test
    public void forgotPasswordRefusesEmptyEmailBeforeAnyCallAndShowsServerRefusal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.link_fogot));
        MaterialDialog forgot = awaitDialog(login.getString(R.string.login_title_forgot));
        EditText email = (EditText) forgot.findViewById(R.id.input_email);

        forgot.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(login.getString(R.string.input_required, login.getString(R.string.signup_label_email)),
                String.valueOf(email.getError()));
        // The same dialog is still the latest one, so the empty e-mail was refused without a
        // request.
        assertSame("no request without an e-mail", forgot, ShadowDialog.getLatestDialog());

        email.setText("nobody@fans.example");
        forgot.getActionButton(DialogAction.POSITIVE).performClick();
        awaitDialog("No account has the e-mail nobody@fans.example");
        // On a refusal the forgotten-password dialog stays open, unlike on success.
        assertTrue(forgot.isShowing());
    }

    @Test
    public void signOutReturnsToSignInAndEndsTheSession() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Signing out queues LoginActivity and finishes main at once, so no waiting on the looper
        // is needed.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Sign-out ends the session but keeps the saved credentials: the new sign-in screen fills
        // alice's e-mail again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(ServiceCaller.getInstance().isAuthed());
        assertEquals("alice@fans.example", text(login, R.id.input_email));
    }

    // ---------------------------------------------------------------- helpers

    private static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * Clicks and runs the main looper: the sign-in screen's clicks pass ButterKnife's debouncing
     * listener, which takes later clicks only after its re-enabling message has run there.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void typeAndSignIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.input_email)).setText(username);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        click(login.findViewById(R.id.button_login));
    }

    /** Waits until the activity starts the given one and returns its intent. */
    private static Intent awaitStarted(LoginActivity login, Class<?> started) {
        // A one-element array lets the lambda keep the intent. getNextStartedActivity removes it
        // from the queue, so it must be held once found.
        Intent[] next = new Intent[1];
        FansServerRule.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Fails if the first activity started is not the expected one.
        assertEquals(started.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static MaterialDialog openSignup(LoginActivity login) {
        click(login.findViewById(R.id.link_signup));
        return awaitDialog(login.getString(R.string.login_title_signup));
    }

    private static void fillSignup(MaterialDialog signup, String nickname, String email, String password,
                                   String confirm) {
        ((EditText) signup.findViewById(R.id.input_nickname)).setText(nickname);
        ((EditText) signup.findViewById(R.id.input_email)).setText(email);
        ((EditText) signup.findViewById(R.id.input_password)).setText(password);
        ((EditText) signup.findViewById(R.id.input_confirm_password)).setText(confirm);
    }

    /** Waits for a showing dialog whose title or message is the text. */
    private static MaterialDialog awaitDialog(String text) {
        MaterialDialog[] found = new MaterialDialog[1];
        // idleUntil fails with an AssertionError after ten seconds. That error is caught so the
        // failure message can list what was actually shown.
        try {
            FansServerRule.idleUntil(() -> (found[0] = showing(text)) != null);
        } catch (AssertionError e) {
            fail("no dialog \"" + text + "\"; shown: " + shownTexts());
        }
        return found[0];
    }

    private static MaterialDialog showing(String text) {
        // getShownDialogs also returns dialogs shown earlier and since dismissed, so isShowing is
        // checked as well.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The text must equal the whole title or content, not just a part of it.
            if (d.isShowing() && d instanceof MaterialDialog && texts((MaterialDialog) d).contains(text)) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    private static List<String> texts(MaterialDialog d) {
        List<String> texts = new ArrayList<>();
        // A dialog without a title or content has null views for them, and those parts are
        // skipped.
        if (d.getTitleView() != null) {
            texts.add(d.getTitleView().getText().toString());
        }
        if (d.getContentView() != null) {
            texts.add(d.getContentView().getText().toString());
        }
        return texts;
    }

    /**
     * The texts of every MaterialDialog shown so far, showing or not, used only to explain a
     * failed wait.
     */
    private static List<List<String>> shownTexts() {
        List<List<String>> all = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog) {
                all.add(texts((MaterialDialog) d));
            }
        }
        return all;
    }
}
