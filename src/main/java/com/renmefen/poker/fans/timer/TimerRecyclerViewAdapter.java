/*
 * Binds a list of PokerTimer items to RecyclerView rows, each drawn by a TimerAmuseViewHolder that
 * is bound with setPokerTimer and closed with closeTimer when recycled.
 */
package com.renmefen.poker.fans.timer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmefen.poker.fans.databinding.FragmentSmartTimerBinding;
import com.renmefen.poker.fans.domain.PokerTimer;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link PokerTimer}.
 */
public class TimerRecyclerViewAdapter extends RecyclerView.Adapter<TimerViewHolder> {
    private static final String LOG_TAG = "TimerRecyclerView";
    protected Context mContext;
    /**
     * The list is stored by reference, not copied, so changes to the caller's list show through
     * getItemCount and onBindViewHolder once the adapter is notified.
     */
    private final List<PokerTimer> mValues;

    public TimerRecyclerViewAdapter(Context context, List<PokerTimer> items) {
        this.mContext = context;
        this.mValues = items;
    }

    @Override
    public TimerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the amuse holder, whatever the viewType.
        return new TimerAmuseViewHolder(
                FragmentSmartTimerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final TimerViewHolder holder, int position) {
        holder.setPokerTimer(mValues.get(position));
    }

    @Override
    public void onViewRecycled(TimerViewHolder holder) {
        super.onViewRecycled(holder);
        // closeTimer runs when the holder is recycled, before it can be bound to another timer.
        holder.closeTimer();
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }
}
