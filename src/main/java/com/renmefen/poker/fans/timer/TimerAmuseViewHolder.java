/*
 * Fills the shared smart-timer layout with one poker timer's state in the amuse style, using the
 * drawing hooks of TimerViewHolder. The constructor fixes panel heights and hides the level frame,
 * then applies the default style. The color and grid overrides decide which labels and panels get
 * each caption, content, comment, unit and grid color. redrawTimer writes the event, rebuy,
 * add-on, blind, ante, player and next-blind text, and picks either the chip set or the remark. It
 * ends by calling redrawCountdown, which shows the clocks and moves them on by one second per
 * call.
 */
package com.renmefen.poker.fans.timer;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.Utils;
import com.renmefen.poker.fans.databinding.FragmentSmartTimerBinding;
import com.renmefen.poker.fans.domain.AnteType;
import com.renmefen.poker.fans.domain.PokerTimer;
import com.renmefen.poker.fans.domain.TimerStyle;
import com.renmefen.poker.fans.util.CustomButtonStyle;

import java.text.NumberFormat;

public class TimerAmuseViewHolder extends TimerViewHolder {
    private static final String LOG_TAG = "TimerAmuseViewHolder";
    /**
     * Reentry text equal to this, ignoring case, hides the late-registration label, just as an
     * empty string does.
     */
    private static final String NOT_AVAILABLE = "N/A";

    public TimerAmuseViewHolder(FragmentSmartTimerBinding binding) {
        super(binding);
        binding.buttonDetail.setBootstrapBrand(new CustomButtonStyle(mContext));
        mDefaultBackground = mContext.getResources().getDrawable(R.drawable.default_background);
        // Collapses the chip panel to zero height and gives the next-blind label that same
        // LayoutParams object, so both are laid out with height 0. The top panel and blind frame
        // are then fixed at 50dp converted to pixels.
        ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) binding.fragmentTimerAmuse.layoutChipPanel.getLayoutParams();
        layoutParams.height = 0;
        binding.fragmentTimerAmuse.layoutChipPanel.setLayoutParams(layoutParams);
        binding.fragmentTimerAmuse.labelNextBlind.setLayoutParams(layoutParams);
        layoutParams = (ViewGroup.MarginLayoutParams) binding.fragmentTimerAmuse.layoutTopPanel.getLayoutParams();
        layoutParams.height = Utils.convertDpToPixel(mContext, 50);
        binding.fragmentTimerAmuse.layoutTopPanel.setLayoutParams(layoutParams);
        layoutParams = (ViewGroup.MarginLayoutParams) binding.fragmentTimerAmuse.layoutBlindFrame.getLayoutParams();
        layoutParams.height = Utils.convertDpToPixel(mContext, 50);
        binding.fragmentTimerAmuse.layoutBlindFrame.setLayoutParams(layoutParams);
        // GONE removes the level frame from layout entirely, so it takes no space rather than
        // leaving a blank gap.
        binding.fragmentTimerAmuse.layoutLevelFrame.setVisibility(View.GONE);
        drawDefaulStyle();
    }

    @Override
    public void drawTimerStyle(PokerTimer timer) {
        super.drawTimerStyle(timer);
        // The logo URL comes from the timer style. A null style or an empty URL falls back to a
        // fixed default address. If Glide fails to load whichever URL is chosen, it shows the
        // bundled timer_logo drawable instead, scaled with fitCenter.
        String logoImageUrl = null;
        if (timer.getTimerStyle() != null) {
            logoImageUrl = timer.getTimerStyle().getLogoImageUrl();
        }
        if (TextUtils.isEmpty(logoImageUrl)) {
            logoImageUrl = "https://static.timer-app.example/images/timer/logo/default.png";
        }
        Glide.with(mContext)
                .load(logoImageUrl)
                .fitCenter()
                .error(R.drawable.timer_logo)
                .into(binding.fragmentTimerAmuse.imageClubLogo);
    }

    @Override
    public void drawCaptionColor(int color) {
        // Caption labels are the titles beside each value, and they take this color apart from the
        // value labels that drawContentColor paints.
        binding.fragmentTimerAmuse.labelRebuyCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelAddonCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelAverageCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelRebuyInfoCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelAddonInfoCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelBreakTimeCaption.setTextColor(color);

        binding.fragmentTimerAmuse.labelPlayersCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelBlindCaption.setTextColor(color);
        binding.fragmentTimerAmuse.labelAnteCaption.setTextColor(color);
    }

    @Override
    public void drawContentColor(int color) {
        binding.fragmentTimerAmuse.labelEventName.setTextColor(color);
        binding.fragmentTimerAmuse.labelEventSubtitle.setTextColor(color);
        binding.fragmentTimerAmuse.labelLateRegistration.setTextColor(color);
        binding.fragmentTimerAmuse.labelElapsedTime.setTextColor(color);
        binding.fragmentTimerAmuse.labelCountdown.setTextColor(color);
        binding.fragmentTimerAmuse.labelLevel.setTextColor(color);
        binding.fragmentTimerAmuse.labelRebuy.setTextColor(color);
        binding.fragmentTimerAmuse.labelAddon.setTextColor(color);
        binding.fragmentTimerAmuse.labelAverageStack.setTextColor(color);
        binding.fragmentTimerAmuse.labelRebuyInfo.setTextColor(color);
        binding.fragmentTimerAmuse.labelAddonInfo.setTextColor(color);
        binding.fragmentTimerAmuse.labelBreakTime.setTextColor(color);

        binding.fragmentTimerAmuse.labelPlayers.setTextColor(color);
        binding.fragmentTimerAmuse.labelBlind.setTextColor(color);
        binding.fragmentTimerAmuse.labelAnte.setTextColor(color);
        // The next-blind line is treated as content, so it follows the content color rather than
        // the caption color.
        binding.fragmentTimerAmuse.labelNextBlind.setTextColor(color);
    }

    @Override
    public void drawCommentColor(int color) {
        binding.fragmentTimerAmuse.labelEventComment.setTextColor(color);
    }

    @Override
    public void drawClockFace(int unitColor, int gridColor) {
        // Only the clock panel gets the clock-face colors; the surrounding info panels are painted
        // by drawGridViews.
        drawGridView(binding.fragmentTimerAmuse.layoutClockPanel, unitColor, gridColor);
    }

    @Override
    public void drawGridViews(int unitColor, int gridColor) {
        drawGridView(binding.fragmentTimerAmuse.layoutTopPanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutRebuyPanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutAddonPanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutAveragePanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutRebuyInfoPanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutAddonInfoPanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutBreakTimePanel, unitColor, gridColor);

        drawGridView(binding.fragmentTimerAmuse.layoutPlayersPanel, unitColor, gridColor);
        // The blind panel painted here is painted again by switchBreakFace on every redrawTimer,
        // so after a redraw its colors come from there.
        drawGridView(binding.fragmentTimerAmuse.layoutBlindPanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutAntePanel, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.labelNextBlind, unitColor, gridColor);
        drawGridView(binding.fragmentTimerAmuse.layoutChipPanel, unitColor, gridColor);
    }

    /**
     * Redraw the timer display face
     */
    @Override
    public void redrawCountdown(PokerTimer timer) {
        // Countdown values are whole seconds, multiplied by 1000 for formatMillis. The value is
        // shown first and decremented afterwards, so with countdown 65 the label shows 65 seconds
        // and the timer stores 64. It stops at 0 and never goes negative.
        long countdown = timer.getCountdown();
        String text = Utils.formatMillis(countdown * 1000L);
        binding.fragmentTimerAmuse.labelCountdown.setText(text);
        binding.fragmentTimerAmuse.labelCountdown.requestLayout();
        if (countdown > 0) {
            timer.setCountdown(countdown - 1);
        }

        // The break countdown follows the same show-then-decrement rule and also stops at 0.
        long breakCountdown = timer.getBreakCountdown();
        String info = Utils.formatMillis(breakCountdown * 1000L);
        binding.fragmentTimerAmuse.labelBreakTime.setText(info);
        if (breakCountdown > 0) {
            timer.setBreakCountdown(breakCountdown - 1);
        }

        // While a late-registration countdown is running, the elapsed-time label shows it instead,
        // and elapsed time does not advance. Once the late countdown reaches 0, the label switches
        // back to elapsed time.
        long lateCountdown = timer.getLateCountdown();
        if (lateCountdown > 0) {
            info = Utils.formatMillis(lateCountdown * 1000L);
            binding.fragmentTimerAmuse.labelElapsedTime.setText(info);
            if (lateCountdown > 0) {
                timer.setLateCountdown(lateCountdown - 1);
            }
        } else {
            long elapsedTime = timer.getElapsedTime();
            info = Utils.formatMillis(elapsedTime * 1000L);
            binding.fragmentTimerAmuse.labelElapsedTime.setText(info);
            // Elapsed time advances on each call, starting from 0.
            if (elapsedTime >= 0) {
                timer.setElapsedTime(elapsedTime + 1);
            }
        }
    }

    /**
     * Redraw the timer status
     */
    @Override
    public void redrawTimer(PokerTimer timer) {
        NumberFormat formatter;
        String info;

        // An empty event name leaves the previous text in place rather than clearing the label.
        if (!TextUtils.isEmpty(timer.getEventName())) {
            binding.fragmentTimerAmuse.labelEventName.setText(timer.getEventName());
        }

        if (timer.isSubtitleVisible()) {
            binding.fragmentTimerAmuse.labelEventSubtitle.setVisibility(View.VISIBLE);
            binding.fragmentTimerAmuse.labelEventSubtitle.setText(timer.getSubtitle());
        } else {
            binding.fragmentTimerAmuse.labelEventSubtitle.setVisibility(View.GONE);
        }
        // The label is hidden when the reentry string is null, empty or N/A in any letter case;
        // otherwise it is shown with that string.
        if (TextUtils.isEmpty(timer.getReentryString()) || NOT_AVAILABLE.equalsIgnoreCase(timer.getReentryString())) {
            binding.fragmentTimerAmuse.labelLateRegistration.setVisibility(View.GONE);
        } else {
            binding.fragmentTimerAmuse.labelLateRegistration.setVisibility(View.VISIBLE);
            binding.fragmentTimerAmuse.labelLateRegistration.setText(timer.getReentryString());
        }
        binding.fragmentTimerAmuse.labelRebuy.setText(String.format("%d", timer.getRebuyTotal()));
        binding.fragmentTimerAmuse.labelAddon.setText(String.format("%d", timer.getAddonTotal()));
        // NumberFormat uses the default locale, so digit grouping depends on the device; with
        // comma grouping an average stack of 12500 shows as 12,500. The same formatter is reused
        // below for blinds and antes.
        formatter = NumberFormat.getNumberInstance();
        info = String.format("%s", formatter.format(timer.getAverageStack()));
        binding.fragmentTimerAmuse.labelAverageStack.setText(info);
        binding.fragmentTimerAmuse.labelLevel.setText("Level " + timer.getLevel());
        binding.fragmentTimerAmuse.labelRebuyInfo.setText(timer.getRebuyString());
        binding.fragmentTimerAmuse.labelAddonInfo.setText(timer.getAddonString());
        // The blind panel is recolored before its text is set, so during a break it turns flat
        // red.
        switchBreakFace(timer.isBreakTime());
        if (timer.isBreakTime()) {
            // Display Chip-Up or Break Time
            if (timer.isChipUp()) {
                binding.fragmentTimerAmuse.labelBlind.setText(R.string.label_chip_up);
            } else {
                binding.fragmentTimerAmuse.labelBlind.setText(R.string.label_break_time);
            }
            // During a break the ante label shows the no-info string instead of a chip count.
            binding.fragmentTimerAmuse.labelAnte.setText(R.string.label_no_info);
        } else {
            // Display Blind Information
            info = String.format("%s/%s", formatter.format(timer.getSmallBlind()),
                    formatter.format(timer.getBigBlind()));
            binding.fragmentTimerAmuse.labelBlind.setText(info);
            info = String.format("%s", formatter.format(timer.getAnteChips()));
            binding.fragmentTimerAmuse.labelAnte.setText(info);
        }
        AnteType anteType = timer.getAnteType();
        // A null or NORMAL ante type keeps the plain Ante caption. Any other type is captioned as
        // its enum constant name followed by Ante.
        String anteCaption = "Ante";
        if (anteType != null && timer.getAnteType() != AnteType.NORMAL) {
            anteCaption = String.format("%s Ante", timer.getAnteType().name());
            binding.fragmentTimerAmuse.labelAnteCaption.setText(anteCaption);
        } else {
            binding.fragmentTimerAmuse.labelAnteCaption.setText("Ante");
        }

        // The next-level caption follows the same rule, but it only appears inside the next-blind
        // line and is not set on a caption label.
        String nextAnteCaption = "Ante";
        if (timer.getNextAnteType() != null && timer.getNextAnteType() != AnteType.NORMAL) {
            nextAnteCaption = String.format("%s Ante", timer.getNextAnteType().name());
        }

        // Display the rest of remained players
        info = String.format("%d/%d", timer.getRemainedNumber(), timer.getPlayerTotal());
        // Shown as remaining players over total players, for example 37/120.
        binding.fragmentTimerAmuse.labelPlayers.setText(info);

        // Display the next blinds information
        info = String.format("Next Blinds (%s) : %s/%s (%s)", nextAnteCaption,
                formatter.format(timer.getNextSmallBlind()),
                formatter.format(timer.getNextBigBlind()),
                formatter.format(timer.getNextAnteChips()));
        // With a NORMAL next ante, next blinds of 1000 and 2000, and a next ante of 200, under
        // comma grouping this reads Next Blinds (Ante) : 1,000/2,000 (200).
        binding.fragmentTimerAmuse.labelNextBlind.setText(info);
        // Display either the chip set guide or the remark text
        if (timer.isChipSetVisible()) {
            // The chip set and the comment are never shown together. The grid is made visible
            // before redrawChipSet runs, because that method returns early when the grid is GONE.
            binding.fragmentTimerAmuse.labelEventComment.setVisibility(View.GONE);
            binding.fragmentTimerAmuse.gridChipSet.setVisibility(View.VISIBLE);
            redrawChipSet(timer);
        } else {
            binding.fragmentTimerAmuse.labelEventComment.setVisibility(View.VISIBLE);
            binding.fragmentTimerAmuse.gridChipSet.setVisibility(View.GONE);
            // Display the remark text
            if (timer.isRemarkVisible()) {
                // An empty remark and a hidden remark both clear the comment text to null.
                if (TextUtils.isEmpty(timer.getRemark())) {
                    binding.fragmentTimerAmuse.labelEventComment.setText(null);
                } else {
                    binding.fragmentTimerAmuse.labelEventComment.setText(timer.getRemark());
                }
            } else {
                binding.fragmentTimerAmuse.labelEventComment.setText(null);
            }
        }
        // Display the countdown timer and elapsed time
        redrawCountdown(timer);
    }

    /**
     * Chooses the blind panel's colors from the inherited mPokerTimer style, not from the timer
     * passed to redrawTimer. Grid color is the style's grid color with alpha forced to 255, or
     * white if there is none. Unit color is flat red during a break. Otherwise it is the style's
     * unit color with alpha set to alphaValue times 255 (0.5 gives 127), flat red if the style has
     * no unit color, or colorPrimary when there is no style. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void switchBreakFace(boolean breakTime) {
        int gridColor = mContext.getResources().getColor(R.color.white);
        if (mPokerTimer != null && mPokerTimer.getTimerStyle() != null) {
            TimerStyle timerStyle = mPokerTimer.getTimerStyle();
            if (!TextUtils.isEmpty(timerStyle.getGridColor())) {
                gridColor = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getGridColor()), 255);
            }
        }
        int unitColor = mContext.getResources().getColor(R.color.colorFlatRed);
        if (breakTime) {
            drawGridView(binding.fragmentTimerAmuse.layoutBlindPanel, unitColor, gridColor);
        } else {
            if (mPokerTimer != null && mPokerTimer.getTimerStyle() != null) {
                TimerStyle timerStyle = mPokerTimer.getTimerStyle();
                if (!TextUtils.isEmpty(timerStyle.getUnitColor())) {
                    unitColor = ColorUtils.setAlphaComponent(Color.parseColor(timerStyle.getUnitColor()), (int) (timerStyle.getAlphaValue() * 255.0F));
                }
            } else {
                unitColor = mContext.getResources().getColor(R.color.colorPrimary);
            }
            drawGridView(binding.fragmentTimerAmuse.layoutBlindPanel, unitColor, gridColor);
        }
    }

    /**
     * Redraw Chip Set
     */
    private void redrawChipSet(PokerTimer timer) {
        if (binding.fragmentTimerAmuse.gridChipSet.getVisibility() == View.GONE) {
            return;
        }
        // Centers the grid by padding the chip panel. Each chip gets 75dp, so 4 chips need 300dp
        // in pixels, and half of the panel's current width minus that goes on each side. The top
        // and bottom padding of 5 are raw pixels. An empty chip set keeps the old padding.
        if (!timer.getChipSet().isEmpty()) {
            int number = timer.getChipSet().size();
            int gridViewWidth = Utils.convertDpToPixel(mContext, number * 75);
            int margin = (binding.fragmentTimerAmuse.layoutChipPanel.getWidth() - gridViewWidth) / 2;
            binding.fragmentTimerAmuse.layoutChipPanel.setPadding(margin, 5, margin, 5);
        }
        // A new adapter is built on every call, so the grid is fully rebound on each redraw.
        binding.fragmentTimerAmuse.gridChipSet.setAdapter(new ChipSetAdapter(mContext, timer.getChipSet()));
    }

}
