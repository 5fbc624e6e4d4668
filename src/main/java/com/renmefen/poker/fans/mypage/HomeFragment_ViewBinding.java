/*
 * Connects HomeFragment's labels, value views, indicator images, three search buttons, date label,
 * paging list, segmented options and six tappable cells to views under one root. Taps on each
 * clickable view are forwarded, debounced, to a matching fragment method. The constructor looks
 * views up by id and writes them into the fragment. It also keeps the nine views that receive
 * listeners in fields of this class. unbind reverses both steps: it nulls the 24 fragment fields
 * and detaches the nine listeners. It may run only once per binding.
 */
package com.renmefen.poker.fans.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks a binding that was
   * already released.
   */
  private HomeFragment target;

  /**
   * Each View field here keeps a view that received a click listener; it is read only by unbind,
   * which removes that listener.
   */
  private View view2131558585;

  private View view2131558586;

  private View view2131558587;

  private View view2131558560;

  private View view2131558564;

  private View view2131558568;

  private View view2131558578;

  private View view2131558579;

  private View view2131558583;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change shows up here at bind time.
    target.lblPoint = Utils.findRequiredViewAsType(source, R.id.label_point, "field 'lblPoint'", TextView.class);
    target.lblChip = Utils.findRequiredViewAsType(source, R.id.label_chip, "field 'lblChip'", TextView.class);
    target.lblRenmefenPoint = Utils.findRequiredViewAsType(source, R.id.label_renmefen_point, "field 'lblRenmefenPoint'", TextView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point, "field 'pointView'", TextView.class);
    target.chipView = Utils.findRequiredViewAsType(source, R.id.chip, "field 'chipView'", TextView.class);
    target.renmefenPointView = Utils.findRequiredViewAsType(source, R.id.renmefen_point, "field 'renmefenPointView'", TextView.class);
    target.lblClubWinning = Utils.findRequiredViewAsType(source, R.id.label_club_winning_rate, "field 'lblClubWinning'", TextView.class);
    target.lblUserWinning = Utils.findRequiredViewAsType(source, R.id.label_user_winning_rate, "field 'lblUserWinning'", TextView.class);
    target.lblRanking = Utils.findRequiredViewAsType(source, R.id.label_default_ranking, "field 'lblRanking'", TextView.class);
    target.clubWinningView = Utils.findRequiredViewAsType(source, R.id.club_winning_rate, "field 'clubWinningView'", TextView.class);
    target.userWinningView = Utils.findRequiredViewAsType(source, R.id.user_winning_rate, "field 'userWinningView'", TextView.class);
    target.rankingView = Utils.findRequiredViewAsType(source, R.id.default_ranking, "field 'rankingView'", TextView.class);
    target.pointIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_point_cell, "field 'pointIndicator'", ImageView.class);
    target.chipIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_chip_cell, "field 'chipIndicator'", ImageView.class);
    target.renmefenIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_renmefen_cell, "field 'renmefenIndicator'", ImageView.class);
    target.clubWinningIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_club_winning_rate_cell, "field 'clubWinningIndicator'", ImageView.class);
    target.userWinningIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_user_winning_rate_cell, "field 'userWinningIndicator'", ImageView.class);
    target.rankingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_default_ranking_cell, "field 'rankingIndicator'", ImageView.class);
    // Buttons use two steps. The plain view is kept for the listener, and castView checks and
    // casts it for the typed field. The description names both the field and the method, for the
    // error message.
    view = Utils.findRequiredView(source, R.id.button_search_previous, "field 'btnSearchPrevious' and method 'onSearchPrevious'");
    target.btnSearchPrevious = Utils.castView(view, R.id.button_search_previous, "field 'btnSearchPrevious'", BootstrapButton.class);
    view2131558585 = view;
    // The anonymous listener captures the target parameter, which is why the constructor declares
    // it final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchPrevious(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_search_next, "field 'btnSearchNext' and method 'onSearchNext'");
    target.btnSearchNext = Utils.castView(view, R.id.button_search_next, "field 'btnSearchNext'", BootstrapButton.class);
    view2131558586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_setting_filter, "field 'btnSettingFilter' and method 'onSettingFilter'");
    target.btnSettingFilter = Utils.castView(view, R.id.button_setting_filter, "field 'btnSettingFilter'", BootstrapButton.class);
    view2131558587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingFilter(p0);
      }
    });
    // These three are plain field bindings with no listener, so nothing is stored for them in this
    // class.
    target.lblSearchDate = Utils.findRequiredViewAsType(source, R.id.label_search_date, "field 'lblSearchDate'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_public_event, "field 'listView'", PagingListView.class);
    target.showOptions = Utils.findRequiredViewAsType(source, R.id.show_options, "field 'showOptions'", SegmentedGroup.class);
    // The six cells have handlers but no fragment field. The View field here is the only way
    // unbind reaches them to detach their listeners.
    view = Utils.findRequiredView(source, R.id.point_cell, "method 'onClubPointLog'");
    view2131558560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClubPointLog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chip_cell, "method 'onClubChipLog'");
    view2131558564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClubChipLog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renmefen_point_cell, "method 'onUnionPointLog'");
    view2131558568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnionPointLog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.club_winning_rate_cell, "method 'onClubWinningRate'");
    view2131558578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClubWinningRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_winning_rate_cell, "method 'onUserWinningRate'");
    view2131558579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserWinningRate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_ranking_cell, "method 'onRankingLog'");
    view2131558583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankingLog(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call hits this check, because the first call sets target to null; callers must call
    // unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other work, so even if a later step throws, the binding stays
    // marked as released.
    this.target = null;

    // After this point, fragment code that reads these fields sees null; handlers and updates must
    // not touch views once unbind has run.
    target.lblPoint = null;
    target.lblChip = null;
    target.lblRenmefenPoint = null;
    target.pointView = null;
    target.chipView = null;
    target.renmefenPointView = null;
    target.lblClubWinning = null;
    target.lblUserWinning = null;
    target.lblRanking = null;
    target.clubWinningView = null;
    target.userWinningView = null;
    target.rankingView = null;
    target.pointIndicator = null;
    target.chipIndicator = null;
    target.renmefenIndicator = null;
    target.clubWinningIndicator = null;
    target.userWinningIndicator = null;
    target.rankingIndicator = null;
    target.btnSearchPrevious = null;
    target.btnSearchNext = null;
    target.btnSettingFilter = null;
    target.lblSearchDate = null;
    target.listView = null;
    target.showOptions = null;

    // Each listener still references the fragment through the captured target; setting it to null
    // breaks that link for the search buttons.
    view2131558585.setOnClickListener(null);
    view2131558585 = null;
    view2131558586.setOnClickListener(null);
    view2131558586 = null;
    view2131558587.setOnClickListener(null);
    view2131558587 = null;
    // The cell views are detached the same way, although the fragment never had fields for them.
    view2131558560.setOnClickListener(null);
    view2131558560 = null;
    view2131558564.setOnClickListener(null);
    view2131558564 = null;
    view2131558568.setOnClickListener(null);
    view2131558568 = null;
    view2131558578.setOnClickListener(null);
    view2131558578 = null;
    view2131558579.setOnClickListener(null);
    view2131558579 = null;
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
  }
}
