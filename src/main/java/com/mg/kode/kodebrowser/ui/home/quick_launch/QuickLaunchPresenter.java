package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import javax.inject.Inject;

public class QuickLaunchPresenter<V extends QuickLaunchSectionContract.QuickLaunchView> extends BasePresenter<V> implements QuickLaunchSectionContract.QuickLaunchPresenter<V> {

    @Inject
    IPreferenceManager preferenceManager;

    private final IQuickLaunchInteractor interactor;

    @Inject
    public QuickLaunchPresenter(IQuickLaunchInteractor interactor) {
        this.interactor = interactor;
    }
}
