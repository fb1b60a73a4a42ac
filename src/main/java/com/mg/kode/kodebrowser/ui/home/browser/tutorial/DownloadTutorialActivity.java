package com.mg.kode.kodebrowser.ui.home.browser.tutorial;

import com.mg.kode.kodebrowser.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Tells how to download a video or picture from a page.
 */
@AndroidEntryPoint
public class DownloadTutorialActivity extends Hilt_DownloadTutorialActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_tutorial;
    }

    @Override
    protected void initLayout() {
        setTitle(R.string.how_to_download);
        findViewById(R.id.download_tutorial_done).setOnClickListener(v -> finish());
    }
}
