/*
 * Turns a list of StructureSlot items into list rows, choosing a break row or a level row for each
 * item from isBreakTime. getItemViewType and getViewTypeCount report two row kinds, so a recycled
 * view handed to getView comes from the same kind as the item. That lets each row builder cast the
 * binding stored in the view's tag without checking. A binding is inflated only when no view is
 * recycled, and is then kept as that view's tag.
 */
package com.renmefen.poker.fans.entry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.ListBreakSlotBinding;
import com.renmefen.poker.fans.databinding.ListStructureSlotBinding;
import com.renmefen.poker.fans.domain.StructureSlot;

import java.util.List;

// Lists the blind levels as well as the breaks, each with its own row layout
public class StructureSlotAdapter extends ArrayAdapter<StructureSlot> {

    private static final int ROW_LEVEL = 0;

    private static final int ROW_BREAK = 1;

    public StructureSlotAdapter(Context context,List<StructureSlot> list) {
        // The resource id is 0 because both row layouts are inflated in getView, not by the base
        // adapter.
        super(context, 0, list);
    }

    @Override
    public int getItemViewType(int position) {
        // The result must lie between 0 and getViewTypeCount() minus 1, or view recycling breaks.
        return this.getItem(position).isBreakTime() ? ROW_BREAK : ROW_LEVEL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StructureSlot slot = getItem(position);
        if (this.getItemViewType(position)==ROW_BREAK) {
            return getBreakView(slot, convertView, parent);
        } else {
            return getLevelView(slot, convertView, parent);
        }
    }

    private View getLevelView(StructureSlot slot,View convertView,ViewGroup parent) {
        ListStructureSlotBinding binding = null;
        if (convertView == null) {
            binding = ListStructureSlotBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // The cast holds only because recycling keeps level views apart from break views.
            binding = (ListStructureSlotBinding)convertView.getTag();
        }
        binding.textLevel.setText(""+slot.getLevel());
        binding.textDuration.setText(""+slot.getDuration()+" min");
        binding.textSmall.setText(""+slot.getSmallBlind());
        binding.textBig.setText(""+slot.getBigBlind());
        // Only a positive ante is shown: 25 shows "25", while 0 shows "--".
        if(slot.getAnteChips()>0) {
            binding.textAnte.setText(""+slot.getAnteChips());
        }else {
            binding.textAnte.setText("--");
        }
        return convertView;
    }

    private View getBreakView(StructureSlot slot,View convertView,ViewGroup parent) {
        ListBreakSlotBinding binding=null;
        if (convertView == null) {
            binding = ListBreakSlotBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListBreakSlotBinding)convertView.getTag();
        }
        // The break duration is passed as a format argument to the string resource.
        String breakText = getContext().getString(R.string.structure_detail_label_break, slot.getDuration());
        binding.textBreak.setText(breakText);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the count of distinct values getItemViewType can return.
        return 2;
    }
}
