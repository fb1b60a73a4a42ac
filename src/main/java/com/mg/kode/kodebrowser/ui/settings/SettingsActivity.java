package com.mg.kode.kodebrowser.ui.settings;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mg.kode.kodebrowser.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hosts SettingsFragment under the screen's toolbar (opened from the home menu).
 */
@AndroidEntryPoint
public class SettingsActivity extends Hilt_SettingsActivity {

    private static final String MAIN_FRAGMENT_TAG = "settings";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG) == null) {
            initMainPreferenceFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the title of the settings page with this fragment tag; the main page is the only one.
     */
    public void switchTitle(String tag) {
        setTitle(R.string.menu_settings);
    }

    /**
     * Shows the main settings page again, built afresh from the stored values.
     */
    public void initMainPreferenceFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, SettingsFragment.newInstance(), MAIN_FRAGMENT_TAG)
                .commit();
    }
}
