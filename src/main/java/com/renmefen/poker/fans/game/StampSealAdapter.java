/*
 * Feeds a paging ListView with StampSeal rows, each showing its meta's name, price, remark, loop
 * flag, end date, winner cap and image with the same fallback labels and default icon as the meta
 * list, plus a line of circles marking which goal slots are done. Rows are reused through the view
 * tag, which holds the row's binding, and there is no selection or click handling.
 */
package com.renmefen.poker.fans.game;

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
import com.renmefen.poker.fans.databinding.ListStampSealBinding;
import com.renmefen.poker.fans.domain.StampMeta;
import com.renmefen.poker.fans.domain.StampSeal;
import com.renmefen.poker.fans.util.DateTimeUtils;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

public class StampSealAdapter extends PagingBaseAdapter<StampSeal> {

    private Context context;
    /**
     * One instance shared by all rows as placeholder, error and no-URL image; this one is 110dp.
     */
    private IconicsDrawable defaultAvatar;


    public StampSealAdapter(Context context, List<StampSeal> items) {
        super(items);
        this.context = context;
        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_pricetag);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 110);
    }

    @Override
    public int getCount() {
        // items is the list passed to the superclass constructor, so the count follows that list.
        return items.size();
    }

    @Override
    public StampSeal getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Positions serve as ids, so an id names a row slot rather than a seal.
        return index;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        ListStampSealBinding binding;
        // A row is inflated only when the list view offers none to reuse; its binding is stored as
        // the tag so a reused row skips both inflation and view lookups.
        if (rowView == null) {
            binding = ListStampSealBinding.inflate(LayoutInflater.from(context), parent, false);
            rowView = binding.getRoot();
            rowView.setTag(binding);
        } else {
            binding = (ListStampSealBinding) rowView.getTag();
        }

        StampSeal seal = getItem(position);
        StampMeta stampMeta = seal.getMeta();
        binding.stampName.setText(stampMeta.getName());

        // The slot line comes from the seal itself; every other field below comes from its meta.
        String slots = makeGoalsString(seal);
        binding.goalSlots.setText(slots);

        // Only the currency form of the price is shown here; a zero or negative price shows the
        // free label.
        String eventFee = context.getString(R.string.label_free);
        if (stampMeta.getPrice() > 0) {
            String price = NumberFormat.getCurrencyInstance().format(stampMeta.getPrice());
            eventFee = context.getString(R.string.game_max_winners_format, price);
        }
        binding.entryFee.setText(eventFee);
        binding.couponName.setText(stampMeta.getRemark());


        String loopable = context.getString(R.string.game_stamp_meta_no_loop);
        if (stampMeta.isLoopable()) {
            loopable = context.getString(R.string.game_stamp_meta_loopable);
        }
        binding.loopable.setText(loopable);

        String endLine = context.getString(R.string.date_no_limit);
        if (!TextUtils.isEmpty(stampMeta.getEndlineDate())) {
            endLine = DateTimeUtils.convertDateString(DateTime.parse(stampMeta.getEndlineDate()), context);
        }
        binding.endline.setText(endLine);

        String winners = context.getString(R.string.people_no_limit);
        if (stampMeta.getMaxWinners() > 0) {
            winners = "" + stampMeta.getMaxWinners();
        }
        binding.winners.setText(winners);

        String avatarUrl = stampMeta.getSmallImageUrl();
        if (TextUtils.isEmpty(avatarUrl)) {
            // Cancels any load still pending for the reused row's previous seal so it cannot
            // replace the default icon.
            Picasso.get().cancelRequest(binding.imageAvatar);
            binding.imageAvatar.setImageDrawable(defaultAvatar);
        } else {
            Picasso.get()
                    .load(avatarUrl)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .resize(240, 240)
                    .centerCrop()
                    .into(binding.imageAvatar);
        }

        return rowView;
    }

    /**
     * Writes a filled circle for each completed slot and a hollow circle for each open one,
     * stopping at the shorter of the goal count and the completion array; with 5 goal slots and
     * completions true, true, false the result is two filled circles then one hollow, and an empty
     * array gives an empty string.
     */
    private String makeGoalsString(StampSeal seal) {
        StringBuilder builder = new StringBuilder();
        final boolean[] completedSlots = seal.getCompletedSlots();
        StampMeta stampMeta = seal.getMeta();
        for (int i = 0; i < stampMeta.getGoalSlots() && i < completedSlots.length; i++) {
            if (completedSlots[i]) {
                builder.append('\u25CF');
            } else {
                builder.append('\u25CB');
            }
        }
        return builder.toString();
    }
}
