/*
 * Binds the dialog_quick_pay layout and gives typed access to four TextViews: textApplyFee,
 * textCard, textEventName and textOpenDate. Both inflate overloads end in bind, which looks the
 * four up in that order and builds the binding only when none is missing. The binding only holds
 * references to these views and sets no text itself.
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

public final class DialogQuickPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textApplyFee;

  @NonNull
  public final TextView textCard;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textOpenDate;

  /**
   * Private; bind passes the four views in the same order as its lookups.
   */
  private DialogQuickPayBinding(@NonNull LinearLayout rootView, @NonNull TextView textApplyFee,
      @NonNull TextView textCard, @NonNull TextView textEventName, @NonNull TextView textOpenDate) {
    this.rootView = rootView;
    this.textApplyFee = textApplyFee;
    this.textCard = textCard;
    this.textEventName = textEventName;
    this.textOpenDate = textOpenDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the addView call below, while the parent still provides the
    // layout params for the root.
    View root = inflater.inflate(R.layout.dialog_quick_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // For example, if text_applyFee and text_card are found but text_eventName is not, the break
    // leaves id as R.id.text_eventName and text_openDate is never searched.
    missingId: {
      id = R.id.text_applyFee;
      TextView textApplyFee = ViewBindings.findChildViewById(rootView, id);
      if (textApplyFee == null) {
        break missingId;
      }

      id = R.id.text_card;
      TextView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.text_eventName;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_openDate;
      TextView textOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (textOpenDate == null) {
        break missingId;
      }

      return new DialogQuickPayBinding((LinearLayout) rootView, textApplyFee, textCard,
          textEventName, textOpenDate);
    }
    // Converts the failing ID to its resource name for the message; an ID the resources do not
    // know would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
