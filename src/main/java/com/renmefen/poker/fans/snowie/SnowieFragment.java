package com.renmefen.poker.fans.snowie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.poker.fans.R;
import com.renmefen.poker.fans.databinding.FragmentSnowieBinding;
import com.renmefen.poker.fans.domain.PokerSnowie;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicFragment;
import com.renmefen.poker.fans.util.CustomButtonStyle;

/**
 * Shows the member's Snowie plan from the server: plan, status, user and expiry. The homepage
 * button opens the Snowie site in a browser.
 */
public class SnowieFragment extends BasicFragment {

    /**
     * PokerSnowie carries no address of its own, so the button opens the product's home page.
     */
    private static final String SNOWIE_HOMEPAGE = "https://snowie.example/";

    private FragmentSnowieBinding binding;

    public SnowieFragment() {
        // Required empty public constructor
    }

    public static SnowieFragment newInstance() {
        return new SnowieFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSnowieBinding.inflate(inflater, container, false);

        binding.buttonHomepage.setBootstrapBrand(new CustomButtonStyle(getContext()));
        binding.buttonHomepage.setOnClickListener(this::onHomepageClicked);

        loadMySnowie();

        return binding.getRoot();
    }

    private void loadMySnowie() {
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().loadMySnowie(new ServiceListener<PokerSnowie>() {
            @Override
            public void onSuccess(PokerSnowie snowie) {
                process.dismiss();
                showSnowie(snowie);
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * A member without a plan gets no record, and every row then shows the none label. The user
     * row shows the e-mail the plan is registered with.
     */
    private void showSnowie(PokerSnowie snowie) {
        if (snowie == null) {
            snowie = new PokerSnowie();
        }
        setTextOrNone(binding.textPlan, snowie.getSnowieType());
        setTextOrNone(binding.textStatus, snowie.getStatus());
        setTextOrNone(binding.textUser, snowie.getEmail());
        setTextOrNone(binding.textExpired, snowie.getExpiredDate());
    }

    private void setTextOrNone(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText(R.string.label_none);
        } else {
            view.setText(text);
        }
    }

    public void onHomepageClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SNOWIE_HOMEPAGE));
        startActivity(intent);
    }
}
