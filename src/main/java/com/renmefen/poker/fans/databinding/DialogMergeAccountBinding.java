/*
 * Binds the dialog_merge_account layout and exposes its username and password EditTexts as final
 * fields. Callers get an instance through inflate or bind. bind finds input_password first, then
 * input_username, and throws NullPointerException naming the first one that is missing.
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

public final class DialogMergeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  /**
   * Arguments come in the same order as the lookups in bind: password, then username.
   */
  private DialogMergeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputPassword, @NonNull EditText inputUsername) {
    this.rootView = rootView;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens only through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_merge_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      // Both views were found. The root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new DialogMergeAccountBinding((LinearLayout) rootView, inputPassword, inputUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
