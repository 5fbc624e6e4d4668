/*
 * Binds the list_image_text layout, whose root is a RelativeLayout, to typed references for six
 * child views, one of them a LinearLayout container. inflate builds the tree and calls bind. bind
 * looks up each id in order and throws a NullPointerException naming the first one not found, so a
 * returned binding has every field set.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListImageTextBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other bindings here with LinearLayout roots; the cast in
   * bind enforces it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView remark;

  @NonNull
  public final AutofitTextView subtitle;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView title;

  private ListImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView indicator, @NonNull TextView remark,
      @NonNull AutofitTextView subtitle, @NonNull LinearLayout thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicator = indicator;
    this.remark = remark;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.list_image_text, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListImageTextBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AutofitTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // thumbnail is itself a container; it is found by id like any other child, and its own
      // children are not bound here.
      LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all six children were found.
      return new ListImageTextBinding((RelativeLayout) rootView, imageView, indicator, remark,
          subtitle, thumbnail, title);
    }
    // Produces a name such as com.renmefen.poker.fans:id/thumbnail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
