/*
 * Binds the list_label_text layout's LinearLayout root and three children, detail, indicator and
 * label, to final typed fields. inflate builds the tree and hands it to bind, which finds the
 * children by id in that order and throws a NullPointerException naming the first absent one.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListLabelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView detail;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final AutofitTextView label;

  private ListLabelTextBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView detail,
      @NonNull ImageView indicator, @NonNull AutofitTextView label) {
    this.rootView = rootView;
    this.detail = detail;
    this.indicator = indicator;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind then checks.
    View root = inflater.inflate(R.layout.list_label_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLabelTextBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it identifies the missing child, e.g. R.id.indicator when
    // detail exists but indicator does not.
    int id;
    missingId: {
      id = R.id.detail;
      AutofitTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label;
      AutofitTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed; the cast fails for a root that is not a
      // LinearLayout.
      return new ListLabelTextBinding((LinearLayout) rootView, detail, indicator, label);
    }
    // Gives the full resource name, e.g. com.renmefen.poker.fans:id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
