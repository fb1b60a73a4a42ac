package com.mg.kode.kodebrowser.data.local;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

import java.util.Map;

/**
 * The app's settings and small remembered values, kept in the "kode-preferences" file that the
 * settings screen also writes.
 */
public interface IPreferenceManager {

    boolean isCookiesAllowed();

    boolean isDesktopUserAgent();

    /**
     * True once a pass code has really been stored, whatever the settings switch shows.
     */
    boolean isPinCodeActuallyInstalled();

    /**
     * The files screen's content filter as a FilesViewModel.ContentFilter name; null if never saved.
     */
    @Nullable
    String getSavedFilter();

    @Nullable
    Pair<FilesViewModel.Sort, FilesViewModel.SortOrder> getFilesSort();

    /**
     * The order remembered for each sort column; null if never saved.
     */
    @Nullable
    Map<FilesViewModel.Sort, FilesViewModel.SortOrder> getSortOrders();

    /**
     * A FilesViewModel.ListMode name; null if never saved.
     */
    @Nullable
    String getListMode();

    void setFilesScreenSettings(String filter,
                                Pair<FilesViewModel.Sort, FilesViewModel.SortOrder> sort,
                                Map<FilesViewModel.Sort, FilesViewModel.SortOrder> sortOrders,
                                FilesViewModel.ListMode listMode);

    /**
     * Index in the interstitial display order of the last one shown; -1 before the first.
     */
    int getLastShownInterstitialIndex();

    void setLastShownInterstitialIndex(int index);

    /**
     * Launches counted since a monthly subscription, until the yearly offer is shown; -1 when there
     * is nothing to count.
     */
    int getLaunchNumberAfterSubscription();

    void setLaunchNumberAfterSubscription(int launchNumber);

    boolean isGottaShowExpiredScreen();

    void setGottaShowExpiredScreen(boolean show);

    /**
     * The "allow data collection" setting; off until the user or the launch screen turns it on.
     */
    boolean isDataCollectionAllowed();

    @Nullable
    String getPassCode();

    /**
     * A null pass code removes the stored one.
     */
    void setPassCode(@Nullable String passCode);

    /**
     * The pass code's secret question; null if none was set.
     */
    @Nullable
    String getSecretQuestion();

    @Nullable
    String getSecretAnswer();

    void setSecretQuestion(String question, String answer);
}
