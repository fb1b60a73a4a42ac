package com.mg.kode.kodebrowser.ui.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import javax.inject.Inject;

/**
 * Base of the app's activities. onCreate sets the layout that getLayoutId() names (by default
 * getLayoutResId()), binds the subclass's @BindView fields and @OnClick methods to it, then calls
 * initLayout() and onBaseReady(). The fields below are injected before onCreate runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected AbstractAppLock appLock;
    @Inject
    protected KodeInterstitialAdHolder mInterstitialAdHolder;
    @Inject
    protected PackageHelper packageHelper;
    @Inject
    protected IRemoteConfigManager remoteConfigManager;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initLayout();
        onBaseReady();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * The screen's layout; 0 for an activity that sets no layout here.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return 0;
    }

    @LayoutRes
    protected int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * Called once the layout is set and bound.
     */
    protected void initLayout() {
    }

    /**
     * Called last in onCreate, after initLayout().
     */
    protected void onBaseReady() {
    }
}
