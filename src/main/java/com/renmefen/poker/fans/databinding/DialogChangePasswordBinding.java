/*
 * Binds the three password inputs of the dialog_change_password layout (current, new and
 * confirmation) under a LinearLayout root. inflate builds the tree and passes the root to bind.
 * bind looks up each input by id, in the order confirmation, new, current, and returns a holder
 * only if all three exist. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputConfirmPassword;

  @NonNull
  public final EditText inputNewPassword;

  @NonNull
  public final EditText inputPassword;

  /**
   * Only bind calls this, after all three inputs were found, so no field can be null.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputConfirmPassword, @NonNull EditText inputNewPassword,
      @NonNull EditText inputPassword) {
    this.rootView = rootView;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputNewPassword = inputNewPassword;
    this.inputPassword = inputPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: input_confirm_password, then input_new_password, then input_password; the
    // first absent one is the one reported.
    missingId: {
      id = R.id.input_confirm_password;
      EditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      EditText inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast.
      return new DialogChangePasswordBinding((LinearLayout) rootView, inputConfirmPassword,
          inputNewPassword, inputPassword);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
