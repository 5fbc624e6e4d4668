package com.renmefen.poker.fans;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmefen.poker.fans.databinding.FragmentSpotsBinding;
import com.renmefen.poker.fans.databinding.FragmentSpotsListBinding;
import com.renmefen.poker.fans.domain.PokerSpot;
import com.renmefen.poker.fans.domain.SpotType;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of public poker spots, loaded page by page from the server.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class SpotsFragment extends BasicFragment {

    private OnListFragmentInteractionListener mListener;

    private FragmentSpotsListBinding binding;
    private SpotRecyclerViewAdapter viewAdapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * The adapter holds this same list instance, so rows are added here and then announced.
     */
    private List<PokerSpot> spotList = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SpotsFragment() {
    }

    public static SpotsFragment newInstance() {
        return new SpotsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSpotsListBinding.inflate(inflater, container, false);

        // Set the adapter
        Context context = binding.list.getContext();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.list.setLayoutManager(layoutManager);
        viewAdapter = new SpotRecyclerViewAdapter(context, spotList, mListener);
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

        spotList.clear();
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
        // No keyword: every public spot, in the server's order.
        ServiceCaller.getInstance().loadPublicSpots(null, page, new ServiceListener<List<PokerSpot>>() {
            @Override
            public void onSuccess(List<PokerSpot> spots) {
                if (spots == null || spots.isEmpty()) {
                    return;
                }
                int curSize = viewAdapter.getItemCount();
                spotList.addAll(spots);
                viewAdapter.notifyItemRangeInserted(curSize, spots.size());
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
        void onListFragmentInteraction(PokerSpot item);
    }

    /**
     * {@link RecyclerView.Adapter} that can display a {@link PokerSpot} and makes a call to the
     * specified {@link OnListFragmentInteractionListener}.
     */
    public static class SpotRecyclerViewAdapter extends RecyclerView.Adapter<SpotRecyclerViewAdapter.ViewHolder> {

        private final Context context;
        private final List<PokerSpot> mValues;
        private final OnListFragmentInteractionListener mListener;

        /**
         * items is used as given and not copied. The owner adds to it and calls the notify methods.
         */
        public SpotRecyclerViewAdapter(Context context, List<PokerSpot> items,
                                       OnListFragmentInteractionListener listener) {
            this.context = context;
            mValues = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(FragmentSpotsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mItem = mValues.get(position);
            PokerSpot item = holder.mItem;

            holder.binding.name.setText(item.getName());
            holder.binding.clubName.setText(item.getOwnerName());
            holder.binding.location.setText(item.getLocation());
            holder.binding.spotType.setText(spotTypeName(item.getSpotType()));

            String imageUrl = item.getBigImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = item.getSmallImageUrl();
            }
            if (TextUtils.isEmpty(imageUrl)) {
                Picasso.get().cancelRequest(holder.binding.imageView);
                holder.binding.imageView.setImageResource(R.drawable.logo);
            } else {
                Picasso.get().load(imageUrl)
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .resize(150, 150)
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
         * The spot type arrives as a SpotType name. Null or unknown names show as others.
         */
        private String spotTypeName(String type) {
            int resId = R.string.enum_spot_type_others;
            if (SpotType.AMUSEMENT.name().equals(type)) {
                resId = R.string.enum_spot_type_amusement;
            } else if (SpotType.GAMECENTER.name().equals(type)) {
                resId = R.string.enum_spot_type_gamecenter;
            } else if (SpotType.ONLINE.name().equals(type)) {
                resId = R.string.enum_spot_type_online;
            } else if (SpotType.HOTEL.name().equals(type)) {
                resId = R.string.enum_spot_type_hotel;
            } else if (SpotType.PERSONAL.name().equals(type)) {
                resId = R.string.enum_spot_type_personal;
            }
            return context.getString(resId);
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final FragmentSpotsBinding binding;
            public PokerSpot mItem;

            public ViewHolder(FragmentSpotsBinding binding) {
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
