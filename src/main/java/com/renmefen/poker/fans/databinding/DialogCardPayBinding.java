/*
 * Binds the card payment dialog from dialog_card_pay: three EditTexts for card number, CVC and
 * month/year, and three TextViews for the fee, event name and open date. The inflate overloads
 * build the tree and delegate to bind. bind resolves the six ids one after another and constructs
 * the holder only if every one is found. A failed lookup stops the sequence at once and throws
 * with the missing id's resource name.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class DialogCardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText cvc;

  @NonNull
  public final EditText monthYear;

  @NonNull
  public final TextView textApplyFee;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textOpenDate;

  /**
   * Private constructor; bind supplies every argument only after checking it is non-null, which
   * keeps the NonNull annotations on the fields true.
   */
  private DialogCardPayBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNumber,
      @NonNull EditText cvc, @NonNull EditText monthYear, @NonNull TextView textApplyFee,
      @NonNull TextView textEventName, @NonNull TextView textOpenDate) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cvc = cvc;
    this.monthYear = monthYear;
    this.textApplyFee = textApplyFee;
    this.textEventName = textEventName;
    this.textOpenDate = textOpenDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent for layout
    // params but not attach; addView below does the attaching, so parent must be non-null when the
    // flag is true.
    View root = inflater.inflate(R.layout.dialog_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardPayBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it always holds the id that failed when control breaks
    // out of the block.
    int id;
    // Each lookup breaks out on null, so later ids are not searched once one is missing; for
    // example, a missing cvc stops before monthYear is tried.
    missingId: {
      id = R.id.cardNumber;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cvc;
      EditText cvc = ViewBindings.findChildViewById(rootView, id);
      if (cvc == null) {
        break missingId;
      }

      id = R.id.monthYear;
      EditText monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.text_applyFee;
      TextView textApplyFee = ViewBindings.findChildViewById(rootView, id);
      if (textApplyFee == null) {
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

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogCardPayBinding((LinearLayout) rootView, cardNumber, cvc, monthYear,
          textApplyFee, textEventName, textOpenDate);
    }
    // The saved int is turned into its resource name so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
