/*
 * Shows a list of event coupons as selectable rows. Each row shows the bank name, the issuing
 * club, an expiry date parsed from text and reformatted, a currency-formatted discount, a serial
 * number and either a Picasso-loaded image or a tag icon. One row at a time can be selected, and
 * its position is held in selectedPosition. A click stores that row's position and rebinds every
 * row so only it shows a checkmark. It then passes the clicked coupon to the listener. The list
 * passed in is kept by reference, so changes to it must be followed by a notify call.
 */
package com.renmefen.poker.fans.entry;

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
import com.renmefen.poker.fans.databinding.ListAvailableCouponBinding;
import com.renmefen.poker.fans.domain.CouponBank;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.PokerClub;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

public class AvailableCouponAdapter extends RecyclerView.Adapter<AvailableCouponAdapter.ViewHolder> {

    private final List<EventCoupon> mValues;
    /**
     * -1 means nothing is selected; adapter positions start at 0, so no row matches it.
     */
    int selectedPosition = -1;
    private final OnItemClickedListener mListener;
    /**
     * Built once and shared by every row as the placeholder, the error image and the fallback when
     * a bank has no image URL.
     */
    private IconicsDrawable defaultAvatar;
    private Context context;

    public AvailableCouponAdapter(Context context, List<EventCoupon> items, OnItemClickedListener listener) {
        this.context = context;
        mValues = items;
        mListener = listener;
        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_pricetag);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 20);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 80);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListAvailableCouponBinding binding = ListAvailableCouponBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder keeps the bound coupon so the click listener reports the item shown in this
        // row.
        EventCoupon coupon = mValues.get(position);
        holder.mItem = coupon;
        CouponBank bank = coupon.getBank();
        holder.binding.couponName.setText(bank.getName());
        PokerClub club = coupon.getIssuer();
        // Clearing the text when there is no issuer matters because a recycled view would
        // otherwise keep the previous row's club name.
        if(club != null) {
            holder.binding.clubName.setText(club.getName());
        } else {
            holder.binding.clubName.setText("");
        }
        // DateTime.parse reads ISO 8601 text and throws on anything else. The display pattern
        // comes from a string resource, and the formatted date is then placed into a second format
        // string.
        DateTime expiredDate = DateTime.parse(coupon.getExpiredDate());
        String dateFormatPattern = context.getString(R.string.date_format_mmdd);
        String dateString = expiredDate.toString(dateFormatPattern);
        String expiredDateText = context.getString(R.string.coupon_expired_date_format, dateString);
        holder.binding.expiredDate.setText(expiredDateText);
        // The currency symbol and grouping follow the device's default locale.
        String priceString = NumberFormat.getCurrencyInstance().format(bank.getDiscountAmount());
        holder.binding.discountAmount.setText(priceString);
        holder.binding.serialNo.setText(coupon.getSerialNo());
        if (TextUtils.isEmpty(bank.getBigImageUrl())) {
            // Cancelling matters on a recycled view: a load still pending from an earlier bind
            // would otherwise replace the default icon later.
            Picasso.get().cancelRequest(holder.binding.imageAvatar);
            holder.binding.imageAvatar.setImageDrawable(defaultAvatar);
        } else {
            // The remote image is scaled to 240x240 pixels and center-cropped; the default icon
            // covers both loading and failure.
            Picasso.get()
                    .load(bank.getBigImageUrl())
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .resize(240, 240)
                    .centerCrop()
                    .into(holder.binding.imageAvatar)
            ;
        }

        // Setting null on unselected rows removes a checkmark that a recycled view may still
        // carry.
        if (selectedPosition == position) {
            holder.binding.selectMark.setImageDrawable(makeCheckMaker());
        } else {
            holder.binding.selectMark.setImageDrawable(null);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. A full rebind is used
                // so the previously checked row loses its mark.
                selectedPosition = position;
                notifyDataSetChanged();
                if(null != mListener){
                    mListener.onClicked(holder.mItem);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ListAvailableCouponBinding binding;
        public EventCoupon mItem;

        public ViewHolder(ListAvailableCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + binding.couponName.getText() + "'";
        }
    }

    public interface OnItemClickedListener {
        void onClicked(EventCoupon item);
    }

    /**
     * A new checkmark drawable is made on every bind of the selected row: accent colour, 20dp, 2dp
     * padding.
     */
    private Drawable makeCheckMaker() {
        IconicsDrawable drawable = new IconicsDrawable(this.context, Ionicons.Icon.ion_ios_checkmark_outline);
        IconicsConvertersKt.setColorRes(drawable, R.color.colorAccent);
        IconicsConvertersKt.setPaddingDp(drawable, 2);
        IconicsConvertersKt.setSizeDp(drawable, 20);
        return drawable;
    }
}
