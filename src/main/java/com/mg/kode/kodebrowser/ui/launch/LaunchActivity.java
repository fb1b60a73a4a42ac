package com.mg.kode.kodebrowser.ui.launch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.DeepLinkHelper;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The launcher screen: shows the splash while LaunchPresenter loads the remote config, checks
 * consent and starts the next screen (GDPR, onboarding or home), then finishes.
 */
@AndroidEntryPoint
public class LaunchActivity extends Hilt_LaunchActivity implements LaunchScreenContract.LaunchView {

    private static final long SPLASH_DURATION_SECONDS = 1;

    @BindView(R.id.pb_launch_loader)
    MaterialProgressBar mPbLoader;

    @Inject
    KodeInterstitialAdHolder mInterstitialAdHolder;
    @Inject
    LaunchPresenter<LaunchScreenContract.LaunchView> mPresenter;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    IDownloadInteractor downloadInteractor;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    DeepLinkHelper deepLinkHelper;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    @Inject
    NetworkManager networkManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        mPresenter.setContext(this);
        mPresenter.setDelay(SPLASH_DURATION_SECONDS);
        // The "close all tabs" setting empties the tabs once the start data has loaded.
        boolean closeAllTabs = sharedPreferences.getBoolean(getString(R.string.preference_key_close_all_tabs), false);
        mPresenter.loadInitialData(closeAllTabs ? mPresenter::deleteAllTabs : null);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        mPbLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadComplete() {
        finish();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
