/*
 * Binds the user settings card, which holds a title and five SwitchCompat toggles. inflate creates
 * the view tree, and bind casts the root to CardView, then finds each child by id. The private
 * constructor stores them as public final fields. rootView and cardView refer to one object. The
 * first absent child aborts with an exception naming its resource, so callers receive either a
 * complete binding or nothing.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentUserSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final SwitchCompat switchHideClub;

  @NonNull
  public final SwitchCompat switchHideEvent;

  @NonNull
  public final SwitchCompat switchRejectEmail;

  @NonNull
  public final SwitchCompat switchRejectPush;

  @NonNull
  public final SwitchCompat switchShowTimer;

  private FragmentUserSettingBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AutofitTextView name, @NonNull SwitchCompat switchHideClub,
      @NonNull SwitchCompat switchHideEvent, @NonNull SwitchCompat switchRejectEmail,
      @NonNull SwitchCompat switchRejectPush, @NonNull SwitchCompat switchShowTimer) {
    // Fields are assigned once here and never change, so the binding always reflects the tree it
    // was built from.
    this.rootView = rootView;
    this.cardView = cardView;
    this.name = name;
    this.switchHideClub = switchHideClub;
    this.switchHideEvent = switchHideEvent;
    this.switchRejectEmail = switchRejectEmail;
    this.switchRejectPush = switchRejectPush;
    this.switchShowTimer = switchShowTimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-CardView root fails with ClassCastException
      // before any missing child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.name;
      AutofitTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Each switch must really be a SwitchCompat. A view with the right id but another class
      // makes the assignment throw ClassCastException rather than reaching the missing-id path.
      id = R.id.switch_hide_club;
      SwitchCompat switchHideClub = ViewBindings.findChildViewById(rootView, id);
      if (switchHideClub == null) {
        break missingId;
      }

      id = R.id.switch_hide_event;
      SwitchCompat switchHideEvent = ViewBindings.findChildViewById(rootView, id);
      if (switchHideEvent == null) {
        break missingId;
      }

      id = R.id.switch_reject_email;
      SwitchCompat switchRejectEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchRejectEmail == null) {
        break missingId;
      }

      id = R.id.switch_reject_push;
      SwitchCompat switchRejectPush = ViewBindings.findChildViewById(rootView, id);
      if (switchRejectPush == null) {
        break missingId;
      }

      id = R.id.switch_show_timer;
      SwitchCompat switchShowTimer = ViewBindings.findChildViewById(rootView, id);
      if (switchShowTimer == null) {
        break missingId;
      }

      // The root is used both as the private root and as cardView.
      return new FragmentUserSettingBinding((CardView) rootView, cardView, name, switchHideClub,
          switchHideEvent, switchRejectEmail, switchRejectPush, switchShowTimer);
    }
    // The resource name makes the message readable, for example naming switch_reject_push when
    // that switch is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
