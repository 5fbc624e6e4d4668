/*
 * Turns the list_notice layout into a typed holder of its LinearLayout root and six required
 * children. inflate builds the view tree without attaching it, adds it to the parent only on
 * request, then passes the root to bind; bind can also wrap a tree inflated elsewhere. bind either
 * returns a fully populated instance or throws, so a held binding never has a null field.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class ListNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final TextView textClub;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup found its view.
   */
  private ListNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIndicator,
      @NonNull ImageView imageType, @NonNull TextView textClub, @NonNull TextView textDate,
      @NonNull TextView textDetail, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIndicator = imageIndicator;
    this.imageType = imageType;
    this.textClub = textClub;
    this.textDate = textDate;
    this.textDetail = textDetail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not the parent; a non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.list_notice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block and skips the return, with id still set to the child that was not
    // found.
    missingId: {
      id = R.id.image_indicator;
      ImageView imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.text_club;
      TextView textClub = ViewBindings.findChildViewById(rootView, id);
      if (textClub == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ListNoticeBinding((LinearLayout) rootView, imageIndicator, imageType, textClub,
          textDate, textDetail, textTitle);
    }
    // If only text_club is absent, id is R.id.text_club here and the message names it in
    // package:id/text_club form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
