package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

/**
 * Told when a quick-launch entry is clicked.
 */
public interface QuickLaunchListener {

    void onQuickLaunchItemClicked(UniqueWebPage item);

    void onQuickLaunchItemClicked(UniqueWebPage item, boolean isLongClick);
}
