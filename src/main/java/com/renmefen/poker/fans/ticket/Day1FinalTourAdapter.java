/*
 * Binds tournaments into rows showing host and spot, date with start and entry-close times,
 * location, fee with rebuy and add-on flags, seat count and an image. Selection is a single
 * position shared across all rows: a tap stores it, rebinds every row and reports the tapped
 * tournament to the listener. Before any tap, the row whose id equals the previously chosen final,
 * if one was given, carries the check mark. One trophy icon built in the constructor is reused as
 * placeholder, error and fallback image for every row.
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
import com.renmefen.poker.fans.databinding.ListDay1FinalBinding;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.Tournament;

import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Tournament} and makes a call to the
 * specified {@link OnItemClickedListener}.
 */
public class Day1FinalTourAdapter extends RecyclerView.Adapter<Day1FinalTourAdapter.ViewHolder> {

    private Context context;
    private final List<Tournament> mValues;
    /**
     * Tournament chosen earlier; when null, no row is marked before the first tap.
     */
    private final Tournament mOldFinal;
    private final OnItemClickedListener mListener;
    private IconicsDrawable defaultAvatar;

    /**
     * -1 means no row has been tapped yet; only while it is -1 can the mOldFinal row show its
     * mark.
     */
    int selectedPosition = -1;

    public Day1FinalTourAdapter(Context context,
                                List<Tournament> items,
                                Tournament oldFinal,
                                OnItemClickedListener listener) {
        this.context = context;

        mValues = items;
        mOldFinal = oldFinal;
        mListener = listener;

        // Built once and shared by all rows: a white trophy, 80 dp in size with 20 dp padding.
        defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_trophy);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorWhite);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 20);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 80);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListDay1FinalBinding binding = ListDay1FinalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Tournament tournament = mValues.get(position);
        holder.mItem = tournament;

        PokerSpot spot = tournament.getSpot();
        // The spot is read even for online tours, which only swap its name for the online label;
        // its location is still shown below.
        String spotName = spot.getName();

        if (tournament.isOnline()) {
            spotName = context.getString(R.string.enum_spot_type_online);
        }
        // e.g. host "Club A" at a spot named "Hall" gives "Club A(Hall)".
        String text = tournament.getHostName() + "(" + spotName + ")";
        holder.binding.spotName.setText(text);

        // Start and entry-close times are cut to their first five characters, so "19:30:00" shows
        // as "19:30"; each string must be at least five characters long.
        DateTime dateTime = DateTime.parse(tournament.getOpenDate());
        String time = context.getString(R.string.format_date_mmddw, dateTime.toDate())
                + " " + tournament.getStartTime().substring(0, 5)
                + "(" + tournament.getApplyEndTime().substring(0, 5) + ")";
        holder.binding.openDate.setText(time);

        holder.binding.location.setText(spot.getFullLocation());

        // "Ro" and "Ao" mark rebuy and add-on as open only when both the level and the count are
        // positive; otherwise "Rx" and "Ax" are shown.
        String ropen = "Rx";
        if (tournament.getRebuyLevel() > 0 && tournament.getRebuyNumber() > 0) {
            ropen = "Ro";
        }
        String aopen = "Ax";
        if (tournament.getAddonLevel() > 0 && tournament.getAddonNumber() > 0) {
            aopen = "Ao";
        }
        String str = context.getString(R.string.label_free);
        // Fees of zero or less show the free label. Otherwise the tour's own currency symbol is put
        // before the grouped number, e.g. "¥10,000(Ro/Ax)".
        if (tournament.getMemberFee() > 0) {
            NumberFormat fmt = NumberFormat.getNumberInstance();
            str = tournament.getCurrencySymbol() + fmt.format(tournament.getMemberFee());
        }
        // The flags are appended in both cases, so a free tour shows the free label followed by,
        // e.g., "(Rx/Ax)".
        str = str + "(" + ropen + "/" + aopen + ")";
        holder.binding.applyFee.setText(str);


        // Applied over maximum seats, e.g. 12 and 60 give "12/60".
        str = tournament.getAppliedSeats() + "/" + tournament.getMaxSeats();

        holder.binding.appliedSeats.setText(str);

        // With no URL, any pending Picasso load for this recycled view is cancelled first so an
        // older request cannot replace the default icon later.
        if (TextUtils.isEmpty(tournament.getBigImageUrl())) {
            Picasso.get().cancelRequest(holder.binding.imageView);
            holder.binding.imageView.setImageDrawable(defaultAvatar);
        } else {
            Picasso.get()
                    .load(tournament.getBigImageUrl())
                    .placeholder(defaultAvatar)
                    .error(defaultAvatar)
                    .resize(240, 240)
                    .centerCrop()
                    .into(holder.binding.imageView);
        }

        // makeCheckMaker builds a new drawable on each call, so each marked row gets its own
        // instance.
        if (selectedPosition == position) {
            holder.binding.selectMark.setImageDrawable(makeCheckMaker());
        } else {
            holder.binding.selectMark.setImageDrawable(null);
        }

        // Applies only while nothing has been tapped; the ids are compared with equals, so
        // mOldFinal's id must not be null.
        if (selectedPosition == -1 && mOldFinal != null) {
            if (mOldFinal.getId().equals(tournament.getId())) {
                holder.binding.selectMark.setImageDrawable(makeCheckMaker());
            }
        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is stored, then every row is rebound so the
                // old mark clears and the new one appears.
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
        private ListDay1FinalBinding binding;
        public Tournament mItem;

        public ViewHolder(ListDay1FinalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public String toString() {
            // Adds the displayed spot text to the default holder description.
            return super.toString() + " '" + binding.spotName.getText() + "'";
        }
    }

    /**
     * Accent-coloured 20 dp check mark with 2 dp padding; the local variable shares the field's
     * name but only the new icon is returned.
     */
    private Drawable makeCheckMaker() {
        IconicsDrawable defaultAvatar = new IconicsDrawable(context, Ionicons.Icon.ion_ios_checkmark_outline);
        IconicsConvertersKt.setColorRes(defaultAvatar, R.color.colorAccent);
        IconicsConvertersKt.setPaddingDp(defaultAvatar, 2);
        IconicsConvertersKt.setSizeDp(defaultAvatar, 20);
        return defaultAvatar;
    }

    /**
     * Callback invoked when a tournament is clicked.
     */
    public interface OnItemClickedListener {
        void onClicked(Tournament item);
    }
}
