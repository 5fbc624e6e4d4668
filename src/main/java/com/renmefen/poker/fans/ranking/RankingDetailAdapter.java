/*
 * Renders ranking slots in a paging list. Each row shows the player's avatar, country flag,
 * nickname, rank and points, with defeated players on a grey background. Images load
 * asynchronously through Picasso into recycled views, so each image branch either starts a new
 * load or cancels any pending one before setting a fixed image. Players who hide their rate appear
 * as anonymous with the default avatar, and a slot without a user shows placeholders.
 */
package com.renmefen.poker.fans.ranking;

import android.content.Context;
import android.graphics.Color;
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
import com.renmefen.poker.fans.databinding.ListRankingSlotBinding;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.RankingSlot;

import java.text.DecimalFormat;
import java.util.List;

public class RankingDetailAdapter extends PagingBaseAdapter<RankingSlot> {
    private Context context;
    /**
     * A white person icon, 50dp with 15dp padding, built once and used as the placeholder, the
     * error image and the fallback avatar for every row.
     */
    private IconicsDrawable defaultAvatar;

    public RankingDetailAdapter(Context context, List<RankingSlot> rows) {
        super(rows);
        this.context = context;
        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_person);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 50);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RankingSlot getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListRankingSlotBinding binding;
        View view;
        // A new cell stores its binding as the view tag so that recycled cells can reuse it
        // without further view lookups.
        if (convertView == null) {
            binding = ListRankingSlotBinding.inflate(LayoutInflater.from(context), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (ListRankingSlotBinding) view.getTag();
        }

        RankingSlot item = getItem(position);
        // The background is set in both branches because a recycled row keeps the colour of the
        // row it last showed.
        if (item.isDefeated()) view.setBackgroundColor(Color.rgb(237, 241, 242));
        else view.setBackgroundColor(Color.WHITE);

        PokerUser user = item.getUser();
        if (user != null) {
            String imageUrl = user.getImageUrl();
            // Users hiding their rate are shown with the default avatar
            if (user.isHideMyRate()) imageUrl = null;
            // Cancelling matters on recycled views, because a load started for an earlier row
            // could otherwise finish later and replace the default avatar.
            if (TextUtils.isEmpty(imageUrl)) {
                Picasso.get().cancelRequest(binding.imageAvatar);
                binding.imageAvatar.setImageDrawable(defaultAvatar);
            } else {
                // This branch runs only when the rate is shown and the URL is non-empty, so
                // getImageUrl returns the URL checked above; the image is resized to 150px square
                // and center-cropped.
                Picasso.get().load(user.getImageUrl())
                        .placeholder(defaultAvatar)
                        .error(defaultAvatar)
                        .resize(150, 150)
                        .centerCrop()
                        .into(binding.imageAvatar);
            }

            if (TextUtils.isEmpty(user.getCountry())) {
                Picasso.get().cancelRequest(binding.imageCountry);
                binding.imageCountry.setImageBitmap(null);
            } else {
                // The country value is inserted into a fixed flag image URL pattern, and the flag
                // is loaded 60px square and center-cropped.
                String flagUrl = String.format("https://static.example/images/flags/%s.png", user.getCountry());
                Picasso.get().load(flagUrl)
                        .resize(60, 60)
                        .centerCrop()
                        .into(binding.imageCountry);
            }

            // Anonymous players keep their country flag; only the avatar and the nickname are
            // hidden.
            if (user.isHideMyRate())
                binding.nicknameView.setText(R.string.label_anonymous);
            else binding.nicknameView.setText(user.getNickname());

            // A rank of 0 means no rank and is shown as "--", while for example rank 3 is shown as
            // "3".
            if (item.getRank() == 0) binding.rankView.setText("--");
            else binding.rankView.setText("" + item.getRank());

            if (item.getPoint() > 0) {
                // With the pattern "#,###.00", 1234.5 shows as "1,234.50" and 0.5 as ".50" because
                // the integer digits are optional. Zero or negative points never reach this line
                // and show "--".
                DecimalFormat formatter = new DecimalFormat("#,###.00");
                binding.pointView.setText(formatter.format(item.getPoint()));
            } else {
                binding.pointView.setText("--");
            }
        } else {
            // Without a user, every view is reset and pending image loads are cancelled, so
            // nothing from a recycled row remains visible.
            Picasso.get().cancelRequest(binding.imageAvatar);
            binding.imageAvatar.setImageDrawable(defaultAvatar);
            Picasso.get().cancelRequest(binding.imageCountry);
            binding.imageCountry.setImageBitmap(null);
            binding.nicknameView.setText("");
            binding.rankView.setText("--");
            binding.pointView.setText("--");
        }

        return view;
    }
}
