/*
 * Shows each lucky slot as a flip card in a grid, with a front face chosen by prize type and a
 * back image loaded by Picasso. The adapter keeps the caller's list by reference, so the caller
 * changes that list and calls notifyDataSetChanged to refresh the grid.
 */
package com.renmefen.poker.fans.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.GridLuckyCardBinding;
import com.renmefen.poker.fans.domain.LuckySlot;

import java.util.List;

public class LuckyCardAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<LuckySlot> mSlots;
    /**
     * Used as the back face when a slot has no image URL, and as Picasso's placeholder and error
     * image.
     */
    private Drawable mDefaultBackFace;

    public LuckyCardAdapter(Context context, List<LuckySlot> slots) {
        mContext = context;
        mSlots = slots;
        mDefaultBackFace = context.getResources().getDrawable(R.drawable.lucky_card_back);
    }

    @Override
    public int getCount() {
        return mSlots.size();
    }

    @Override
    public LuckySlot getItem(int position) {
        return mSlots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids do not tell slots apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView;
        GridLuckyCardBinding binding;

        // Recycled cells keep their binding in the view tag, so the layout is inflated only for
        // new cells.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            binding = GridLuckyCardBinding.inflate(inflater, parent, false);
            gridView = binding.getRoot();
            gridView.setTag(binding);
        } else {
            gridView = convertView;
            binding = (GridLuckyCardBinding) gridView.getTag();
        }

        LuckySlot slot = getItem(position);
        int colorId = R.color.colorAccent;
        Ionicons.Icon iconId = Ionicons.Icon.ion_sad_outline;
        // Prize types 1, 2 and 3 each get their own icon and colour. Any other value, including
        // the 0 set after a failed draw, keeps the accent-coloured sad icon.
        if (slot.getPrizeType() == 1) {
            colorId = R.color.colorFlatPurple;
            iconId = Ionicons.Icon.ion_pricetag;
        } else if (slot.getPrizeType() == 2) {
            colorId = R.color.colorPrimary;
            iconId = Ionicons.Icon.ion_home;
        } else  if (slot.getPrizeType() == 3) {
            colorId = R.color.colorFlatBlue;
            iconId = Ionicons.Icon.ion_waterdrop;
        }
        IconicsDrawable drawable = new IconicsDrawable(mContext, iconId);
        IconicsConvertersKt.setColorRes(drawable, colorId);
        IconicsConvertersKt.setBackgroundColorRes(drawable, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(drawable, 30);
        IconicsConvertersKt.setSizeDp(drawable, 120);
        binding.imgFrontCard.setImageDrawable(drawable);

        String imageUrl = slot.getBackImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            // For a recycled cell, any pending load is cancelled first, so a slow image for an
            // earlier slot cannot replace the default back face later.
            Picasso.get().cancelRequest(binding.imgBackCard);
            binding.imgBackCard.setImageDrawable(mDefaultBackFace);
        } else {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(mDefaultBackFace)
                    .error(mDefaultBackFace)
                    .into(binding.imgBackCard);
        }


        return gridView;
    }
}
