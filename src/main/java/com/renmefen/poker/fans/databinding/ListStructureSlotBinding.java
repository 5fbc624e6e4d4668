/*
 * Binds the list_structure_slot layout, a LinearLayout root with five required TextView children.
 * Callers either inflate through this class, which inflates detached, attaches when asked and then
 * binds, or pass an existing root straight to bind. bind checks the five ids in order and either
 * builds the binding or throws for the first one absent.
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

import com.renmefen.poker.fans.R;

public final class ListStructureSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAnte;

  @NonNull
  public final TextView textBig;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textSmall;

  /**
   * Private and reached only from bind, so each field is set once and never null.
   */
  private ListStructureSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView textAnte,
      @NonNull TextView textBig, @NonNull TextView textDuration, @NonNull TextView textLevel,
      @NonNull TextView textSmall) {
    this.rootView = rootView;
    this.textAnte = textAnte;
    this.textBig = textBig;
    this.textDuration = textDuration;
    this.textLevel = textLevel;
    this.textSmall = textSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStructureSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStructureSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done just below so the returned
    // view stays the layout's own root.
    View root = inflater.inflate(R.layout.list_structure_slot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStructureSlotBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checked in the order ante, big, duration, level, small; with text_big and text_small both
    // absent, only text_big is reported.
    missingId: {
      id = R.id.text_ante;
      TextView textAnte = ViewBindings.findChildViewById(rootView, id);
      if (textAnte == null) {
        break missingId;
      }

      id = R.id.text_big;
      TextView textBig = ViewBindings.findChildViewById(rootView, id);
      if (textBig == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_small;
      TextView textSmall = ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ListStructureSlotBinding((LinearLayout) rootView, textAnte, textBig, textDuration,
          textLevel, textSmall);
    }
    // The message carries the resource name, such as package:id/text_level, rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
