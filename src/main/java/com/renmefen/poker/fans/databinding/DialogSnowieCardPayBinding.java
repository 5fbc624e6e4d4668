/*
 * Binds the dialog_snowie_card_pay layout and exposes three EditTexts named cardNumber, cvc and
 * monthYear, plus the TextViews textApplyFee and textPlanName. inflate builds the view tree and
 * calls bind, which finds the five views in that order and constructs the binding only if all are
 * present. The binding does no checking or formatting of what is typed into the inputs; it only
 * holds the references and the root.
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

public final class DialogSnowieCardPayBinding implements ViewBinding {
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
  public final TextView textPlanName;

  /**
   * Private; reached only from bind, with every view non-null.
   */
  private DialogSnowieCardPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cardNumber, @NonNull EditText cvc, @NonNull EditText monthYear,
      @NonNull TextView textApplyFee, @NonNull TextView textPlanName) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cvc = cvc;
    this.monthYear = monthYear;
    this.textApplyFee = textApplyFee;
    this.textPlanName = textPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnowieCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnowieCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_snowie_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnowieCardPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If cvc is missing, id is R.id.cvc at the break and the message ends with that name;
    // monthYear and the two TextViews are not searched.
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

      id = R.id.text_planName;
      TextView textPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textPlanName == null) {
        break missingId;
      }

      return new DialogSnowieCardPayBinding((LinearLayout) rootView, cardNumber, cvc, monthYear,
          textApplyFee, textPlanName);
    }
    // getResourceName yields the full name of whichever ID broke out of the block, and that name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
