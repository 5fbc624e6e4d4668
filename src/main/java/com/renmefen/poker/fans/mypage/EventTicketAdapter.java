/*
 * Binds a paged list of EventTicket entries to rows describing one ticket: title, a used badge,
 * the target tournament's host and location, schedule, fee with rebuy and add-on availability and
 * any discount, a currency icon, serial number, seat, and an image. getView reuses the row's data
 * binding from the view tag and derives every field from the ticket, its optional special event
 * and its optional target Tournament. parseExpiredDate formats the schedule. A ticket without a
 * target event gets the unknown label in three fields and the fallback cart icon. The default
 * ticket drawable built in the constructor covers rows without an image.
 */
package com.renmefen.poker.fans.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapHeading;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.ionicons.Ionicons;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListEventTicketBinding;
import com.renmefen.poker.fans.domain.EventTicket;
import com.renmefen.poker.fans.domain.SpecialEvent;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.renmefen.poker.fans.util.RenmeFenPokerIcons;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

public class EventTicketAdapter extends PagingBaseAdapter<EventTicket> {

	private Context context;

	/**
	 * Built once and shared by all rows as the placeholder, error and no-image avatar: a white
	 * ticket icon, 100 dp with 15 dp padding.
	 */
	private IconicsDrawable defaultAvatar;

	public EventTicketAdapter(Context context, List<EventTicket> items) {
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
	public EventTicket getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position-based ids shift whenever items are inserted or removed before a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ListEventTicketBinding binding;

		// Inflates only when there is no recycled view and keeps the binding in the tag for reuse.
		// The heading style is applied once because it persists on the reused view.
		if (rowView == null) {
			binding = ListEventTicketBinding.inflate(LayoutInflater.from(context), parent, false);
			binding.ticketStatus.setBootstrapHeading(new StatusHeading());
			rowView = binding.getRoot();
			rowView.setTag(binding);
		} else {
			binding = (ListEventTicketBinding) rowView.getTag();
		}

		EventTicket ticket = getItem(position);

		// The caption depends only on whether a source event is present. The seat name below is
		// filled the same way in both cases.
		if (ticket.getSourceEvent() != null) {
			binding.seatCaption.setText(R.string.ticket_label_ticket_status);
		} else {
			binding.seatCaption.setText(R.string.ticket_label_seat);
		}
		// Only the exact status "USED" shows the badge. Any other value, null included, hides it,
		// which also clears a badge left over on a recycled row.
		if ("USED".equals(ticket.getStatus())) {
			binding.ticketStatus.setVisibility(View.VISIBLE);
			binding.ticketStatus.setText(R.string.ticket_info_status_used);
		} else {
			binding.ticketStatus.setVisibility(View.GONE);
		}

		String eventName = "";

		Tournament targetEvent = ticket.getTargetEvent();

		// A special event overrides the target event's name. With qualifiers, final-event tickets
		// get the day 2 label and other tickets get day 1. Without qualifiers, the final label is
		// used.
		if (ticket.getSpecialEvent() != null) {
			SpecialEvent specialEvent = ticket.getSpecialEvent();
			if (specialEvent.isHasQualifier()) {
				if (ticket.isFinalEvent()) {
					String day2 = context.getString(R.string.ticket_label_special_type_day2);
					eventName = specialEvent.getName() + " " + day2;
				} else {
					String day1 = context.getString(R.string.ticket_label_special_type_day1);
					eventName = specialEvent.getName() + " " + day1;
				}
			} else {
				String finalLabel = context.getString(R.string.ticket_label_special_type_final);
				eventName = specialEvent.getName() + " " + finalLabel;
			}
		} else {
			if (targetEvent == null) {
				eventName = "";
			} else {
				eventName = targetEvent.getName();
			}
		}
		binding.eventName.setText(eventName);
		// The cart icon stays when there is no target event or its currency matches none of the
		// codes below.
		IIcon curIcon = Ionicons.Icon.ion_ios_cart_outline;
		if (targetEvent != null) {
			String clubLocation = targetEvent.getSpot().getLocation();

			String detailInfo = "";

			if (targetEvent.isOnline()) {
				detailInfo = context.getString(R.string.enum_spot_type_online);
			} else {
				detailInfo = clubLocation;
			}

			binding.clubName.setText(targetEvent.getHostName() + "(" + detailInfo + ")");
			String openDate = parseExpiredDate(targetEvent);
			binding.expiredDate.setText(openDate);

			// Each flag is "o" when both the level and the count are positive, and "x" otherwise.
			// For example, rebuy level 3 with number 2 and add-on number 0 give "Ro / Ax".
			String entries = (targetEvent.getRebuyLevel() > 0 && targetEvent.getRebuyNumber() > 0) ? "Ro" : "Rx";
			entries += " / " + ((targetEvent.getAddonLevel() > 0 && targetEvent.getAddonNumber() > 0) ? "Ao" : "Ax");

			// The paid note is added only to a positive fee, so a free event never shows it even
			// when the ticket is paid.
			String memberFee = context.getString(R.string.label_free);
			if (targetEvent.getMemberFee() > 0) {
				memberFee = NumberFormat.getNumberInstance().format(targetEvent.getMemberFee());
				if (ticket.isPaid()) {
					String paidInfo = context.getString(R.string.ticket_info_fee_paid);
					memberFee += "(" + paidInfo + ")";
				}
			}

			if ("RUB".equals(targetEvent.getFeeCurrency())) {
				curIcon = FontAwesome.Icon.faw_ruble_sign;
			} else if ("KRW".equals(targetEvent.getFeeCurrency())) {
				curIcon = FontAwesome.Icon.faw_won_sign;
			} else if ("CHIP".equals(targetEvent.getFeeCurrency())) {
				curIcon = RenmeFenPokerIcons.Icon.svi_casino_chip;
			} else if ("JPY".equals(targetEvent.getFeeCurrency()) || "CNY".equals(targetEvent.getFeeCurrency())) {
				curIcon = Ionicons.Icon.ion_social_yen_outline;
			} else if ("EUR".equals(targetEvent.getFeeCurrency())) {
				curIcon = Ionicons.Icon.ion_social_euro_outline;
			} else if ("USD".equals(targetEvent.getFeeCurrency()) || "HKD".equals(targetEvent.getFeeCurrency()) || "TWD".equals(targetEvent.getFeeCurrency())) {
				curIcon = Ionicons.Icon.ion_social_usd_outline;
			} else if ("SP".equals(targetEvent.getFeeCurrency())) {
				curIcon = Ionicons.Icon.ion_waterdrop;
			}

			// A non-empty discount reason follows after a dash, e.g. "1,000(Ro / Ax) - reason".
			// Otherwise only the fee and the entry flags are shown.
			if (TextUtils.isEmpty(ticket.getDiscountReason())) {
				binding.memberFee.setText(memberFee + "(" + entries + ")");
			} else {
				binding.memberFee.setText(memberFee + "(" + entries + ") - " + ticket.getDiscountReason());
			}
		} else {
			// These three fields get the unknown label, so a recycled row does not keep text from
			// its previous ticket.
			binding.clubName.setText(R.string.ticket_info_target_unknown);
			binding.expiredDate.setText(R.string.ticket_info_target_unknown);
			binding.memberFee.setText(R.string.ticket_info_target_unknown);
		}

		IconicsDrawable iDrawable = new IconicsDrawable(context, curIcon);
		IconicsConvertersKt.setColorRes(iDrawable, R.color.colorPrimary);
		IconicsConvertersKt.setPaddingDp(iDrawable, 1);
		IconicsConvertersKt.setSizeDp(iDrawable, 15);
		binding.feeIcon.setIcon(iDrawable);
		binding.serialNo.setText(ticket.getSerialNo());
		if (TextUtils.isEmpty(ticket.getSeatName())) {
			binding.seatName.setText(R.string.ticket_info_no_seat);
		} else {
			binding.seatName.setText(ticket.getSeatName());
		}

		// The special event's image is preferred. The target event's image is used only when the
		// special one is null, so an empty special-event URL still ends in the default avatar.
		String avatarPath = (ticket.getSpecialEvent() != null) ? ticket.getSpecialEvent().getBigImageUrl() : null;

		if (avatarPath == null && targetEvent != null) {
			avatarPath = targetEvent.getBigImageUrl();
		}

		// Cancelling pending Picasso work stops an earlier load for a reused row from replacing
		// the default avatar after it is set.
		if (TextUtils.isEmpty(avatarPath)) {
			Picasso.get().cancelRequest(binding.imageAvatar);
			binding.imageAvatar.setImageDrawable(defaultAvatar);
		} else {
			// Loads the image at 240 by 240 pixels, center-cropped, showing the default avatar
			// while loading and on error.
			Picasso.get().load(avatarPath).placeholder(defaultAvatar).error(defaultAvatar).resize(240, 240).centerCrop().into(binding.imageAvatar);
		}

		return rowView;
	}

	/**
	 * A compact badge style with text size 10 and padding 1 on both axes, used for the used-ticket
	 * label.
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
	 * Parses the open date as ISO through Joda, formats it via DateTimeUtils, and trims the start
	 * and apply-end times to their first five characters, e.g. "09:00:00" to "09:00". Strings
	 * shorter than five characters throw StringIndexOutOfBoundsException.
	 */
	private String parseExpiredDate(Tournament evt) {
		DateTime openDT = DateTime.parse(evt.getOpenDate());
		String openDate = DateTimeUtils.convertDateString(openDT, context);
		return context.getString(R.string.ticket_info_expired_format, openDate, evt.getStartTime().substring(0, 5), evt.getApplyEndTime().substring(0, 5));
	}
}
