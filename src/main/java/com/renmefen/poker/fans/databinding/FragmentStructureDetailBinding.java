/*
 * Binds the structure detail layout, a LinearLayout root holding one ListView. inflate builds the
 * tree and passes it to bind, which finds the list by id. If it is absent, bind throws and names
 * that id; otherwise it returns the holder with the list in a public final field.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class FragmentStructureDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listStructureSlot;

  private FragmentStructureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listStructureSlot) {
    this.rootView = rootView;
    this.listStructureSlot = listStructureSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStructureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStructureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the root is added to it only after inflating
    // detached.
    View root = inflater.inflate(R.layout.fragment_structure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStructureDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the only id that can reach the exception is the list's.
    missingId: {
      id = R.id.list_structure_slot;
      ListView listStructureSlot = ViewBindings.findChildViewById(rootView, id);
      if (listStructureSlot == null) {
        break missingId;
      }

      return new FragmentStructureDetailBinding((LinearLayout) rootView, listStructureSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
