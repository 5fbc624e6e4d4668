/*
 * Shows the detail screen for one of three kinds of item (a seat, a special-event ticket or a
 * coupon), chosen by an int extra, and hands the matching serializable extra to a fragment placed
 * in R.id.content_main. onCreate picks the branch, and each load method sets the action bar title
 * before replacing the container's contents.
 */
package com.renmefen.poker.fans.ticket;

import android.os.Bundle;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.EventTicket;
import com.renmefen.poker.fans.util.BasicActivity;

public class TicketDetailActivity extends BasicActivity {

	/**
	 * Intent extra key for the kind. The value should be one of the three constants below; any
	 * other value matches no branch and leaves the content area empty.
	 */
	public static final String TICKET_TYPE_KEY = "ticketType";
	public static final int TICKET_SEAT = 1;
	public static final int TICKET_SPECIAL = 2;
	public static final int TICKET_COUPON = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_detail);
		// A missing extra defaults to TICKET_SEAT, so the caller must then still supply the "seat"
		// extra.
		int type = getIntent().getIntExtra(TICKET_TYPE_KEY, TICKET_SEAT);

		if (type == TICKET_SEAT) {
			EventPlayer player = (EventPlayer) getIntent()
					.getSerializableExtra("seat");
			// A missing payload shows an error and closes the screen, and the return stops
			// onCreate so no fragment is loaded.
			if(player == null){
				showSystemError(R.string.system_error_param_missed);
				finish();
				return;
			}
			loadSeatDetailFragment(player);
		} else if (type == TICKET_SPECIAL) {
			EventTicket ticket = (EventTicket) getIntent()
					.getSerializableExtra("ticket");
			if(ticket == null){
				showSystemError(R.string.system_error_param_missed);
				finish();
				return;
			}
			loadTicketDetailFragment(ticket);
		} else if (type == TICKET_COUPON) {
			EventCoupon coupon = (EventCoupon) getIntent()
					.getSerializableExtra("coupon");
			if(coupon == null){
				showSystemError(R.string.system_error_param_missed);
				finish();
				return;
			}
			loadCouponDetailFragment(coupon);
		}
	}

	private SeatDetailFragment loadSeatDetailFragment(EventPlayer player) {
		getSupportActionBar().setTitle(R.string.seat_title_detail);
		SeatDetailFragment detailFragment = SeatDetailFragment
				.newInstance(player);

		// replace removes whatever fragment already sits in the container, so only this detail
		// fragment is shown.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_main, detailFragment, detailFragment.getTag())
				.commit();
		return detailFragment;
	}

	private TicketDetailFragment loadTicketDetailFragment(EventTicket ticket) {
		getSupportActionBar().setTitle(R.string.ticket_title_detail);
		TicketDetailFragment detailFragment = TicketDetailFragment
				.newInstance(ticket);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_main, detailFragment, detailFragment.getTag()).commit();
		return detailFragment;
	}

	private CouponDetailFragment loadCouponDetailFragment(EventCoupon coupon) {
		getSupportActionBar().setTitle(R.string.coupon_title_detail);
		CouponDetailFragment detailFragment = CouponDetailFragment
				.newInstance(coupon);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_main, detailFragment, detailFragment.getTag()).commit();
		return detailFragment;
	}
}
