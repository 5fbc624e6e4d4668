/*
 * Binds the image and detail text of the dialog_club_promotion layout under a LinearLayout root.
 * inflate builds the view tree and hands the root to bind. bind finds the two views by id and
 * constructs the holder, or throws naming whichever id is absent first.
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

public final class DialogClubPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textDetail;

  /**
   * Private; instances come only from bind, after both views were found.
   */
  private DialogClubPromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textDetail) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textDetail = textDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_club_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubPromotionBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is missing, text_detail is never looked up, and the message names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogClubPromotionBinding((LinearLayout) rootView, imageView, textDetail);
    }
    // Turns the int id saved before the break into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
