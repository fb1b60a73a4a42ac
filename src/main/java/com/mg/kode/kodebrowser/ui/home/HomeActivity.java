package com.mg.kode.kodebrowser.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.InterstitialPlace;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.DeepLinkHelper;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.ui.custom.searchbar.LinkActionsDialog;
import com.mg.kode.kodebrowser.ui.files.FilesActivity;
import com.mg.kode.kodebrowser.ui.history.HistoryActivity;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.SecurityQuestionDialog;
import com.mg.kode.kodebrowser.ui.store.SubscriptionExpiredActivity;
import com.mg.kode.kodebrowser.ui.store.YearlySubscriptionOfferActivity;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The home screen: hosts the tabs, asks for the pass code when the app starts locked, shows the
 * app start's interstitial or promo, reacts to MainScreenViewModel's events, and opens the files,
 * bookmarks, history and settings screens from its menu.
 */
@AndroidEntryPoint
public class HomeActivity extends Hilt_HomeActivity {

    /**
     * Set by the launch screen when the app starts with a pass code set.
     */
    public static final String EXTRA_START_LAUNCH_FLAG = "EXTRA_START_LAUNCH_FLAG";

    private static final int REQUEST_BOOKMARKS = 7301;
    private static final int REQUEST_HISTORY = 7302;

    @Inject
    KodeInterstitialAdHolder mInterstitialAdHolder;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    GoogleAnalytics googleAnalytics;
    @Inject
    DeepLinkHelper deepLinkHelper;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    @Inject
    StorageHelper storageHelper;
    @Inject
    NetworkManager networkManager;

    private MainScreenViewModel viewModel;

    public static Intent getIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_START_LAUNCH_FLAG, false) && appLock.isPassCodeSet()) {
            startActivity(PassCodeActivity.getIntent(this, AbstractAppLock.Companion.getDISABLE_PINLOCK()));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new TabsFragment()).commit();
            mInterstitialAdHolder.show(this, InterstitialPlace.APP_START);
        }

        viewModel = new ViewModelProvider(this).get(MainScreenViewModel.class);
        viewModel.getOnShowFreeSpaceDialog().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dialog_free_space_title)
                        .setMessage(getString(R.string.dialog_free_space_text, storageHelper.convertBytes(storageHelper.getInternalFreeSpace())))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
        viewModel.getOnShowYearlyOffer().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                startActivity(new Intent(this, YearlySubscriptionOfferActivity.class));
            }
        });
        viewModel.getForceSecretQuestionUpdateEvent().observe(this, event -> {
            if (event.getContentIfNotHandled() != null) {
                new SecurityQuestionDialog().show(getSupportFragmentManager(), "SecurityQuestionDialog");
            }
        });
        viewModel.init3rdPartyLibs();
        viewModel.showYearlyOfferIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.checkIfSecretQuestionMustBeSet();
        if (preferenceManager.isGottaShowExpiredScreen()) {
            startActivity(new Intent(this, SubscriptionExpiredActivity.class));
        }
    }

    /**
     * Brings the remote config values up to date, then runs onFetched.
     */
    public void fetchRC(Runnable onFetched) {
        remoteConfigManager.fetch(onFetched);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_files) {
            startActivity(new Intent(this, FilesActivity.class));
        } else if (id == R.id.menu_bookmarks) {
            startActivityForResult(BookmarksActivity.getIntent(this), REQUEST_BOOKMARKS);
        } else if (id == R.id.menu_history) {
            startActivityForResult(new Intent(this, HistoryActivity.class), REQUEST_HISTORY);
        } else if (id == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Back goes back in the current tab while its history has a page to go back to.
     */
    @Override
    public void onBackPressed() {
        TabsFragment tabs = (TabsFragment) getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (tabs == null || !tabs.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_BOOKMARKS && requestCode != REQUEST_HISTORY || data == null) {
            return;
        }
        String url = data.getStringExtra(BookmarksActivity.EXTRA_BOOKMARK_URL);
        if (resultCode == BookmarksActivity.RESULT_OPEN_URL_IN_NEW_TAB) {
            // The same request a page's "open in new tab" sends to the tabs.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LinkActionsDialog.ACTION_CLICK_EVENT)
                    .putExtra(LinkActionsDialog.EXTRA_URL, url));
        } else if (resultCode == BookmarksActivity.RESULT_OPEN_URL) {
            ((TabsFragment) getSupportFragmentManager().findFragmentById(R.id.home_container)).loadUrl(url);
        }
    }
}
