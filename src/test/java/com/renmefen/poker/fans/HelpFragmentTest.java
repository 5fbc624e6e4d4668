/*
 * Signs in, opens help from the drawer and checks that the WebView was asked to load the bundled
 * help.html asset and that the progress bar stays visible until the page is reported finished. The
 * test reads the asset itself to prove the file is packaged and is HTML. After it calls the
 * client's onPageFinished by hand, the bar must be gone and the toolbar must show the about title.
 */
package com.renmefen.poker.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The help page from the drawer, shown in the WebView from the app's assets, with the
 * progress bar until it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

    @Rule
    public final FansServerRule server = new FansServerRule();

    @Test
    public void helpShowsTheBundledPageAndHidesProgressOnceLoaded() throws Exception {
        MainActivity main = FansServerRule.signIn("alice@fans.example", "alice123");
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_help, 0));
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = main.findViewById(R.id.webview);
        View progress = main.findViewById(R.id.progressBar);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("file:///android_asset/help.html", shadowWeb.getLastLoadedUrl());
        // The loaded URL alone does not prove the asset exists, so the file is opened from the
        // app's assets and checked for an html tag.
        try (InputStream page = main.getAssets().open("help.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
        // Nothing has called onPageFinished yet, so the bar must still be visible here.
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The page has finished loading (Robolectric's WebView renders nothing, so the test says so).
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(main.getString(R.string.about_app), main.getSupportActionBar().getTitle());
    }
}
