/*
 * Displays one tournament seat. The seat is passed through the fragment arguments, read in
 * onCreate and rendered by showDetail from onCreateView. showDetail requests the seat's QR code
 * asynchronously, sets the seat name and its colour from the arrival state, shows the player's
 * nickname and id with a hint when chiped, and loads the event image. initBasicList adds five rows
 * drawn from the seat's tournament: event name, starting chips, start time, date and host. Tapping
 * the QR image hands its current drawable to showQRCode from the base fragment.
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
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentSeatDetailBinding;
import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.LabelTextAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

/**
 * Shows the details and the QR code of a player's seat.
 * Use the {@link SeatDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SeatDetailFragment extends BasicFragment {
    /**
     * Bundle key written by newInstance and read by onCreate; both must use the same string.
     */
    private static final String ARG_SEAT = "seat";
    private static final String LOG_TAG = "SeatDetailFragment";

    private OnFragmentInteractionListener mListener;

    /**
     * Set in onCreate from the arguments; it stays null when the fragment was built without
     * arguments.
     */
    private EventPlayer mSeat;

    /**
     * Created in onCreateView; the QR-code callback writes into it after showDetail has returned.
     */
    private FragmentSeatDetailBinding binding;

    public SeatDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param seat A player seat assigned situation.
     * @return A new instance of fragment SeatDetailFragment.
     */
    public static SeatDetailFragment newInstance(EventPlayer seat) {
        // The seat is stored as a Serializable so the system can recreate the fragment through the
        // empty constructor and still find it.
        SeatDetailFragment fragment = new SeatDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SEAT, seat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSeat = (EventPlayer) getArguments().getSerializable(ARG_SEAT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root view itself.
        binding = FragmentSeatDetailBinding.inflate(inflater, container, false);

        binding.listBasic.setFocusable(false);

        // Must run after inflate, since showDetail writes into the binding fields.
        showDetail(mSeat);

        // Passes whatever drawable the view holds at tap time, which is empty until the QR request
        // has succeeded.
        binding.imageQrcode.setOnClickListener(view -> {
            showQRCode(((ImageView) view).getDrawable());
        });
        return binding.getRoot();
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


    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void showDetail(EventPlayer seat) {
        // The image URL is read from the seat's tournament up front, so a tournament is required
        // here; the image load itself runs at the end of the method.
        String schoolImage = seat.getEventDetail().getSmallImageUrl();

        // The request below asks for twice this value, e.g. a size of 160 requests a 320 image.
        int size = dp2px(getContext(), 80.0F);
        Log.i(LOG_TAG, "QR Code size will be " + size);

        ServiceCaller.getInstance().loadSeatQRCode(size * 2, seat.getId(), new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                if (body != null) {
                    // Decodes the response bytes into a Bitmap; decodeStream returns null for
                    // bytes it cannot decode.
                    Bitmap bmp = BitmapFactory.decodeStream(body.byteStream());
                    binding.imageQrcode.setImageBitmap(bmp);
                } else {
                    Log.e(LOG_TAG, "Load QR Code create failed, body is null");
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // Failure reporting is left to showServiceError from the base fragment.
                showServiceError(error);
            }
        });

        // Without a seat name the no-seat text shows in the layout's colour; the colour rules
        // below run only when a name exists.
        if (TextUtils.isEmpty(seat.getSeatName())) {
            binding.seatName.setText(R.string.ticket_info_no_seat);
        } else {
            binding.seatName.setText(seat.getSeatName());

            // For arrived seats, defeated (red) wins over chiped (dark yellow), which wins over
            // the primary dark colour; seats not yet arrived keep the existing text colour.
            if (seat.isArrived()) {
                if (seat.isDefeated()) {
                    int color = getResources().getColor(R.color.colorFlatRed);
                    binding.seatName.setTextColor(color);
                } else if (seat.isChiped()) {
                    int color = getResources().getColor(R.color.colorFlatYellowDark);
                    binding.seatName.setTextColor(color);
                } else {
                    int color = getResources().getColor(R.color.colorPrimaryDark);
                    binding.seatName.setTextColor(color);
                }
            }
        }

        PokerUser user = seat.getUser();
        String chipedFlag = seat.isChiped() ? " | " + getString(R.string.seat_info_chiped_hint) : "";
        // The chiped hint is appended only for chiped seats, e.g. "nickname(ID : 42) | " followed by the
        // hint.
        binding.nicknameSerial.setText(user.getNickname() + "(ID : " + user.getId() + ")" + chipedFlag);

        // Builds the detail list after the header fields are set.
        initBasicList(seat);

        // Skipped for a null or empty URL, leaving the layout's own image.
        if (!TextUtils.isEmpty(schoolImage)) {
            Picasso.get()
                    .load(schoolImage)
                    .placeholder(R.drawable.default_400x250)
                    .error(R.drawable.default_400x250)
                    .resize(800, 500)
                    .centerCrop()
                    .into(binding.imageAvatar);
        }
    }

    /**
     * Builds five rows in fixed order (event, stack, start time, date, host) and hands them to a
     * LabelTextAdapter.
     */
    private void initBasicList(EventPlayer seat) {
        List<LabelTextRow> list = new ArrayList<>();

        Tournament tournament = seat.getEventDetail();
        // Shows "--" as the event name when the seat has no tournament.
        String evtName = tournament != null ? tournament.getName() : "--";

        LabelTextRow row1 = new LabelTextRow<String>();
        row1.setLabel(getString(R.string.ticket_label_event));
        row1.setDetail(evtName);
        list.add(row1);

        LabelTextRow row4 = new LabelTextRow<String>();
        row4.setLabel(getString(R.string.seat_label_stack));
        NumberFormat fmt = NumberFormat.getNumberInstance();
        // Default-locale grouping, e.g. 20000 starting chips show as "20,000" in an English
        // locale.
        String num = fmt.format(tournament.getStartChips());
        row4.setDetail(num);
        list.add(row4);

        LabelTextRow row5 = new LabelTextRow<String>();
        row5.setLabel(getString(R.string.seat_label_start_time));
        // Keeps the first five characters, so "13:00:00" shows as "13:00"; the string must be at
        // least five characters long.
        String time = tournament.getStartTime().substring(0, 5);
        row5.setDetail(time);
        list.add(row5);

        LabelTextRow row2 = new LabelTextRow<String>();
        row2.setLabel(getString(R.string.ticket_label_date));
        // DateTime.parse expects ISO-8601 text; the Date becomes the format argument of the date
        // resource.
        DateTime dateTime = DateTime.parse(tournament.getOpenDate());
        String date = getString(R.string.format_date_yyyymmddw, dateTime.toDate());
        row2.setDetail(date);
        list.add(row2);

        LabelTextRow row3 = new LabelTextRow<String>();
        row3.setLabel(getString(R.string.ticket_label_issuser));
        // The host name is shown under the issuer label.
        row3.setDetail(tournament.getHostName());
        list.add(row3);

        LabelTextAdapter adapter = new LabelTextAdapter(getContext(), list);

        binding.listBasic.setAdapter(adapter);
        binding.listBasic.onFinishLoading(false, null);
    }
}
