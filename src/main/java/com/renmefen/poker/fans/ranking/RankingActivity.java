/*
 * Hosts the ranking section as a stack of fragments in one container. A list of rankings and
 * tournaments sits at the base, a detail screen is pushed when an entry is clicked, and a point
 * log screen is pushed from the detail screen. Each push sets the action bar title. onBackPressed
 * chooses which title to restore from the back stack depth before the pop, using detailTitle saved
 * when the log screen opened.
 */
package com.renmefen.poker.fans.ranking;

import android.os.Bundle;
import android.util.Log;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ActivityRankingBinding;
import com.renmefen.poker.fans.domain.PointType;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.RankingType;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.mypage.CommonPointFragment;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.util.BasicActivity;

public class RankingActivity extends BasicActivity
        implements RankingDetailFragment.OnFragmentInteractionListener{

    private static final String LOG_TAG = "RankingActivity";

    private ActivityRankingBinding binding;

    /**
     * Title of the detail screen, captured just before the log screen replaces it, so Back can
     * show it again.
     */
    private CharSequence detailTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The three callbacks differ only in the RankingType they open: a staged tournament opens
        // EVENT_STAGE, a closed one EVENT_RESULT and a ranking RANKING, and each then shows the
        // clicked name as the title.
        RankingFragment rankingFragment = loadRankingFragment();
        rankingFragment.setOnClickListener(new RankingFragment.OnClickListener() {

            @Override
            public void onClickStagedTour(Tournament staged) {
                Log.d(LOG_TAG, "Tour " + staged.getName() + " clicked");
                loadDetailFragment(staged.getId(), RankingType.EVENT_STAGE);

                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle(staged.getName());
            }

            @Override
            public void onClickClosedTour(Tournament closed) {
                Log.d(LOG_TAG, "Tour " + closed.getName() + " clicked");
                loadDetailFragment(closed.getId(), RankingType.EVENT_RESULT);

                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle(closed.getName());
            }

            @Override
            public void onClickRanking(Ranking ranking) {
                Log.d(LOG_TAG, "Ranking " + ranking.getName() + " clicked");
                loadDetailFragment(ranking.getId(), RankingType.RANKING);

                androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle(ranking.getName());
            }
        });
    }

    @Override
    public void onBackPressed() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Every pushed screen replaces the title, so Back restores the detail or list title.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // With list, detail and log open, the count is 2, so the saved detail title returns.
            // From the detail screen alone the count is 1, so the section title returns, and the
            // title is set before the pop takes place.
            actionBar.setTitle(detailTitle);
        } else {
            actionBar.setTitle(R.string.ranking_title);
        }
        // With an empty back stack this call finishes the activity instead of popping a fragment.
        super.onBackPressed();
    }

    @Override
    public void onShowRankingLogs(Long rankingId) {
        loadRankingLogsFragment(rankingId);
    }

    private RankingFragment loadRankingFragment() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // The base list is added without addToBackStack, so it is never popped, and Back from the
        // list leaves the activity.
        actionBar.setTitle(R.string.ranking_title);

        RankingFragment fragment = RankingFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentMain.getId(), fragment)
                .commit();

        return fragment;
    }

    private RankingDetailFragment loadDetailFragment(Long rankingId, RankingType rankingType) {
        RankingDetailFragment fragment = RankingDetailFragment.newInstance(rankingId, rankingType);
        fragment.setListener(this);
        // Pushed with addToBackStack so that Back returns to the list.
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentMain.getId(), fragment)
                .addToBackStack(null)
                .commit();

        return fragment;
    }

    private CommonPointFragment loadRankingLogsFragment(Long rankingId) {
        PokerUser currentUser = ServiceCaller.getInstance().getCurrentUser();
        String title = getString(R.string.common_point_title, currentUser.getNickname());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // The detail title is saved before being overwritten, because onBackPressed needs it once
        // this log screen is popped.
        detailTitle = actionBar.getTitle();
        actionBar.setTitle(title);

        CommonPointFragment fragment = CommonPointFragment.newInstance(PointType.RANKING, rankingId);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.contentMain.getId(), fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();

        return fragment;
    }

}
