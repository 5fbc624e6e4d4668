/*
 * Adds the views of a tournament clock screen to those bound by the parent timer view holder
 * binding: value labels with their matching caption labels, the panels and frames around them, a
 * chip set grid, a logo image and a detail button. The parent constructor binds its fields first,
 * and then this class fills its own 43 fields from the same root view. unbind reverses that order:
 * it clears this class's fields, then hands over to the parent's unbind. No click listener is
 * attached here, so there is nothing extra to detach.
 */
package com.renmefen.poker.fans.timer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

public class TimerAmuseViewHolder_ViewBinding extends TimerViewHolder_ViewBinding {
  private TimerAmuseViewHolder target;

  public TimerAmuseViewHolder_ViewBinding(TimerAmuseViewHolder target, View source) {
    // Java requires the parent constructor to run first. Any required view that is missing from
    // the parent's part of the layout therefore throws before any of the lookups below run.
    super(target, source);

    // This class keeps its own target reference, so its unbind can check and clear its own state
    // without relying on whatever the parent stores.
    this.target = target;

    // Every lookup searches the same source view. Each id must exist with the stated type,
    // otherwise construction throws and the quoted field name appears in the message.
    target.imgClubLogo = Utils.findRequiredViewAsType(source, R.id.image_club_logo, "field 'imgClubLogo'", ImageView.class);
    target.lytTopPanel = Utils.findRequiredViewAsType(source, R.id.layout_top_panel, "field 'lytTopPanel'", ViewGroup.class);
    target.lytLevelFrame = Utils.findRequiredViewAsType(source, R.id.layout_level_frame, "field 'lytLevelFrame'", ViewGroup.class);
    target.lblEventName = Utils.findRequiredViewAsType(source, R.id.label_event_name, "field 'lblEventName'", TextView.class);
    target.lblEventSubtitle = Utils.findRequiredViewAsType(source, R.id.label_event_subtitle, "field 'lblEventSubtitle'", TextView.class);
    // The elapsed time, late registration, level and countdown labels are plain TextViews. They
    // only hold the text that the view holder sets, and this binding writes no text itself.
    target.lblElapsedTime = Utils.findRequiredViewAsType(source, R.id.label_elapsed_time, "field 'lblElapsedTime'", TextView.class);
    target.lblLateRegistration = Utils.findRequiredViewAsType(source, R.id.label_late_registration, "field 'lblLateRegistration'", TextView.class);
    target.lblLevel = Utils.findRequiredViewAsType(source, R.id.label_level, "field 'lblLevel'", TextView.class);
    target.lblCountdown = Utils.findRequiredViewAsType(source, R.id.label_countdown, "field 'lblCountdown'", TextView.class);
    target.lblBreakTime = Utils.findRequiredViewAsType(source, R.id.label_break_time, "field 'lblBreakTime'", TextView.class);
    target.lblBlind = Utils.findRequiredViewAsType(source, R.id.label_blind, "field 'lblBlind'", TextView.class);
    target.lblAnte = Utils.findRequiredViewAsType(source, R.id.label_ante, "field 'lblAnte'", TextView.class);
    target.lblNextBlind = Utils.findRequiredViewAsType(source, R.id.label_next_blind, "field 'lblNextBlind'", TextView.class);
    target.lblRebuy = Utils.findRequiredViewAsType(source, R.id.label_rebuy, "field 'lblRebuy'", TextView.class);
    target.lblAddon = Utils.findRequiredViewAsType(source, R.id.label_addon, "field 'lblAddon'", TextView.class);
    target.lblAvgStack = Utils.findRequiredViewAsType(source, R.id.label_average_stack, "field 'lblAvgStack'", TextView.class);
    target.lblRebuyInfo = Utils.findRequiredViewAsType(source, R.id.label_rebuy_info, "field 'lblRebuyInfo'", TextView.class);
    target.lblAddonInfo = Utils.findRequiredViewAsType(source, R.id.label_addon_info, "field 'lblAddonInfo'", TextView.class);
    target.lblPlayers = Utils.findRequiredViewAsType(source, R.id.label_players, "field 'lblPlayers'", TextView.class);
    // Captions are bound separately from their value labels. A pair such as lblRebuy and
    // lblRebuyCaption comes from two distinct ids, and both must be present in the layout.
    target.lblRebuyCaption = Utils.findRequiredViewAsType(source, R.id.label_rebuy_caption, "field 'lblRebuyCaption'", TextView.class);
    target.lblAddonCaption = Utils.findRequiredViewAsType(source, R.id.label_addon_caption, "field 'lblAddonCaption'", TextView.class);
    target.lblAverageCaption = Utils.findRequiredViewAsType(source, R.id.label_average_caption, "field 'lblAverageCaption'", TextView.class);
    target.lblRebuyInfoCaption = Utils.findRequiredViewAsType(source, R.id.label_rebuy_info_caption, "field 'lblRebuyInfoCaption'", TextView.class);
    target.lblAddonInfoCaption = Utils.findRequiredViewAsType(source, R.id.label_addon_info_caption, "field 'lblAddonInfoCaption'", TextView.class);
    target.lblBreakTimeCaption = Utils.findRequiredViewAsType(source, R.id.label_break_time_caption, "field 'lblBreakTimeCaption'", TextView.class);
    target.lblPlayersCaption = Utils.findRequiredViewAsType(source, R.id.label_players_caption, "field 'lblPlayersCaption'", TextView.class);
    target.lblBlindCaption = Utils.findRequiredViewAsType(source, R.id.label_blind_caption, "field 'lblBlindCaption'", TextView.class);
    target.lblAnteCaption = Utils.findRequiredViewAsType(source, R.id.label_ante_caption, "field 'lblAnteCaption'", TextView.class);
    // Panel and frame fields are typed only as ViewGroup, so any container class under these ids
    // satisfies the type check.
    target.lytRebuyPanel = Utils.findRequiredViewAsType(source, R.id.layout_rebuy_panel, "field 'lytRebuyPanel'", ViewGroup.class);
    target.lytAddonPanel = Utils.findRequiredViewAsType(source, R.id.layout_addon_panel, "field 'lytAddonPanel'", ViewGroup.class);
    target.lytAveragePanel = Utils.findRequiredViewAsType(source, R.id.layout_average_panel, "field 'lytAveragePanel'", ViewGroup.class);
    target.lytRebuyInfoPanel = Utils.findRequiredViewAsType(source, R.id.layout_rebuy_info_panel, "field 'lytRebuyInfoPanel'", ViewGroup.class);
    target.lytAddonInfoPanel = Utils.findRequiredViewAsType(source, R.id.layout_addon_info_panel, "field 'lytAddonInfoPanel'", ViewGroup.class);
    target.lytBreakTimePanel = Utils.findRequiredViewAsType(source, R.id.layout_break_time_panel, "field 'lytBreakTimePanel'", ViewGroup.class);
    target.lytClockPanel = Utils.findRequiredViewAsType(source, R.id.layout_clock_panel, "field 'lytClockPanel'", ViewGroup.class);
    target.lytBlindFrame = Utils.findRequiredViewAsType(source, R.id.layout_blind_frame, "field 'lytBlindFrame'", ViewGroup.class);
    target.lytPlayersPanel = Utils.findRequiredViewAsType(source, R.id.layout_players_panel, "field 'lytPlayersPanel'", ViewGroup.class);
    target.lytBlindPanel = Utils.findRequiredViewAsType(source, R.id.layout_blind_panel, "field 'lytBlindPanel'", ViewGroup.class);
    target.lytAntePanel = Utils.findRequiredViewAsType(source, R.id.layout_ante_panel, "field 'lytAntePanel'", ViewGroup.class);
    target.lytChipPanel = Utils.findRequiredViewAsType(source, R.id.layout_chip_panel, "field 'lytChipPanel'", ViewGroup.class);
    // The chip set must be a GridView; any other view type under grid_chip_set fails the cast and
    // aborts construction.
    target.grdChipSet = Utils.findRequiredViewAsType(source, R.id.grid_chip_set, "field 'grdChipSet'", GridView.class);
    target.lblEventComment = Utils.findRequiredViewAsType(source, R.id.label_event_comment, "field 'lblEventComment'", TextView.class);
    // btnDetail is only stored. Unlike the homepage and final entry bindings, no click listener is
    // set here, so unbind has no listener to remove.
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.button_detail, "field 'btnDetail'", BootstrapButton.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind throws here,
    // before any field of this class or the parent is touched.
    TimerAmuseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order the constructor assigns them. A field added to one
    // list must also be added to the other, or the view holder would keep that view after
    // unbinding.
    target.imgClubLogo = null;
    target.lytTopPanel = null;
    target.lytLevelFrame = null;
    target.lblEventName = null;
    target.lblEventSubtitle = null;
    target.lblElapsedTime = null;
    target.lblLateRegistration = null;
    target.lblLevel = null;
    target.lblCountdown = null;
    target.lblBreakTime = null;
    target.lblBlind = null;
    target.lblAnte = null;
    target.lblNextBlind = null;
    target.lblRebuy = null;
    target.lblAddon = null;
    target.lblAvgStack = null;
    target.lblRebuyInfo = null;
    target.lblAddonInfo = null;
    target.lblPlayers = null;
    target.lblRebuyCaption = null;
    target.lblAddonCaption = null;
    target.lblAverageCaption = null;
    target.lblRebuyInfoCaption = null;
    target.lblAddonInfoCaption = null;
    target.lblBreakTimeCaption = null;
    target.lblPlayersCaption = null;
    target.lblBlindCaption = null;
    target.lblAnteCaption = null;
    target.lytRebuyPanel = null;
    target.lytAddonPanel = null;
    target.lytAveragePanel = null;
    target.lytRebuyInfoPanel = null;
    target.lytAddonInfoPanel = null;
    target.lytBreakTimePanel = null;
    target.lytClockPanel = null;
    target.lytBlindFrame = null;
    target.lytPlayersPanel = null;
    target.lytBlindPanel = null;
    target.lytAntePanel = null;
    target.lytChipPanel = null;
    target.grdChipSet = null;
    target.lblEventComment = null;
    target.btnDetail = null;

    // The parent's unbind runs last, after this class's fields are cleared, mirroring the
    // constructor where the parent bound its views first.
    super.unbind();
  }
}
