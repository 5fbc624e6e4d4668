/*
 * Binds each StampMeta of a list into a RecyclerView row showing its name, goal slot count, price,
 * remark, loop flag, end date, winner cap and an image loaded by Picasso, with labels or a default
 * icon when a price, date, cap or image URL is absent. At most one row carries a check mark. Until
 * the user taps a row, the mark goes to the row whose id equals the old meta's id. A tap stores
 * the row's position in selectedPosition, rebinds every row so only that one is marked, then hands
 * its StampMeta to the listener if one was given.
 */
package com.renmefen.poker.fans.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListStampMetaBinding;
import com.renmefen.poker.fans.domain.StampMeta;
import com.renmefen.poker.fans.util.DateTimeUtils;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

/**
 * {@link RecyclerView.Adapter} that can display a {@link StampMeta} and makes a call to the
 * specified {@link OnItemClickedListener}.
 */
public class StampMetaAdapter extends RecyclerView.Adapter<StampMetaAdapter.ViewHolder> {

    /**
     * -1 means no row has been tapped yet, which is the only state in which the old meta's row
     * gets marked; nothing in this class sets it back to -1.
     */
    int selectedPosition = -1;
    private final List<StampMeta> mValues;
    private final OnItemClickedListener mListener;
    /**
     * May be null, in which case no row is pre-marked; only its id is ever compared.
     */
    private final StampMeta mOldMeta;
    private Context context;
    /**
     * One drawable shared by every row as placeholder, error image and the image for rows with no
     * URL.
     */
    private IconicsDrawable defaultAvatar;

    public interface OnItemClickedListener {
        public void onStampMetaClicked(StampMeta meta);
    }

    /**
     * Builds the shared default image, a white pricetag icon of 100dp with 15dp padding; the
     * listener may be null.
     */
    public StampMetaAdapter(Context context, List<StampMeta> items, StampMeta oldMeta, OnItemClickedListener listener) {
        this.context = context;
        mValues = items;
        mOldMeta = oldMeta;
        mListener = listener;
        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_pricetag);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 100);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListStampMetaBinding binding = ListStampMetaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StampMeta stampMeta = mValues.get(position);
        // Saved so the click handler passes the item this holder currently shows.
        holder.mItem = stampMeta;
        holder.binding.stampName.setText(stampMeta.getName());

        String slots = context.getString(R.string.game_goal_slots_format, stampMeta.getGoalSlots());
        holder.binding.goalSlots.setText(slots);

        // The same price is shown twice: as a plain number in renmefenPoint here, and below as
        // currency in entryFee. A zero or negative price shows the free label in both.
        String eventFee = context.getString(R.string.label_free);
        if (stampMeta.getPrice() > 0) {
            eventFee = NumberFormat.getNumberInstance().format(stampMeta.getPrice());
        }
        holder.binding.renmefenPoint.setText(eventFee);

        // Reset to the free label because eventFee still holds the plain number from above; for a
        // price of 1500 in a US locale, renmefenPoint shows 1,500 while entryFee gets $1,500.00
        // inserted into its format string.
        eventFee = context.getString(R.string.label_free);
        if (stampMeta.getPrice() > 0) {
            String price = NumberFormat.getCurrencyInstance().format(stampMeta.getPrice());
            eventFee = context.getString(R.string.game_max_winners_format, price);
        }

        holder.binding.entryFee.setText(eventFee);
        holder.binding.couponName.setText(stampMeta.getRemark());


        String loopable = context.getString(R.string.game_stamp_meta_no_loop);
        if (stampMeta.isLoopable()) {
            loopable = context.getString(R.string.game_stamp_meta_loopable);
        }
        holder.binding.loopable.setText(loopable);

        String endLine = context.getString(R.string.date_no_limit);
        if (!TextUtils.isEmpty(stampMeta.getEndlineDate())) {
            // DateTime.parse expects an ISO-style date string and throws IllegalArgumentException
            // if it cannot read it; null or empty dates keep the no-limit label.
            endLine = DateTimeUtils.convertDateString(DateTime.parse(stampMeta.getEndlineDate()), context);
        }
        holder.binding.endline.setText(endLine);

        String winners = context.getString(R.string.people_no_limit);
        if (stampMeta.getMaxWinners() > 0) {
            winners = "" + stampMeta.getMaxWinners();
        }
        holder.binding.winners.setText(winners);

        String avatarUrl = stampMeta.getSmallImageUrl();
        if (TextUtils.isEmpty(avatarUrl)) {
            // A recycled holder may still have a load pending for its previous item; cancelling it
            // keeps that image from replacing the default icon.
            Picasso.get().cancelRequest(holder.binding.imageAvatar);
            holder.binding.imageAvatar.setImageDrawable(defaultAvatar);
        } else {
            // The default icon shows while loading and if the load fails; the image is scaled to
            // fill 240 by 240 pixels and cropped from the centre.
            Picasso.get()
                    .load(avatarUrl)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .resize(240, 240)
                    .centerCrop()
                    .into(holder.binding.imageAvatar);
        }

        // A tapped position takes priority; the check below can only add a mark while nothing has
        // been tapped.
        if (selectedPosition == position) {
            holder.binding.selectMark.setImageDrawable(makeCheckMaker());
        } else {
            holder.binding.selectMark.setImageDrawable(null);
        }

        if (selectedPosition == -1 && mOldMeta != null &&
                mOldMeta.getId().equals(stampMeta.getId())) {
            holder.binding.selectMark.setImageDrawable(makeCheckMaker());
        }

        // The listener captures the position from this bind; each tap calls notifyDataSetChanged,
        // so every row is rebound and gets a fresh listener.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();

                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onStampMetaClicked(holder.mItem);
                }
            }
        });
    }

    /**
     * Builds a new accent-coloured check icon of 20dp with 2dp padding on each call.
     */
    private Drawable makeCheckMaker() {
        IconicsDrawable checkMaker = new IconicsDrawable(context, Ionicons.Icon.ion_ios_checkmark_outline);
        IconicsConvertersKt.setColorRes(checkMaker, R.color.colorAccent);
        IconicsConvertersKt.setPaddingDp(checkMaker, 2);
        IconicsConvertersKt.setSizeDp(checkMaker, 20);
        return checkMaker;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public StampMeta mItem;

        private ListStampMetaBinding binding;

        public ViewHolder(ListStampMetaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.stampName.getText() + "'";
        }
    }
}
