package com.mg.kode.kodebrowser.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads every value from the shared preferences each time, so a value the settings screen writes,
 * or its restore of the defaults, shows at once.
 */
public class PreferenceManager implements IPreferenceManager {

    private static final String KEY_FILES_FILTER = "files_filter";
    private static final String KEY_FILES_SORT = "files_sort";
    private static final String KEY_FILES_SORT_ORDER = "files_sort_order";
    private static final String KEY_FILES_LIST_MODE = "files_list_mode";
    private static final String KEY_LAST_SHOWN_INTERSTITIAL = "last_shown_interstitial_index";
    private static final String KEY_LAUNCH_NUMBER_AFTER_SUBSCRIPTION = "launch_number_after_subscription";
    private static final String KEY_GOTTA_SHOW_EXPIRED_SCREEN = "gotta_show_expired_screen";
    /**
     * The stored pass code.
     */
    private static final String KEY_PASS_CODE = "pass_code";
    private static final String KEY_SECRET_QUESTION = "secret_question";
    private static final String KEY_SECRET_ANSWER = "secret_answer";

    private final SharedPreferences sharedPreferences;
    private final ResourceProvider resourceProvider;

    public PreferenceManager(Context context, SharedPreferences sharedPreferences, ResourceProvider resourceProvider) {
        this.sharedPreferences = sharedPreferences;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public boolean isCookiesAllowed() {
        return sharedPreferences.getBoolean(resourceProvider.getString(R.string.preference_key_accept_cookies), true);
    }

    @Override
    public boolean isDesktopUserAgent() {
        String userAgent = sharedPreferences.getString(resourceProvider.getString(R.string.preference_key_user_agent), null);
        return resourceProvider.getString(R.string.user_agent_desktop).equals(userAgent);
    }

    @Override
    public boolean isPinCodeActuallyInstalled() {
        return sharedPreferences.getString(KEY_PASS_CODE, null) != null;
    }

    @Override
    public String getSavedFilter() {
        return sharedPreferences.getString(KEY_FILES_FILTER, null);
    }

    @Override
    public Pair<FilesViewModel.Sort, FilesViewModel.SortOrder> getFilesSort() {
        String sort = sharedPreferences.getString(KEY_FILES_SORT, null);
        String order = sharedPreferences.getString(KEY_FILES_SORT_ORDER, null);
        if (sort == null || order == null) {
            return null;
        }
        return new Pair<>(FilesViewModel.Sort.valueOf(sort), FilesViewModel.SortOrder.valueOf(order));
    }

    /**
     * Each column's order is kept under "files_sort_order_" and the column's name.
     */
    @Override
    public Map<FilesViewModel.Sort, FilesViewModel.SortOrder> getSortOrders() {
        Map<FilesViewModel.Sort, FilesViewModel.SortOrder> orders = new EnumMap<>(FilesViewModel.Sort.class);
        for (FilesViewModel.Sort sort : FilesViewModel.Sort.values()) {
            String order = sharedPreferences.getString(KEY_FILES_SORT_ORDER + "_" + sort.name(), null);
            if (order == null) {
                return null;
            }
            orders.put(sort, FilesViewModel.SortOrder.valueOf(order));
        }
        return orders;
    }

    @Override
    public String getListMode() {
        return sharedPreferences.getString(KEY_FILES_LIST_MODE, null);
    }

    @Override
    public void setFilesScreenSettings(String filter,
                                       Pair<FilesViewModel.Sort, FilesViewModel.SortOrder> sort,
                                       Map<FilesViewModel.Sort, FilesViewModel.SortOrder> sortOrders,
                                       FilesViewModel.ListMode listMode) {
        SharedPreferences.Editor editor = sharedPreferences.edit()
                .putString(KEY_FILES_FILTER, filter)
                .putString(KEY_FILES_SORT, sort.first.name())
                .putString(KEY_FILES_SORT_ORDER, sort.second.name())
                .putString(KEY_FILES_LIST_MODE, listMode.name());
        for (Map.Entry<FilesViewModel.Sort, FilesViewModel.SortOrder> order : sortOrders.entrySet()) {
            editor.putString(KEY_FILES_SORT_ORDER + "_" + order.getKey().name(), order.getValue().name());
        }
        editor.apply();
    }

    @Override
    public int getLastShownInterstitialIndex() {
        return sharedPreferences.getInt(KEY_LAST_SHOWN_INTERSTITIAL, -1);
    }

    @Override
    public void setLastShownInterstitialIndex(int index) {
        sharedPreferences.edit().putInt(KEY_LAST_SHOWN_INTERSTITIAL, index).apply();
    }

    @Override
    public int getLaunchNumberAfterSubscription() {
        return sharedPreferences.getInt(KEY_LAUNCH_NUMBER_AFTER_SUBSCRIPTION, -1);
    }

    @Override
    public void setLaunchNumberAfterSubscription(int launchNumber) {
        sharedPreferences.edit().putInt(KEY_LAUNCH_NUMBER_AFTER_SUBSCRIPTION, launchNumber).apply();
    }

    @Override
    public boolean isGottaShowExpiredScreen() {
        return sharedPreferences.getBoolean(KEY_GOTTA_SHOW_EXPIRED_SCREEN, false);
    }

    @Override
    public void setGottaShowExpiredScreen(boolean show) {
        sharedPreferences.edit().putBoolean(KEY_GOTTA_SHOW_EXPIRED_SCREEN, show).apply();
    }

    @Override
    public boolean isDataCollectionAllowed() {
        return sharedPreferences.getBoolean(resourceProvider.getString(R.string.preference_key_allow_data_collection), false);
    }

    @Override
    public String getPassCode() {
        return sharedPreferences.getString(KEY_PASS_CODE, null);
    }

    @Override
    public void setPassCode(String passCode) {
        sharedPreferences.edit().putString(KEY_PASS_CODE, passCode).apply();
    }

    @Override
    public String getSecretQuestion() {
        return sharedPreferences.getString(KEY_SECRET_QUESTION, null);
    }

    @Override
    public String getSecretAnswer() {
        return sharedPreferences.getString(KEY_SECRET_ANSWER, null);
    }

    @Override
    public void setSecretQuestion(String question, String answer) {
        sharedPreferences.edit().putString(KEY_SECRET_QUESTION, question).putString(KEY_SECRET_ANSWER, answer).apply();
    }
}
