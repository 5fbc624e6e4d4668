/*
 * Binds coupon bulks into rows showing the bank's name and image, the dealer club, an expiry text,
 * the discount as currency, and the exchange rate with the dealer's point name. The expiry text
 * depends on the bank: a number of days when expiration is dynamic, otherwise a fixed month-day
 * date. A single selectedPosition is shared across rows; a tap records it, rebinds all rows to
 * move the check mark, and passes the tapped bulk to the listener. A white price-tag icon built
 * once in the constructor serves as placeholder, error and fallback image.
 */
package com.renmefen.poker.fans.ticket;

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
import com.renmefen.poker.fans.databinding.ListExchangeCouponBinding;
import com.renmefen.poker.fans.domain.CouponBank;
import com.renmefen.poker.fans.domain.CouponBulk;
import com.renmefen.poker.fans.domain.PokerClub;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CouponBulk} and makes a call to the
 * specified {@link OnItemClickedListener}.
 */
public class ExchangeableCouponAdapter extends RecyclerView.Adapter<ExchangeableCouponAdapter.ViewHolder> {

    private Context context;
    private final List<CouponBulk> mValues;
    private final OnItemClickedListener mListener;

    private IconicsDrawable defaultAvatar;

    /**
     * -1 until the first tap, so no row is marked at first.
     */
    int selectedPosition = -1;

    public ExchangeableCouponAdapter(Context context,
                                     List<CouponBulk> items,
                                     OnItemClickedListener listener) {
        this.context = context;

        mValues = items;
        mListener = listener;

        // Shared by all rows: a white price tag, 80 dp in size with 20 dp padding.
        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_pricetag);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 20);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 80);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListExchangeCouponBinding binding = ListExchangeCouponBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CouponBulk bulk = mValues.get(position);
        holder.mItem = bulk;

        CouponBank bank = bulk.getBank();
        // The bank is read without a check, so each bulk must carry one.
        String name = bank.getName();
        holder.binding.couponName.setText(name);

        PokerClub dealer = bulk.getDealer();
        // clubName is set in both branches so a recycled row does not keep an earlier dealer's
        // name.
        if (dealer != null) {
            holder.binding.clubName.setText(dealer.getName());
        } else {
            holder.binding.clubName.setText("");
        }

        // Dynamic banks show the day count through the coupon_expired_days format; other banks
        // parse the fixed ISO date and show it with the pattern held in date_format_mmdd.
        if (bank.isDynamicExpiration()) {
            String expired = context.getString(R.string.coupon_expired_days, bank.getExpiredDays());
            holder.binding.expiredDate.setText(expired);
        } else {
            DateTime dateTime = DateTime.parse(bank.getExpiredDate());
            String mmdd = context.getString(R.string.date_format_mmdd);
            // Joda's toString(pattern) formats the date with the pattern string taken from the
            // resource.
            String expired = context.getString(R.string.coupon_expired_date_format, dateTime.toString(mmdd));
            holder.binding.expiredDate.setText(expired);
        }

        // Default-locale currency, so the symbol and the decimals follow the device locale.
        NumberFormat fmt = NumberFormat.getCurrencyInstance();
        String discountAmount = fmt.format(bank.getDiscountAmount());
        holder.binding.discountAmount.setText(discountAmount);

        // The integer instance rounds half-even, so a rate of 2.5 shows as "2" and 3.5 as "4".
        NumberFormat numberFormat = NumberFormat.getIntegerInstance();

        String exchange = numberFormat.format(bulk.getExchangeRate());
        holder.binding.exchangeRate.setText(exchange);

        // Falls back to "pt" when there is no dealer or the dealer has no point name.
        if (dealer == null || TextUtils.isEmpty(dealer.getPointName())) {
            holder.binding.pointName.setText("pt");
        } else {
            holder.binding.pointName.setText(dealer.getPointName());
        }

        String avatar = bank.getBigImageUrl();
        // With no URL, any pending Picasso load for this recycled view is cancelled first so it
        // cannot replace the default icon later.
        if (TextUtils.isEmpty(avatar)) {
            Picasso.get().cancelRequest(holder.binding.imageAvatar);
            holder.binding.imageAvatar.setImageDrawable(defaultAvatar);
        } else {
            Picasso.get()
                    .load(avatar)
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .resize(240, 240)
                    .centerCrop()
                    .into(holder.binding.imageAvatar);
        }

        // Only the tapped row gets the mark; the others are cleared because recycled views may
        // still show an old one.
        if (selectedPosition == position) {
            holder.binding.selectMark.setImageDrawable(makeCheckMaker());
        } else {
            holder.binding.selectMark.setImageDrawable(null);
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is stored, then every row is rebound so the
                // mark moves to the tapped row.
                selectedPosition = position;
                notifyDataSetChanged();

                if (mListener != null) {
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
        public final ListExchangeCouponBinding binding;
        public CouponBulk mItem;

        public ViewHolder(ListExchangeCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            // Adds the displayed coupon name to the default holder description.
            return super.toString() + " '" + binding.couponName.getText() + "'";
        }
    }

    /**
     * Accent-coloured 20 dp check mark with 2 dp padding, built fresh on each call.
     */
    private Drawable makeCheckMaker() {
        IconicsDrawable defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_ios_checkmark_outline);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorAccent);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 2);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 20);
        return defaultAvatar;
    }

    /**
     * Callback invoked when a coupon bulk is clicked.
     */
    public interface OnItemClickedListener {
        void onClicked(CouponBulk item);
    }
}
