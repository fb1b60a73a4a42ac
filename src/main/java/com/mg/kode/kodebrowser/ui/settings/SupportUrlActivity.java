package com.mg.kode.kodebrowser.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mg.kode.kodebrowser.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows a support page (privacy policy, terms) by its url.
 */
@AndroidEntryPoint
public class SupportUrlActivity extends Hilt_SupportUrlActivity {

    private static final String EXTRA_URL = "EXTRA_URL";

    @BindView(R.id.webView)
    WebView webView;

    public static void startActivity(Activity activity, String url) {
        activity.startActivity(new Intent(activity, SupportUrlActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_support_url;
    }

    /**
     * Links on the page open in this WebView too, not in another browser.
     */
    @Override
    protected void initLayout() {
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
