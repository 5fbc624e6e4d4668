/*
 * Hosts the winning-rate screens. It reads the winningType extra (1 when absent), shows a
 * WinningFragment for that type, and swaps in a WinningEventFragment for a user picked in that
 * list. The list is placed without a back-stack entry while the event fragment is added to the
 * back stack, so back returns from events to the list. The action bar title is kept in step with
 * whichever fragment is shown.
 */
package com.renmefen.poker.fans.winning;

import android.os.Bundle;
import android.util.Log;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ActivityWinningBinding;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.util.BasicActivity;

public class WinningActivity extends BasicActivity {

    private static final String LOG_TAG = "WinningActivity";

    private ActivityWinningBinding binding;
    private int mWinningType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWinningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mWinningType = getIntent().getIntExtra("winningType", 1);
        WinningFragment winningBoardFragment = loadWinningFragment(mWinningType);

        winningBoardFragment.setOnClickListener(new WinningFragment.OnClickListener() {
            @Override
            public void onClickWinningRate(PokerUser user) {

                Log.d(LOG_TAG, "User " + user.getNickname() + " clicked");

                // The same winning type is passed on, so the event fragment follows the same club
                // or user path as the list.
                loadWinningEventFragment(user, mWinningType);

                String title = getString(R.string.winning_rate_event_title, user.getNickname());
                getSupportActionBar().setTitle(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Restores the list title before super pops the event fragment; type 1 gets the club title
        // and any other value the user title.
        if (mWinningType == 1) {
            getSupportActionBar().setTitle(R.string.winning_rate_club_title);
        } else {
            getSupportActionBar().setTitle(R.string.winning_rate_user_title);
        }

        super.onBackPressed();
    }

    private WinningFragment loadWinningFragment(int winningType) {
        if (winningType == 1) {
            getSupportActionBar().setTitle(R.string.winning_rate_club_title);
        } else {
            getSupportActionBar().setTitle(R.string.winning_rate_user_title);
        }

        WinningFragment winningBoardFragment = WinningFragment.newInstance(winningType);
        // Uses replace without addToBackStack, so back from the list finishes the activity instead
        // of revealing an empty container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, winningBoardFragment).commit();

        return winningBoardFragment;
    }

    private WinningEventFragment loadWinningEventFragment(PokerUser targetUser, int winningType) {
        WinningEventFragment fragment = WinningEventFragment.newInstance(targetUser, winningType);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, fragment)
                .addToBackStack(null)
                .commit();

        return fragment;
    }
}
