/*
 * Renders a casino-style poker tournament timer screen from a PokerTimer, binding its labels and
 * panels through ButterKnife and painting them with colors supplied through overridden
 * TimerViewHolder hooks. redrawTimer fills every field (event title, level, players, stacks,
 * blinds, ante, payouts, prize, chip set or remark) and ends by calling redrawCountdown.
 * redrawCountdown shows the main, break and late-registration clocks and decrements each positive
 * one by one second, so every redraw, full or countdown-only, also advances the PokerTimer's
 * countdowns. switchBreakFace and redrawChipSet read layout and style state shared with the
 * superclass, such as mPokerTimer and measured view sizes.
 */
package com.renmefen.poker.fans.timer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.bumptech.glide.Glide;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.Utils;
import com.renmefen.poker.fans.domain.AnteType;
import com.renmefen.poker.fans.domain.PokerTimer;
import com.renmefen.poker.fans.domain.TimerStyle;
import com.renmefen.poker.fans.util.CustomButtonStyle;

import java.text.NumberFormat;
import java.util.ArrayList;

public class TimerCasinoViewHolder extends TimerViewHolder {
    /**
     * Compared case-insensitively, so "n/a" also marks re-entry, rebuy or addon as unavailable.
     */
    private static final String NOT_AVAILABLE = "N/A";
    private static final String ARG_TOUR = "tour";

    @BindView(R.id.layout_title_frame)
    ViewGroup lytTitleFrame;

    @BindView(R.id.label_event_name)
    TextView lblEventName;

    @BindView(R.id.label_event_subtitle)
    TextView lblEventSubtitle;

    @BindView(R.id.button_detail)
    BootstrapButton btnDetail;

    @BindView(R.id.layout_top_panel)
    ViewGroup lytTopPanel;

    @BindView(R.id.layout_rebuy_addon_frame)
    ViewGroup lytRebuyAddonFrame;

    @BindView(R.id.label_rebuy_addon)
    TextView lblRebuyAddon;

    @BindView(R.id.label_rebuy_addon_caption)
    TextView lblRebuyAddonCaption;

    @BindView(R.id.label_level)
    TextView lblLevel;

    @BindView(R.id.label_late_registration)
    TextView lblLateRegistration;

    @BindView(R.id.layout_next_level_frame)
    ViewGroup lytNextLevelFrame;

    @BindView(R.id.label_next_level)
    TextView lblNextLevel;

    @BindView(R.id.label_next_level_caption)
    TextView lblNextLevelCaption;

    @BindView(R.id.label_ante)
    TextView lblAnte;

    @BindView(R.id.label_ante_caption)
    TextView lblAnteCaption;

    @BindView(R.id.label_blinds)
    TextView lblBlinds;

    @BindView(R.id.label_blinds_caption)
    TextView lblBlindsCaption;

    @BindView(R.id.layout_break_frame)
    ViewGroup lytBreakFrame;

    @BindView(R.id.label_break_time)
    TextView lblBreakTime;

    @BindView(R.id.label_break_time_caption)
    TextView lblBreakTimeCaption;

    @BindView(R.id.layout_players_frame)
    ViewGroup lytPlayersFrame;

    @BindView(R.id.label_players)
    TextView lblPlayers;

    @BindView(R.id.label_players_caption)
    TextView lblPlayersCaption;

    @BindView(R.id.layout_avg_stack_frame)
    ViewGroup lytAvgStackFrame;

    @BindView(R.id.label_avg_stack)
    TextView lblAvgStack;

    @BindView(R.id.label_avg_stack_caption)
    TextView lblAvgStackCaption;

    @BindView(R.id.layout_blinds_frame)
    ViewGroup lytBlindsFrame;

    @BindView(R.id.layout_ante_frame)
    ViewGroup lytAnteFrame;

    @BindView(R.id.label_prize_caption)
    TextView lblPrizeCaption;

    @BindView(R.id.layout_bottom_panel)
    ViewGroup lytBottomPanel;

    @BindView(R.id.layout_countdown_frame)
    ViewGroup lytCountdownFrame;

    @BindView(R.id.label_countdown)
    TextView lblCountdown;

    @BindView(R.id.label_event_comment)
    TextView lblEventComment;

    @BindView(R.id.image_club_logo)
    ImageView imgClubLogo;

    @BindView(R.id.grid_chip_set)
    GridView grdChipSet;

    @BindView(R.id.layout_prize_frame)
    ViewGroup lytPrizeFrame;

    @BindView(R.id.label_prize_total)
    TextView lblPrizeTotal;

    @BindView(R.id.list_payout_slot)
    ListView lstPayoutSlot;

    /**
     * Hidden in the constructor, yet drawGridViews still paints it.
     */
    @BindView(R.id.layout_main_left)
    ViewGroup lytMailLeft;

    /**
     * ButterKnife.bind must run before any bound view is touched; all the following steps
     * dereference bound fields. Of the frames hidden here, only the rebuy/addon frame is made
     * visible again by this class, in redrawTimer.
     */
    public TimerCasinoViewHolder(View view, ViewGroup container, Context context) {
        super(view, container, context);
        ButterKnife.bind(this, view);

        btnDetail.setBootstrapBrand(new CustomButtonStyle(context));

        mDefaultBackground = mContext.getResources().getDrawable(R.drawable.default_background);

        lytBottomPanel.setVisibility(View.GONE);
        lytNextLevelFrame.setVisibility(View.GONE);
        lytRebuyAddonFrame.setVisibility(View.GONE);

        // Top panel is fixed at 50 dp, converted to pixels for the current screen density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lytTopPanel.getLayoutParams();
        params.height = Utils.convertDpToPixel(mContext, 50);
        lytTopPanel.setLayoutParams(params);

        lytMailLeft.setVisibility(View.GONE);
        imgClubLogo.setVisibility(View.GONE);

        drawDefaulStyle();
    }

    @Override
    public void drawTimerStyle(PokerTimer pokerTimer) {
        super.drawTimerStyle(pokerTimer);

        // A missing style or an empty logo URL both fall back to the built-in default URL; Glide
        // shows R.drawable.timer_logo while the image loads.
        String logoUrl = (pokerTimer.getTimerStyle() != null) ? pokerTimer.getTimerStyle().getLogoImageUrl() : null;
        if(TextUtils.isEmpty(logoUrl))
            logoUrl = "https://static.timer-host.example/images/timer/logo/default.png";
        Glide.with(mContext).load(logoUrl).fitCenter().placeholder(R.drawable.timer_logo).into(imgClubLogo);
    }

    @Override
    public void drawCaptionColor(int mCaptionColor) {
        // Applies the single caption color to every caption label; the value labels get
        // drawContentColor instead.
        lblPrizeCaption.setTextColor(mCaptionColor);
        lblRebuyAddonCaption.setTextColor(mCaptionColor);
        lblAvgStackCaption.setTextColor(mCaptionColor);
        lblBreakTimeCaption.setTextColor(mCaptionColor);
        lblPlayersCaption.setTextColor(mCaptionColor);
        lblBlindsCaption.setTextColor(mCaptionColor);
        lblNextLevelCaption.setTextColor(mCaptionColor);
        lblAnteCaption.setTextColor(mCaptionColor);
    }

    @Override
    public void drawContentColor(int mContentColor) {
        // Applies the content color to every value label, including the countdown and
        // late-registration text.
        lblEventName.setTextColor(mContentColor);
        lblEventSubtitle.setTextColor(mContentColor);
        lblLevel.setTextColor(mContentColor);
        lblLateRegistration.setTextColor(mContentColor);
        lblPrizeTotal.setTextColor(mContentColor);
        lblBreakTime.setTextColor(mContentColor);
        lblRebuyAddon.setTextColor(mContentColor);
        lblAvgStack.setTextColor(mContentColor);
        lblPlayers.setTextColor(mContentColor);
        lblCountdown.setTextColor(mContentColor);
        lblBlinds.setTextColor(mContentColor);
        lblAnte.setTextColor(mContentColor);
        lblNextLevel.setTextColor(mContentColor);
    }

    @Override
    public void drawCommentColor(int mContentColor) {
        lblEventComment.setTextColor(mContentColor);
    }

    @Override
    public void drawClockFace(int mBaseColor, int mGridColor) {
        // Only the countdown frame forms the clock face.
        drawGridView(lytCountdownFrame, mBaseColor, mGridColor);
    }

    @Override
    public void drawGridViews(int mBaseColor, int mGridColor) {
        // lytBlindsFrame is painted here with the base color, but switchBreakFace repaints it on
        // each redrawTimer, so its fill depends on which of the two ran last.
        drawGridView(lytTopPanel, mBaseColor, mGridColor);
        drawGridView(lytMailLeft, mBaseColor, mGridColor);
        drawGridView(lytBlindsFrame, mBaseColor, mGridColor);
        drawGridView(lytAnteFrame, mBaseColor, mGridColor);
        drawGridView(lytNextLevelFrame, mBaseColor, mGridColor);
        drawGridView(lytBreakFrame, mBaseColor, mGridColor);

        drawGridView(lytPlayersFrame, mBaseColor, mGridColor);
        drawGridView(lytAvgStackFrame, mBaseColor, mGridColor);
        drawGridView(lytRebuyAddonFrame, mBaseColor, mGridColor);

        drawGridView(lytBottomPanel, mBaseColor, mGridColor);
    }

    @Override
    public void redrawCountdown(PokerTimer pokerTimer) {
        // Countdowns are stored in seconds and multiplied by 1000 for Utils.formatMillis; each
        // value is shown first and then decremented, so a value of 1 displays once before reaching
        // 0.
        long countdown = pokerTimer.getCountdown();
        String countdownText = Utils.formatMillis(countdown * 1000);
        lblCountdown.setText(countdownText);
        // Decrementing stops at 0, so the clock never goes negative.
        if(countdown > 0) pokerTimer.setCountdown(countdown - 1);

        long breakCountdown = pokerTimer.getBreakCountdown();
        String breakCountdownText = Utils.formatMillis(breakCountdown * 1000);
        lblBreakTime.setText(breakCountdownText);
        if(breakCountdown > 0) pokerTimer.setBreakCountdown(breakCountdown - 1);

        long lateCountdown = pokerTimer.getLateCountdown();
        // Late text is only refreshed while positive; once it reaches 0, redrawTimer replaces it
        // with the re-entry string or hides the label.
        if(lateCountdown > 0) {
            String minutes = Utils.formatMillis(lateCountdown * 1000);
            String message = "LATE: " + minutes;
            lblLateRegistration.setText(message);

            if(lateCountdown > 0) pokerTimer.setLateCountdown(lateCountdown - 1);
        }
    }

    @Override
    public void redrawTimer(PokerTimer pokerTimer) {
        // An empty name leaves the previously shown name in place rather than clearing it.
        if(!TextUtils.isEmpty(pokerTimer.getEventName())) {
            lblEventName.setText(pokerTimer.getEventName());
        }

        if(pokerTimer.isSubtitleVisible()) {
            lblEventSubtitle.setVisibility(View.VISIBLE);
            lblEventSubtitle.setText(pokerTimer.getSubtitle());

        } else {
            lblEventSubtitle.setVisibility(View.GONE);
        }

        lblLevel.setText("LEVEL " + pokerTimer.getLevel());

        // While late registration is still counting, visibility is left alone and redrawCountdown
        // supplies the "LATE:" text.
        if(pokerTimer.getLateCountdown() <= 0) {
            if(TextUtils.isEmpty(pokerTimer.getReentryString()) || NOT_AVAILABLE.equalsIgnoreCase(pokerTimer.getReentryString())) {
                lblLateRegistration.setVisibility(View.GONE);

            } else {
                lblLateRegistration.setVisibility(View.VISIBLE);
                lblLateRegistration.setText(pokerTimer.getReentryString());
            }
        }

        // Locale-dependent grouping, so 15000 shows as "15,000" in an English locale.
        NumberFormat formatter = NumberFormat.getNumberInstance();

        lblAvgStack.setText(String.format("%s", formatter.format(pokerTimer.getAverageStack())));
        // Remaining over total players, e.g. 37 of 120 shows "37/120".
        lblPlayers.setText(String.format("%d/%d", pokerTimer.getRemainedNumber(), pokerTimer.getPlayerTotal()));

        // The caption (deno) and value (reStr + adStr) are built in parallel so their slash
        // separators line up.
        String reStr = "";
        String adStr = "";
        String deno = "";
        // Rebuys are listed unless the rebuy string is "N/A"; an empty string still lists them.
        if(TextUtils.isEmpty(pokerTimer.getRebuyString()) || !NOT_AVAILABLE.equalsIgnoreCase(pokerTimer.getRebuyString())) {
            reStr = String.format("%d", pokerTimer.getRebuyTotal());
            deno = "REBUYS";
        }

        // The slash is added only when rebuys were already listed: rebuyTotal 3 and addonTotal 2
        // give caption "REBUYS/ADDONS" and value "3/2"; addons alone give "ADDONS" and "2".
        if(TextUtils.isEmpty(pokerTimer.getAddonString()) || !NOT_AVAILABLE.equalsIgnoreCase(pokerTimer.getAddonString())) {
            if(!TextUtils.isEmpty(deno)) {
                deno += "/";
                reStr += "/";
            }
            deno += "ADDONS";
            adStr = String.format("%d", pokerTimer.getAddonTotal());
        }

        // An empty caption means both were "N/A", so the whole frame is hidden.
        if(TextUtils.isEmpty(deno)) {
            lytRebuyAddonFrame.setVisibility(View.GONE);
        } else {
            lytRebuyAddonFrame.setVisibility(View.VISIBLE);
            lblRebuyAddonCaption.setText(deno);
            lblRebuyAddon.setText(reStr + adStr);
        }

        // Repaints the blinds frame before its text changes.
        switchBreakFace(pokerTimer.isBreakTime());

        // During a break the blinds label shows either the chip-up or the break message, and the
        // ante always shows the no-info text.
        if(pokerTimer.isBreakTime()) {
            if(pokerTimer.isChipUp()) {
                lblBlinds.setText(R.string.label_chip_up);

            } else {
                lblBlinds.setText(R.string.label_break_time);
            }

            lblAnte.setText(R.string.label_no_info);

        } else {
            String bigBlind = String.format("%s/%s", formatter.format(pokerTimer.getSmallBlind()), formatter.format(pokerTimer.getBigBlind()));

            lblBlinds.setText(bigBlind);
            // An ante of 0 or less shows the no-info text instead of a number.
            if(pokerTimer.getAnteChips() > 0) {
                lblAnte.setText(String.format("%s", formatter.format(pokerTimer.getAnteChips())));
            } else {
                lblAnte.setText(R.string.label_no_info);
            }
        }

        // Any ante type other than NORMAL prefixes its enum name, e.g. "<NAME> ANTE:"; null is
        // treated like NORMAL.
        if(pokerTimer.getAnteType() != null && pokerTimer.getAnteType() != AnteType.NORMAL) {
            String anteType = String.format("%s ANTE:", pokerTimer.getAnteType().name());
            lblAnteCaption.setText(anteType);
        } else {
            lblAnteCaption.setText("ANTE:");
        }

        // The next ante is appended in parentheses only when positive, e.g. 200, 400 and 50 give
        // "200/400 (50)".
        String nextBlind = pokerTimer.getNextAnteChips() > 0 ?
                String.format("%s/%s (%s)", formatter.format(pokerTimer.getNextSmallBlind()), formatter.format(pokerTimer.getNextBigBlind()), formatter.format(pokerTimer.getNextAnteChips())) :
                String.format("%s/%s", formatter.format(pokerTimer.getNextSmallBlind()), formatter.format(pokerTimer.getNextBigBlind()));

        lblNextLevel.setText(nextBlind);

        // Payout rows are sized from the list's current measured height.
        redrawPayoutSlots(pokerTimer);

        // An empty prize string falls back to the no-info text.
        if(TextUtils.isEmpty(pokerTimer.getPrizeTotalString())) {
            lblPrizeTotal.setText(R.string.label_no_info);
        } else {
            lblPrizeTotal.setText(pokerTimer.getPrizeTotalString());
        }

        // The chip set and the event comment share the area, so exactly one of the two is visible.
        if(pokerTimer.isChipSetVisible()) {
            lblEventComment.setVisibility(View.GONE);
            grdChipSet.setVisibility(View.VISIBLE);

            redrawChipSet(pokerTimer);

        } else {
            lblEventComment.setVisibility(View.VISIBLE);
            grdChipSet.setVisibility(View.GONE);

            // The comment is cleared, not hidden, when the remark is turned off or empty.
            if(pokerTimer.isRemarkVisible()) {
                if(TextUtils.isEmpty(pokerTimer.getRemark())) {
                    lblEventComment.setText(null);

                } else {
                    lblEventComment.setText(pokerTimer.getRemark());
                }

            } else {
                lblEventComment.setText(null);
            }
        }

        // Runs last, so the late text it writes is not overwritten by the re-entry branch above.
        redrawCountdown(pokerTimer);
    }

    private void redrawPayoutSlots(PokerTimer pokerTimer) {
        if(pokerTimer.getPayoutSlots() != null && !pokerTimer.getPayoutSlots().isEmpty()) {
            final int payoutSlots = pokerTimer.getPayoutSlots().size();

            // Row count is clamped to 6 to 12: 3 slots give 6 rows, 9 give 9, 15 give 12, so item
            // heights never grow beyond a sixth of the list.
            int displayedSlots = 6;
            if(payoutSlots > displayedSlots) displayedSlots = payoutSlots;
            if(payoutSlots > 12) displayedSlots = 12;

            // Before the list has been measured its measured height is 0, which makes every row
            // height 0.
            int itemHeight = lstPayoutSlot.getMeasuredHeight() / displayedSlots;
            PayoutSlotAdapter adapter = new PayoutSlotAdapter(mContext, pokerTimer.getPayoutSlots(), itemHeight, mContentColor);
            lstPayoutSlot.setAdapter(adapter);

        } else {
            // An empty adapter replaces any previous payouts, so stale rows don't remain after the
            // slots are cleared.
            lstPayoutSlot.setAdapter(new PayoutSlotAdapter(mContext, new ArrayList<>(), 0, mContentColor));
        }
    }

    private void switchBreakFace(boolean isBreak) {
        // Reads the style from the mPokerTimer field, not from the PokerTimer passed to
        // redrawTimer. The grid color is forced fully opaque with alpha 255.
        int mGridColor = mContext.getResources().getColor(R.color.colorWhite);
        if(mPokerTimer != null && mPokerTimer.getTimerStyle() != null) {
            final TimerStyle timerStyle = mPokerTimer.getTimerStyle();

            if(!TextUtils.isEmpty(timerStyle.getGridColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                mGridColor = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getGridColor()), 255);
            }
        }

        // Red marks a break. Outside a break it becomes the style's unit color, or colorPrimary
        // when there is no style; a style with an empty unit color keeps the red.
        int mColorResourceId = mContext.getResources().getColor(R.color.colorFlatRed);
        if(!isBreak) {
            if(mPokerTimer != null && mPokerTimer.getTimerStyle() != null) {
                final TimerStyle timerStyle = mPokerTimer.getTimerStyle();
                if(!TextUtils.isEmpty(timerStyle.getUnitColor())) {
                    // Alpha is the style's alpha value scaled to 0–255 and truncated, e.g. 0.5
                    // gives 127.
                    mColorResourceId = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getUnitColor()), (int) (timerStyle.getAlphaValue() * 255));
                }

            } else {
                mColorResourceId = mContext.getResources().getColor(R.color.colorPrimary);
            }
        }

        // Only the blinds frame reflects break state.
        drawGridView(lytBlindsFrame, mColorResourceId, mGridColor);
    }

    private void redrawChipSet(PokerTimer pokerTimer) {
        // Padding is only recomputed for a non-empty chip set; an empty set keeps the earlier
        // padding.
        if(!pokerTimer.getChipSet().isEmpty()) {
            // Each chip takes 75 dp, e.g. 4 chips give 300 dp, converted to pixels before
            // comparing with the panel width.
            int chipsetWidth = pokerTimer.getChipSet().size() * 75;
            chipsetWidth = Utils.convertDpToPixel(mContext, chipsetWidth);
            // Equal left and right padding centres the grid, e.g. a 1000 px panel with 600 px of
            // chips gets 200 px per side. Before layout, getWidth is 0 and the padding comes out
            // negative.
            int padding = (lytBottomPanel.getWidth() - chipsetWidth) / 2;
            lytBottomPanel.setPadding(padding, 5, padding, 5);
        }

        // A new adapter is set on every redraw, including for an empty chip set.
        ChipSetAdapter adapter = new ChipSetAdapter(mContext, pokerTimer.getChipSet());
        grdChipSet.setAdapter(adapter);
    }

}
