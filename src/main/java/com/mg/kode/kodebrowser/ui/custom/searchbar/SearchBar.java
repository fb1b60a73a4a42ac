package com.mg.kode.kodebrowser.ui.custom.searchbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.network.SearchEnginesApi;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.FirebaseAnalyticsWrapper;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The home screen's address and search bar (the browse issue fills it).
 */
@AndroidEntryPoint
public class SearchBar extends Hilt_SearchBar {

    /**
     * What the bar asks of the page it belongs to.
     */
    public interface OnSearchBarCallback {

        void onSearch(String query);

        void onCancel();

        void onReload();

        void onClick();

        void openSearchEngine();
    }

    @Inject
    OkHttpClient httpClient;
    @Inject
    FirebaseAnalyticsWrapper firebaseAnalytics;
    @Inject
    NetworkManager networkManager;
    @Inject
    SharedPreferences preferences;
    @Inject
    HistoriesRepository historyRepository;
    @Inject
    BookmarksRepository bookmarksRepository;
    @Inject
    PackageHelper packageHelper;
    @Inject
    SearchEnginesApi searchEnginesApi;
    @Inject
    AnalyticsManager analyticsManager;

    private OnSearchBarCallback callback;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(OnSearchBarCallback callback) {
        this.callback = callback;
    }

    public void removeCallback(OnSearchBarCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    public void setUrl(String url) {
    }

    public void setTitle(String title) {
    }

    public void setUrlAndIdle(String url) {
    }

    public void searchInputClearFocus() {
    }

    public void onSearchInputFocusChange(boolean hasFocus) {
    }

    public void onPageStarted(String url) {
    }

    public void onPageFinished(String url) {
    }

    public void updateSearchEngine() {
    }
}
