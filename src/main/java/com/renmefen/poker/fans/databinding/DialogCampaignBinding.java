/*
 * Holds typed references to the dialog_campaign layout's events wrapper, events list and detail
 * text under a LinearLayout root. inflate creates the tree and passes the root to bind, which
 * checks the three ids in order. bind builds the binding only when all three are found, and
 * otherwise throws NullPointerException naming the first id that is missing.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class DialogCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventsWrapper;

  @NonNull
  public final ListView listEvents;

  @NonNull
  public final TextView textDetail;

  private DialogCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventsWrapper, @NonNull ListView listEvents,
      @NonNull TextView textDetail) {
    this.rootView = rootView;
    this.eventsWrapper = eventsWrapper;
    this.listEvents = listEvents;
    this.textDetail = textDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container or a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_campaign, parent, false);
    // Attaching is done here rather than by the inflater; a true flag therefore needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampaignBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both list_events and text_detail are
    // absent, the message names list_events, because it is checked first.
    missingId: {
      id = R.id.events_wrapper;
      LinearLayout eventsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventsWrapper == null) {
        break missingId;
      }

      id = R.id.list_events;
      ListView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new DialogCampaignBinding((LinearLayout) rootView, eventsWrapper, listEvents,
          textDetail);
    }
    // Converts the int id saved before the break into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
