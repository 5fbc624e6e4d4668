/*
 * Shows one tournament's detail screen and the sub-screens reached from it, all in the same
 * content container. onCreate takes the Tournament passed in the intent, and prepareTourDetail
 * fetches its entry data through ServiceCaller. On success the detail fragment becomes the base
 * screen, and its callbacks replace it with club, spot, structure, players, ranking or free-entry
 * fragments, each pushed on the back stack. The action-bar title is set as some sub-screens open
 * and is put back by onBackPressed, which relies on the ranking screen being the only entry pushed
 * under a name.
 */
package com.renmefen.poker.fans.entry;

import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PointType;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.RankingType;
import com.renmefen.poker.fans.domain.StructureSlot;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.mypage.CommonPointFragment;
import com.renmefen.poker.fans.ranking.RankingDetailFragment;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class TourEntryActivity extends BasicActivity {

    private static final String LOG_TAG = "MainActivity";
    /**
     * Tournament returned by the server, which replaces the one from the intent; it stays null
     * until prepareTourDetail succeeds.
     */
    private Tournament mTour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_entry);

        getSupportActionBar().setTitle(R.string.tour_detail_title);

        Intent data = getIntent();

        // A missing or null "tour" extra is treated as a caller error: the activity reports it and
        // closes without loading anything.
        Serializable param = data.getSerializableExtra("tour");
        if (param != null) {
            Tournament tour = (Tournament) data.getSerializableExtra("tour");
            prepareTourDetail(tour);
        } else {
            showSystemError(R.string.system_error_param_missed);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Sub-screens set their own titles. Going back returns to the detail screen, or to the
        // ranking screen (whose back-stack entry carries its name), so that title is restored first.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // For example, with the stack [ranking "Spring Cup", point log], count is 2 and entry 0
        // gives "Spring Cup". With one entry, or an unnamed entry below the top, the detail title
        // is used.
        String name = count >= 2 ? getSupportFragmentManager().getBackStackEntryAt(count - 2).getName() : null;
        if (name != null) {
            getSupportActionBar().setTitle(name);
        } else {
            getSupportActionBar().setTitle(R.string.tour_detail_title);
        }
        super.onBackPressed();
    }

    private void prepareTourDetail(Tournament tour) {
        // While the activity lives, the loading dialog is dismissed on both success and failure.
        final MaterialDialog dialg = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().prepareEntryEvent(tour.getId(), new ServiceListener<Tournament>() {

            @Override
            public void onSuccess(Tournament tour) {
                // The detail screen is built from the server's copy, not the intent's.
                // loadTourDetailFragment checks for a destroyed activity itself, so this call
                // comes before the dismiss check.
                mTour = tour;
                loadTourDetailFragment(mTour);
                if (!isDestroyed()) {
                    dialg.dismiss();
                }
            }

            @Override
            public void onFailure(ServiceError err) {
                if (!isDestroyed()) {
                    dialg.dismiss();
                    showServiceError(err);
                }
            }
        });
    }

    /**
     * Makes the detail fragment the base screen without a back-stack entry, so pressing back from
     * it leaves the activity. commitAllowingStateLoss lets the commit go through when the service
     * reply arrives after the activity has saved its state. Once the activity is destroyed it does
     * nothing and returns null.
     */
    private TourDetailFragment loadTourDetailFragment(Tournament event) {
        if (isDestroyed()) {
            return null;
        }
        TourDetailFragment fragment = TourDetailFragment.newInstance(event);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .commitAllowingStateLoss();

        // Each callback opens one sub-screen in the same container; callers here ignore the
        // returned fragments.
        fragment.setOnClickSubDetailListener(new TourDetailFragment.OnClickSubDetailListener() {
            @Override
            public void onShowPlayers(Tournament tour) {
                loadEventPlayersFragment(tour);
            }

            @Override
            public void onShowRanking(Ranking ranking) {
                loadRankingFragment(ranking);
            }

            @Override
            public void onClickHost(PokerClub club) {
                loadClubDetailFragment(club);
            }

            @Override
            public void onClickSpot(PokerSpot spot) {
                loadSpotDetailFragment(spot);
            }

            @Override
            public void onClickStructure(ArrayList<StructureSlot> structures) {
                loadStructureDetailFragment(structures);
            }

            @Override
            public void onShowFreeEntry(Tournament tour) {
                loadFreeEntryFragment(tour);
            }
        });

        return fragment;
    }

    private ClubDetailFragment loadClubDetailFragment(PokerClub host) {
        getSupportActionBar().setTitle(host.getName());
        ClubDetailFragment fragment = ClubDetailFragment.newInstance(host);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();
        return fragment;
    }

    private SpotDetailFragment loadSpotDetailFragment(PokerSpot spot) {
        getSupportActionBar().setTitle(spot.getName());
        SpotDetailFragment fragment = SpotDetailFragment.newInstance(spot);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();
        return fragment;
    }

    /**
     * Unlike the club, spot and ranking screens, the structure, players and free-entry screens
     * leave the action-bar title as it was.
     */
    private StructureDetailFragment loadStructureDetailFragment(ArrayList<StructureSlot> structure) {
        StructureDetailFragment fragment = StructureDetailFragment.newInstance(structure);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();
        return fragment;
    }

    private RankingDetailFragment loadEventPlayersFragment(Tournament event) {
        // Players are shown as a ranking list of the event's results, keyed by the tournament id
        // instead of a ranking id.
        RankingType type = RankingType.EVENT_RESULT;
        RankingDetailFragment fragment = RankingDetailFragment.newInstance(event.getId(), type);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();
        return fragment;
    }

    private RankingDetailFragment loadRankingFragment(Ranking ranking) {
        getSupportActionBar().setTitle(ranking.getName());
        RankingType type = RankingType.RANKING;
        RankingDetailFragment fragment = RankingDetailFragment.newInstance(ranking.getId(), type);
        // "My Logs" pushes the user's point log of this ranking.
        fragment.setListener(rankingId -> {
            getSupportActionBar().setTitle(getString(R.string.common_point_title,
                    ServiceCaller.getInstance().getCurrentUser().getNickname()));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, CommonPointFragment.newInstance(PointType.RANKING, rankingId))
                    .addToBackStack(null)
                    .commit();
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(ranking.getName())
                .commit();
        return fragment;
    }

    private FreeEntryFragment loadFreeEntryFragment(Tournament event) {
        FreeEntryFragment fragment = FreeEntryFragment.newInstance(event);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();
        return fragment;
    }

}
