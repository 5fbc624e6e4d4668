/*
 * Binds a paged list of EventPlayer entries to rows that show one player's place in a tournament:
 * event name, an arrival status badge, host and location, schedule, fee with entry counts, a
 * currency icon, cash fee and payout, seat or final rank, and the event image. PagingBaseAdapter
 * holds the list as items. Each time a row is shown, getView reads one entry and its Tournament
 * detail, reusing the row's data binding stored in the view tag. parseExpiredDate builds the
 * schedule text. A single default ticket drawable, built in the constructor, is the fallback and
 * placeholder image for every row.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.text.TextUtils;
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
import com.renmefen.poker.fans.databinding.ListEventSeatBinding;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.renmefen.poker.fans.util.RenmeFenPokerIcons;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

public class EventSeatAdapter extends PagingBaseAdapter<EventPlayer> {

	private Context context;

	/**
	 * Built once per adapter and shared by all rows as the placeholder, error and no-image avatar:
	 * a white ticket icon, 100 dp in size with 15 dp padding.
	 */
	private IconicsDrawable defaultAvatar;

	public EventSeatAdapter(Context context, List<EventPlayer> items) {
		super(items);
		this.context = context;
		defaultAvatar = new IconicsDrawable(context, FontAwesome.Icon.faw_ticket_alt);
		IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
		IconicsConvertersKt.setPaddingDp(defaultAvatar, 15);
		IconicsConvertersKt.setSizeDp(defaultAvatar, 100);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public EventPlayer getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes whenever items are inserted or removed
		// before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ListEventSeatBinding binding;

		// A row is inflated only when no recycled view is passed in. Its binding is stored in the
		// tag so reuse skips inflation and view lookups. The heading style is set only here
		// because it stays on the view across reuse.
		if (rowView == null) {
			binding = ListEventSeatBinding.inflate(LayoutInflater.from(context), parent, false);
			binding.ticketStatus.setBootstrapHeading(new StatusHeading());
			rowView = binding.getRoot();
			rowView.setTag(binding);
		} else {
			binding = (ListEventSeatBinding) rowView.getTag();
		}

		EventPlayer ticket = getItem(position);

		Tournament evtDetail = ticket.getEventDetail();

		String eventName = "";

		if (evtDetail == null) {
			eventName = "";
		} else {
			eventName = evtDetail.getName();
		}

		binding.eventName.setText(eventName);
		// The badge shows only for arrived players. The checks run in order, so a closed event
		// wins over defeated, defeated wins over chip status, and the plain arrived label is the
		// fallback.
		if (ticket.isArrived()) {
			binding.ticketStatus.setVisibility(View.VISIBLE);
			if (evtDetail.isClosed()) {
				binding.ticketStatus.setText(R.string.seat_info_status_closed);
				binding.ticketStatus.setBootstrapBrand(DefaultBootstrapBrand.DANGER);
			} else if (ticket.isDefeated()) {
				binding.ticketStatus.setText(R.string.seat_info_status_defeated);
				binding.ticketStatus.setBootstrapBrand(DefaultBootstrapBrand.DANGER);
			} else if (ticket.isChiped()) {
				binding.ticketStatus.setBootstrapBrand(DefaultBootstrapBrand.WARNING);
				binding.ticketStatus.setText(R.string.seat_info_status_chiped);
			} else {
				binding.ticketStatus.setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
				binding.ticketStatus.setText(R.string.seat_info_status_arrived);
			}
		} else {
			binding.ticketStatus.setVisibility(View.GONE);
		}

		String clubLocation = evtDetail.getSpot().getLocation();

		String detailInfo = "";

		// Online events show the localized online label in place of the spot location, giving text
		// like "Host(label)".
		if (evtDetail.isOnline()) {
			detailInfo = context.getString(R.string.enum_spot_type_online);
		} else {
			detailInfo = clubLocation;
		}

		binding.clubName.setText(evtDetail.getHostName() + "(" + detailInfo + ")");
		String openDate = parseExpiredDate(evtDetail);
		binding.expiredDate.setText(openDate);

		// The entry count is reentries plus one, followed by rebuy and add-on totals only when
		// they are positive. For example, reentry 2, rebuy 1 and add-on 0 give "Ex3/Rx1".
		String entries = "Ex" + (ticket.getReentry() + 1);
		if (ticket.getRebuyTotal() > 0) {
			entries += "/Rx" + ticket.getRebuyTotal();
		}
		if (ticket.getAddonTotal() > 0) {
			entries += "/Ax" + ticket.getAddonTotal();
		}
		// A fee of zero or less shows the free label. Otherwise it is a locale-grouped number, so
		// 1500 with the entries above shows as "1,500(Ex3/Rx1)" in an English locale.
		String memberFee = context.getString(R.string.label_free);
		if (evtDetail.getMemberFee() > 0) {
			memberFee = NumberFormat.getNumberInstance().format(evtDetail.getMemberFee());
		}
		binding.memberFee.setText(memberFee + "(" + entries + ")");
		// The cart icon is kept for any currency code not matched below. A null code also keeps
		// it, because each comparison calls equals on the literal.
		IIcon curIcon = Ionicons.Icon.ion_ios_cart_outline;

		if ("RUB".equals(evtDetail.getFeeCurrency())) {
			curIcon = FontAwesome.Icon.faw_ruble_sign;
		} else if ("KRW".equals(evtDetail.getFeeCurrency())) {
			curIcon = FontAwesome.Icon.faw_won_sign;
		} else if ("CHIP".equals(evtDetail.getFeeCurrency())) {
			curIcon = RenmeFenPokerIcons.Icon.svi_casino_chip;
		} else if ("JPY".equals(evtDetail.getFeeCurrency()) || "CNY".equals(evtDetail.getFeeCurrency())) {
			curIcon = Ionicons.Icon.ion_social_yen_outline;
		} else if ("EUR".equals(evtDetail.getFeeCurrency())) {
			curIcon = Ionicons.Icon.ion_social_euro_outline;
		} else if ("USD".equals(evtDetail.getFeeCurrency()) || "HKD".equals(evtDetail.getFeeCurrency()) || "TWD".equals(evtDetail.getFeeCurrency())) {
			curIcon = Ionicons.Icon.ion_social_usd_outline;
		} else if ("SP".equals(evtDetail.getFeeCurrency())) {
			curIcon = Ionicons.Icon.ion_waterdrop;
		}

		IconicsDrawable iDrawable = new IconicsDrawable(context, curIcon);
		IconicsConvertersKt.setColorRes(iDrawable, R.color.colorPrimary);
		IconicsConvertersKt.setPaddingDp(iDrawable, 1);
		IconicsConvertersKt.setSizeDp(iDrawable, 15);
		binding.seatFeeIcon.setIcon(iDrawable);
		// The serialNo view holds the cash fee here. The payout is appended in parentheses only
		// when positive, so 3000 and 12000 give "3,000(12,000)", and a cash fee of zero shows the
		// no-info label.
		String cashLevel = context.getString(R.string.label_no_info);
		if (ticket.getCashFee() > 0) {
			cashLevel = NumberFormat.getNumberInstance().format(ticket.getCashFee());
		}
		if (ticket.getPayoutAmount() > 0) {
			String payout = NumberFormat.getNumberInstance().format(ticket.getPayoutAmount());
			binding.serialNo.setText(cashLevel + "(" + payout + ")");
		} else {
			binding.serialNo.setText(cashLevel);
		}
		// Closed events show the final rank over the applied seats, e.g. "5/120", or "--/120" when
		// the player never arrived. Open events show the seat name, or the no-seat label when it
		// is empty.
		if (evtDetail.isClosed()) {
			binding.seatCaption.setText(R.string.seat_label_rank);
			if (ticket.isArrived()) {
				binding.seatName.setText(ticket.getRank() + "/" + evtDetail.getAppliedSeats());
			} else {
				binding.seatName.setText("--/" + evtDetail.getAppliedSeats());
			}
		} else {
			binding.seatCaption.setText(R.string.ticket_label_seat);
			if (TextUtils.isEmpty(ticket.getSeatName())) {
				binding.seatName.setText(R.string.ticket_info_no_seat);
			} else {
				binding.seatName.setText(ticket.getSeatName());
			}
		}

		String avatarPath = evtDetail.getBigImageUrl();

		// Pending Picasso work must be cancelled on a recycled row, or an earlier load for a
		// previous item could finish after the default avatar is set and overwrite it.
		if (TextUtils.isEmpty(avatarPath)) {
			Picasso.get().cancelRequest(binding.imageAvatar);
			binding.imageAvatar.setImageDrawable(defaultAvatar);
		} else {
			// Remote images are resized and center-cropped to 240 by 240 pixels, with the default
			// avatar shown while loading and on failure.
			Picasso.get().load(avatarPath).placeholder(defaultAvatar).error(defaultAvatar).resize(240, 240).centerCrop().into(binding.imageAvatar);
		}

		return rowView;
	}

	/**
	 * A compact badge style for the status label: text size 10 and padding 1 both vertically and
	 * horizontally.
	 */
	class StatusHeading implements BootstrapHeading {

		@Override
		public float getTextSize(Context context) {
			return 10;
		}

		@Override
		public float verticalPadding(Context context) {
			return 1;
		}

		@Override
		public float horizontalPadding(Context context) {
			return 1;
		}
	}

	/**
	 * Parses the open date with Joda's ISO parser, formats it through DateTimeUtils, and fills the
	 * format string with the first five characters of the start and apply-end times, so "19:30:00"
	 * becomes "19:30". A time shorter than five characters throws StringIndexOutOfBoundsException.
	 */
	private String parseExpiredDate(Tournament evt) {
		DateTime openDT = DateTime.parse(evt.getOpenDate());
		String openDate = DateTimeUtils.convertDateString(openDT, context);
		return context.getString(R.string.ticket_info_expired_format, openDate, evt.getStartTime().substring(0, 5), evt.getApplyEndTime().substring(0, 5));
	}

}
