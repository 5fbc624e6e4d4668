/*
 * Shows each PokerChip as a 70dp chip picture with its value below. Each call to getView reuses a
 * recycled row through the binding kept in the view's tag. A chip with an image URL is loaded with
 * Glide. A chip without one gets a vector icon, chosen by its face type and tinted with its hex
 * color.
 */
package com.renmefen.poker.fans.timer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import com.renmefen.poker.fans.Utils;
import com.renmefen.poker.fans.databinding.ChipLayoutBinding;
import com.renmefen.poker.fans.domain.PokerChip;
import com.renmefen.poker.fans.util.RenmeFenChipIcons;
import com.renmefen.poker.fans.util.RenmeFenPokerIcons;

import java.util.List;

/**
 * Poker Chip Adapter.
 */
public class ChipSetAdapter extends ArrayAdapter<PokerChip> {

    /**
     * Face-type codes compared with PokerChip.getFaceType(); any other value keeps the default
     * casino-chip icon.
     */
    public static final int NORMAL_CHIP = 1;
    public static final int DOLLAR_CHIP = 2;
    public static final int STAR_CHIP = 3;

    public ChipSetAdapter(Context context, List<PokerChip> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChipLayoutBinding binding;
        View view = convertView;
        // A row is inflated only when no recycled view is offered, and its binding is stored in
        // the tag so reuse skips view lookups.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = ChipLayoutBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            view.setTag(binding);

        } else {
            // Recycled views come from this adapter, so the tag holds the ChipLayoutBinding set
            // when the row was inflated.
            binding = (ChipLayoutBinding) view.getTag();
        }

        PokerChip chip = getItem(position);
        // An image URL takes precedence over face type and color; a null or empty URL falls
        // through to the icon branch.
        if (!TextUtils.isEmpty(chip.getImageUrl())) {
            // 70dp is converted to pixels so a loaded image matches the 70dp size of the icon
            // branch.
            int chipSize = Utils.convertDpToPixel(getContext(), 70);

            Glide.with(getContext()).load(chip.getImageUrl()).centerCrop()
                    .override(chipSize, chipSize).dontAnimate()
                    .into(binding.imageChip);
        } else {
            // Cancels any Glide load started when this recycled view showed another chip, so a
            // late image cannot overwrite the icon set below.
            Glide.clear(binding.imageChip);

            // Color.parseColor throws IllegalArgumentException if the hex string cannot be parsed.
            int color = Color.parseColor(chip.getHexColor());
            IIcon chipIcon = RenmeFenPokerIcons.Icon.svi_casino_chip;
            if (chip.getFaceType() == NORMAL_CHIP) {
                chipIcon = RenmeFenChipIcons.Icon.svc_poker_piece_1;
            } else if (chip.getFaceType() == DOLLAR_CHIP) {
                chipIcon = RenmeFenChipIcons.Icon.svc_dollar_symbol_on_poker_piece;
            } else if (chip.getFaceType() == STAR_CHIP) {
                chipIcon = RenmeFenChipIcons.Icon.svc_poker_piece;
            }
            // The icon is drawn in the chip color on a white background at the same 70dp size as
            // loaded images.
            IconicsDrawable chipDrawable = new IconicsDrawable(getContext(), chipIcon);
            IconicsDrawableExtensionsKt.setBackgroundColorInt(chipDrawable, Color.WHITE);
            IconicsDrawableExtensionsKt.setColorInt(chipDrawable, color);
            IconicsConvertersKt.setSizeDp(chipDrawable, 70);
            binding.imageChip.setImageDrawable(chipDrawable);
        }

        binding.labelValue.setText(String.format("%d", chip.getChipValue()));


        return view;
    }
}
