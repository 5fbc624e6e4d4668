/*
 * Binds the user profile card layout. inflate builds the view tree, and bind finds the edit
 * button, the title and five text fields by id. The private constructor keeps them as public final
 * fields. The root card doubles as cardView. Lookup stops at the first absent view and throws an
 * exception carrying that id's resource name, so a returned binding has every field set.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentUserPersonalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BootstrapButton buttonEdit;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textFullname;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextView textRegion;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument can be null.
   */
  private FragmentUserPersonalBinding(@NonNull CardView rootView,
      @NonNull BootstrapButton buttonEdit, @NonNull CardView cardView,
      @NonNull AutofitTextView name, @NonNull TextView textCity, @NonNull TextView textCountry,
      @NonNull TextView textFullname, @NonNull TextView textGender, @NonNull TextView textRegion) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.cardView = cardView;
    this.name = name;
    this.textCity = textCity;
    this.textCountry = textCountry;
    this.textFullname = textFullname;
    this.textGender = textGender;
    this.textRegion = textRegion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the card rather than the parent. Attaching
    // happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.fragment_user_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order: button_edit, then name, then the five text ids. The
    // first gap in that order decides which id the error names.
    missingId: {
      id = R.id.button_edit;
      BootstrapButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // The cast comes after the button lookup. A root that is not a CardView and also lacks
      // button_edit therefore reports the missing id, and the ClassCastException happens only once
      // the button has been found.
      CardView cardView = (CardView) rootView;

      id = R.id.name;
      // The lookup searches the descendants of the root, so name may sit at any depth inside the
      // card.
      AutofitTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_fullname;
      TextView textFullname = ViewBindings.findChildViewById(rootView, id);
      if (textFullname == null) {
        break missingId;
      }

      id = R.id.text_gender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.text_region;
      TextView textRegion = ViewBindings.findChildViewById(rootView, id);
      if (textRegion == null) {
        break missingId;
      }

      // The first and third arguments are the same CardView.
      return new FragmentUserPersonalBinding((CardView) rootView, buttonEdit, cardView, name,
          textCity, textCountry, textFullname, textGender, textRegion);
    }
    // Reached only by a break, so id holds the id that was not found, for example R.id.text_city
    // when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
