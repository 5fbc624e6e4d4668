/*
 * Connects the fragment_tour_detail layout to typed fields. The root is a LinearLayout, and it
 * holds seven required child views: two BootstrapButtons, two PagingListViews and three TextViews.
 * inflate inflates the layout without attaching it, optionally adds it to the parent by hand, and
 * then calls bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it can't find.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentTourDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BootstrapButton buttonApply;

  @NonNull
  public final BootstrapButton buttonFree;

  /**
   * Both list fields are PagingListView. A plain ListView with this ID would make bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final PagingListView listBasic;

  @NonNull
  public final PagingListView listTournament;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textRemark;

  private FragmentTourDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BootstrapButton buttonApply, @NonNull BootstrapButton buttonFree,
      @NonNull PagingListView listBasic, @NonNull PagingListView listTournament,
      @NonNull TextView textDescription, @NonNull TextView textEventName,
      @NonNull TextView textRemark) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonFree = buttonFree;
    this.listBasic = listBasic;
    this.listTournament = listTournament;
    this.textDescription = textDescription;
    this.textEventName = textEventName;
    this.textRemark = textRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so bind receives the LinearLayout itself. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tour_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Every lookup that fails jumps past the return, leaving id set to the ID of the first missing
    // view.
    missingId: {
      id = R.id.button_apply;
      BootstrapButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_free;
      BootstrapButton buttonFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonFree == null) {
        break missingId;
      }

      id = R.id.list_basic;
      PagingListView listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      id = R.id.list_tournament;
      PagingListView listTournament = ViewBindings.findChildViewById(rootView, id);
      if (listTournament == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root itself must be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new FragmentTourDetailBinding((LinearLayout) rootView, buttonApply, buttonFree,
          listBasic, listTournament, textDescription, textEventName, textRemark);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
