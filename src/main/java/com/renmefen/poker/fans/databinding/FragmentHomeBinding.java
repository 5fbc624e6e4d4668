/*
 * Wraps the view tree inflated from R.layout.fragment_home and exposes thirty-three of its views
 * as typed public fields, alongside the LinearLayout root. Both inflate overloads inflate the
 * layout and pass its top view to bind, which can also be called directly on a tree that already
 * exists. bind looks up each required ID under that root in a fixed order. It then either builds
 * the binding through the private constructor or throws NullPointerException naming the first ID
 * it could not find, so a returned binding never holds a null field. Nothing changes after
 * construction.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import me.grantland.widget.AutofitTextView;

/**
 * Instances come only from bind, since the constructor is private, so holding one means every view
 * listed below was present in the tree bind received.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot. bind casts its argument to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonSearchNext, buttonSearchPrevious and buttonSettingFilter are BootstrapButton views. Each
   * declared field type must match the class the layout inflates for that ID, because the generic
   * lookup result is cast on assignment and a mismatch surfaces as ClassCastException inside bind.
   */
  @NonNull
  public final BootstrapButton buttonSearchNext;

  @NonNull
  public final BootstrapButton buttonSearchPrevious;

  @NonNull
  public final BootstrapButton buttonSettingFilter;

  /**
   * The value views use AutofitTextView. Alongside them are six LinearLayout cell fields, six
   * ImageView indicator fields and seven label fields that follow the same naming, with
   * labelSearchDate having no matching value field.
   */
  @NonNull
  public final AutofitTextView chip;

  @NonNull
  public final LinearLayout chipCell;

  @NonNull
  public final AutofitTextView clubWinningRate;

  @NonNull
  public final LinearLayout clubWinningRateCell;

  @NonNull
  public final AutofitTextView defaultRanking;

  @NonNull
  public final LinearLayout defaultRankingCell;

  @NonNull
  public final ImageView indicatorChipCell;

  @NonNull
  public final ImageView indicatorClubWinningRateCell;

  @NonNull
  public final ImageView indicatorDefaultRankingCell;

  @NonNull
  public final ImageView indicatorPointCell;

  @NonNull
  public final ImageView indicatorRenmefenCell;

  @NonNull
  public final ImageView indicatorUserWinningRateCell;

  @NonNull
  public final AutofitTextView labelChip;

  @NonNull
  public final AutofitTextView labelClubWinningRate;

  @NonNull
  public final AutofitTextView labelDefaultRanking;

  @NonNull
  public final AutofitTextView labelPoint;

  @NonNull
  public final AutofitTextView labelSearchDate;

  @NonNull
  public final AutofitTextView labelRenmefenPoint;

  @NonNull
  public final AutofitTextView labelUserWinningRate;

  /**
   * listPublicEvent is a PagingListView, the only view of that type in this binding.
   */
  @NonNull
  public final PagingListView listPublicEvent;

  /**
   * optionAll, optionClubs and optionRegion are plain RadioButton fields and showOptions is a
   * SegmentedGroup. This binding does not connect them; it only returns the views found by ID.
   */
  @NonNull
  public final RadioButton optionAll;

  @NonNull
  public final RadioButton optionClubs;

  @NonNull
  public final RadioButton optionRegion;

  @NonNull
  public final AutofitTextView point;

  @NonNull
  public final LinearLayout pointCell;

  @NonNull
  public final SegmentedGroup showOptions;

  @NonNull
  public final AutofitTextView renmefenPoint;

  @NonNull
  public final LinearLayout renmefenPointCell;

  @NonNull
  public final AutofitTextView userWinningRate;

  @NonNull
  public final LinearLayout userWinningRateCell;

  /**
   * Takes every view already resolved by bind, in the order of bind's final call. The arguments
   * are positional, so adding a view means changing the parameter list, the field list and that
   * call together. Same-typed neighbours, such as the six ImageView parameters, can be swapped
   * without a compile error.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BootstrapButton buttonSearchNext, @NonNull BootstrapButton buttonSearchPrevious,
      @NonNull BootstrapButton buttonSettingFilter, @NonNull AutofitTextView chip,
      @NonNull LinearLayout chipCell, @NonNull AutofitTextView clubWinningRate,
      @NonNull LinearLayout clubWinningRateCell, @NonNull AutofitTextView defaultRanking,
      @NonNull LinearLayout defaultRankingCell, @NonNull ImageView indicatorChipCell,
      @NonNull ImageView indicatorClubWinningRateCell,
      @NonNull ImageView indicatorDefaultRankingCell, @NonNull ImageView indicatorPointCell,
      @NonNull ImageView indicatorRenmefenCell, @NonNull ImageView indicatorUserWinningRateCell,
      @NonNull AutofitTextView labelChip, @NonNull AutofitTextView labelClubWinningRate,
      @NonNull AutofitTextView labelDefaultRanking, @NonNull AutofitTextView labelPoint,
      @NonNull AutofitTextView labelSearchDate, @NonNull AutofitTextView labelRenmefenPoint,
      @NonNull AutofitTextView labelUserWinningRate, @NonNull PagingListView listPublicEvent,
      @NonNull RadioButton optionAll, @NonNull RadioButton optionClubs,
      @NonNull RadioButton optionRegion, @NonNull AutofitTextView point,
      @NonNull LinearLayout pointCell, @NonNull SegmentedGroup showOptions,
      @NonNull AutofitTextView renmefenPoint, @NonNull LinearLayout renmefenPointCell,
      @NonNull AutofitTextView userWinningRate, @NonNull LinearLayout userWinningRateCell) {
    // No checks happen here; the non-null guarantee comes from bind, not from the constructor.
    this.rootView = rootView;
    this.buttonSearchNext = buttonSearchNext;
    this.buttonSearchPrevious = buttonSearchPrevious;
    this.buttonSettingFilter = buttonSettingFilter;
    this.chip = chip;
    this.chipCell = chipCell;
    this.clubWinningRate = clubWinningRate;
    this.clubWinningRateCell = clubWinningRateCell;
    this.defaultRanking = defaultRanking;
    this.defaultRankingCell = defaultRankingCell;
    this.indicatorChipCell = indicatorChipCell;
    this.indicatorClubWinningRateCell = indicatorClubWinningRateCell;
    this.indicatorDefaultRankingCell = indicatorDefaultRankingCell;
    this.indicatorPointCell = indicatorPointCell;
    this.indicatorRenmefenCell = indicatorRenmefenCell;
    this.indicatorUserWinningRateCell = indicatorUserWinningRateCell;
    this.labelChip = labelChip;
    this.labelClubWinningRate = labelClubWinningRate;
    this.labelDefaultRanking = labelDefaultRanking;
    this.labelPoint = labelPoint;
    this.labelSearchDate = labelSearchDate;
    this.labelRenmefenPoint = labelRenmefenPoint;
    this.labelUserWinningRate = labelUserWinningRate;
    this.listPublicEvent = listPublicEvent;
    this.optionAll = optionAll;
    this.optionClubs = optionClubs;
    this.optionRegion = optionRegion;
    this.point = point;
    this.pointCell = pointCell;
    this.showOptions = showOptions;
    this.renmefenPoint = renmefenPoint;
    this.renmefenPointCell = renmefenPointCell;
    this.userWinningRate = userWinningRate;
    this.userWinningRateCell = userWinningRateCell;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's real
   * class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not added anywhere;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for that parent while still returning the layout's own top view. With true, the inflater
    // would return parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding, or throws
   * NullPointerException naming the missing ID. It also works on a tree inflated elsewhere,
   * provided the root is a LinearLayout and every ID below is present.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: a failed lookup breaks out with id still set
    // to that lookup's ID, and only the final return leaves the block otherwise. The label
    // missingId and the String missingId below are in separate Java namespaces, so the names do
    // not clash.
    missingId: {
      // id is assigned before each lookup, not after, so when the following null check breaks out,
      // id names the view just searched for.
      id = R.id.button_search_next;
      // findChildViewById returns the view already typed as the local's declared class, or null
      // when no view with this ID exists below rootView.
      BootstrapButton buttonSearchNext = ViewBindings.findChildViewById(rootView, id);
      // Checks stop at the first miss, so when several IDs are absent only the earliest in this
      // sequence is reported. For example, with option_all and point both absent, the message
      // names option_all.
      if (buttonSearchNext == null) {
        break missingId;
      }

      id = R.id.button_search_previous;
      BootstrapButton buttonSearchPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchPrevious == null) {
        break missingId;
      }

      id = R.id.button_setting_filter;
      BootstrapButton buttonSettingFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingFilter == null) {
        break missingId;
      }

      id = R.id.chip;
      AutofitTextView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chip_cell;
      LinearLayout chipCell = ViewBindings.findChildViewById(rootView, id);
      if (chipCell == null) {
        break missingId;
      }

      id = R.id.club_winning_rate;
      AutofitTextView clubWinningRate = ViewBindings.findChildViewById(rootView, id);
      if (clubWinningRate == null) {
        break missingId;
      }

      id = R.id.club_winning_rate_cell;
      LinearLayout clubWinningRateCell = ViewBindings.findChildViewById(rootView, id);
      if (clubWinningRateCell == null) {
        break missingId;
      }

      id = R.id.default_ranking;
      AutofitTextView defaultRanking = ViewBindings.findChildViewById(rootView, id);
      if (defaultRanking == null) {
        break missingId;
      }

      id = R.id.default_ranking_cell;
      LinearLayout defaultRankingCell = ViewBindings.findChildViewById(rootView, id);
      if (defaultRankingCell == null) {
        break missingId;
      }

      id = R.id.indicator_chip_cell;
      ImageView indicatorChipCell = ViewBindings.findChildViewById(rootView, id);
      if (indicatorChipCell == null) {
        break missingId;
      }

      id = R.id.indicator_club_winning_rate_cell;
      ImageView indicatorClubWinningRateCell = ViewBindings.findChildViewById(rootView, id);
      if (indicatorClubWinningRateCell == null) {
        break missingId;
      }

      id = R.id.indicator_default_ranking_cell;
      ImageView indicatorDefaultRankingCell = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDefaultRankingCell == null) {
        break missingId;
      }

      id = R.id.indicator_point_cell;
      ImageView indicatorPointCell = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPointCell == null) {
        break missingId;
      }

      id = R.id.indicator_renmefen_cell;
      ImageView indicatorRenmefenCell = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRenmefenCell == null) {
        break missingId;
      }

      id = R.id.indicator_user_winning_rate_cell;
      ImageView indicatorUserWinningRateCell = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUserWinningRateCell == null) {
        break missingId;
      }

      id = R.id.label_chip;
      AutofitTextView labelChip = ViewBindings.findChildViewById(rootView, id);
      if (labelChip == null) {
        break missingId;
      }

      id = R.id.label_club_winning_rate;
      AutofitTextView labelClubWinningRate = ViewBindings.findChildViewById(rootView, id);
      if (labelClubWinningRate == null) {
        break missingId;
      }

      id = R.id.label_default_ranking;
      AutofitTextView labelDefaultRanking = ViewBindings.findChildViewById(rootView, id);
      if (labelDefaultRanking == null) {
        break missingId;
      }

      id = R.id.label_point;
      AutofitTextView labelPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelPoint == null) {
        break missingId;
      }

      id = R.id.label_search_date;
      AutofitTextView labelSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (labelSearchDate == null) {
        break missingId;
      }

      id = R.id.label_renmefen_point;
      AutofitTextView labelRenmefenPoint = ViewBindings.findChildViewById(rootView, id);
      if (labelRenmefenPoint == null) {
        break missingId;
      }

      id = R.id.label_user_winning_rate;
      AutofitTextView labelUserWinningRate = ViewBindings.findChildViewById(rootView, id);
      if (labelUserWinningRate == null) {
        break missingId;
      }

      id = R.id.list_public_event;
      PagingListView listPublicEvent = ViewBindings.findChildViewById(rootView, id);
      if (listPublicEvent == null) {
        break missingId;
      }

      id = R.id.option_all;
      RadioButton optionAll = ViewBindings.findChildViewById(rootView, id);
      if (optionAll == null) {
        break missingId;
      }

      id = R.id.option_clubs;
      RadioButton optionClubs = ViewBindings.findChildViewById(rootView, id);
      if (optionClubs == null) {
        break missingId;
      }

      id = R.id.option_region;
      RadioButton optionRegion = ViewBindings.findChildViewById(rootView, id);
      if (optionRegion == null) {
        break missingId;
      }

      id = R.id.point;
      AutofitTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_cell;
      LinearLayout pointCell = ViewBindings.findChildViewById(rootView, id);
      if (pointCell == null) {
        break missingId;
      }

      // show_options sits between point_cell and renmefen_point in this sequence; the order
      // matters only for which ID a failure reports.
      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      id = R.id.renmefen_point;
      AutofitTextView renmefenPoint = ViewBindings.findChildViewById(rootView, id);
      if (renmefenPoint == null) {
        break missingId;
      }

      id = R.id.renmefen_point_cell;
      LinearLayout renmefenPointCell = ViewBindings.findChildViewById(rootView, id);
      if (renmefenPointCell == null) {
        break missingId;
      }

      id = R.id.user_winning_rate;
      AutofitTextView userWinningRate = ViewBindings.findChildViewById(rootView, id);
      if (userWinningRate == null) {
        break missingId;
      }

      id = R.id.user_winning_rate_cell;
      LinearLayout userWinningRateCell = ViewBindings.findChildViewById(rootView, id);
      if (userWinningRateCell == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeed. This cast is where a non-LinearLayout
      // root fails, with ClassCastException rather than the missing-view exception.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonSearchNext, buttonSearchPrevious,
          buttonSettingFilter, chip, chipCell, clubWinningRate, clubWinningRateCell, defaultRanking,
          defaultRankingCell, indicatorChipCell, indicatorClubWinningRateCell,
          indicatorDefaultRankingCell, indicatorPointCell, indicatorRenmefenCell,
          indicatorUserWinningRateCell, labelChip, labelClubWinningRate, labelDefaultRanking,
          labelPoint, labelSearchDate, labelRenmefenPoint, labelUserWinningRate, listPublicEvent,
          optionAll, optionClubs, optionRegion, point, pointCell, showOptions, renmefenPoint,
          renmefenPointCell, userWinningRate, userWinningRateCell);
    }
    // Converts the numeric ID held at the break into its full resource name, in the
    // package:type/entry form ending for example in id/option_clubs, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException at binding time rather than
    // as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
