/*
 * Binds the list_common_point layout, a LinearLayout root with five AutofitTextViews exposed as
 * balanceView, beforeView, dateView, deltaView and remarkView. inflate builds the tree and passes
 * it to bind. bind resolves the children in that order and either returns a complete binding or
 * throws, naming the first view it could not find.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListCommonPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView balanceView;

  @NonNull
  public final AutofitTextView beforeView;

  @NonNull
  public final AutofitTextView dateView;

  @NonNull
  public final AutofitTextView deltaView;

  @NonNull
  public final AutofitTextView remarkView;

  private ListCommonPointBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView balanceView, @NonNull AutofitTextView beforeView,
      @NonNull AutofitTextView dateView, @NonNull AutofitTextView deltaView,
      @NonNull AutofitTextView remarkView) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.beforeView = beforeView;
    this.dateView = dateView;
    this.deltaView = deltaView;
    this.remarkView = remarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCommonPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCommonPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's LayoutParams. Attaching happens after inflation and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_common_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCommonPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the five steps records its id, searches below the root, and breaks on null. So if
    // balanceView and beforeView are found but dateView is not, the exception names dateView, and
    // deltaView and remarkView are never searched for.
    missingId: {
      id = R.id.balanceView;
      // The returned View is cast to AutofitTextView by the assignment. A child with a matching id
      // but a plain TextView class throws ClassCastException here rather than being reported as
      // missing.
      AutofitTextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.beforeView;
      AutofitTextView beforeView = ViewBindings.findChildViewById(rootView, id);
      if (beforeView == null) {
        break missingId;
      }

      id = R.id.dateView;
      AutofitTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.deltaView;
      AutofitTextView deltaView = ViewBindings.findChildViewById(rootView, id);
      if (deltaView == null) {
        break missingId;
      }

      // remarkView is checked last, so its absence is reported only when the four earlier children
      // are all present.
      id = R.id.remarkView;
      AutofitTextView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, so all five fields are non-null.
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ListCommonPointBinding((LinearLayout) rootView, balanceView, beforeView, dateView,
          deltaView, remarkView);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
