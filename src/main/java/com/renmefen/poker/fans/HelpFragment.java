package com.renmefen.poker.fans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renmefen.poker.fans.databinding.FragmentHelpBinding;
import com.renmefen.poker.fans.util.BasicFragment;

/**
 * Shows the help page that ships with the app in a WebView. The progress bar stays visible until
 * the page has finished loading.
 */
public class HelpFragment extends BasicFragment {

    /**
     * The page lives in the app's assets (src/main/assets/help.html), so it loads without a
     * network.
     */
    private static final String HELP_URL = "file:///android_asset/help.html";

    private FragmentHelpBinding binding;

    public HelpFragment() {
        // Required empty public constructor
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHelpBinding.inflate(inflater, container, false);

        binding.progressBar.setVisibility(View.VISIBLE);
        // Links and the page itself open inside this WebView rather than in a browser.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl(HELP_URL);

        return binding.getRoot();
    }
}
