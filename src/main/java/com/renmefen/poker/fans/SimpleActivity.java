/*
 * Shows one detail screen chosen by the intent's "type" extra: a spot or club passed as a
 * serialized "object", a points screen for one of five point kinds (the ranking kind also reads a
 * serialized "ranking"), or a notice built from "title" and "detail" strings. Each loader sets the
 * toolbar title and replaces the content area; a missing or unknown type leaves the content empty.
 */
package com.renmefen.poker.fans;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.core.app.NavUtils;

import com.renmefen.poker.fans.domain.PointType;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.entry.ClubDetailFragment;
import com.renmefen.poker.fans.entry.SpotDetailFragment;
import com.renmefen.poker.fans.mypage.CommonPointFragment;
import com.renmefen.poker.fans.notice.NoticeDetailFragment;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.util.BasicActivity;

public class SimpleActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple);

        // Each comparison puts the literal first, so a missing extra (null) falls through every
        // branch instead of throwing.
        String type = getIntent().getStringExtra("type");
        if ("spot".equals(type)) {
            PokerSpot item = (PokerSpot)getIntent().getSerializableExtra("object");
            loadSpotDetailFragment(item);
        } else if ("club".equals(type)) {
            PokerClub item = (PokerClub)getIntent().getSerializableExtra("object");
            loadClubDetailFragment(item);
        } else if ("club_point".equals(type)) {
            loadCommonPointFragment(PointType.CLUB_POINT, null);
        } else if ("club_chip".equals(type)) {
            loadCommonPointFragment(PointType.CLUB_CHIP, null);
        } else if ("ranking".equals(type)) {
            Ranking item = (Ranking)getIntent().getSerializableExtra("ranking");
            loadCommonPointFragment(PointType.RANKING, item);
        } else if ("renmefen_point".equals(type)) {
            loadCommonPointFragment(PointType.RENMEFEN_POINT, null);
        } else if ("union_point".equals(type)) {
            loadCommonPointFragment(PointType.UNION_POINT, null);
        } else if ("notice_detail".equals(type)) {
            loadNoticeDetailFragment(getIntent().getStringExtra("title"),
                    getIntent().getStringExtra("detail"));
        }
    }

    /**
     * Up returns to the parent activity declared for this one in the manifest rather than only
     * finishing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            /*
             * This ID represents the Home or Up button. In the case of this
             * activity, the Up button is shown.
             */
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The club must be non-null, since its name is read for the title before the fragment is
     * built.
     */
    private ClubDetailFragment loadClubDetailFragment(PokerClub club) {
        getSupportActionBar().setTitle(club.getName());

        ClubDetailFragment fragment = ClubDetailFragment.newInstance(club);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .commit();
        return fragment;
    }

    private SpotDetailFragment loadSpotDetailFragment(PokerSpot spot) {
        getSupportActionBar().setTitle(spot.getName());

        SpotDetailFragment fragment = SpotDetailFragment.newInstance(spot);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .commit();
        return fragment;
    }

    /**
     * The notice's own title goes to the fragment; the toolbar shows a fixed heading instead.
     */
    private NoticeDetailFragment loadNoticeDetailFragment(final String title, final String detail) {
        getSupportActionBar().setTitle(R.string.notices_notice_detail_title);
        NoticeDetailFragment fragment = NoticeDetailFragment.newInstance(title, detail);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .commit();

        return fragment;
    }

    /**
     * Picks a label by point kind, puts it in the toolbar title, then opens the points fragment.
     * Ranking and club labels come from the passed ranking or the current club; the union label
     * falls back to a default string when the club's own name is empty. Example: UNION_POINT with
     * no current club leaves name null, so label_no_info is used.
     */
    private CommonPointFragment loadCommonPointFragment(PointType point_type, Ranking ranking) {
        PokerClub club = ServiceCaller.getInstance().getCurrentClub();

        String name = null;
        if (point_type == PointType.RANKING) {
            name = (ranking != null) ? ranking.getName() : null;
        } else if (point_type == PointType.CLUB_POINT) {
            name = (club != null) ? club.getPointName() : null;
        } else if (point_type == PointType.CLUB_CHIP) {
            name = (club != null) ? club.getChipName() : null;
        } else if (point_type == PointType.RENMEFEN_POINT) {
            name = getString(R.string.myclub_label_renmefen_point);
        } else if (point_type == PointType.UNION_POINT) {
            if (club != null) {
                name = club.getUnionPointName();
                if (TextUtils.isEmpty(name)) {
                    name = getString(R.string.myclub_label_union_point);
                }
            }
        }
        if (name == null) name = getString(R.string.label_no_info);

        // The resolved name is substituted into the common_point_title format string.
        String title = getString(R.string.common_point_title, name);
        getSupportActionBar().setTitle(title);

        // Every kind except a ranking with an item passes 0 as the ranking id.
        long rankingId = (ranking == null) ? 0 : ranking.getId();
        CommonPointFragment fragment = CommonPointFragment.newInstance(point_type, rankingId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment, fragment.getTag())
                .commit();

        return fragment;
    }
}
