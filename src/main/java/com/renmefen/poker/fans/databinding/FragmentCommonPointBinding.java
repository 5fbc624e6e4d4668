/*
 * Wraps the common-point layout, a LinearLayout root holding two BootstrapButton controls, a
 * button panel LinearLayout and a PagingListView. Both inflate methods inflate that layout and
 * pass the result to bind. bind finds each child by ID and returns the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentCommonPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BootstrapButton buttonExchangeCoupon;

  @NonNull
  public final BootstrapButton buttonExchangePoint;

  @NonNull
  public final LinearLayout layoutButtonPanel;

  @NonNull
  public final PagingListView listCommonPoint;

  private FragmentCommonPointBinding(@NonNull LinearLayout rootView,
      @NonNull BootstrapButton buttonExchangeCoupon,
      @NonNull BootstrapButton buttonExchangePoint, @NonNull LinearLayout layoutButtonPanel,
      @NonNull PagingListView listCommonPoint) {
    this.rootView = rootView;
    this.buttonExchangeCoupon = buttonExchangeCoupon;
    this.buttonExchangePoint = buttonExchangePoint;
    this.layoutButtonPanel = layoutButtonPanel;
    this.listCommonPoint = listCommonPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; the addView below does
    // that only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPointBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A labeled block: each failed lookup breaks to the code after it, skipping the constructor
    // call, with id left at the ID that failed.
    missingId: {
      id = R.id.button_exchange_coupon;
      BootstrapButton buttonExchangeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangeCoupon == null) {
        break missingId;
      }

      id = R.id.button_exchange_point;
      BootstrapButton buttonExchangePoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangePoint == null) {
        break missingId;
      }

      // layoutButtonPanel is checked after both buttons, so if the buttons and the panel are all
      // absent the error names button_exchange_coupon, the first in order.
      id = R.id.layout_button_panel;
      LinearLayout layoutButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonPanel == null) {
        break missingId;
      }

      id = R.id.list_common_point;
      PagingListView listCommonPoint = ViewBindings.findChildViewById(rootView, id);
      if (listCommonPoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new FragmentCommonPointBinding((LinearLayout) rootView, buttonExchangeCoupon,
          buttonExchangePoint, layoutButtonPanel, listCommonPoint);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
