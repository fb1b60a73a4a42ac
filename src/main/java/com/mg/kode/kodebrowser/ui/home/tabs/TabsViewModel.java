package com.mg.kode.kodebrowser.ui.home.tabs;

import android.webkit.WebBackForwardList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.ui.common.Event;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * State of the tabs screen, shared by TabsFragment, the BrowserFragment of each tab and the dialogs
 * they show: the home and back buttons, the tabs menu, the bottom banner, and saving the page to the
 * bookmarks or the quick-launch grid.
 */
@HiltViewModel
public class TabsViewModel extends ViewModel {

    private final MutableLiveData<Event<Boolean>> homeClickEvent = new MutableLiveData<>();

    private final MutableLiveData<Boolean> canGoBack = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> submenuVisible = new MutableLiveData<>(false);

    private final MutableLiveData<Boolean> bottomBannerEnabled = new MutableLiveData<>(false);

    private final MutableLiveData<Event<Integer>> message = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final TabsInteractor interactor;

    private final FirebaseAnalytics firebaseAnalytics;

    private final KodeUserManager kodeUserManager;

    private final NetworkManager networkManager;

    private final IRemoteConfigManager remoteConfigManager;

    @Inject
    public TabsViewModel(TabsInteractor interactor, FirebaseAnalytics firebaseAnalytics, KodeUserManager kodeUserManager,
                         NetworkManager networkManager, IRemoteConfigManager remoteConfigManager) {
        this.interactor = interactor;
        this.firebaseAnalytics = firebaseAnalytics;
        this.kodeUserManager = kodeUserManager;
        this.networkManager = networkManager;
        this.remoteConfigManager = remoteConfigManager;
    }

    public MutableLiveData<Event<Boolean>> getHomeClickEvent() {
        return homeClickEvent;
    }

    public LiveData<Boolean> getCanGoBack() {
        return canGoBack;
    }

    public LiveData<Boolean> getSubmenuVisible() {
        return submenuVisible;
    }

    public LiveData<Boolean> getBottomBannerEnabled() {
        return bottomBannerEnabled;
    }

    /**
     * String resources of the confirmations to show.
     */
    public LiveData<Event<Integer>> getMessage() {
        return message;
    }

    public void onHomeClick() {
        homeClickEvent.setValue(new Event<>(true));
    }

    public void toggleSubmenu() {
        submenuVisible.setValue(!Boolean.TRUE.equals(submenuVisible.getValue()));
    }

    public void hideSubmenu() {
        submenuVisible.setValue(false);
    }

    /**
     * A page starting in the current tab closes the tabs menu.
     */
    public void onPageStarted(String url) {
        hideSubmenu();
    }

    /**
     * The banner is for users without premium, online, and not on a blocked site.
     */
    public void onShowBottomBanner(String url) {
        bottomBannerEnabled.setValue(!kodeUserManager.isPremium() && networkManager.isNetworkConnected()
                && !BrowserViewModel.isBlacklisted(remoteConfigManager, url));
    }

    /**
     * Back is offered while the tab's history has a page before the current one.
     */
    public void setupNavigationBackButton(WebBackForwardList history, boolean isQuickLaunchVisible) {
        canGoBack.setValue(history != null && history.getCurrentIndex() > 0);
    }

    public void saveToBookmarks(String name, String url, boolean isAlreadyAdded) {
        if (!isAlreadyAdded) interactor.saveBookmark(name, url);
        message.setValue(new Event<>(isAlreadyAdded ? R.string.already_bookmarked_url_error : R.string.bookmark_added));
    }

    public void saveToQuickLaunch(String name, String url, boolean isAlreadyAdded) {
        if (!isAlreadyAdded) interactor.saveQuickLaunch(name, url);
        message.setValue(new Event<>(isAlreadyAdded ? R.string.already_added_quick_launch_url_error : R.string.quick_launch_added));
    }

    /**
     * Tells onFound whether url is already a bookmark and a quick-launch entry.
     */
    public void findSaved(String url, BiConsumer<Boolean, Boolean> onFound) {
        disposables.add(interactor.findSaved(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> onFound.accept(saved.getFirst(), saved.getSecond()), Timber::e));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
