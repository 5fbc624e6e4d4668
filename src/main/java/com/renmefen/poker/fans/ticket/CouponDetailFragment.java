/*
 * Displays one coupon. The coupon travels in the fragment arguments, is read back in onCreate, and
 * is rendered by showDetail when the view is built. showDetail fills the owner, amount and expiry
 * fields right away, starts an asynchronous QR-code request whose callback writes into the shared
 * binding, and loads the bank image through Picasso. initBasicList builds the issuer rows (name,
 * phone, email) for the list view. Tapping the QR image hands its current drawable to showQRCode
 * from the base fragment.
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
import com.renmefen.poker.fans.databinding.FragmentCouponDetailBinding;
import com.renmefen.poker.fans.domain.CouponBank;
import com.renmefen.poker.fans.domain.EventCoupon;
import com.renmefen.poker.fans.domain.LabelTextRow;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerUser;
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
 * Shows the details and the QR code of a coupon.
 * Use the {@link CouponDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CouponDetailFragment extends BasicFragment {

    /**
     * Bundle key written by newInstance and read by onCreate; both must use the same string or the
     * coupon is not found.
     */
    private static final String ARG_TICKET = "coupon";
    private static final String LOG_TAG = "CouponDetailFragment";

    private OnFragmentInteractionListener mListener;

    /**
     * Set in onCreate from the arguments; it stays null when the fragment was built without
     * arguments.
     */
    private EventCoupon mCoupon;


    /**
     * Created in onCreateView; the QR-code callback writes into it when the response arrives,
     * after showDetail has returned.
     */
    private FragmentCouponDetailBinding binding;

    public CouponDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param coupon The coupon to show.
     * @return A new instance of fragment CouponDetailFragment.
     */
    public static CouponDetailFragment newInstance(EventCoupon coupon) {
        // The coupon is kept as a Serializable in the arguments Bundle so the system can recreate
        // the fragment through the empty constructor and still find it.
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TICKET, coupon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments set, mCoupon keeps its null default.
            mCoupon = (EventCoupon) getArguments().getSerializable(ARG_TICKET);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root view itself.
        binding = FragmentCouponDetailBinding.inflate(inflater, container, false);
        binding.listBasic.setFocusable(false);

        // Must run after inflate, since showDetail writes into the binding fields.
        showDetail(mCoupon);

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

    private void showDetail(EventCoupon coupon) {
        // The request below asks for twice this value, so a size of 160 leads to a 320 image being
        // requested.
        int size = dp2px(getContext(), 80.0F);
        Log.i(LOG_TAG, "QR Code size will be " + size);

        ServiceCaller.getInstance().loadCouponQRCode(size * 2, coupon.getId(), new ServiceListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                if (body != null) {
                    // The response bytes are decoded straight into a Bitmap; decodeStream returns
                    // null for bytes it cannot decode, and setting null leaves the view without an
                    // image.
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

        PokerUser user = coupon.getUser();
        // Nickname followed by the user id in parentheses, e.g. "abc" and 42 give "abc(42)".
        binding.nickname.setText(user.getNickname() + "(" + user.getId() + ")");

        NumberFormat fmt = NumberFormat.getNumberInstance();
        // Default-locale number grouping with no currency symbol, e.g. 10000 shows as "10,000" in
        // an English locale.
        String num = fmt.format(coupon.getAmount());
        binding.discountAmount.setText(num);

        // DateTime.parse expects ISO-8601 text and throws IllegalArgumentException for other
        // forms.
        DateTime dateTime = DateTime.parse(coupon.getExpiredDate());
        // The Date becomes the format argument of the date string resource.
        String expDate = getString(R.string.format_date_yyyymmddw, dateTime.toDate());
        binding.expiredDate.setText(expDate);

        initBasicList(coupon);

        CouponBank bank = coupon.getBank();
        // Stays null when the coupon has no bank, so the image load below is skipped and the
        // layout's own image remains.
        String schoolImage = null;
        if (bank != null) {
            schoolImage = bank.getSmallImageUrl();
        }
        if (!TextUtils.isEmpty(schoolImage)) {
            // The default drawable shows while loading and on error; the result is resized to 800
            // x 500 and center-cropped.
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
     * Builds three rows in fixed order (issuer name, phone, email) and hands them to a
     * LabelTextAdapter for the list.
     */
    private void initBasicList(EventCoupon coupon) {
        List<LabelTextRow> list = new ArrayList<>();

        PokerClub issuser = coupon.getIssuer();
        LabelTextRow issuse = new LabelTextRow();
        issuse.setLabel(getString(R.string.ticket_label_issuser));
        issuse.setDetail(issuser.getName());
        list.add(issuse);

        LabelTextRow tel = new LabelTextRow();
        tel.setLabel(getString(R.string.ticket_label_tel));
        // A null or empty phone shows the unknown label rather than a blank cell; the email row
        // below uses the same rule.
        if (TextUtils.isEmpty(issuser.getTel())) {
            tel.setDetail(getString(R.string.label_unknown));
        } else {
            tel.setDetail(issuser.getTel());
        }
        list.add(tel);

        LabelTextRow email = new LabelTextRow();
        email.setLabel(getString(R.string.ticket_label_email));
        if (TextUtils.isEmpty(issuser.getEmail())) {
            email.setDetail(getString(R.string.label_unknown));
        } else {
            email.setDetail(issuser.getEmail());
        }
        list.add(email);

        LabelTextAdapter adapter = new LabelTextAdapter(getContext(), list);

        binding.listBasic.setAdapter(adapter);
        binding.listBasic.onFinishLoading(false, null);
    }
}
