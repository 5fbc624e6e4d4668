/*
 * Displays one event ticket: a QR code fetched from the service, the holder, source and expiry
 * dates, a five-row info list and an event image. For qualifying tickets it also lets the holder
 * enter the final or switch the day-1 final the ticket targets. The ticket comes through the
 * arguments bundle into mTicket, which the click handlers, the switch callback and showDetail all
 * share. Tapping the first list row opens a paged picker whose adapter reports choices through
 * onClicked into mSelectedDay1. OK sends that choice to the server, and a successful switch
 * updates mTicket and redraws the whole detail.
 */
package com.renmefen.poker.fans.ticket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.EndlessRecyclerViewScrollListener;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentTicketDetailBinding;
import com.renmefen.poker.fans.domain.EventTicket;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.SpecialEvent;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;
import com.renmefen.poker.fans.util.LabelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

public class TicketDetailFragment extends BasicFragment
		implements Day1FinalTourAdapter.OnItemClickedListener {

	private static final String LOG_TAG = "TicketDetailFragment";

	private FragmentTicketDetailBinding binding;

	private static final String ARG_TICKET = "ticket";

	/**
	 * Set in onCreate from the arguments. onCreateView and the handlers dereference it, so the
	 * fragment needs a non-null ticket.
	 */
	private EventTicket mTicket;
	private OnFragmentInteractionListener mListener;

	// load next final day1 items
	private Tournament mSelectedDay1;
	/**
	 * State of the day-1 final picker, rebuilt each time showFinalSelectDialog opens. mDay1Finals
	 * is the list handed to the adapter and grows page by page.
	 */
	private List<Tournament> mDay1Finals;
	private Day1FinalTourAdapter mDay1FinalAdapter;
	private EndlessRecyclerViewScrollListener mScrollListener;

	public TicketDetailFragment() {
		// Required empty public constructor
	}

	/**
	 * Stores the ticket under ARG_TICKET so onCreate can read it back, also when the system
	 * recreates the fragment from its arguments.
	 */
	public static TicketDetailFragment newInstance(EventTicket ticket) {
		TicketDetailFragment fragment = new TicketDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_TICKET, ticket);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTicket = (EventTicket) getArguments().getSerializable(ARG_TICKET);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		binding = FragmentTicketDetailBinding.inflate(inflater, container, false);

		// Final tickets keep the entry section, and the button is enabled only while the ticket
		// has no seat name; once a seat name is set it starts disabled.
		if(!isFinalTicket(mTicket)){
			binding.layoutFinalEntry.setVisibility(View.GONE);
		}else{
			binding.buttonFinalEntry.setBootstrapBrand(new CustomButtonStyle(getContext()));
			if(TextUtils.isEmpty(mTicket.getSeatName())){
				binding.buttonFinalEntry.setEnabled(true);
			}else{
				binding.buttonFinalEntry.setEnabled(false);
			}
		}
		binding.listBasic.setFocusable(false);
		binding.listBasic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Top Apply will can change final date
				if(position == 0){
					// Only row 0, the spot row, reacts, and only for a non-final ticket of a
					// special event. initBasicList marks that same row clickable under the same
					// condition, so the spot row must stay first there.
					if(mTicket.getSpecialEvent() != null && !mTicket.isFinalEvent()){
						showFinalSelectDialog(mTicket);
					}
				}
			}
		});
		binding.buttonFinalEntry.setOnClickListener( v -> onEntryFinal(v));
		showDetail(mTicket);

		binding.imageQrcode.setOnClickListener(v -> showQRCode(((ImageView) v).getDrawable()));
		return binding.getRoot();
	}

	/**
	 * True only when the ticket exists, belongs to a special event and is marked as its final.
	 */
	private boolean isFinalTicket(EventTicket ticket) {
		return ticket != null && ticket.getSpecialEvent() != null && ticket.isFinalEvent();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onClicked(Tournament tournament) {
		mSelectedDay1 = tournament;
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	public void onEntryFinal(View view){
		// The loading dialog is dismissed in both callbacks; on success the entry button is also
		// disabled so it cannot be pressed again on this screen.
		MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
		ServiceCaller.getInstance().entrySpecialFinal(mTicket.getId(), null, new ServiceListener<EventTicket>() {

			@Override
			public void onSuccess(EventTicket obj) {
				binding.buttonFinalEntry.setEnabled(false);
				dialog.dismiss();
			}

			@Override
			public void onFailure(ServiceError error) {
				dialog.dismiss();
				showServiceError(error);
			}
		});
	}
	
	private void showDetail(EventTicket ticket) {
		String imageUrl;
		// The banner image comes from the special event when there is one, otherwise from the
		// target event, which must then be non-null.
		if(ticket.getSpecialEvent() != null){
			imageUrl = ticket.getSpecialEvent().getSmallImageUrl();
		}else{
			imageUrl = ticket.getTargetEvent().getSmallImageUrl();
		}

		int size = dp2px(getContext(), 80);
		Log.i(LOG_TAG, "QR Code size will be " + size);
		// The server is asked for twice the pixel size, so if dp2px returned 240 the request is
		// for 480; the decoded bitmap replaces the QR view's image when the body arrives.
		ServiceCaller.getInstance().loadTicketQRCode(size * 2, ticket.getId(),
				new ServiceListener<ResponseBody>() {

			@Override
			public void onSuccess(ResponseBody body) {
				if (body != null) {
					Bitmap qrcode = BitmapFactory.decodeStream(body
							.byteStream());
					binding.imageQrcode.setImageBitmap(qrcode);
					
				} else {
					Log.e(LOG_TAG,
							"Load QR Code create failed, body is null");
				}
			}

			@Override
			public void onFailure(ServiceError error) {
				showServiceError(error);
			}
		});

		PokerUser user = ticket.getUser();
		binding.nickname.setText(user.getNickname() + "(" + user.getId() + ")");

		Tournament sourceTour = ticket.getSourceEvent();
		// Load source date
		if (sourceTour != null) {
			// The retain date is set only for tickets with a source event; otherwise the view
			// keeps the text it already had, including after a redraw from a switch.
			DateTime d1Date = DateTime.parse(sourceTour.getOpenDate());
			String dateStr = getString(R.string.format_date_mmddw, d1Date.toDate());
			binding.retainDate.setText(dateStr);
		}

		// Load expired date
		DateTime expiredDate = DateTime.parse(ticket.getExpiredDate());
		String dateStr = getString(R.string.format_date_mmddw, expiredDate.toDate());
		binding.expiredDate.setText(dateStr);

		initBasicList(ticket);

		// Picasso loads the image asynchronously, resizing it to 800x500 with a center crop and
		// showing the default drawable while loading and on error. An empty URL leaves the view
		// untouched.
		if(!TextUtils.isEmpty(imageUrl)) {
			Picasso.get()
					.load(imageUrl)
					.placeholder(R.drawable.default_400x250)
					.error(R.drawable.default_400x250)
					.resize(800, 500)
					.centerCrop()
					.into(binding.imageAvatar);
		}
	}

	/**
	 * Builds five label/detail rows in a fixed order (spot, open date, issuer name, phone, email)
	 * and binds a fresh adapter on each call, so a second call replaces the old rows.
	 */
	private void initBasicList(EventTicket ticket) {
		List<LabelTextRow> items = new ArrayList<LabelTextRow>();
		Tournament targetTour = ticket.getTargetEvent();
		String spotName;
		String openDate;
		if (targetTour != null) {
			String location = targetTour.getSpot().getLocation();
			if (targetTour.isOnline()) {
				location = getString(R.string.enum_spot_type_online);
			}

			spotName = targetTour.getHostName() + "(" + location + ")";

			DateTime openDatetime = DateTime.parse(targetTour.getOpenDate());
			String dateStr = getString(R.string.format_date_mmddw, openDatetime.toDate());
			// The open date reads as the date, then the start time and apply-end time cut to five
			// characters, so "19:00:00" and "21:30:00" give "... 19:00(21:30)". Both strings need
			// at least five characters or substring throws.
			openDate = dateStr
					+ " "
					+ targetTour.getStartTime().substring(0, 5)
					+ "("
					+ targetTour.getApplyEndTime().substring(0,
							5) + ")";
		} else {
			spotName = getString(R.string.ticket_info_target_unknown);
			openDate = getString(R.string.ticket_info_target_unknown);
		}

		LabelTextRow<String> spotNameItem = new LabelTextRow<String>();
		spotNameItem.setLabel(getString(R.string.ticket_label_spot_name));
		spotNameItem.setDetail(spotName);
		if(ticket.getSpecialEvent() != null && !ticket.isFinalEvent()){
			spotNameItem.setClickable(true);
		}

		items.add(spotNameItem);

		LabelTextRow<String> retainDateItem = new LabelTextRow<String>();
		retainDateItem.setLabel(getString(R.string.ticket_label_open_date));
		retainDateItem.setDetail(openDate);
		items.add(retainDateItem);
		
		PokerClub issuer = ticket.getIssuer();
		LabelTextRow<String> issuerItem = new LabelTextRow<String>();
		issuerItem.setLabel(getString(R.string.ticket_label_issuser));
		issuerItem.setDetail(issuer.getName());
		items.add(issuerItem);
		
		LabelTextRow<String> telItem = new LabelTextRow<String>();
		telItem.setLabel(getString(R.string.ticket_label_tel));
		// An empty or null phone or email falls back to the unknown label.
		if(TextUtils.isEmpty(issuer.getTel())){
			telItem.setDetail(getString(R.string.label_unknown));
		}else{
			telItem.setDetail(issuer.getTel());
		}
		items.add(telItem);
		
		LabelTextRow<String> emailItem = new LabelTextRow<String>();
		emailItem.setLabel(getString(R.string.ticket_label_email));
		if(TextUtils.isEmpty(issuer.getEmail())){
			emailItem.setDetail(getString(R.string.label_unknown));
		}else{
			emailItem.setDetail(issuer.getEmail());
		}
		items.add(emailItem);
		
		LabelTextAdapter adapter = new LabelTextAdapter(getContext(), items);

		binding.listBasic.setAdapter(adapter);
		binding.listBasic.onFinishLoading(false, null);
	}

	/**
	 * Called from the OK button. Because the dialog does not auto-dismiss, both early returns (no
	 * pick, or a pick equal to the current target) leave it open, and it closes only after the
	 * server accepts the switch.
	 */
	private void entryDay1Final(final MaterialDialog dialog, EventTicket ticket,
								final Tournament day1) {
		if(day1 == null){
			return;
		}
		
		Tournament target = ticket.getTargetEvent();
		if(target != null && target.getId().equals(day1.getId())){
			Log.d(LOG_TAG, "same day1 final");
			return;
		}
		ServiceCaller.getInstance().switchDay1Final(ticket.getId(), day1.getId(), new ServiceListener<EventTicket>() {
			
			@Override
			public void onSuccess(EventTicket obj) {
				// Only the seat name and target event are copied from the response into mTicket;
				// showDetail then redraws everything, including a fresh QR code request.
				mTicket.setSeatName(obj.getSeatName());
				mTicket.setTargetEvent(obj.getTargetEvent());
				showDetail(mTicket);
				dialog.dismiss();
			}
			
			@Override
			public void onFailure(ServiceError error) {
				// On failure the picker stays open so another day-1 final can be tried.
				showServiceError(error);
			}
		});
	}
	/**
	 * Form for user can select day1 final the will join.
	 * @param ticket
	 */
	private void showFinalSelectDialog(EventTicket ticket){
		final SpecialEvent specialEvent = ticket.getSpecialEvent();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		// Each opening starts with no selection and an empty list, so pages load again from page
		// 0.
		mSelectedDay1 = null;
		mDay1Finals = new ArrayList<Tournament>();
		mDay1FinalAdapter = new Day1FinalTourAdapter(getContext(), mDay1Finals, ticket.getTargetEvent(), this);
		
		mScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
		    @Override
		    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
		        // Triggered only when new data needs to be appended to the list
		    	loadNextDataFromApi(specialEvent.getId(), page);
		    }
		};
	
		
		// autoDismiss(false) keeps the dialog open after OK so entryDay1Final decides when to
		// close it, which is why Cancel must dismiss it itself.
		MaterialDialog dialog = new MaterialDialog
		        .Builder(getContext())
		        .title(specialEvent.getName())
		        .adapter(mDay1FinalAdapter, linearLayoutManager)
		        .positiveText(R.string.button_ok)
		        .negativeText(R.string.button_cancel)
		        .onPositive(new MaterialDialog.SingleButtonCallback() {
					
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						entryDay1Final(dialog, ticket, mSelectedDay1);
					}
				})
		        .onNegative(new MaterialDialog.SingleButtonCallback() {
					
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						dialog.dismiss();
					}
				})
		        .autoDismiss(false)
		        .build();
		
		RecyclerView recyclerView = dialog.getRecyclerView();
		recyclerView.setHasFixedSize(true);
		recyclerView.addOnScrollListener(mScrollListener);
		recyclerView.setMinimumHeight(dp2px(getContext(), 270));
		
		dialog.show();
		
		// The first page is requested explicitly after show; later pages come from the scroll
		// listener's onLoadMore.
		loadNextDataFromApi(specialEvent.getId(), 0);
	}
	
	private void loadNextDataFromApi(final Long eventId, final int page) {
		final MaterialDialog dialog = showProcessDialog(R.string.system_info_loading);
		ServiceCaller.getInstance().loadDay1Finals(eventId, page, new ServiceListener<List<Tournament>>() {
			
			@Override
			public void onSuccess(List<Tournament> items) {
				// The insert position is read before addAll, so with 10 rows shown and 10 arriving
				// the adapter is told about rows 10 to 19. An empty page inserts nothing.
				int index = mDay1FinalAdapter.getItemCount();
				int itemCount = items.size();
				mDay1Finals.addAll(items);
				mDay1FinalAdapter.notifyItemRangeInserted(index, itemCount);
				dialog.dismiss();
			}
			
			@Override
			public void onFailure(ServiceError error) {
				dialog.dismiss();
				showServiceError(error);
			}
		});
	 
	}
}
