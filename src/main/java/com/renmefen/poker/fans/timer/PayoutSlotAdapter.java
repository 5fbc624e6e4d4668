/*
 * Fills a list of payout slots, one row per slot with a name and an amount. Every row is disabled
 * and drawn in one text color. An optional fixed row height is applied to each row. The first and
 * last rows get a tinted background.
 */
package com.renmefen.poker.fans.timer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.PayoutSlotLayoutBinding;
import com.renmefen.poker.fans.domain.PayoutSlot;

import java.util.List;

/**
 * Payout slot adapter.
 */

public class PayoutSlotAdapter extends ArrayAdapter<PayoutSlot> {

    /**
     * Applied to both labels of every row.
     */
    private int textColor;
    /**
     * Row height in pixels; zero or a negative value keeps the layout's own height.
     */
    private int itemViewHeight;

    public PayoutSlotAdapter(@NonNull Context context, @NonNull List<PayoutSlot> objects, int itemViewHeight, int textColor) {
        super(context, 0, objects);
        this.itemViewHeight= itemViewHeight;
        this.textColor = textColor;
    }

    /**
     * Every row reports disabled, so the list treats rows as display only, with no item clicks or
     * selection.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayoutSlotLayoutBinding binding;
        View view = convertView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = PayoutSlotLayoutBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (PayoutSlotLayoutBinding) view.getTag();
        }

        PayoutSlot payoutSlot = getItem(position);

        binding.labelSlotName.setTextColor(textColor);
        binding.labelPayoutAmount.setTextColor(textColor);

        // A null or empty name or amount shows the shared no-info placeholder instead of a blank
        // label.
        if (TextUtils.isEmpty(payoutSlot.getSlotName())) {
            binding.labelSlotName.setText(R.string.label_no_info);
        } else {
            binding.labelSlotName.setText(payoutSlot.getSlotName());
        }

        if (TextUtils.isEmpty(payoutSlot.getPayoutAmount())) {
            binding.labelPayoutAmount.setText(R.string.label_no_info);
        } else {
            binding.labelPayoutAmount.setText(payoutSlot.getPayoutAmount());
        }

        if (itemViewHeight > 0) {
            // The params exist because the row was inflated against the parent, which supplies its
            // layout params.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = itemViewHeight;
            view.setLayoutParams(params);
        }

        // Marks the first and last rows, e.g. positions 0 and 4 for five slots; with one slot only
        // row 0 qualifies. The else branch clears a background left on a recycled view.
        if (position == 0 || position == getCount() - 1) {
            view.setBackgroundResource(R.color.soft_opaque);
        } else {
            view.setBackgroundResource(0);
        }
        return view;
    }
}
