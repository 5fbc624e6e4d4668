/*
 * Binds the casino timer screen's views onto a TimerCasinoViewHolder and later clears them. The
 * constructor first lets the superclass find the detail button and attach its click listener. It
 * then looks up each layout id under the given root view and stores the cast view in the matching
 * holder field. unbind() reverses this: it nulls every field it set and then calls the superclass,
 * so the click listener is detached last, and a second unbind() throws.
 */
package com.renmefen.poker.fans.timer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

/**
 * Extends the base timer binding so the detail button's click handling is shared; this class adds
 * only the field lookups for the casino layout.
 */
public class TimerCasinoViewHolder_ViewBinding extends TimerViewHolder_ViewBinding {
  /**
   * Kept apart from the superclass's own reference so unbind() can tell whether this layer was
   * already cleared; null means it was.
   */
  private TimerCasinoViewHolder target;

  /**
   * source must be the inflated root that holds every id below; a missing id or a view of the
   * wrong type makes the lookup throw an IllegalStateException, so the layout and the holder
   * fields must change together.
   */
  public TimerCasinoViewHolder_ViewBinding(TimerCasinoViewHolder target, View source) {
    // Runs first, so the detail button already has its click listener before any holder field is
    // filled.
    super(target, source);

    this.target = target;

    // Each description string is used only in the error message, to name the holder field whose
    // lookup failed.
    target.imgClubLogo = Utils.findRequiredViewAsType(source, R.id.image_club_logo, "field 'imgClubLogo'", ImageView.class);
    target.lblEventName = Utils.findRequiredViewAsType(source, R.id.label_event_name, "field 'lblEventName'", TextView.class);
    target.lblEventSubtitle = Utils.findRequiredViewAsType(source, R.id.label_event_subtitle, "field 'lblEventSubtitle'", TextView.class);
    target.lblLevel = Utils.findRequiredViewAsType(source, R.id.label_level, "field 'lblLevel'", TextView.class);
    target.lblLateRegistration = Utils.findRequiredViewAsType(source, R.id.label_late_registration, "field 'lblLateRegistration'", TextView.class);
    target.lytTopPanel = Utils.findRequiredViewAsType(source, R.id.layout_top_panel, "field 'lytTopPanel'", ViewGroup.class);
    target.lytTitleFrame = Utils.findRequiredViewAsType(source, R.id.layout_title_frame, "field 'lytTitleFrame'", ViewGroup.class);
    target.lblPrizeCaption = Utils.findRequiredViewAsType(source, R.id.label_prize_caption, "field 'lblPrizeCaption'", TextView.class);
    target.lblPrizeTotal = Utils.findRequiredViewAsType(source, R.id.label_prize_total, "field 'lblPrizeTotal'", TextView.class);
    target.lstPayoutSlot = Utils.findRequiredViewAsType(source, R.id.list_payout_slot, "field 'lstPayoutSlot'", ListView.class);
    target.lytPrizeFrame = Utils.findRequiredViewAsType(source, R.id.layout_prize_frame, "field 'lytPrizeFrame'", ViewGroup.class);
    target.lytMailLeft = Utils.findRequiredViewAsType(source, R.id.layout_main_left, "field 'lytMailLeft'", ViewGroup.class);
    target.lblCountdown = Utils.findRequiredViewAsType(source, R.id.label_countdown, "field 'lblCountdown'", TextView.class);
    target.lblBlindsCaption = Utils.findRequiredViewAsType(source, R.id.label_blinds_caption, "field 'lblBlindsCaption'", TextView.class);
    target.lblBlinds = Utils.findRequiredViewAsType(source, R.id.label_blinds, "field 'lblBlinds'", TextView.class);
    target.lblAnteCaption = Utils.findRequiredViewAsType(source, R.id.label_ante_caption, "field 'lblAnteCaption'", TextView.class);
    target.lblAnte = Utils.findRequiredViewAsType(source, R.id.label_ante, "field 'lblAnte'", TextView.class);
    target.lblNextLevelCaption = Utils.findRequiredViewAsType(source, R.id.label_next_level_caption, "field 'lblNextLevelCaption'", TextView.class);
    target.lblNextLevel = Utils.findRequiredViewAsType(source, R.id.label_next_level, "field 'lblNextLevel'", TextView.class);
    target.lytCountdownFrame = Utils.findRequiredViewAsType(source, R.id.layout_countdown_frame, "field 'lytCountdownFrame'", ViewGroup.class);
    target.lytBlindsFrame = Utils.findRequiredViewAsType(source, R.id.layout_blinds_frame, "field 'lytBlindsFrame'", ViewGroup.class);
    target.lytAnteFrame = Utils.findRequiredViewAsType(source, R.id.layout_ante_frame, "field 'lytAnteFrame'", ViewGroup.class);
    target.lytNextLevelFrame = Utils.findRequiredViewAsType(source, R.id.layout_next_level_frame, "field 'lytNextLevelFrame'", ViewGroup.class);
    target.lblBreakTimeCaption = Utils.findRequiredViewAsType(source, R.id.label_break_time_caption, "field 'lblBreakTimeCaption'", TextView.class);
    target.lblBreakTime = Utils.findRequiredViewAsType(source, R.id.label_break_time, "field 'lblBreakTime'", TextView.class);
    target.lytBreakFrame = Utils.findRequiredViewAsType(source, R.id.layout_break_frame, "field 'lytBreakFrame'", ViewGroup.class);
    target.lblAvgStackCaption = Utils.findRequiredViewAsType(source, R.id.label_avg_stack_caption, "field 'lblAvgStackCaption'", TextView.class);
    target.lblAvgStack = Utils.findRequiredViewAsType(source, R.id.label_avg_stack, "field 'lblAvgStack'", TextView.class);
    target.lytAvgStackFrame = Utils.findRequiredViewAsType(source, R.id.layout_avg_stack_frame, "field 'lytAvgStackFrame'", ViewGroup.class);
    target.lblPlayersCaption = Utils.findRequiredViewAsType(source, R.id.label_players_caption, "field 'lblPlayersCaption'", TextView.class);
    target.lblPlayers = Utils.findRequiredViewAsType(source, R.id.label_players, "field 'lblPlayers'", TextView.class);
    target.lytPlayersFrame = Utils.findRequiredViewAsType(source, R.id.layout_players_frame, "field 'lytPlayersFrame'", ViewGroup.class);
    target.lblRebuyAddonCaption = Utils.findRequiredViewAsType(source, R.id.label_rebuy_addon_caption, "field 'lblRebuyAddonCaption'", TextView.class);
    target.lblRebuyAddon = Utils.findRequiredViewAsType(source, R.id.label_rebuy_addon, "field 'lblRebuyAddon'", TextView.class);
    target.lytRebuyAddonFrame = Utils.findRequiredViewAsType(source, R.id.layout_rebuy_addon_frame, "field 'lytRebuyAddonFrame'", ViewGroup.class);
    target.grdChipSet = Utils.findRequiredViewAsType(source, R.id.grid_chip_set, "field 'grdChipSet'", GridView.class);
    target.lblEventComment = Utils.findRequiredViewAsType(source, R.id.label_event_comment, "field 'lblEventComment'", TextView.class);
    target.lytBottomPanel = Utils.findRequiredViewAsType(source, R.id.layout_bottom_panel, "field 'lytBottomPanel'", ViewGroup.class);
    // Uses the same id as the superclass's click binding, so this field and the click listener
    // refer to the same button.
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.button_detail, "field 'btnDetail'", BootstrapButton.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the field is reset, so the holder's fields can
    // still be nulled after this.target becomes null.
    TimerCasinoViewHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the view tree, so those views can be
    // collected even while the holder itself stays alive.
    target.imgClubLogo = null;
    target.lblEventName = null;
    target.lblEventSubtitle = null;
    target.lblLevel = null;
    target.lblLateRegistration = null;
    target.lytTopPanel = null;
    target.lytTitleFrame = null;
    target.lblPrizeCaption = null;
    target.lblPrizeTotal = null;
    target.lstPayoutSlot = null;
    target.lytPrizeFrame = null;
    target.lytMailLeft = null;
    target.lblCountdown = null;
    target.lblBlindsCaption = null;
    target.lblBlinds = null;
    target.lblAnteCaption = null;
    target.lblAnte = null;
    target.lblNextLevelCaption = null;
    target.lblNextLevel = null;
    target.lytCountdownFrame = null;
    target.lytBlindsFrame = null;
    target.lytAnteFrame = null;
    target.lytNextLevelFrame = null;
    target.lblBreakTimeCaption = null;
    target.lblBreakTime = null;
    target.lytBreakFrame = null;
    target.lblAvgStackCaption = null;
    target.lblAvgStack = null;
    target.lytAvgStackFrame = null;
    target.lblPlayersCaption = null;
    target.lblPlayers = null;
    target.lytPlayersFrame = null;
    target.lblRebuyAddonCaption = null;
    target.lblRebuyAddon = null;
    target.lytRebuyAddonFrame = null;
    target.grdChipSet = null;
    target.lblEventComment = null;
    target.lytBottomPanel = null;
    target.btnDetail = null;

    // Called only after this class's fields are cleared; the superclass then runs its own
    // already-cleared check and removes the detail button's listener.
    super.unbind();
  }
}
