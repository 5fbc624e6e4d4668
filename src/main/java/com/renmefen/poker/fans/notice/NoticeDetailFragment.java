package com.renmefen.poker.fans.notice;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmefen.poker.fans.databinding.FragmentNoticeDetailBinding;
import com.renmefen.poker.fans.util.BasicFragment;

/**
 * Shows one notice, club news or message in full: its title and its detail. The detail arrives as
 * HTML and is shown with its markup rendered.
 */
public class NoticeDetailFragment extends BasicFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DETAIL = "detail";

    private String mTitle;
    private String mDetail;

    private FragmentNoticeDetailBinding binding;

    public NoticeDetailFragment() {
        // Required empty public constructor
    }

    public static NoticeDetailFragment newInstance(String title, String detail) {
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mDetail = getArguments().getString(ARG_DETAIL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoticeDetailBinding.inflate(inflater, container, false);

        binding.textTitle.setText(mTitle);
        // Html.fromHtml throws on null, so a missing detail leaves the view empty.
        if (!TextUtils.isEmpty(mDetail)) {
            binding.textDetail.setText(Html.fromHtml(mDetail));
        }

        return binding.getRoot();
    }
}
