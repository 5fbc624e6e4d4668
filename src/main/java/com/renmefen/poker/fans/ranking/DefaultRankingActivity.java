/*
 * Shows the detail of the single ranking passed in the launching intent under the "ranking" extra,
 * and lets the user open that ranking's point log. The detail fragment is the base screen and has
 * no back stack entry. The log fragment is pushed onto the back stack and retitles the action bar
 * with the current user's nickname, and Back puts the ranking's name back as the title.
 */
package com.renmefen.poker.fans.ranking;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.NavUtils;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.PointType;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.RankingType;
import com.renmefen.poker.fans.mypage.CommonPointFragment;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.util.BasicActivity;

public class DefaultRankingActivity extends BasicActivity
        implements RankingDetailFragment.OnFragmentInteractionListener {

    private static final String LOG_TAG = "RankingActivity";

    /**
     * Kept so onBackPressed can restore the ranking's name as the title when leaving the log
     * screen.
     */
    private Ranking mDefaultRanking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        // The extra is required: without it the getId call below throws a NullPointerException.
        Ranking defaultRanking = (Ranking) getIntent().getSerializableExtra("ranking");
        mDefaultRanking = defaultRanking;
        // Replaced without addToBackStack, so Back from the detail screen leaves the activity
        // instead of emptying the container.
        loadRankingSlotsFragment(defaultRanking.getId());
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(defaultRanking.getName());
    }

    @Override
    public void onBackPressed() {
        if (mDefaultRanking != null) {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(mDefaultRanking.getName());
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigates to the parent activity declared for this one, not to the previous
            // fragment.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShowRankingLogs(Long rankingId) {
        loadRankingLogsFragment(rankingId);
    }

    private RankingDetailFragment loadRankingSlotsFragment(Long rankingId) {
        RankingDetailFragment fragment = RankingDetailFragment.newInstance(rankingId, RankingType.RANKING);
        fragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment)
                .commit();

        return fragment;
    }

    private CommonPointFragment loadRankingLogsFragment(Long rankingId) {
        PokerUser currentUser = ServiceCaller.getInstance().getCurrentUser();
        // The title is a string resource formatted with the current user's nickname, so a current
        // user must be available from ServiceCaller at this point.
        String title = getString(R.string.common_point_title, currentUser.getNickname());

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);

        CommonPointFragment fragment = CommonPointFragment.newInstance(PointType.RANKING, rankingId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .addToBackStack(null)
                .commit();

        return fragment;
    }
}
