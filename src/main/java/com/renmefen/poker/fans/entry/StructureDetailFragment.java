package com.renmefen.poker.fans.entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.poker.fans.databinding.FragmentStructureDetailBinding;
import com.renmefen.poker.fans.domain.StructureSlot;
import com.renmefen.poker.fans.util.BasicFragment;

import java.util.ArrayList;

/**
 * Lists a tournament's blind structure: one row per level and one per break, through
 * StructureSlotAdapter. The slots come with the tournament, so nothing is loaded here.
 */
public class StructureDetailFragment extends BasicFragment {

    private static final String ARG_STRUCTURE = "structure";

    private ArrayList<StructureSlot> mSlots = new ArrayList<>();

    private FragmentStructureDetailBinding binding;

    public StructureDetailFragment() {
        // Required empty public constructor
    }

    public static StructureDetailFragment newInstance(ArrayList<StructureSlot> structure) {
        StructureDetailFragment fragment = new StructureDetailFragment();
        Bundle args = new Bundle();
        // ArrayList and StructureSlot are both Serializable, so the list travels as one value.
        args.putSerializable(ARG_STRUCTURE, structure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable(ARG_STRUCTURE) != null) {
            mSlots = (ArrayList<StructureSlot>) getArguments().getSerializable(ARG_STRUCTURE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStructureDetailBinding.inflate(inflater, container, false);

        StructureSlotAdapter adapter = new StructureSlotAdapter(getContext(), mSlots);
        binding.listStructureSlot.setAdapter(adapter);

        return binding.getRoot();
    }
}
