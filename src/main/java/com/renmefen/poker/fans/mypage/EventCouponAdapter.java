/*
 * Binds event coupons to list rows showing the coupon bank's name and image, the issuing club, the
 * expiry date, the serial number, the discount amount, and a badge only for used coupons. A
 * binding is made once per inflated row and kept in the view's tag, and every call sets each field
 * again, so a recycled row never shows an earlier coupon's data.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapHeading;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListEventCouponBinding;
import com.renmefen.poker.fans.domain.CouponBank;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.PokerClub;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

public class EventCouponAdapter extends PagingBaseAdapter<EventCoupon> {

	private Context context;
	/**
	 * One price-tag icon is shared as the placeholder, the error image and the fallback when there
	 * is no bank image URL.
	 */
	private IconicsDrawable defaultAvatar;

	public EventCouponAdapter(Context context, List<EventCoupon> items) {
		super(items);

		this.context = context;
		defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_pricetag);
		IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
		IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
		IconicsConvertersKt.setSizeDp(defaultAvatar, 100);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public EventCoupon getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Compact sizing for the used-coupon badge with text size 10 and padding 1, installed once per
	 * inflated row.
	 */
	class StatusHeading implements BootstrapHeading {

		@Override
		public float getTextSize(Context context) {
			return 10;
		}

		@Override
		public float horizontalPadding(Context context) {
			return 1;
		}

		@Override
		public float verticalPadding(Context context) {
			return 1;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ListEventCouponBinding mBinding;
		View view;

		if (convertView == null) {
			mBinding = ListEventCouponBinding.inflate(LayoutInflater.from(context), parent, false);
			mBinding.ticketStatus.setBootstrapHeading(new StatusHeading());

			view = mBinding.getRoot();
			view.setTag(mBinding);
		} else {
			view = convertView;
			mBinding = (ListEventCouponBinding) view.getTag();
		}
		EventCoupon item = getItem(position);

		CouponBank bank = item.getBank();
		// The bank and the issuer may each be null. Their fields are cleared when absent.
		if (bank != null) {
			mBinding.couponName.setText(bank.getName());
		} else {
			mBinding.couponName.setText(null);
		}

		PokerClub club = item.getIssuer();
		if (club != null) {
			mBinding.clubName.setText(club.getName());
		} else {
			mBinding.clubName.setText(null);
		}

		// The expiry string must be readable by Joda's ISO parser. It is reformatted with the date
		// pattern resource and then placed into the expiry text resource.
		DateTime date = DateTime.parse(item.getExpiredDate());
		String format = context.getString(R.string.date_format_yyyymmdd);
		String string = context.getString(R.string.coupon_expired_date_format, date.toString(format));
		mBinding.expiredDate.setText(string);
		mBinding.serialNo.setText(item.getSerialNo());

		// An amount of zero or less shows the not-set label, and 5000 shows as "5,000" in an
		// English locale.
		if (item.getAmount() > 0) {
			String amount = NumberFormat.getNumberInstance().format(item.getAmount());
			mBinding.discountAmount.setText(amount);
		} else {
			mBinding.discountAmount.setText(R.string.label_not_set);
		}

		// Only the exact status "USED" shows the badge. Any other value, null included, hides it
		// again on a recycled row.
		if ("USED".equals(item.getStatus())) {
			mBinding.ticketStatus.setVisibility(View.VISIBLE);
			mBinding.ticketStatus.setText(R.string.ticket_info_status_used);
		} else {
			mBinding.ticketStatus.setVisibility(View.GONE);
		}

		// The image URL comes only from the bank. With no bank or an empty URL, any pending
		// Picasso load for this view is cancelled so it cannot replace the default icon.
		String url = null;
		if (bank != null) {
			url = bank.getBigImageUrl();
		}
		if (TextUtils.isEmpty(url)) {
			Picasso.get().cancelRequest(mBinding.imageAvatar);
			mBinding.imageAvatar.setImageDrawable(defaultAvatar);
		} else {
			Picasso.get().load(url)
					.placeholder(defaultAvatar)
					.error(defaultAvatar)
					.resize(240, 240)
					.centerCrop()
					.into(mBinding.imageAvatar);
		}

		return view;
	}

}
