/*
 * Binds ranking entries to list rows, showing each player's avatar, nickname, rank and points. Row
 * views are reused: a new row stores its generated binding in the view's tag, and a recycled row
 * reads it back from there. When the entry has a user with an image URL, Picasso loads a 150×150
 * center-cropped avatar, using a white person icon as placeholder and error image. When the URL is
 * empty or there is no user, any Picasso request still pending on that image view is cancelled
 * before the row is filled.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListRankingSlotBinding;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.RankingSlot;

import java.text.DecimalFormat;
import java.util.List;

public class RankingSlotAdapter extends ArrayAdapter<RankingSlot> {
    public RankingSlotAdapter(Context context, List<RankingSlot> slotList) {
        // Resource id 0 is passed because getView inflates its own layout through the generated
        // binding and never relies on the base class's default row inflation.
        super(context, 0, slotList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListRankingSlotBinding itemBinding;
        View itemView;
        // A new row keeps its binding in the tag so a recycled row can read it back. Every
        // convertView handed back here must therefore have come from this branch.
        if (convertView == null) {
            itemBinding = ListRankingSlotBinding.inflate(
                    LayoutInflater.from(getContext()), parent, false);
            itemView = itemBinding.getRoot();
            itemView.setTag(itemBinding);
        } else {
            itemView = convertView;
            itemBinding = (ListRankingSlotBinding) itemView.getTag();
        }

        RankingSlot slot = getItem(position);
        PokerUser user = slot.getUser();
        if(user != null) {
            IconicsDrawable iconDrawable = new IconicsDrawable(getContext(), Ionicons.Icon.ion_person);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.colorWhite);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 15);
            IconicsConvertersKt.setSizeDp(iconDrawable, 50);
            if(TextUtils.isEmpty(user.getImageUrl())){
                // On a recycled row, an earlier load for another user could still finish later and
                // replace the icon, so it is cancelled first.
                Picasso.get().cancelRequest(itemBinding.imageAvatar);
                itemBinding.imageAvatar.setImageDrawable(iconDrawable);
            } else {
                Picasso.get().load(user.getImageUrl())
                        .placeholder(iconDrawable).error(iconDrawable)
                        .resize(150, 150).centerCrop().into(itemBinding.imageAvatar);
            }
            itemBinding.nicknameView.setText(user.getNickname());
            // Appending an empty string turns the rank into its text form.
            itemBinding.rankView.setText(slot.getRank() + "");
            // The pattern groups thousands and always prints two decimals. With comma and period
            // separators, 1234.5 shows as "1,234.50", while 0.5 shows as ".50" because the integer
            // part has no required digit.
            DecimalFormat pointFormat = new DecimalFormat("#,###.00");
            itemBinding.pointView.setText(pointFormat.format(slot.getPoint()));
        } else {
            // A slot without a user blanks every field so a recycled row shows nothing left over
            // from its previous entry.
            Picasso.get().cancelRequest(itemBinding.imageAvatar);
            itemBinding.imageAvatar.setImageDrawable(null);
            itemBinding.nicknameView.setText("");
            itemBinding.rankView.setText("");
            itemBinding.pointView.setText("");
        }

        return itemView;
    }
}
