package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.base.BaseContract;

import java.util.List;

/**
 * The quick-launch grid an empty tab shows, and its presenter.
 */
public interface QuickLaunchSectionContract {

    interface QuickLaunchView extends BaseContract.View {

        void showQuickLaunches(List<UniqueWebPage> quickLaunches);
    }

    interface QuickLaunchPresenter<V extends QuickLaunchView> extends BaseContract.Presenter<V> {

        void loadQuickLaunches();
    }
}
