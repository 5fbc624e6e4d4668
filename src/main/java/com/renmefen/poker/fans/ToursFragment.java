package com.renmefen.poker.fans;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmefen.poker.fans.databinding.FragmentToursBinding;
import com.renmefen.poker.fans.databinding.FragmentToursListBinding;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.Tournament;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.DateTimeUtils;
import com.squareup.picasso.Picasso;

import org.joda.time.DateTime;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A fragment representing a list of public tournaments, loaded page by page from the server.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class ToursFragment extends BasicFragment {

    private OnListFragmentInteractionListener mListener;

    private FragmentToursListBinding binding;
    private TourRecyclerViewAdapter viewAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The adapter holds this same list instance, so rows are added here and then announced.
     */
    private List<Tournament> tourList = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ToursFragment() {
    }

    public static ToursFragment newInstance() {
        return new ToursFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentToursListBinding.inflate(inflater, container, false);

        // Set the adapter
        Context context = binding.list.getContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.list.setLayoutManager(layoutManager);
        viewAdapter = new TourRecyclerViewAdapter(context, tourList, mListener);
        binding.list.setAdapter(viewAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Only a list holding whole pages can have more. A short last page stops loading.
                if (totalItemsCount % ServiceCaller.PAGE_SIZE == 0) {
                    loadNextDataFromApi(page);
                }
            }
        };
        binding.list.addOnScrollListener(scrollListener);

        tourList.clear();
        loadNextDataFromApi(0);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void loadNextDataFromApi(final int page) {
        // No keyword: every public tournament, in the server's order.
        ServiceCaller.getInstance().loadPublicEvents(null, page, new ServiceListener<List<Tournament>>() {
            @Override
            public void onSuccess(List<Tournament> tours) {
                if (tours == null || tours.isEmpty()) {
                    return;
                }
                int curSize = viewAdapter.getItemCount();
                tourList.addAll(tours);
                viewAdapter.notifyItemRangeInserted(curSize, tours.size());
            }

            @Override
            public void onFailure(ServiceError error) {
                showServiceError(error);
            }
        });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Tournament item);
    }

    /**
     * {@link RecyclerView.Adapter} that can display a {@link Tournament} and makes a call to the
     * specified {@link OnListFragmentInteractionListener}.
     */
    public static class TourRecyclerViewAdapter extends RecyclerView.Adapter<TourRecyclerViewAdapter.ViewHolder> {

        private final Context context;
        private final List<Tournament> mValues;
        private final OnListFragmentInteractionListener mListener;

        /**
         * items is used as given and not copied. The owner adds to it and calls the notify methods.
         */
        public TourRecyclerViewAdapter(Context context, List<Tournament> items,
                                       OnListFragmentInteractionListener listener) {
            this.context = context;
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(FragmentToursBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            Tournament item = holder.mItem;

            holder.binding.name.setText(item.getName());
            holder.binding.clubName.setText(item.getHostName());

            // Online events have no place, so they show the online label instead.
            PokerSpot spot = item.getSpot();
            if (item.isOnline()) {
                holder.binding.location.setText(R.string.enum_spot_type_online);
            } else if (spot != null) {
                holder.binding.location.setText(spot.getLocation());
            } else {
                holder.binding.location.setText(R.string.label_no_info);
            }

            if (!TextUtils.isEmpty(item.getOpenDate())) {
                holder.binding.openDate.setText(
                        DateTimeUtils.convertDateString(DateTime.parse(item.getOpenDate()), context));
            } else {
                holder.binding.openDate.setText("");
            }
            // Keeps hours and minutes, for example "19:30:00" becomes "19:30".
            holder.binding.startTime.setText(shortTime(item.getStartTime()));
            holder.binding.closedTime.setText(shortTime(item.getApplyEndTime()));

            // A fee of zero or less shows the free label instead of a number.
            if (item.getMemberFee() > 0) {
                holder.binding.fee.setText(item.getCurrencySymbol()
                        + NumberFormat.getNumberInstance().format(item.getMemberFee()));
            } else {
                holder.binding.fee.setText(R.string.label_free);
            }

            // Re-entries count toward the used seats, as in the schedule rows.
            int count = item.getAppliedSeats() + item.getReentryTotal();
            holder.binding.seats.setText(String.format(Locale.getDefault(), "%d/%d",
                    count, item.getMaxSeats()));

            String imageUrl = item.getBigImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = item.getSmallImageUrl();
            }
            if (TextUtils.isEmpty(imageUrl)) {
                Picasso.get().cancelRequest(holder.binding.imageView);
                holder.binding.imageView.setImageResource(R.drawable.default_400x250);
            } else {
                Picasso.get().load(imageUrl)
                        .placeholder(R.drawable.default_400x250)
                        .error(R.drawable.default_400x250)
                        .resize(400, 250)
                        .centerCrop()
                        .into(holder.binding.imageView);
            }

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }

        /**
         * The server sends times as "HH:mm:ss". Shorter or missing values are shown as they are.
         */
        private String shortTime(String time) {
            if (time == null || time.length() < 5) {
                return time;
            }
            return time.substring(0, 5);
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final FragmentToursBinding binding;
            public Tournament mItem;

            public ViewHolder(FragmentToursBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mItem.getName() + "'";
            }
        }
    }
}
