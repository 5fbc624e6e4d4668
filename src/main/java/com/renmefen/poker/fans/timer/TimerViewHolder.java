/*
 * Renders a live poker timer inside a RecyclerView row and keeps it ticking between server
 * updates. Each PokerTimer pushed through setPokerTimer replaces the held timer and resets the
 * heartbeat counter. The first push after creation or after closeTimer starts a Handler loop that
 * calls countdown once per second. If 90 unpaused ticks pass without a push, the clock face is
 * drawn red, and the next push restores it. Colours come from the timer's TimerStyle hex strings
 * and are handed to abstract draw hooks that subclasses implement.
 */
package com.renmefen.poker.fans.timer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.muddzdev.styleabletoast.StyleableToast;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentSmartTimerBinding;
import com.renmefen.poker.fans.domain.PokerTimer;
import com.renmefen.poker.fans.domain.TimerStyle;

import java.util.Objects;

public abstract class TimerViewHolder extends RecyclerView.ViewHolder implements TimerReceiver  {

    private final static String LOG_TAG = TimerViewHolder.class.getSimpleName();
    private final static String ARG_TOUR = "tour";

    /**
     * Non-null while the once-per-second loop is scheduled; setPokerTimer treats null as the
     * signal to start the loop and draw the full style.
     */
    protected Handler mHandler;
    protected PokerTimer mPokerTimer;
    /**
     * Set after 90 silent ticks so the loss is reported once; cleared by the next setPokerTimer
     * after the clock face is restored.
     */
    protected boolean mSyncFailed;
    protected StyleableToast mPausedToast;
    protected Drawable mDefaultBackground;
    protected final Context mContext;
    /**
     * Counts unpaused ticks since the last setPokerTimer call, which is roughly seconds given the
     * 1000 ms loop.
     */
    protected int mHeartBeatCounter;
    /**
     * Last content colour applied: white from the default style, or the style's content colour.
     */
    protected int mContentColor;

    protected final FragmentSmartTimerBinding binding;

    public TimerViewHolder(FragmentSmartTimerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // The listener is wired once here, so a recycled holder keeps it and reads whatever timer
        // is current at click time.
        this.binding.buttonDetail.setOnClickListener(this::onClickDetail);
        mContext = binding.getRoot().getContext();
    }

    /**
     * Does nothing until a timer has arrived; after that it opens the event page for the current
     * timer's event id with ACTION_VIEW, leaving the choice of app to the system.
     */
    public void onClickDetail(View view) {
        if (mPokerTimer == null) {
            return;
        }
        Uri uri = Uri.parse("https://app-host.example/events/" + mPokerTimer.getEventId().toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    /**
     * Removing all callbacks and messages (null token) stops the tick loop, and nulling the
     * handler makes the next setPokerTimer restart it and redraw the style.
     */
    public void closeTimer() {
        if (mPausedToast != null)
            mPausedToast.cancel();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void setPokerTimer(PokerTimer pokerTimer) {
        mPokerTimer = pokerTimer;
        if (mHeartBeatCounter > 0) {
            Log.d(LOG_TAG, "Receive server's heartbeat, elapsed "+mHeartBeatCounter+" seconds");
            mHeartBeatCounter = 0;
        }

        if (mPokerTimer.isStyleChanged()) {
            drawTimerStyle(pokerTimer);
            mPokerTimer.setStyleChanged(false);
        }

        if (mSyncFailed) {
            recoveryStompConnect();
            mSyncFailed = false;
        }

        if (mHandler == null) {
            configTimer(pokerTimer);
            drawTimerStyle(pokerTimer);
        }
        redrawTimer(pokerTimer);
    }

    @Override
    public void lostStompConnect() {
        int gridColor = mContext.getResources().getColor(R.color.white);
        if (mPokerTimer != null && mPokerTimer.getTimerStyle() != null) {
            TimerStyle timerStyle = mPokerTimer.getTimerStyle();

            if (!TextUtils.isEmpty(timerStyle.getGridColor())) {
                // Color.parseColor throws IllegalArgumentException for an unparseable string, and
                // alpha 255 overrides any alpha given in the hex value.
                gridColor = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getGridColor()), 255);
            }
        }

        drawClockFace(mContext.getResources().getColor(R.color.colorFlatRed),
                gridColor);
    }

    @Override
    public void recoveryStompConnect() {
        int gridColor = mContext.getResources().getColor(R.color.white);
        if (mPokerTimer != null && mPokerTimer.getTimerStyle() != null) {
            TimerStyle timerStyle = mPokerTimer.getTimerStyle();

            if (!TextUtils.isEmpty(timerStyle.getGridColor())) {
                gridColor = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getGridColor()), 255);
            }

            if (!TextUtils.isEmpty(timerStyle.getClockColor())) {
                drawClockFace(ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getClockColor()),
                                (int)(255 * timerStyle.getAlphaValue())),
                        gridColor);
            } else {
                drawClockFace(mContext.getResources().getColor(R.color.colorPrimaryDark), gridColor);
            }
        } else {
            drawClockFace(mContext.getResources().getColor(R.color.colorPrimaryDark), gridColor);
        }
    }

    private void configTimer(PokerTimer pokerTimer) {
        if (mHandler != null) {
            return;
        }

        // The no-argument Handler binds to the calling thread's looper, so ticks run on the thread
        // that first delivers a timer.
        mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the field rather than the parameter, so each tick counts down the most
                // recent timer delivered.
                countdown(mPokerTimer);
                // Rescheduling after the work keeps one pending tick at a time, 1000 ms after the
                // previous one ran.
                mHandler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Toggles: the first call shows the PAUSED toast, and the next call cancels and forgets it.
     */
    private void showPausedToast() {
        if (mPausedToast == null) {
            mPausedToast = StyleableToast.makeText(mContext, "PAUSED", Toast.LENGTH_SHORT, R.style.pausedToast);
            mPausedToast.show();
        } else {
            mPausedToast.cancel();
            mPausedToast = null;
        }
    }

    /**
     * While paused, neither the heartbeat counter nor the countdown display advances.
     */
    private void countdown(PokerTimer pokerTimer) {
        if (pokerTimer.isPaused()) {
            pokerTimer.isRunning();
        } else {
            // 90 seconds without a heartbeat means three missed server heartbeats
            if (!mSyncFailed && ++mHeartBeatCounter > 90) {
                Log.e(LOG_TAG, "Not received server's heat beat 3 timers");
                lostStompConnect();
                mSyncFailed = true;
            }
            redrawCountdown(pokerTimer);
        }
    }

    /**
     * Used when a timer has no style; caption and comment colours are not touched here.
     */
    protected void drawDefaulStyle() {
        int unitColor = mContext.getResources().getColor(R.color.colorPrimary);
        int gridColor = mContext.getResources().getColor(R.color.white);
        mContentColor = mContext.getResources().getColor(R.color.white);
        drawGridViews(unitColor, gridColor);
        drawClockFace(mContext.getResources().getColor(R.color.black), gridColor);
    }

    /**
     * Applies each style colour only when its string is non-empty; otherwise views keep their
     * earlier colours. Clock and unit colours take the style's alpha and the grid is forced
     * opaque. Title, content and comment colours use the parsed value as given.
     */
    protected void drawTimerStyle(PokerTimer pokerTimer) {
        TimerStyle timerStyle = pokerTimer.getTimerStyle();
        if (timerStyle == null) {
            drawDefaulStyle();
            return;
        }

        int gridColor = mContext.getResources().getColor(R.color.white);
        if (!TextUtils.isEmpty(timerStyle.getGridColor())) {
            gridColor = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getGridColor()), 255);
        }

        if (!TextUtils.isEmpty(timerStyle.getClockColor())) {
            drawClockFace(ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getClockColor()),
                            (int)(255 * timerStyle.getAlphaValue())),
                    gridColor);
        }

        if (!TextUtils.isEmpty(timerStyle.getUnitColor())) {
            drawGridViews(ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getUnitColor()),
                            (int)(255 * timerStyle.getAlphaValue())),
                            gridColor);
        }

        if (!TextUtils.isEmpty(timerStyle.getTitleColor())) {
            drawCaptionColor(Color.parseColor(timerStyle.getTitleColor()));
        }

        if (!TextUtils.isEmpty(timerStyle.getContentColor())) {
            mContentColor = Color.parseColor(timerStyle.getContentColor());
            drawContentColor(mContentColor);
        }

        if (!TextUtils.isEmpty(timerStyle.getCommentColor())) {
            drawCommentColor(Color.parseColor(timerStyle.getCommentColor()));
        } else  if (!TextUtils.isEmpty(timerStyle.getContentColor())) {
            mContentColor = Color.parseColor(timerStyle.getContentColor());
            drawCommentColor(mContentColor);
        }

        String backUrl = timerStyle.getBackImageUrl();
        if (TextUtils.isEmpty(backUrl)) {
            backUrl = "https://static.media-host.example/images/timer/default_timer.jpg";
        }

        if (!TextUtils.isEmpty(backUrl)) {
            // The event id is captured so that an image finishing after the holder has been bound
            // to another event is discarded instead of painting the wrong row.
            final Object eventId = pokerTimer.getEventId();
            Glide.with(mContext)
                    .load(backUrl)
                    .centerCrop()
                    .error(mDefaultBackground)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (mPokerTimer == null || !Objects.equals(eventId, mPokerTimer.getEventId())) {
                                return;
                            }
                            binding.fragmentTimerAmuse.getRoot().setBackground(resource);
                        }
                    });
        }

    }

    /**
     * Called by the style drawing and by the connection-lost and recovery handlers; clockColor may
     * carry a partial alpha.
     */
    protected abstract void drawClockFace(int clockColor, int gridColor);

    protected abstract void drawCommentColor(int commentColor);

    protected abstract void drawContentColor(int contentColor);

    protected abstract void drawCaptionColor(int timerColor);

    /**
     * Subclasses can paint each cell with drawGridView.
     */
    protected abstract void drawGridViews(int unitColor, int gridColor);

    /**
     * Each call builds a new GradientDrawable, so cells share no mutable background; the stroke is
     * 1 pixel wide.
     */
    protected void drawGridView(View view, int unitColor, int gridColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(unitColor);
        background.setStroke(1, gridColor);
        view.setBackground(background);
    }

    /**
     * Called on every unpaused tick of the one-second loop.
     */
    protected abstract void redrawCountdown(PokerTimer pokerTimer);
    /**
     * Called on every setPokerTimer, after styling and loop setup.
     */
    protected abstract void redrawTimer(PokerTimer pokerTimer);
}
