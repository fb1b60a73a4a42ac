package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The quick-launch grid an empty tab shows, and its presenter.
 */
public interface QuickLaunchSectionContract {

    interface QuickLaunchView extends BaseContract.View {
    }

    interface QuickLaunchPresenter<V extends QuickLaunchView> extends BaseContract.Presenter<V> {
    }
}
