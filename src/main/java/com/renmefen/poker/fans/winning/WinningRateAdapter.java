/*
 * Renders ranked PokerUser rows for the winning-rate list: avatar, country flag, nickname,
 * one-based rank and a percentage. PagingBaseAdapter holds the items. getView recycles rows by
 * keeping the row binding as the view tag, and mRateType picks which of the three winning rates is
 * shown. Both icon drawables are built once in the constructor and reused for every row.
 */
package com.renmefen.poker.fans.winning;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListWinningRateBinding;
import com.renmefen.poker.fans.domain.PokerUser;

import java.text.NumberFormat;
import java.util.List;

public class WinningRateAdapter extends PagingBaseAdapter<PokerUser> {

    /**
     * Values 1 and 2 select winningRate1 and winningRate2; any other value shows winningRate3. The
     * fragment updates it before each page request.
     */
    private int mRateType;

    private Context context;
    private IconicsDrawable defaultAvatar;
    private IconicsDrawable indicatorImage;

    public WinningRateAdapter(Context context, List<PokerUser> items, int rateType) {
        super(items);

        mRateType = rateType;
        this.context = context;

        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_person);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 50);

        indicatorImage = new IconicsDrawable(context, Ionicons.Icon.ion_chevron_right);
        IconicsConvertersKt.setColorRes(indicatorImage, R.color.colorPrimary);
        IconicsConvertersKt.setSizeDp(indicatorImage, 10);
    }

    public void setRateType(int rateType) {
        mRateType = rateType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PokerUser getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ListWinningRateBinding binding;
        View rowView;

        // A new row keeps its binding in the tag, so a recycled convertView gets it back with
        // getTag instead of being inflated again.
        if (convertView == null) {
            binding = ListWinningRateBinding.inflate(LayoutInflater.from(context), viewGroup, false);

            rowView = binding.getRoot();
            rowView.setTag(binding);
        } else {
            binding = (ListWinningRateBinding) convertView.getTag();
            rowView = convertView;
        }

        PokerUser user = getItem(position);

        if (user != null) {

            // With no avatar URL, any pending load for this recycled view is cancelled first, so
            // it cannot later overwrite the default icon.
            if (TextUtils.isEmpty(user.getImageUrl())) {
                Picasso.get().cancelRequest(binding.imageAvatar);
                binding.imageAvatar.setImageDrawable(defaultAvatar);
            } else {
                // The default icon stands in while loading and on error, and the image is scaled
                // to 150x150 and cropped to fill.
                Picasso.get()
                        .load(user.getImageUrl())
                        .placeholder(defaultAvatar)
                        .error(defaultAvatar)
                        .resize(150, 150)
                        .centerCrop()
                        .into(binding.imageAvatar);
            }

            if (TextUtils.isEmpty(user.getCountry())) {
                // The same cancel step for flags keeps a recycled row's earlier load from showing
                // another user's flag, and the image is then cleared.
                Picasso.get().cancelRequest(binding.imageCountry);
                binding.imageCountry.setImageBitmap(null);
            } else {
                // The country value is used as the file name in the flag URL.
                String countryUrl = String.format("https://static.cardroom.example/images/flags/%s.png", user.getCountry());
                Picasso.get()
                        .load(countryUrl)
                        .resize(60, 60)
                        .centerCrop()
                        .into(binding.imageCountry);
            }

            binding.nicknameView.setText(user.getNickname());
            // Rank comes from position, not from the data, so position 0 shows "1".
            binding.rankView.setText(position + 1 + "");

            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            // A percent format multiplies by 100, and raising the minimum fraction digits to 2
            // lifts the maximum as well, so 0.1234 shows as "12.34%" in a US locale.
            percentInstance.setMinimumFractionDigits(2);

            if (mRateType == 1) {
                binding.rateView.setText(percentInstance.format(user.getWinningRate1()));
            } else if (mRateType == 2) {
                binding.rateView.setText(percentInstance.format(user.getWinningRate2()));
            } else {
                binding.rateView.setText(percentInstance.format(user.getWinningRate3()));
            }

            binding.indicator.setImageDrawable(indicatorImage);
        }

        return rowView;
    }
}
