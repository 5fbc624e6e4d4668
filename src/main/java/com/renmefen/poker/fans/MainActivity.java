/*
 * Hosts the main screen: a toolbar, a side drawer whose items swap fragments into one content
 * area, and callbacks from those fragments that open other activities or push a detail fragment.
 * Startup wires the drawer toggle, fills the drawer header from the user cached in the
 * ServiceCaller singleton, gives the menu items icons and shows the club fragment. The fragment
 * back stack decides both the toolbar button (drawer icon or Up arrow) and what Back does.
 */
package com.renmefen.poker.fans;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.context.IconicsLayoutInflater;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.domain.ClubNews;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.MyPage;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.RankingType;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.entry.TourEntryActivity;
import com.renmefen.poker.fans.history.EventHistoryFragment;
import com.renmefen.poker.fans.mypage.HomeFragment;
import com.renmefen.poker.fans.mypage.MyClubFragment;
import com.renmefen.poker.fans.notice.NoticesFragment;
import com.renmefen.poker.fans.ranking.RankingDetailFragment;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.setting.UserSettingFragment;
import com.renmefen.poker.fans.snowie.SnowieFragment;
import com.renmefen.poker.fans.timer.SmartTimersFragment;
import com.renmefen.poker.fans.util.BasicActivity;
import com.renmefen.poker.fans.wallet.WalletFragment;

/**
 * Acts as the listener for the drawer and for the fragments it hosts, so taps and loaded data from
 * those fragments arrive in the callbacks below.
 */
public class MainActivity extends BasicActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        HomeFragment.OnHomeInteractionListener,
        ToursFragment.OnListFragmentInteractionListener,
        SpotsFragment.OnListFragmentInteractionListener,
        MyClubFragment.OnMyClubInteractionListener,
        EventHistoryFragment.OnClickListener,
        NoticesFragment.OnFragmentInteractionListener {

    private static final String LOG_TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The inflater factory is installed before super.onCreate and setContentView so every view
        // inflated afterwards passes through Iconics; handing it the AppCompat delegate keeps
        // AppCompat's own view creation in the chain.
        LayoutInflaterCompat.setFactory(
                this.getLayoutInflater(),
                new IconicsLayoutInflater(this.getDelegate())
        );
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // top toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Side drawer menu
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState runs after the listener is added so the drawer icon matches the drawer's
        // current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        initDrawerHeader(navigationView);
        initSideMenu(navigationView);
        // The club fragment is the start screen and gets no back-stack entry, so Back at this
        // level falls through to moveTaskToBack.
        loadMyClubFragment();

        // Each push or pop of the back stack re-evaluates the toolbar button, so it shows an Up
        // arrow while a fragment is stacked and the drawer icon again afterwards.
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                        shouldDisplayHomeUp(toggle);
                    }
                }
        );
    }

    private void loadMyClubFragment() {
        MyClubFragment fragment = MyClubFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .commit();
    }

    /**
     * Switches the toolbar button by back-stack depth. Example: after onClickEventPlayer the count
     * is 1, so the arrow shows and tapping it runs onBackPressed; after the pop the count is 0 and
     * the drawer icon returns.
     */
    private void shouldDisplayHomeUp(final ActionBarDrawerToggle drawerToggle) {
        //Enable Up button only  if there are entries in the back stack
        boolean canback = getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (canback) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            // With the drawer indicator disabled, a tap no longer opens the drawer, so this
            // listener is what makes the arrow act as Back.
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } else {
            //disable Up Button
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            drawerToggle.setDrawerIndicatorEnabled(true);
        }
    }

    /**
     * Back closes an open drawer first, then pops a stacked fragment, and otherwise sends the task
     * to the background instead of finishing, so returning to the app keeps this activity and its
     * fragments.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Only onClickEventPlayer pushes, over the history list, so its title comes back.
                setNavTitle(getString(R.string.event_history_title));
                super.onBackPressed();
            } else {
                // With false, the task is moved back only when this activity is the root of its
                // task.
                moveTaskToBack(false); // Skip current activities
            }
        }
    }

    /**
     * Replaces the content with the tapped item's fragment and sets its title. No back-stack entry
     * is added, so switching sections never builds a Back history. An id not matched below leaves
     * fragment and title null: nothing is replaced, setNavTitle ignores the null, and only the
     * drawer closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Fragment fragment = null;
        String title = null;


        PokerClub club = ServiceCaller.getInstance().getCurrentClub();

        // The home title is the current club's name, or the app's name for a member of no club.
        if (id == R.id.nav_mypage) {
            fragment = MyClubFragment.newInstance();
            title = club != null ? club.getName() : getString(R.string.app_name);
        } else if (id == R.id.nav_wallet) {
            fragment = WalletFragment.newInstance();
            title = getString(R.string.wallet_title);
        } else if (id == R.id.nav_timers) {
            fragment = SmartTimersFragment.newInstance();
            title = getString(R.string.smart_timers_title);
        } else if (id == R.id.nav_snowie) {
            fragment = SnowieFragment.newInstance();
            title = getString(R.string.snowie_title);
        } else if (id == R.id.nav_clubs) {
            fragment = ClubMembersFragment.newInstance();
            title = getString(R.string.clubs_title);
        } else if (id == R.id.nav_notices) {
            fragment = NoticesFragment.newInstance();
            title = getString(R.string.notices_system_title);
        } else if (id == R.id.nav_setting) {
            fragment = UserSettingFragment.newInstance();
            title = getString(R.string.user_setting_title);
        } else if (id == R.id.nav_history) {
            fragment = EventHistoryFragment.newInstance();
            title = getString(R.string.event_history_title);
        } else if (id == R.id.nav_help) {
            fragment = HelpFragment.newInstance();
            title = getString(R.string.about_app);
        } else if (id == R.id.nav_logout) {
            // Logout
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // CLEAR_TOP removes any activities stacked above an existing LoginActivity, and finish
            // ends this one; the early return skips the drawer handling for an activity that is
            // going away.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, fragment, fragment.getTag())
                    .commit();
        }
        setNavTitle(title);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the tournament entry screen with the chosen tournament under the extra key "tour".
     */
    @Override
    public void onListFragmentInteraction(Tournament item) {
        Log.d(LOG_TAG, item.getName() + " selected ");

        Intent intent = new Intent(this, TourEntryActivity.class);
        intent.putExtra("tour", item);
        startActivity(intent);
    }

    /**
     * SimpleActivity's "spot" branch reads this item back from the "object" extra and casts it to
     * PokerSpot, so these keys and that type must stay in step.
     */
    @Override  // PokerSpot item selected
    public void onListFragmentInteraction(PokerSpot item) {
        Log.d(LOG_TAG, item.getName() + " selected ");

        Intent intent = new Intent(this, SimpleActivity.class);
        intent.putExtra("type", "spot");
        intent.putExtra("object", item);
        startActivity(intent);
    }

    /**
     * Shows the ranking results of the player's tournament in place of the current content.
     * addToBackStack lets Back restore the previous fragment, and that back-stack change turns the
     * toolbar button into an Up arrow. The title is set directly, without the null check
     * setNavTitle applies.
     */
    @Override
    public void onClickEventPlayer(EventPlayer item) {
        Tournament tournament = item.getEventDetail();

        RankingDetailFragment fragment = RankingDetailFragment.newInstance(tournament.getId(), RankingType.EVENT_RESULT);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_main, fragment)
                .addToBackStack(null)
                .commit();

        getSupportActionBar().setTitle(tournament.getName());
    }

    /**
     * Only logs the new club and rebuilds the club fragment; the toolbar title is not changed
     * here.
     */
    @Override
    public void onClubChanged(PokerClub club) {
        Log.d(LOG_TAG, "Switch to club " + club.getName());
        loadMyClubFragment();
    }


    /**
     * Fills the drawer header from the cached current user; with no user the header keeps its
     * layout defaults, and any missing text or image view is skipped.
     */
    private void initDrawerHeader(NavigationView navigationView) {
        PokerUser user = ServiceCaller.getInstance().getCurrentUser();

        if (user == null) return;
        View headerView = navigationView.getHeaderView(0);

        TextView nicknameView = headerView.findViewById(R.id.text_nickname);
        TextView useridView = headerView.findViewById(R.id.text_userid);
        if (nicknameView != null) {
            nicknameView.setText(user.getNickname());
        }
        if (useridView != null) {
            useridView.setText("ID : " + user.getId());
        }

        ImageView avatar = headerView.findViewById(R.id.image_avatar);
        if (avatar == null) return;
        // This white person icon, 80dp with 15dp padding, is the avatar when the user has no image
        // URL and Picasso's placeholder and error fallback otherwise.
        IconicsDrawable iconsDrawable = new IconicsDrawable(this, Ionicons.Icon.ion_person);
        IconicsConvertersKt.setColorRes(iconsDrawable, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(iconsDrawable, 15);
        IconicsConvertersKt.setSizeDp(iconsDrawable, 80);
        if (TextUtils.isEmpty(user.getImageUrl())) {
            avatar.setImageDrawable(iconsDrawable);
        } else {
            Picasso.get().load(user.getImageUrl())
                    .placeholder(iconsDrawable)
                    .error(iconsDrawable)
                    .resize(160, 160)
                    .into(avatar);
        }
    }

    /**
     * The two arrays are parallel: the icon at index i goes to the menu id at index i, so an item
     * added or moved in one must be mirrored in the other, and every id must exist in the drawer
     * menu for findItem to return an item.
     */
    private void initSideMenu(final NavigationView navigationView) {
        int[] navIds = {
                R.id.nav_mypage, R.id.nav_wallet, R.id.nav_timers,
                R.id.nav_snowie, R.id.nav_clubs, R.id.nav_notices,  R.id.nav_setting,
                R.id.nav_history, R.id.nav_help,  R.id.nav_logout
        };
        IIcon[] navIcons = {
                Ionicons.Icon.ion_home, Ionicons.Icon.ion_briefcase, Ionicons.Icon.ion_ios_time,
                Ionicons.Icon.ion_university, Ionicons.Icon.ion_ios_location, Ionicons.Icon.ion_speakerphone,
                Ionicons.Icon.ion_settings, Ionicons.Icon.ion_trophy, Ionicons.Icon.ion_help_circled,
                Ionicons.Icon.ion_log_out
        };

        Menu menu = navigationView.getMenu();
        for (int i=0; i < navIds.length; i++) {
            MenuItem item = menu.findItem(navIds[i]);
            IconicsDrawable icon = new IconicsDrawable(this, navIcons[i]);
            IconicsConvertersKt.setPaddingDp(icon, 5);
            IconicsConvertersKt.setSizeDp(icon, 24);
            item.setIcon(icon);
        }
    }

    /**
     * A null title is ignored, so an unmatched drawer item keeps the previous title.
     */
    private void setNavTitle(final String title) {
        if (title == null) return;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Runs when home page data arrives: copies the member's point balance and club list into the
     * cached user, retitles the toolbar with the current club, then may warn a social-login user
     * whose nickname equals their social account name.
     */
    @Override
    public void onMyPageLoaded(MyPage mypage) {
        ServiceCaller caller = ServiceCaller.getInstance();
        PokerUser user = caller.getCurrentUser();

        // If either the member or its user is absent, the cached user is left unchanged and only
        // an error is logged.
        if (mypage.getClubMember() != null && mypage.getClubMember().getUser() != null) {
            user.setPointBalance(mypage.getClubMember().getUser().getPointBalance());
            user.setMyClubs(mypage.getMyClubs());
            PokerClub current = caller.getCurrentClub();
            if (current != null) {
                setNavTitle(current.getName());
            }
        } else {
            Log.e(LOG_TAG, "User init failed");
        }

        // check checkSocialName
        SharedPreferences preferences = getSharedPreferences("SavedData", Context.MODE_PRIVATE);
        // Defaults to true, so the warning appears until the negative button stores false under
        // this key in the "SavedData" preferences.
        boolean checkSocialName = preferences.getBoolean("checkSocialName", true);
        if (user.isSocialAccount() && checkSocialName &&
                TextUtils.equals(user.getNickname(), user.getSocialName())) {
            // The positive button only dismisses, so the warning appears again on the next load
            // that meets the same conditions.
            new MaterialDialog.Builder(this)
                    .content(R.string.myclub_privacy_warning)
                    .title(R.string.myclub_privacy_warning_title)
                    .positiveText(R.string.myclub_privacy_button_close)
                    .negativeText(R.string.myclub_privacy_button_nomore)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            SharedPreferences preferences = getSharedPreferences("SavedData", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("checkSocialName", false);
                            // apply writes to disk in the background but updates the in-memory
                            // value at once, so the next check already reads false.
                            editor.apply();
                        }
                    }).show();
        }
    }

    /**
     * Opens the news through SimpleActivity's "notice_detail" branch, which hands these title and
     * detail extras to the notice detail fragment.
     */
    @Override
    public void onClickClubNews(ClubNews news) {
        Intent intent = new Intent(this, SimpleActivity.class);
        intent.putExtra("type", "notice_detail");
        intent.putExtra("title", news.getTitle());
        intent.putExtra("detail", news.getDetail());
        startActivity(intent);
    }
}
