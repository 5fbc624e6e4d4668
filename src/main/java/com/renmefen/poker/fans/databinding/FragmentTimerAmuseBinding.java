/*
 * Binds the views of the fragment_timer_amuse layout to typed fields so callers can reach them
 * without their own lookups. The inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind resolves every required child by resource ID and fills an
 * immutable holder through the private constructor, or throws naming the first ID it could not
 * find. Once built, the holder only hands back references, and getRoot returns the top-level
 * RelativeLayout that the caller adds to its screen.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.renmefen.poker.fans.R;

/**
 * Immutable holder: each field is final and set once by the constructor, so a binding made by bind
 * always has every view present and never needs a null check on its public fields.
 */
public final class FragmentTimerAmuseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the inflated root to that type before building the holder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.grid_chip_set; the only GridView here, so any adapter and item handling for
   * it live outside this class.
   */
  @NonNull
  public final GridView gridChipSet;

  @NonNull
  public final ImageView imageClubLogo;

  /**
   * The label fields all use AutoResizeTextView from the auto_fit_textview library, so each is
   * declared with that type and bind assigns its lookup result straight to a local of that type.
   */
  @NonNull
  public final AutoResizeTextView labelAddon;

  @NonNull
  public final AutoResizeTextView labelAddonCaption;

  @NonNull
  public final AutoResizeTextView labelAddonInfo;

  @NonNull
  public final AutoResizeTextView labelAddonInfoCaption;

  @NonNull
  public final AutoResizeTextView labelAnte;

  @NonNull
  public final AutoResizeTextView labelAnteCaption;

  @NonNull
  public final AutoResizeTextView labelAverageCaption;

  @NonNull
  public final AutoResizeTextView labelAverageStack;

  @NonNull
  public final AutoResizeTextView labelBlind;

  @NonNull
  public final AutoResizeTextView labelBlindCaption;

  @NonNull
  public final AutoResizeTextView labelBreakTime;

  @NonNull
  public final AutoResizeTextView labelBreakTimeCaption;

  @NonNull
  public final AutoResizeTextView labelCountdown;

  @NonNull
  public final AutoResizeTextView labelElapsedTime;

  @NonNull
  public final AutoResizeTextView labelEventComment;

  @NonNull
  public final AutoResizeTextView labelEventName;

  @NonNull
  public final AutoResizeTextView labelEventSubtitle;

  @NonNull
  public final AutoResizeTextView labelLateRegistration;

  @NonNull
  public final AutoResizeTextView labelLevel;

  @NonNull
  public final AutoResizeTextView labelNextBlind;

  @NonNull
  public final AutoResizeTextView labelPlayers;

  @NonNull
  public final AutoResizeTextView labelPlayersCaption;

  @NonNull
  public final AutoResizeTextView labelRebuy;

  @NonNull
  public final AutoResizeTextView labelRebuyCaption;

  @NonNull
  public final AutoResizeTextView labelRebuyInfo;

  @NonNull
  public final AutoResizeTextView labelRebuyInfoCaption;

  /**
   * The layout fields mostly hold LinearLayout containers; bind resolves each from its own ID, so
   * every one of them must exist in the layout file or binding fails.
   */
  @NonNull
  public final LinearLayout layoutAddonInfoPanel;

  @NonNull
  public final LinearLayout layoutAddonPanel;

  @NonNull
  public final LinearLayout layoutAntePanel;

  @NonNull
  public final LinearLayout layoutAveragePanel;

  @NonNull
  public final LinearLayout layoutBlindFrame;

  @NonNull
  public final LinearLayout layoutBlindPanel;

  @NonNull
  public final LinearLayout layoutBreakTimePanel;

  @NonNull
  public final LinearLayout layoutChipPanel;

  @NonNull
  public final LinearLayout layoutClockFrame;

  /**
   * Unlike the other panel fields this one is a ConstraintLayout; if the view with this ID is
   * changed to another class in the layout, the typed assignment in bind fails with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ConstraintLayout layoutClockPanel;

  @NonNull
  public final LinearLayout layoutLeftPanel;

  @NonNull
  public final LinearLayout layoutLevelFrame;

  @NonNull
  public final LinearLayout layoutPlayersPanel;

  @NonNull
  public final LinearLayout layoutRebuyInfoPanel;

  @NonNull
  public final LinearLayout layoutRebuyPanel;

  @NonNull
  public final LinearLayout layoutRightPanel;

  @NonNull
  public final LinearLayout layoutTitleFrame;

  @NonNull
  public final LinearLayout layoutTopPanel;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position only;
   * many share the AutoResizeTextView or LinearLayout type, so swapping two of them in bind's call
   * would still compile but bind fields to the wrong views.
   */
  private FragmentTimerAmuseBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridChipSet,
      @NonNull ImageView imageClubLogo, @NonNull AutoResizeTextView labelAddon,
      @NonNull AutoResizeTextView labelAddonCaption, @NonNull AutoResizeTextView labelAddonInfo,
      @NonNull AutoResizeTextView labelAddonInfoCaption, @NonNull AutoResizeTextView labelAnte,
      @NonNull AutoResizeTextView labelAnteCaption, @NonNull AutoResizeTextView labelAverageCaption,
      @NonNull AutoResizeTextView labelAverageStack, @NonNull AutoResizeTextView labelBlind,
      @NonNull AutoResizeTextView labelBlindCaption, @NonNull AutoResizeTextView labelBreakTime,
      @NonNull AutoResizeTextView labelBreakTimeCaption, @NonNull AutoResizeTextView labelCountdown,
      @NonNull AutoResizeTextView labelElapsedTime, @NonNull AutoResizeTextView labelEventComment,
      @NonNull AutoResizeTextView labelEventName, @NonNull AutoResizeTextView labelEventSubtitle,
      @NonNull AutoResizeTextView labelLateRegistration, @NonNull AutoResizeTextView labelLevel,
      @NonNull AutoResizeTextView labelNextBlind, @NonNull AutoResizeTextView labelPlayers,
      @NonNull AutoResizeTextView labelPlayersCaption, @NonNull AutoResizeTextView labelRebuy,
      @NonNull AutoResizeTextView labelRebuyCaption, @NonNull AutoResizeTextView labelRebuyInfo,
      @NonNull AutoResizeTextView labelRebuyInfoCaption,
      @NonNull LinearLayout layoutAddonInfoPanel, @NonNull LinearLayout layoutAddonPanel,
      @NonNull LinearLayout layoutAntePanel, @NonNull LinearLayout layoutAveragePanel,
      @NonNull LinearLayout layoutBlindFrame, @NonNull LinearLayout layoutBlindPanel,
      @NonNull LinearLayout layoutBreakTimePanel, @NonNull LinearLayout layoutChipPanel,
      @NonNull LinearLayout layoutClockFrame, @NonNull ConstraintLayout layoutClockPanel,
      @NonNull LinearLayout layoutLeftPanel, @NonNull LinearLayout layoutLevelFrame,
      @NonNull LinearLayout layoutPlayersPanel, @NonNull LinearLayout layoutRebuyInfoPanel,
      @NonNull LinearLayout layoutRebuyPanel, @NonNull LinearLayout layoutRightPanel,
      @NonNull LinearLayout layoutTitleFrame, @NonNull LinearLayout layoutTopPanel) {
    // Plain stores with no checks; the non-null guarantee comes from bind having already rejected
    // any missing view before it calls here.
    this.rootView = rootView;
    this.gridChipSet = gridChipSet;
    this.imageClubLogo = imageClubLogo;
    this.labelAddon = labelAddon;
    this.labelAddonCaption = labelAddonCaption;
    this.labelAddonInfo = labelAddonInfo;
    this.labelAddonInfoCaption = labelAddonInfoCaption;
    this.labelAnte = labelAnte;
    this.labelAnteCaption = labelAnteCaption;
    this.labelAverageCaption = labelAverageCaption;
    this.labelAverageStack = labelAverageStack;
    this.labelBlind = labelBlind;
    this.labelBlindCaption = labelBlindCaption;
    this.labelBreakTime = labelBreakTime;
    this.labelBreakTimeCaption = labelBreakTimeCaption;
    this.labelCountdown = labelCountdown;
    this.labelElapsedTime = labelElapsedTime;
    this.labelEventComment = labelEventComment;
    this.labelEventName = labelEventName;
    this.labelEventSubtitle = labelEventSubtitle;
    this.labelLateRegistration = labelLateRegistration;
    this.labelLevel = labelLevel;
    this.labelNextBlind = labelNextBlind;
    this.labelPlayers = labelPlayers;
    this.labelPlayersCaption = labelPlayersCaption;
    this.labelRebuy = labelRebuy;
    this.labelRebuyCaption = labelRebuyCaption;
    this.labelRebuyInfo = labelRebuyInfo;
    this.labelRebuyInfoCaption = labelRebuyInfoCaption;
    this.layoutAddonInfoPanel = layoutAddonInfoPanel;
    this.layoutAddonPanel = layoutAddonPanel;
    this.layoutAntePanel = layoutAntePanel;
    this.layoutAveragePanel = layoutAveragePanel;
    this.layoutBlindFrame = layoutBlindFrame;
    this.layoutBlindPanel = layoutBlindPanel;
    this.layoutBreakTimePanel = layoutBreakTimePanel;
    this.layoutChipPanel = layoutChipPanel;
    this.layoutClockFrame = layoutClockFrame;
    this.layoutClockPanel = layoutClockPanel;
    this.layoutLeftPanel = layoutLeftPanel;
    this.layoutLevelFrame = layoutLevelFrame;
    this.layoutPlayersPanel = layoutPlayersPanel;
    this.layoutRebuyInfoPanel = layoutRebuyInfoPanel;
    this.layoutRebuyPanel = layoutRebuyPanel;
    this.layoutRightPanel = layoutRightPanel;
    this.layoutTitleFrame = layoutTitleFrame;
    this.layoutTopPanel = layoutTopPanel;
  }

  /**
   * Satisfies ViewBinding; returns the same instance on each call, the view that a fragment would
   * return as its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container: it passes a null parent and no attach, so the
   * inflater has no parent to build layout parameters for the root from, and the caller must add
   * the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentTimerAmuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout parameters for the root even if attachToParent is
   * false; when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentTimerAmuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false on purpose: with true, LayoutInflater returns the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view.
    // Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_timer_amuse, parent, false);
    // Attach only after inflating so that root is still the layout's own top view; passing true
    // with a null parent reaches addView on null and throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view tree is fully built and, if requested, already attached when its IDs are resolved.
    return bind(root);
  }

  /**
   * Works on any view that holds this layout's IDs, not only one made by inflate, so it can bind a
   * view that was inflated elsewhere. IDs are checked in a fixed order and the first one not found
   * stops the search, so later IDs are never looked up.
   */
  @NonNull
  public static FragmentTimerAmuseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Labeled block used as a single failure exit: every check that finds null breaks out past the
    // constructor call, while full success returns from inside the block, so code after the block
    // runs only on failure.
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the ID that just
      // failed. For example, if label_ante resolved but label_ante_caption did not, id holds
      // R.id.label_ante_caption when control leaves the block.
      id = R.id.grid_chip_set;
      // findChildViewById returns null when no view under rootView has this ID; the generic return
      // is assigned to a typed local, so a view of the wrong class surfaces as a
      // ClassCastException at this assignment.
      GridView gridChipSet = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks this ID; breaking out skips all remaining lookups.
      if (gridChipSet == null) {
        break missingId;
      }

      // Same pattern from here on: set id, look up, break on null. Adding a new required view
      // means adding a block like this and a matching constructor argument and field.
      id = R.id.image_club_logo;
      ImageView imageClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageClubLogo == null) {
        break missingId;
      }

      id = R.id.label_addon;
      AutoResizeTextView labelAddon = ViewBindings.findChildViewById(rootView, id);
      if (labelAddon == null) {
        break missingId;
      }

      id = R.id.label_addon_caption;
      AutoResizeTextView labelAddonCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelAddonCaption == null) {
        break missingId;
      }

      id = R.id.label_addon_info;
      AutoResizeTextView labelAddonInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelAddonInfo == null) {
        break missingId;
      }

      id = R.id.label_addon_info_caption;
      AutoResizeTextView labelAddonInfoCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelAddonInfoCaption == null) {
        break missingId;
      }

      id = R.id.label_ante;
      AutoResizeTextView labelAnte = ViewBindings.findChildViewById(rootView, id);
      if (labelAnte == null) {
        break missingId;
      }

      id = R.id.label_ante_caption;
      AutoResizeTextView labelAnteCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelAnteCaption == null) {
        break missingId;
      }

      id = R.id.label_average_caption;
      AutoResizeTextView labelAverageCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelAverageCaption == null) {
        break missingId;
      }

      id = R.id.label_average_stack;
      AutoResizeTextView labelAverageStack = ViewBindings.findChildViewById(rootView, id);
      if (labelAverageStack == null) {
        break missingId;
      }

      id = R.id.label_blind;
      AutoResizeTextView labelBlind = ViewBindings.findChildViewById(rootView, id);
      if (labelBlind == null) {
        break missingId;
      }

      id = R.id.label_blind_caption;
      AutoResizeTextView labelBlindCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelBlindCaption == null) {
        break missingId;
      }

      id = R.id.label_break_time;
      AutoResizeTextView labelBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (labelBreakTime == null) {
        break missingId;
      }

      id = R.id.label_break_time_caption;
      AutoResizeTextView labelBreakTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelBreakTimeCaption == null) {
        break missingId;
      }

      id = R.id.label_countdown;
      AutoResizeTextView labelCountdown = ViewBindings.findChildViewById(rootView, id);
      if (labelCountdown == null) {
        break missingId;
      }

      id = R.id.label_elapsed_time;
      AutoResizeTextView labelElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (labelElapsedTime == null) {
        break missingId;
      }

      id = R.id.label_event_comment;
      AutoResizeTextView labelEventComment = ViewBindings.findChildViewById(rootView, id);
      if (labelEventComment == null) {
        break missingId;
      }

      id = R.id.label_event_name;
      AutoResizeTextView labelEventName = ViewBindings.findChildViewById(rootView, id);
      if (labelEventName == null) {
        break missingId;
      }

      id = R.id.label_event_subtitle;
      AutoResizeTextView labelEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelEventSubtitle == null) {
        break missingId;
      }

      id = R.id.label_late_registration;
      AutoResizeTextView labelLateRegistration = ViewBindings.findChildViewById(rootView, id);
      if (labelLateRegistration == null) {
        break missingId;
      }

      // label_level is checked here, after all earlier labels; a layout missing both this and an
      // earlier ID reports only the earlier one.
      id = R.id.label_level;
      AutoResizeTextView labelLevel = ViewBindings.findChildViewById(rootView, id);
      if (labelLevel == null) {
        break missingId;
      }

      id = R.id.label_next_blind;
      AutoResizeTextView labelNextBlind = ViewBindings.findChildViewById(rootView, id);
      if (labelNextBlind == null) {
        break missingId;
      }

      id = R.id.label_players;
      AutoResizeTextView labelPlayers = ViewBindings.findChildViewById(rootView, id);
      if (labelPlayers == null) {
        break missingId;
      }

      id = R.id.label_players_caption;
      AutoResizeTextView labelPlayersCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelPlayersCaption == null) {
        break missingId;
      }

      id = R.id.label_rebuy;
      AutoResizeTextView labelRebuy = ViewBindings.findChildViewById(rootView, id);
      if (labelRebuy == null) {
        break missingId;
      }

      id = R.id.label_rebuy_caption;
      AutoResizeTextView labelRebuyCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelRebuyCaption == null) {
        break missingId;
      }

      id = R.id.label_rebuy_info;
      AutoResizeTextView labelRebuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelRebuyInfo == null) {
        break missingId;
      }

      id = R.id.label_rebuy_info_caption;
      AutoResizeTextView labelRebuyInfoCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelRebuyInfoCaption == null) {
        break missingId;
      }

      id = R.id.layout_addon_info_panel;
      LinearLayout layoutAddonInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddonInfoPanel == null) {
        break missingId;
      }

      id = R.id.layout_addon_panel;
      LinearLayout layoutAddonPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddonPanel == null) {
        break missingId;
      }

      id = R.id.layout_ante_panel;
      LinearLayout layoutAntePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntePanel == null) {
        break missingId;
      }

      id = R.id.layout_average_panel;
      LinearLayout layoutAveragePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAveragePanel == null) {
        break missingId;
      }

      id = R.id.layout_blind_frame;
      LinearLayout layoutBlindFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlindFrame == null) {
        break missingId;
      }

      id = R.id.layout_blind_panel;
      LinearLayout layoutBlindPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlindPanel == null) {
        break missingId;
      }

      id = R.id.layout_break_time_panel;
      LinearLayout layoutBreakTimePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakTimePanel == null) {
        break missingId;
      }

      id = R.id.layout_chip_panel;
      LinearLayout layoutChipPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChipPanel == null) {
        break missingId;
      }

      id = R.id.layout_clock_frame;
      LinearLayout layoutClockFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockFrame == null) {
        break missingId;
      }

      // The lookup type must match the layout's declared class for this ID, as for the field
      // above.
      id = R.id.layout_clock_panel;
      ConstraintLayout layoutClockPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockPanel == null) {
        break missingId;
      }

      id = R.id.layout_left_panel;
      LinearLayout layoutLeftPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftPanel == null) {
        break missingId;
      }

      id = R.id.layout_level_frame;
      LinearLayout layoutLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelFrame == null) {
        break missingId;
      }

      id = R.id.layout_players_panel;
      LinearLayout layoutPlayersPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayersPanel == null) {
        break missingId;
      }

      id = R.id.layout_rebuy_info_panel;
      LinearLayout layoutRebuyInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebuyInfoPanel == null) {
        break missingId;
      }

      id = R.id.layout_rebuy_panel;
      LinearLayout layoutRebuyPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebuyPanel == null) {
        break missingId;
      }

      id = R.id.layout_right_panel;
      LinearLayout layoutRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightPanel == null) {
        break missingId;
      }

      id = R.id.layout_title_frame;
      LinearLayout layoutTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFrame == null) {
        break missingId;
      }

      // Final required lookup; reaching the return below means every ID in this method was found.
      id = R.id.layout_top_panel;
      LinearLayout layoutTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPanel == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children are found; if the root is
      // another class this throws a ClassCastException instead of the missing-view exception.
      return new FragmentTimerAmuseBinding((RelativeLayout) rootView, gridChipSet, imageClubLogo,
          labelAddon, labelAddonCaption, labelAddonInfo, labelAddonInfoCaption, labelAnte,
          labelAnteCaption, labelAverageCaption, labelAverageStack, labelBlind, labelBlindCaption,
          labelBreakTime, labelBreakTimeCaption, labelCountdown, labelElapsedTime,
          labelEventComment, labelEventName, labelEventSubtitle, labelLateRegistration, labelLevel,
          labelNextBlind, labelPlayers, labelPlayersCaption, labelRebuy, labelRebuyCaption,
          labelRebuyInfo, labelRebuyInfoCaption, layoutAddonInfoPanel, layoutAddonPanel,
          layoutAntePanel, layoutAveragePanel, layoutBlindFrame, layoutBlindPanel,
          layoutBreakTimePanel, layoutChipPanel, layoutClockFrame, layoutClockPanel,
          layoutLeftPanel, layoutLevelFrame, layoutPlayersPanel, layoutRebuyInfoPanel,
          layoutRebuyPanel, layoutRightPanel, layoutTitleFrame, layoutTopPanel);
    }
    // This turns the numeric ID back into its full resource name for the message, for example
    // "com.renmefen.poker.fans:id/label_level" when the level label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a missing view fails at bind time with the ID in the
    // message, rather than later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
