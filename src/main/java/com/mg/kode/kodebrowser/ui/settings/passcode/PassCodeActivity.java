package com.mg.kode.kodebrowser.ui.settings.passcode;

import android.content.Context;
import android.content.Intent;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The pass-code screen, opened in one of AbstractAppLock's modes (the pass-code issue fills it).
 */
@AndroidEntryPoint
public class PassCodeActivity extends Hilt_PassCodeActivity {

    private static final String EXTRA_MODE = "EXTRA_MODE";

    private static final String EXTRA_SETTINGS_DISABLE = "EXTRA_SETTINGS_DISABLE";

    @Inject
    KodeInterstitialAdHolder interstitialAdHolder;

    public static Intent getIntent(Context context, int mode) {
        return new Intent(context, PassCodeActivity.class).putExtra(EXTRA_MODE, mode);
    }

    public static Intent getSettingsDisableIntent(Context context, int mode) {
        return getIntent(context, mode).putExtra(EXTRA_SETTINGS_DISABLE, true);
    }
}
