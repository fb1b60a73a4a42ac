package com.mg.kode.kodebrowser.ui.home.browser;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

import java.util.List;

/**
 * What the browser view model's events ask of a tab's browser screen.
 */
public interface BrowserContract {

    interface View extends BaseContract.View {

        void loadPage(String url);

        void loadUrl(String url);

        void restoreTabState(String webViewState);

        void setupSearchBar(String url, String title);

        void setSearchBarIdleAndLoadUrl(String url);

        void showHomeScreen();

        void showProgressAnimation();

        void hideProgressAnimation();

        void showDownloadQualityOptions(List<String> qualityList);

        void tryOpenWithImplicitIntent(String url);

        void onFailedToLoadContent(String errorUrl);
    }
}
