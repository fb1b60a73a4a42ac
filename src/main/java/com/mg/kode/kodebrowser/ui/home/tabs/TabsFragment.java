package com.mg.kode.kodebrowser.ui.home.tabs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerView;
import com.mg.kode.kodebrowser.ui.custom.searchbar.LinkActionsDialog;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar;
import com.mg.kode.kodebrowser.ui.dialog.AddToDialog;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment;
import com.mg.kode.kodebrowser.ui.model.Tab;
import com.mg.kode.kodebrowser.utils.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

/**
 * The home screen's tabs: the search bar, the current tab's BrowserFragment (a child of this
 * fragment, which owns the TabsViewModel they share), the tabs menu, and the back, home and
 * add-to buttons. A tab's fragment is detached, not destroyed, while another tab shows.
 */
@AndroidEntryPoint
public class TabsFragment extends Hilt_TabsFragment {

    private static final String TAG_TAB = "tab_";
    private static final String KEY_CURRENT_TAB = "current_tab";

    @Inject
    TabsPresenter presenter;

    @Inject
    IPreferenceManager preferenceManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Inject
    KodeUserManager kodeUserManager;

    private TabsViewModel viewModel;
    private SearchBar searchBar;
    private ViewGroup tabsPanel;
    private ViewGroup tabsList;
    private TextView tabsButton;
    private long currentTabId = -1;

    /**
     * "Open in new tab" of a link, sent by LinkActionsDialog and by a page asking for a new window.
     */
    private final BroadcastReceiver newTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openTab(intent.getStringExtra(LinkActionsDialog.EXTRA_URL));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        searchBar = view.findViewById(R.id.search_bar);
        tabsPanel = view.findViewById(R.id.tabs_panel);
        tabsList = view.findViewById(R.id.tabs_list);
        tabsButton = view.findViewById(R.id.button_tabs);
        View backButton = view.findViewById(R.id.button_back);
        BottomBannerView bottomBanner = view.findViewById(R.id.bottom_banner);

        viewModel = new ViewModelProvider(this).get(TabsViewModel.class);
        viewModel.getCanGoBack().observe(getViewLifecycleOwner(), backButton::setEnabled);
        viewModel.getBottomBannerEnabled().observe(getViewLifecycleOwner(), bottomBanner::setBannerEnabled);
        viewModel.getSubmenuVisible().observe(getViewLifecycleOwner(), visible -> {
            tabsPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                presenter.loadTabs(this::showTabs);
            }
        });
        viewModel.getMessage().observe(getViewLifecycleOwner(), event -> {
            Integer message = event.getContentIfNotHandled();
            if (message != null) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

        backButton.setOnClickListener(v -> onBackPressed());
        view.findViewById(R.id.button_home).setOnClickListener(v -> viewModel.onHomeClick());
        view.findViewById(R.id.button_add_to).setOnClickListener(v -> showAddToDialog());
        searchBar.setSearchWithoutPage(this::loadUrl);
        tabsButton.setOnClickListener(v -> viewModel.toggleSubmenu());
        view.findViewById(R.id.button_new_tab).setOnClickListener(v -> openTab(""));
        view.findViewById(R.id.button_close_all_tabs).setOnClickListener(v -> closeAllTabs());
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(newTabReceiver, new IntentFilter(LinkActionsDialog.ACTION_CLICK_EVENT));

        if (savedInstanceState == null) {
            // The last opened tab shows again; with none, a new empty one opens.
            presenter.loadTabs(tabs -> {
                showTabs(tabs);
                if (tabs.isEmpty()) {
                    openTab("");
                } else {
                    showTab(tabs.get(tabs.size() - 1).getId());
                }
            });
        } else {
            currentTabId = savedInstanceState.getLong(KEY_CURRENT_TAB, -1);
            BrowserFragment current = currentBrowser();
            if (current != null) {
                current.bindWith(searchBar);
            }
            presenter.loadTabs(this::showTabs);
        }
        return view;
    }

    /**
     * The search engine may have been changed in the settings meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        searchBar.updateSearchEngine();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_CURRENT_TAB, currentTabId);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newTabReceiver);
        presenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Loads the url in the current tab, or in a new one when no tab is open.
     */
    public void loadUrl(String url) {
        BrowserFragment current = currentBrowser();
        if (current != null) {
            current.loadPage(url);
        } else {
            openTab(url);
        }
    }

    /**
     * Goes back in the current tab; false when its history has no page to go back to.
     */
    public boolean onBackPressed() {
        BrowserFragment current = currentBrowser();
        if (current == null || !Boolean.TRUE.equals(viewModel.getCanGoBack().getValue())) {
            return false;
        }
        current.onBackPressed();
        return true;
    }

    private void openTab(String url) {
        presenter.openTab(url, tabId -> {
            showTab(tabId);
            presenter.loadTabs(this::showTabs);
        });
    }

    /**
     * Shows the tab's fragment, made on its first showing, and gives it the search bar.
     */
    private void showTab(long tabId) {
        if (tabId == currentTabId) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BrowserFragment current = currentBrowser();
        if (current != null) {
            current.unbind();
            transaction.detach(current);
        }
        BrowserFragment next = (BrowserFragment) fragmentManager.findFragmentByTag(TAG_TAB + tabId);
        if (next == null) {
            next = BrowserFragment.newInstance(tabId);
            transaction.add(R.id.tab_container, next, TAG_TAB + tabId);
        } else {
            transaction.attach(next);
        }
        next.bindWith(searchBar);
        currentTabId = tabId;
        transaction.commitNow();
    }

    private void closeTab(long tabId) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_TAB + tabId);
        if (fragment != null) {
            ((BrowserFragment) fragment).unbind();
            getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        presenter.closeTab(tabId, () -> presenter.loadTabs(tabs -> {
            showTabs(tabs);
            if (tabId == currentTabId) {
                currentTabId = -1;
                searchBar.setUrlAndIdle("");
                if (!tabs.isEmpty()) {
                    showTab(tabs.get(tabs.size() - 1).getId());
                }
            }
        }));
    }

    private void closeAllTabs() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BrowserFragment) {
                ((BrowserFragment) fragment).unbind();
                transaction.remove(fragment);
            }
        }
        transaction.commitNow();
        currentTabId = -1;
        searchBar.setUrlAndIdle("");
        presenter.closeAllTabs(() -> presenter.loadTabs(this::showTabs));
    }

    /**
     * Lists the tabs in the tabs menu, the current one in bold, and counts them on its button.
     */
    private void showTabs(List<Tab> tabs) {
        tabsButton.setText(String.valueOf(tabs.size()));
        tabsList.removeAllViews();
        for (Tab tab : tabs) {
            View item = getLayoutInflater().inflate(R.layout.item_tab, tabsList, false);
            TextView title = item.findViewById(R.id.tab_title);
            title.setText(!TextUtils.isEmpty(tab.getTitle()) ? tab.getTitle()
                    : StringUtils.isEmptyPageUrl(tab.getUrl()) ? getString(R.string.new_tab) : tab.getUrl());
            title.setTypeface(null, tab.getId() == currentTabId ? Typeface.BOLD : Typeface.NORMAL);
            title.setOnClickListener(v -> {
                showTab(tab.getId());
                viewModel.hideSubmenu();
            });
            item.findViewById(R.id.tab_close).setOnClickListener(v -> closeTab(tab.getId()));
            tabsList.addView(item);
        }
    }

    private void showAddToDialog() {
        String url = searchBar.getUrl();
        if (StringUtils.isEmptyPageUrl(url)) {
            return;
        }
        viewModel.findSaved(url, (inBookmarks, inQuickLaunch) -> {
            if (isAdded()) {
                AddToDialog.show(getChildFragmentManager(), searchBar.getTitle(), url, inBookmarks, inQuickLaunch);
            }
        });
    }

    private BrowserFragment currentBrowser() {
        return (BrowserFragment) getChildFragmentManager().findFragmentByTag(TAG_TAB + currentTabId);
    }
}
