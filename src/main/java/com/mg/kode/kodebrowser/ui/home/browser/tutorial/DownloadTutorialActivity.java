package com.mg.kode.kodebrowser.ui.home.browser.tutorial;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Tells how to download from a page (opened from the settings; the settings issue fills it).
 */
@AndroidEntryPoint
public class DownloadTutorialActivity extends Hilt_DownloadTutorialActivity {
}
