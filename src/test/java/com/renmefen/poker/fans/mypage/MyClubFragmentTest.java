/*
 * Drives the my club page as a whole under Robolectric against the fixture server: the club switch
 * in the toolbar menu, the promotion, campaign and top-popup dialogs, the heart button's
 * visibility, and the companion-game account check made after sign-in. Each test signs in and
 * polls with idleUntil for an asynchronous result. It then acts on the dialog found through
 * MyClubTabs and checks either the started intent or the current user held by ServiceCaller.
 * homeText returns "" while the home tab has no view, so idleUntil can keep polling it while the
 * page is rebuilt. Some tests edit the fixture JSON with server.restart before signing in.
 */
package com.renmefen.poker.fans.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonNull;
import com.renmefen.poker.fans.FansServerRule;
import com.renmefen.poker.fans.MainActivity;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.restful.ServiceCaller;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The my club page itself: the toolbar's club switch, the heart's banners and the
 * companion-game check made when the page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClubFragmentTest {

    /**
     * A JUnit rule field applied around each test; restart lets a test change the fixture data
     * first.
     */
    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void switchingTheClubUpdatesTheProfileAndReloadsThePageForIt() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // Waits for the first club's figures, so the switch starts from a loaded page.
        FansServerRule.idleUntil(() -> homeText(main, R.id.point).equals("120,000"));

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // The club switch is reached through the menu item titled "my club"; item fails the test
        // if no item has that title.
        menu.performIdentifierAction(item(menu, "my club").getItemId(), 0);
        MaterialDialog clubs = (MaterialDialog) MyClubTabs.shownDialog();
        // The list opens with the current club selected.
        assertEquals("Asakusa Poker Club", clubs.getItems().get(clubs.getSelectedIndex()).toString());
        // Idling the main looper lets the dialog's RecyclerView bind its rows, so that
        // findViewHolderForAdapterPosition returns a holder that can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clubs.getRecyclerView().findViewHolderForAdapterPosition(clubs.getItems().indexOf("Ueno Card Room"))
                .itemView.performClick();
        clubs.getActionButton(DialogAction.POSITIVE).performClick();

        // The page is made anew for Ueno, with what the server now answers for it.
        FansServerRule.idleUntil(() -> homeText(main, R.id.label_point).equals("UC Points"));
        FansServerRule.idleUntil(() -> homeText(main, R.id.point).equals("5,000"));
        assertEquals("Club Chips", homeText(main, R.id.label_chip));
        assertEquals("1,000", homeText(main, R.id.chip));
        assertEquals("Ueno Card Room", main.getSupportActionBar().getTitle().toString());
        // The current user's myClubId now holds the id of the chosen club.
        assertEquals(Long.valueOf(1002), ServiceCaller.getInstance().getCurrentUser().getMyClubId());
    }

    @Test
    public void memberWithoutACurrentClubMayChooseNoneOrPickOne() throws Exception {
        // A JSON null myClubId on the first fixture user gives that user no current club.
        server.restart(root -> root.getAsJsonArray("users").get(0).getAsJsonObject()
                .add("myClubId", JsonNull.INSTANCE));
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        int myClub = item(menu, "my club").getItemId();

        menu.performIdentifierAction(myClub, 0);
        MaterialDialog none = (MaterialDialog) MyClubTabs.shownDialog();
        none.getActionButton(DialogAction.POSITIVE).performClick();
        // With nothing selected, confirming is accepted and only closes the dialog.
        assertFalse(none.isShowing());

        menu.performIdentifierAction(myClub, 0);
        MaterialDialog clubs = (MaterialDialog) MyClubTabs.shownDialog();
        shadowOf(Looper.getMainLooper()).idle();
        clubs.getRecyclerView().findViewHolderForAdapterPosition(clubs.getItems().indexOf("Ueno Card Room"))
                .itemView.performClick();
        clubs.getActionButton(DialogAction.POSITIVE).performClick();
        // The chosen club reaches the current user asynchronously, so the test polls for the new
        // id.
        FansServerRule.idleUntil(() -> Long.valueOf(1002).equals(
                ServiceCaller.getInstance().getCurrentUser().getMyClubId()));
    }

    @Test
    public void bannerOffersAClubWhoseEntryJoinsItThenTheHeartShowsTheCampaign() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        // Opened by itself at the first visit of the day.
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith("Join Kanda Poker Salon") != null);
        MaterialDialog promotion = (MaterialDialog) MyClubTabs.shownDialogWith("Join Kanda Poker Salon");
        assertTrue(MyClubTabs.texts(promotion).contains("Night games with free drinks for members."));

        // Accepting the promotion joins the club; a success dialog follows, and the promotion
        // itself closes.
        promotion.getActionButton(DialogAction.POSITIVE).performClick();
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith(
                main.getString(R.string.dialog_promotion_success_message)) != null);
        assertFalse(promotion.isShowing());

        // A member of Kanda now, Alice gets the campaign from the heart.
        FloatingActionButton heart = MyClubTabs.myClub(main).requireView().findViewById(R.id.fab);
        // After joining, the heart opens the campaign, which lists three events.
        heart.performClick();
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith("Winter Campaign") != null);
        MaterialDialog campaign = (MaterialDialog) MyClubTabs.shownDialogWith("Winter Campaign");
        assertTrue(MyClubTabs.texts(campaign).contains("Play three events this week for bonus points."));
        assertEquals(3, ((ListView) campaign.findViewById(R.id.list_events)).getCount());

        // The next visit reads the clubs from the server.
        MainActivity again = FansServerRule.signIn("alice@fans.example", "alice123");
        FansServerRule.idleUntil(() -> homeText(again, R.id.point).equals("120,000"));
        // The flag turns true if any club of the current user has the joined club's name.
        boolean kanda = false;
        for (PokerClub club : ServiceCaller.getInstance().getCurrentUser().getMyClubs()) {
            kanda |= club.getName().equals("Kanda Poker Salon");
        }
        assertTrue(kanda);
    }

    @Test
    public void topPopupOfTheUsersClubFitsTheScreenAndOpensItsLink() {
        // Dave is a member of the Shibuya Poker Hall, whose popup runs now.
        MainActivity main = FansServerRule.signIn("dave@fans.example", "dave1234");
        // The top popup is recognised by the shown dialog having an imageBanner view.
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialog() != null
                && MyClubTabs.shownDialog().findViewById(R.id.imageBanner) != null);
        Dialog popup = MyClubTabs.shownDialog();

        // The banner has no size, so it is taken as 800 x 1200 and fitted into the screen.
        WindowManager.LayoutParams window = popup.getWindow().getAttributes();
        DisplayMetrics screen = main.getResources().getDisplayMetrics();
        assertTrue(window.width < screen.widthPixels);
        assertTrue(window.height < screen.heightPixels);
        // The width must be two thirds of the height to within one pixel, matching 800 / 1200 =
        // 2/3, and both must be smaller than the screen.
        assertEquals(window.height * 2 / 3.0, window.width, 1);

        // A banner tap opens its link with ACTION_VIEW, and the close button dismisses the popup.
        popup.findViewById(R.id.imageBanner).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://shibuya-poker.example/news", link.getDataString());
        popup.findViewById(R.id.closeButton).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void bannerOpensByItselfOnceADayAndTheHeartShowsOnTheHomeTabOnly() {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith("Join Kanda Poker Salon") != null);
        // The banner is dismissed so that it does not cover the checks on the heart.
        MyClubTabs.shownDialogWith("Join Kanda Poker Salon").dismiss();

        FloatingActionButton heart = MyClubTabs.myClub(main).requireView().findViewById(R.id.fab);
        assertTrue(heart.isOrWillBeShown());
        // The heart is shown on tab 0, the home tab, hidden on tab 1, the schedule, and shown
        // again on returning to home.
        MyClubTabs.open(main, 1, ScheduleFragment.class);
        assertTrue(heart.isOrWillBeHidden());
        MyClubTabs.open(main, 0, HomeFragment.class);
        assertTrue(heart.isOrWillBeShown());

        MainActivity again = FansServerRule.signIn("alice@fans.example", "alice123");
        // Waiting for the page's points before checking ensures that the banner had its chance to
        // open on this second sign-in of the day.
        FansServerRule.idleUntil(() -> homeText(again, R.id.point).equals("120,000"));
        assertNull(MyClubTabs.shownDialogWith("Join Kanda Poker Salon"));
    }

    @Test
    public void heartIsHiddenWithoutAdvertising() throws Exception {
        // Turns showAdvertise off in every config record.
        server.restart(root -> root.getAsJsonArray("configs")
                .forEach(config -> config.getAsJsonObject().addProperty("showAdvertise", false)));
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        FansServerRule.idleUntil(() -> homeText(main, R.id.point).equals("120,000"));

        FloatingActionButton heart = MyClubTabs.myClub(main).requireView().findViewById(R.id.fab);
        assertTrue(heart.isOrWillBeHidden());
    }

    @Test
    public void memberWithoutGameAccountIsOfferedTheCompanionGame() {
        // Carol's club has a game club, and Carol has no game account.
        MainActivity main = FansServerRule.signIn("carol@fans.example", "carol123");
        String title = main.getString(R.string.dialog_fans_poker_title);
        // The offer is found by the title string resource and appears by itself after sign-in.
        FansServerRule.idleUntil(() -> MyClubTabs.shownDialogWith(title) != null);

        ((MaterialDialog) MyClubTabs.shownDialogWith(title)).getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Accepting the offer opens the store page through a market URI.
        assertEquals("market://details?id=com.renmefen.fans.poker", store.getDataString());
    }

    @Test
    public void gameAccountFoundByTheCheckIsKeptWithoutOffer() {
        // Bob has a game account the server has not told the app about yet.
        MainActivity main = FansServerRule.signIn("bob@fans.example", "bob12345");
        // The check fills in fansPokerUserId on the current user asynchronously, so the test polls
        // until it is set.
        FansServerRule.idleUntil(() -> ServiceCaller.getInstance().getCurrentUser().getFansPokerUserId() != null);
        assertEquals(Long.valueOf(70003), ServiceCaller.getInstance().getCurrentUser().getFansPokerUserId());
        assertEquals(Long.valueOf(80003), ServiceCaller.getInstance().getCurrentUser().getRenmefenPokerUserId());
        // Once an account is found, no offer dialog is shown.
        assertNull(MyClubTabs.shownDialogWith(main.getString(R.string.dialog_fans_poker_title)));
    }

    private static String homeText(MainActivity main, int id) {
        View home = MyClubTabs.page(MyClubTabs.myClub(main), HomeFragment.class).getView();
        return home == null ? "" : ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Matches by title with contentEquals because getTitle returns a CharSequence. It throws
     * AssertionError so that a missing item fails the test.
     */
    private static MenuItem item(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
