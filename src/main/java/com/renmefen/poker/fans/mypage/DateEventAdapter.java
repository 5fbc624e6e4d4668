/*
 * Binds tournaments to list rows showing an image, the name, the venue, the start and
 * entry-deadline times, seat usage, the fee with entry-option markers and a currency icon, and a
 * colored status badge. A binding is made once per inflated view and kept in its tag, and each
 * call sets every field again, so recycled rows carry nothing stale. The showOpenDate flag, given
 * at construction or through setShowOpenDate, decides whether the time text starts with the open
 * date. A change to it shows only as rows are next bound.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapHeading;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListDateEventBinding;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.renmefen.poker.fans.util.RenmeFenPokerIcons;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class DateEventAdapter extends PagingBaseAdapter<Tournament> {

	private Context context;
	/**
	 * One trophy drawable is shared by every row as the placeholder, the error image and the image
	 * for a blank URL.
	 */
	private IconicsDrawable defaultAvatar;
	private boolean showOpenDate;

	public DateEventAdapter(Context context, List<Tournament> items, boolean showOpenDate) {
		super(items);

		this.showOpenDate = showOpenDate;
		this.context = context;
		defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_trophy);
		IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
		IconicsConvertersKt.setPaddingDp(defaultAvatar, 20);
		IconicsConvertersKt.setSizeDp(defaultAvatar, 80);
	}

	public void setShowOpenDate(boolean showOpenDate) {
		this.showOpenDate = showOpenDate;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Tournament getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Compact badge sizing with text size 10 and padding 1, installed once when a row is inflated.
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

		ListDateEventBinding mBinding;
		View view;

		if (convertView == null) {
			mBinding = ListDateEventBinding.inflate(LayoutInflater.from(context), parent, false);
			mBinding.eventStatus.setBootstrapHeading(new StatusHeading());
			view = mBinding.getRoot();
			view.setTag(mBinding);
		} else {
			view = convertView;
			mBinding = (ListDateEventBinding) view.getTag();
		}

		Tournament item = getItem(position);
		// A null or blank URL skips Picasso and shows the default image.
		if (item.getBigImageUrl() == null || item.getBigImageUrl().trim().isEmpty()) {
			// Cancelling first stops a load still pending for this recycled view's earlier item
			// from later replacing the default image.
			Picasso.get().cancelRequest(mBinding.imageView);
			mBinding.imageView.setImageDrawable(defaultAvatar);
		} else {
			// Loaded images are resized to 240 by 240 and center-cropped, with the trophy shown
			// while loading and on failure.
			Picasso.get().load(item.getBigImageUrl())
					.placeholder(defaultAvatar)
					.error(defaultAvatar)
					.resize(240, 240)
					.centerCrop()
					.into(mBinding.imageView);
		}

		mBinding.eventName.setText(item.getName());

		// The spot must be non-null, because its location is read before the online check.
		PokerSpot spot = item.getSpot();

		String location = spot.getLocation();
		String spotInfo;

		// Online events show the spot name plus the online label, and other events show the host
		// name plus the spot location.
		if (item.isOnline()) {
			spotInfo = spot.getName() + "(" + context.getString(R.string.enum_spot_type_online) + ")";
		} else {
			spotInfo = item.getHostName() + "(" + location + ")";
		}

		mBinding.clubName.setText(spotInfo);

		// The first five characters of each time are kept, so "19:00:00" and "21:30:00" give
		// "19:00(21:30)"; a time shorter than five characters throws.
		String time = item.getStartTime().substring(0, 5) + "(" + item.getApplyEndTime().substring(0, 5) + ")";

		if (showOpenDate) {
			time = DateTimeUtils.convertDateString(DateTime.parse(item.getOpenDate()), context) + " " + time;
		}
		// Re-entries count as used seats, so 30 applied plus 5 re-entries against 40 maximum shows
		// "35/40".
		int count = item.getAppliedSeats() + item.getReentryTotal();
		mBinding.seats.setText(String.format(Locale.getDefault(), "%d/%d",
				count,
				item.getMaxSeats()));

		// Unless SP payout is disabled, the SP feature label is added after " | ".
		if (item.isSpPayoutDisabled()) {
			mBinding.startEnd.setText(time);
		} else {
			time = time + " | " + context.getString(R.string.schedule_feature_sp);
			mBinding.startEnd.setText(time);
		}

		// Marks each entry option whose level and count are both positive, in R, A, E order joined
		// by "/". Rebuy and re-entry without add-on give "R/E", shown as, for example,
		// "3,000(R/E)".
		StringBuilder builder = new StringBuilder();
		if (item.getRebuyLevel() > 0 && item.getRebuyNumber() > 0) {
			builder.append("R");
		}

		if (item.getAddonLevel() > 0 && item.getAddonNumber() > 0) {
			if (builder.length() > 0) {
				builder.append("/");
			}
			builder.append("A");
		}

		if (item.getReentryLevel() > 0 && item.getReentryNumber() > 0) {
			if (builder.length() > 0) {
				builder.append("/");
			}
			builder.append("E");
		}

		// A member fee of zero or less shows the free label instead of a number.
		String fee = context.getString(R.string.label_free);
		if (item.getMemberFee() > 0) {
			fee = NumberFormat.getNumberInstance().format(item.getMemberFee());
		}
		if (builder.length() > 0) {
			mBinding.applyFee.setText(fee + "(" + builder.toString() + ")");
		} else {
			mBinding.applyFee.setText(fee);
		}

		// Each listed currency code picks an icon, and any other code, null included, keeps the
		// cart icon.
		IIcon icCurrency = Ionicons.Icon.ion_ios_cart_outline;
		if ("RUB".equals(item.getFeeCurrency())) {
			icCurrency = FontAwesome.Icon.faw_ruble_sign;
		} else if ("KRW".equals(item.getFeeCurrency())) {
			icCurrency = FontAwesome.Icon.faw_won_sign;
		} else if ("CHIP".equals(item.getFeeCurrency())) {
			icCurrency = RenmeFenPokerIcons.Icon.svi_casino_chip;
		} else if ("JPY".equals(item.getFeeCurrency()) ||
				"CNY".equals(item.getFeeCurrency())) {
			icCurrency = Ionicons.Icon.ion_social_yen_outline;
		} else if ("EUR".equals(item.getFeeCurrency())) {
			icCurrency = Ionicons.Icon.ion_social_euro_outline;
		} else if ("USD".equals(item.getFeeCurrency()) ||
				"HKD".equals(item.getFeeCurrency()) ||
				"TWD".equals(item.getFeeCurrency())) {
			icCurrency = Ionicons.Icon.ion_social_usd_outline;
		} else if ("SP".equals(item.getFeeCurrency())) {
			icCurrency = Ionicons.Icon.ion_waterdrop;
		}

		IconicsDrawable currencyIcon = new IconicsDrawable(context, icCurrency);
		IconicsConvertersKt.setColorRes(currencyIcon, R.color.colorPrimary);
		IconicsConvertersKt.setPaddingDp(currencyIcon, 1);
		IconicsConvertersKt.setSizeDp(currencyIcon, 15);

		mBinding.feeIcon.setIcon(currencyIcon);

		// Status is decided in order: the closed flag, then an entry deadline already past, then
		// an entry start still ahead, otherwise open.
		if (item.isClosed()) {
			mBinding.eventStatus.setText(R.string.schedule_status_closed);
			mBinding.eventStatus.setBootstrapBrand(DefaultBootstrapBrand.DANGER);
		} else {
			// Date and time are joined with "T" so Joda parses them as one ISO date-time.
			String dateString = item.getApplyEndDate() + "T" + item.getApplyEndTime();
			DateTime now = DateTime.now();
			DateTime date = DateTime.parse(dateString);
			if (date.isBeforeNow()) {
				mBinding.eventStatus.setText(R.string.schedule_status_closing);
				mBinding.eventStatus.setBootstrapBrand(DefaultBootstrapBrand.WARNING);
			} else {
				dateString = item.getApplyStartDate() + "T" + item.getApplyStartTime();
				date = DateTime.parse(dateString);
				if (date.isAfterNow()) {
					mBinding.eventStatus.setText(R.string.schedule_status_notReady);
					mBinding.eventStatus.setBootstrapBrand(DefaultBootstrapBrand.REGULAR);
				} else {
					mBinding.eventStatus.setText(R.string.schedule_status_opened);
					mBinding.eventStatus.setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
				}
			}
		}
		return view;
	}

}
