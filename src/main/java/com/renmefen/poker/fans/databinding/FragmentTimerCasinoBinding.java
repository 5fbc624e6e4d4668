/*
 * Connects the fragment_timer_casino layout to typed fields. The two inflate methods turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each child view by ID
 * under that root, stopping at the first one it can't find, and hands the root and every view it
 * found to the private constructor. Callers that inflated the layout themselves can call bind
 * directly. After construction the object only holds final references, and getRoot returns the top
 * RelativeLayout.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.renmefen.poker.fans.R;

/**
 * Instances can only be made through bind, directly or through inflate, so every instance has
 * passed the full ID check and none of its fields is null.
 */
public final class FragmentTimerCasinoBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to RelativeLayout, so getRoot returns the exact view
   * the child lookups were made under.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and never reassigned, so a caller
   * can keep the references for as long as the view tree lives; the type of each field has to
   * match the class of the view with that ID in the layout.
   */
  @NonNull
  public final GridView gridChipSet;

  @NonNull
  public final ImageView imageClubLogo;

  @NonNull
  public final AutoResizeTextView labelAnte;

  @NonNull
  public final AutoResizeTextView labelAnteCaption;

  @NonNull
  public final AutoResizeTextView labelAvgStack;

  @NonNull
  public final AutoResizeTextView labelAvgStackCaption;

  @NonNull
  public final AutoResizeTextView labelBlinds;

  @NonNull
  public final AutoResizeTextView labelBlindsCaption;

  @NonNull
  public final AutoResizeTextView labelBreakTime;

  @NonNull
  public final AutoResizeTextView labelBreakTimeCaption;

  @NonNull
  public final AutoResizeTextView labelCountdown;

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
  public final AutoResizeTextView labelNextLevel;

  @NonNull
  public final AutoResizeTextView labelNextLevelCaption;

  @NonNull
  public final AutoResizeTextView labelPlayers;

  @NonNull
  public final AutoResizeTextView labelPlayersCaption;

  @NonNull
  public final AutoResizeTextView labelPrizeCaption;

  @NonNull
  public final AutoResizeTextView labelPrizeTotal;

  @NonNull
  public final AutoResizeTextView labelRebuyAddon;

  @NonNull
  public final AutoResizeTextView labelRebuyAddonCaption;

  /**
   * The layout fields hold container views; all of them are LinearLayout except layoutMainLeft,
   * which is a RelativeLayout, and bind declares its local variables with the same types.
   */
  @NonNull
  public final LinearLayout layoutAnteFrame;

  @NonNull
  public final LinearLayout layoutAvgStackFrame;

  @NonNull
  public final LinearLayout layoutBlindsFrame;

  @NonNull
  public final LinearLayout layoutBottomPanel;

  @NonNull
  public final LinearLayout layoutBreakFrame;

  @NonNull
  public final LinearLayout layoutClockFrame;

  @NonNull
  public final LinearLayout layoutCountdownFrame;

  @NonNull
  public final LinearLayout layoutCurrentLevelFrame;

  @NonNull
  public final LinearLayout layoutLevelFrame;

  /**
   * This field is a RelativeLayout, unlike the other layout fields, so changing the container type
   * in the layout also means changing this field, its constructor parameter and its local variable
   * in bind.
   */
  @NonNull
  public final RelativeLayout layoutMainLeft;

  @NonNull
  public final LinearLayout layoutMainPanel;

  @NonNull
  public final LinearLayout layoutMainRight;

  @NonNull
  public final LinearLayout layoutNextLevelFrame;

  @NonNull
  public final LinearLayout layoutPlayersFrame;

  @NonNull
  public final LinearLayout layoutPrizeFrame;

  @NonNull
  public final LinearLayout layoutRebuyAddonFrame;

  @NonNull
  public final LinearLayout layoutTitleFrame;

  @NonNull
  public final LinearLayout layoutTopPanel;

  /**
   * The last field, and also the last view bind looks up.
   */
  @NonNull
  public final ListView listPayoutSlot;

  /**
   * The constructor is private and does no checks of its own; it relies on bind having already
   * confirmed that every argument is non-null.
   */
  private FragmentTimerCasinoBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridChipSet, @NonNull ImageView imageClubLogo,
      @NonNull AutoResizeTextView labelAnte, @NonNull AutoResizeTextView labelAnteCaption,
      @NonNull AutoResizeTextView labelAvgStack, @NonNull AutoResizeTextView labelAvgStackCaption,
      @NonNull AutoResizeTextView labelBlinds, @NonNull AutoResizeTextView labelBlindsCaption,
      @NonNull AutoResizeTextView labelBreakTime,
      @NonNull AutoResizeTextView labelBreakTimeCaption,
      @NonNull AutoResizeTextView labelCountdown, @NonNull AutoResizeTextView labelEventComment,
      @NonNull AutoResizeTextView labelEventName, @NonNull AutoResizeTextView labelEventSubtitle,
      @NonNull AutoResizeTextView labelLateRegistration, @NonNull AutoResizeTextView labelLevel,
      @NonNull AutoResizeTextView labelNextLevel,
      @NonNull AutoResizeTextView labelNextLevelCaption, @NonNull AutoResizeTextView labelPlayers,
      @NonNull AutoResizeTextView labelPlayersCaption,
      @NonNull AutoResizeTextView labelPrizeCaption, @NonNull AutoResizeTextView labelPrizeTotal,
      @NonNull AutoResizeTextView labelRebuyAddon,
      @NonNull AutoResizeTextView labelRebuyAddonCaption,
      @NonNull LinearLayout layoutAnteFrame, @NonNull LinearLayout layoutAvgStackFrame,
      @NonNull LinearLayout layoutBlindsFrame, @NonNull LinearLayout layoutBottomPanel,
      @NonNull LinearLayout layoutBreakFrame, @NonNull LinearLayout layoutClockFrame,
      @NonNull LinearLayout layoutCountdownFrame, @NonNull LinearLayout layoutCurrentLevelFrame,
      @NonNull LinearLayout layoutLevelFrame, @NonNull RelativeLayout layoutMainLeft,
      @NonNull LinearLayout layoutMainPanel, @NonNull LinearLayout layoutMainRight,
      @NonNull LinearLayout layoutNextLevelFrame, @NonNull LinearLayout layoutPlayersFrame,
      @NonNull LinearLayout layoutPrizeFrame, @NonNull LinearLayout layoutRebuyAddonFrame,
      @NonNull LinearLayout layoutTitleFrame, @NonNull LinearLayout layoutTopPanel,
      @NonNull ListView listPayoutSlot) {
    // The assignments only copy references; no view is moved, measured or changed here.
    this.rootView = rootView;
    this.gridChipSet = gridChipSet;
    this.imageClubLogo = imageClubLogo;
    this.labelAnte = labelAnte;
    this.labelAnteCaption = labelAnteCaption;
    this.labelAvgStack = labelAvgStack;
    this.labelAvgStackCaption = labelAvgStackCaption;
    this.labelBlinds = labelBlinds;
    this.labelBlindsCaption = labelBlindsCaption;
    this.labelBreakTime = labelBreakTime;
    this.labelBreakTimeCaption = labelBreakTimeCaption;
    this.labelCountdown = labelCountdown;
    this.labelEventComment = labelEventComment;
    this.labelEventName = labelEventName;
    this.labelEventSubtitle = labelEventSubtitle;
    this.labelLateRegistration = labelLateRegistration;
    this.labelLevel = labelLevel;
    this.labelNextLevel = labelNextLevel;
    this.labelNextLevelCaption = labelNextLevelCaption;
    this.labelPlayers = labelPlayers;
    this.labelPlayersCaption = labelPlayersCaption;
    this.labelPrizeCaption = labelPrizeCaption;
    this.labelPrizeTotal = labelPrizeTotal;
    this.labelRebuyAddon = labelRebuyAddon;
    this.labelRebuyAddonCaption = labelRebuyAddonCaption;
    this.layoutAnteFrame = layoutAnteFrame;
    this.layoutAvgStackFrame = layoutAvgStackFrame;
    this.layoutBlindsFrame = layoutBlindsFrame;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutBreakFrame = layoutBreakFrame;
    this.layoutClockFrame = layoutClockFrame;
    this.layoutCountdownFrame = layoutCountdownFrame;
    this.layoutCurrentLevelFrame = layoutCurrentLevelFrame;
    this.layoutLevelFrame = layoutLevelFrame;
    this.layoutMainLeft = layoutMainLeft;
    this.layoutMainPanel = layoutMainPanel;
    this.layoutMainRight = layoutMainRight;
    this.layoutNextLevelFrame = layoutNextLevelFrame;
    this.layoutPlayersFrame = layoutPlayersFrame;
    this.layoutPrizeFrame = layoutPrizeFrame;
    this.layoutRebuyAddonFrame = layoutRebuyAddonFrame;
    this.layoutTitleFrame = layoutTitleFrame;
    this.layoutTopPanel = layoutTopPanel;
    this.listPayoutSlot = listPayoutSlot;
  }

  /**
   * Satisfies ViewBinding, so code that holds the binding only through that interface still gets
   * the root view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, not a copy, so changes made to it show on screen.
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching, so the inflated root has no layout
   * params from a parent container. The caller must attach the returned root somewhere to make it
   * visible.
   */
  @NonNull
  public static FragmentTimerCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the addView branch in the three-argument overload is never
    // reached here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. A non-null parent is used only to build the root's
   * layout params. The root is attached to it only when attachToParent is true. When
   * attachToParent is true, parent must be non-null, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentTimerCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, even when the caller asked for it. That way
    // inflate returns the layout's own root rather than the parent, and bind runs on the right
    // view.
    View root = inflater.inflate(R.layout.fragment_timer_casino, parent, false);
    // Attaching is done by hand after inflating, so the root sits inside the parent before bind
    // runs, and bind still receives the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID in the freshly inflated tree makes bind throw, so the caller never gets a
    // partly filled binding.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, such as by a fragment. The root must be a
   * RelativeLayout containing views with each of these IDs and the matching classes. Otherwise
   * bind throws a ClassCastException or a NullPointerException instead of returning.
   */
  @NonNull
  public static FragmentTimerCasinoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block plays the role of a single error exit: each failed lookup jumps straight
    // to the code after the block, which reads id to report which view was missing.
    missingId: {
      // Lookups run in a fixed order, and id is overwritten before each one. For example, if both
      // label_ante and label_level were missing, the error would name label_ante, because it comes
      // first.
      id = R.id.grid_chip_set;
      // findChildViewById returns a generic View type, and the assignment casts it to GridView. A
      // view with this ID but a different class therefore fails with a ClassCastException here
      // rather than with the missing-view error.
      GridView gridChipSet = ViewBindings.findChildViewById(rootView, id);
      if (gridChipSet == null) {
        break missingId;
      }

      id = R.id.image_club_logo;
      ImageView imageClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageClubLogo == null) {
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

      id = R.id.label_avg_stack;
      AutoResizeTextView labelAvgStack = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgStack == null) {
        break missingId;
      }

      id = R.id.label_avg_stack_caption;
      AutoResizeTextView labelAvgStackCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelAvgStackCaption == null) {
        break missingId;
      }

      id = R.id.label_blinds;
      AutoResizeTextView labelBlinds = ViewBindings.findChildViewById(rootView, id);
      if (labelBlinds == null) {
        break missingId;
      }

      id = R.id.label_blinds_caption;
      AutoResizeTextView labelBlindsCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelBlindsCaption == null) {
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

      id = R.id.label_level;
      AutoResizeTextView labelLevel = ViewBindings.findChildViewById(rootView, id);
      if (labelLevel == null) {
        break missingId;
      }

      id = R.id.label_next_level;
      AutoResizeTextView labelNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (labelNextLevel == null) {
        break missingId;
      }

      id = R.id.label_next_level_caption;
      AutoResizeTextView labelNextLevelCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelNextLevelCaption == null) {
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

      id = R.id.label_prize_caption;
      AutoResizeTextView labelPrizeCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelPrizeCaption == null) {
        break missingId;
      }

      id = R.id.label_prize_total;
      AutoResizeTextView labelPrizeTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelPrizeTotal == null) {
        break missingId;
      }

      id = R.id.label_rebuy_addon;
      AutoResizeTextView labelRebuyAddon = ViewBindings.findChildViewById(rootView, id);
      if (labelRebuyAddon == null) {
        break missingId;
      }

      id = R.id.label_rebuy_addon_caption;
      AutoResizeTextView labelRebuyAddonCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelRebuyAddonCaption == null) {
        break missingId;
      }

      // From here the lookups move from the label views to the container views, still one ID at a
      // time in the same fixed order.
      id = R.id.layout_ante_frame;
      LinearLayout layoutAnteFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnteFrame == null) {
        break missingId;
      }

      id = R.id.layout_avg_stack_frame;
      LinearLayout layoutAvgStackFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvgStackFrame == null) {
        break missingId;
      }

      id = R.id.layout_blinds_frame;
      LinearLayout layoutBlindsFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlindsFrame == null) {
        break missingId;
      }

      id = R.id.layout_bottom_panel;
      LinearLayout layoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.layout_break_frame;
      LinearLayout layoutBreakFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreakFrame == null) {
        break missingId;
      }

      id = R.id.layout_clock_frame;
      LinearLayout layoutClockFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutClockFrame == null) {
        break missingId;
      }

      id = R.id.layout_countdown_frame;
      LinearLayout layoutCountdownFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdownFrame == null) {
        break missingId;
      }

      id = R.id.layout_current_level_frame;
      LinearLayout layoutCurrentLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentLevelFrame == null) {
        break missingId;
      }

      id = R.id.layout_level_frame;
      LinearLayout layoutLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelFrame == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout to match the field type. A LinearLayout with this ID would
      // fail the cast at this assignment.
      id = R.id.layout_main_left;
      RelativeLayout layoutMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainLeft == null) {
        break missingId;
      }

      id = R.id.layout_main_panel;
      LinearLayout layoutMainPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainPanel == null) {
        break missingId;
      }

      id = R.id.layout_main_right;
      LinearLayout layoutMainRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainRight == null) {
        break missingId;
      }

      id = R.id.layout_next_level_frame;
      LinearLayout layoutNextLevelFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextLevelFrame == null) {
        break missingId;
      }

      id = R.id.layout_players_frame;
      LinearLayout layoutPlayersFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayersFrame == null) {
        break missingId;
      }

      id = R.id.layout_prize_frame;
      LinearLayout layoutPrizeFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrizeFrame == null) {
        break missingId;
      }

      id = R.id.layout_rebuy_addon_frame;
      LinearLayout layoutRebuyAddonFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebuyAddonFrame == null) {
        break missingId;
      }

      id = R.id.layout_title_frame;
      LinearLayout layoutTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleFrame == null) {
        break missingId;
      }

      id = R.id.layout_top_panel;
      LinearLayout layoutTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPanel == null) {
        break missingId;
      }

      // The last lookup. Reaching the line after it means every earlier lookup returned a view.
      id = R.id.list_payout_slot;
      ListView listPayoutSlot = ViewBindings.findChildViewById(rootView, id);
      if (listPayoutSlot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout is the
      // one step that checks the root's own class, so a root of any other class throws a
      // ClassCastException here even though all the children were found.
      return new FragmentTimerCasinoBinding((RelativeLayout) rootView, gridChipSet, imageClubLogo,
          labelAnte, labelAnteCaption, labelAvgStack, labelAvgStackCaption, labelBlinds,
          labelBlindsCaption, labelBreakTime, labelBreakTimeCaption, labelCountdown,
          labelEventComment, labelEventName, labelEventSubtitle, labelLateRegistration, labelLevel,
          labelNextLevel, labelNextLevelCaption, labelPlayers, labelPlayersCaption,
          labelPrizeCaption, labelPrizeTotal, labelRebuyAddon, labelRebuyAddonCaption,
          layoutAnteFrame, layoutAvgStackFrame, layoutBlindsFrame, layoutBottomPanel,
          layoutBreakFrame, layoutClockFrame, layoutCountdownFrame, layoutCurrentLevelFrame,
          layoutLevelFrame, layoutMainLeft, layoutMainPanel, layoutMainRight, layoutNextLevelFrame,
          layoutPlayersFrame, layoutPrizeFrame, layoutRebuyAddonFrame, layoutTitleFrame,
          layoutTopPanel, listPayoutSlot);
    }
    // Reached only through a break, so id holds the ID of the view that was not found. Turning it
    // into a resource name makes the message show the ID's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never have to
    // null-check the binding itself; the message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
