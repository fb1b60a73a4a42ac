package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Single;

import java.util.List;

/**
 * The entries of the quick-launch grid, in the order they were added. A url is there at most once;
 * adding it again changes nothing.
 */
public interface QuickLaunchRepository {

    Single<List<UniqueWebPage>> getAllQuickLaunches();

    /**
     * Adds an entry in the background.
     */
    void addNewQuickLaunch(String title, String url);

    /**
     * Adds one of the app's default entries, with the name of its bundled icon, in the background.
     */
    void addNewQuickDefaultLaunch(String title, String url, String iconName);

    Single<Boolean> duplicateUrl(String url);
}
