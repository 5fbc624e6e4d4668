/*
 * Drives the signed-in main screen through its navigation drawer under Robolectric, with
 * FansServerRule answering the app's requests. Each test signs in, either by e-mail and password
 * or by the Facebook button on LoginActivity. It then fires a drawer item through the
 * NavigationView's menu, or opens the drawer and presses Back. Finally it reads the fragment in
 * R.id.content_main and the action-bar title. Screens load their data on other threads, so settle
 * pumps the main looper with real pauses between choices, and the drawer's closing animation is
 * stepped by hand.
 */
package com.renmefen.poker.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.renmefen.poker.fans.history.EventHistoryFragment;
import com.renmefen.poker.fans.mypage.MyClubFragment;
import com.renmefen.poker.fans.notice.NoticesFragment;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.setting.UserSettingFragment;
import com.renmefen.poker.fans.snowie.SnowieFragment;
import com.renmefen.poker.fans.timer.SmartTimersFragment;
import com.renmefen.poker.fans.wallet.WalletFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The drawer of the main screen: each item opens its screen under its title, and Back closes an
 * open drawer before anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    /**
     * JUnit applies this rule around each test method, and the FansServerRule sign-in helpers
     * below run while it is active.
     */
    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void eachItemOpensItsScreenAndTitle() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // Each row is {menu item id, exact fragment class expected in content_main, expected
        // action-bar title}; the my-page title is a club name rather than a resource string.
        Object[][] items = {
                {R.id.nav_wallet, WalletFragment.class, main.getString(R.string.wallet_title)},
                {R.id.nav_timers, SmartTimersFragment.class, main.getString(R.string.smart_timers_title)},
                {R.id.nav_snowie, SnowieFragment.class, main.getString(R.string.snowie_title)},
                {R.id.nav_clubs, ClubMembersFragment.class, main.getString(R.string.clubs_title)},
                {R.id.nav_notices, NoticesFragment.class, main.getString(R.string.notices_system_title)},
                {R.id.nav_setting, UserSettingFragment.class, main.getString(R.string.user_setting_title)},
                {R.id.nav_history, EventHistoryFragment.class, main.getString(R.string.event_history_title)},
                {R.id.nav_help, HelpFragment.class, main.getString(R.string.about_app)},
                {R.id.nav_mypage, MyClubFragment.class, "Asakusa Poker Club"},
        };
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (Object[] item : items) {
            // Flag 0 dispatches the item as a tap would; rows run in table order, so each choice
            // replaces the screen the previous one left.
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            // Without this pause the previous screen's replies could land after the next choice
            // and change the title.
            settle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
            // Compares the exact class, so a subclass of the expected fragment would fail.
            assertEquals(item[1], shown.getClass());
            // getTitle returns a CharSequence, which is turned to a String to compare with the
            // table's String.
            assertEquals(item[2], main.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void myClubOfAMemberOfNoClubOpensUnderTheAppsName() {
        // A first Facebook sign-in makes a new account, a member of no club.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // awaitMain below waits for the MainActivity this click eventually starts.
        login.findViewById(R.id.button_facebook_login).performClick();
        MainActivity main = FansServerRule.awaitMain(login);
        // Confirms the precondition: the new account has no current club whose name could become
        // the title.
        assertNull(ServiceCaller.getInstance().getCurrentClub());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mypage, 0);
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MyClubFragment);
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle().toString());
        // Passes only once the point field fills, so the screen still loads its data for a member
        // of no club.
        FansServerRule.idleUntil(() -> ((TextView) main.findViewById(R.id.point)).length() > 0);
    }

    @Test
    public void backClosesOpenDrawerFirst() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Animate false opens the drawer at once, so no frames are needed before Back.
        drawer.openDrawer(GravityCompat.START, false);
        // Back must be consumed by the open drawer rather than finishing the activity.
        main.onBackPressed();
        // The drawer slides shut as frames are drawn; Robolectric draws none, so step it.
        for (int i = 0; i < 50; i++) {
            // 50 steps of 20 ms advance 1 s of looper time, and computeScroll moves the drawer's
            // drag helper one step each time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The activity is not finishing, so Back went to the drawer alone.
        assertFalse(main.isFinishing());
        // The content is still MyClubFragment, the screen signIn leaves shown, so Back did not
        // navigate either.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MyClubFragment);
    }

    /**
     * Lets the screen's first answers arrive before the next choice, as a person would.
     */
    private static void settle() {
        // 25 rounds of idle plus a 20 ms real sleep give about half a second: idle runs queued
        // main-thread work, and the sleep lets background replies post back.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
