package com.mg.kode.kodebrowser.ui.custom.searchbar;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.util.Consumer;

import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.network.SearchEnginesApi;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.FirebaseAnalyticsWrapper;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.utils.KeyboardUtils;
import com.mg.kode.kodebrowser.utils.StringUtils;
import com.mg.kode.kodebrowser.utils.UriUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The home screen's address and search bar. Idle, it shows the page's title (or address) with the
 * reload or cancel button; tapped, it edits the address, suggests searches as words are typed, and
 * hands the typed address, or the chosen search engine's URL for the typed words, to its callback.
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

    /**
     * The VPN app the VPN button opens, or offers in the store.
     */
    private static final String VPN_PACKAGE = "com.appatomic.vpnhub";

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

    ViewGroup startContainer;
    ViewGroup mMiddleContainer;
    ViewGroup mEndContainer;
    ImageButton mVpnButton;
    ImageButton mUndoButton;
    ImageButton mSearchEngineButton;
    ImageView mHttpsImage;
    AppCompatAutoCompleteTextView searchInput;
    TextView mTitleLabel;
    ImageButton mClearButton;
    ImageButton mReloadButton;
    ImageButton mCancelButton;

    private OnSearchBarCallback callback;
    /**
     * Where a search goes while no page holds the bar, e.g. once every tab is closed.
     */
    private Consumer<String> searchWithoutPage;
    private String url = "";
    private String title = "";
    private boolean isLoading;
    /**
     * The text the clear button removed, while undo can bring it back.
     */
    private String clearedText;
    private Call<JsonArray> suggestionsCall;
    /**
     * Shows the suggestions as they came from the search engine, without filtering them again.
     */
    private final ArrayAdapter<String> suggestions;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_search_bar, this);
        ButterKnife.bind(this);
        suggestions = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {
            @Override
            public Filter getFilter() {
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        return new FilterResults();
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                    }
                };
            }
        };
        searchInput.setAdapter(suggestions);
        searchInput.setOnItemClickListener((parent, view, position, id) -> search(suggestions.getItem(position)));
        updateSearchEngine();
        showState();
    }

    public void setCallback(OnSearchBarCallback callback) {
        this.callback = callback;
    }

    public void setSearchWithoutPage(Consumer<String> searchWithoutPage) {
        this.searchWithoutPage = searchWithoutPage;
    }

    public void removeCallback(OnSearchBarCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The empty page (the quick-launch screen) shows no address.
     */
    public void setUrl(String url) {
        this.url = StringUtils.isEmptyPageUrl(url) ? "" : url;
        showState();
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        showState();
    }

    public void setUrlAndIdle(String url) {
        this.title = "";
        setUrl(url);
        searchInputClearFocus();
    }

    public void searchInputClearFocus() {
        searchInput.clearFocus();
        KeyboardUtils.hideKeyboardFrom(getContext(), searchInput);
    }

    /**
     * Gaining focus, also when the page asks for it, starts editing the address; losing it goes back
     * to showing the title.
     */
    public void onSearchInputFocusChange(boolean hasFocus) {
        if (hasFocus && !searchInput.hasFocus()) {
            searchInput.setVisibility(VISIBLE);
            // The focus listener calls back here once the input has it.
            searchInput.requestFocus();
            return;
        }
        if (hasFocus) {
            clearedText = null;
            searchInput.setText(url);
            searchInput.selectAll();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        } else {
            searchInput.dismissDropDown();
        }
        showState();
    }

    public void onPageStarted(String url) {
        isLoading = true;
        setUrl(url);
    }

    public void onPageFinished(String url) {
        isLoading = false;
        setUrl(url);
    }

    /**
     * Shows the chosen search engine on its button.
     */
    public void updateSearchEngine() {
        int engine = getSearchEngineIndex();
        TypedArray icons = getResources().obtainTypedArray(R.array.search_engine_icons);
        mSearchEngineButton.setImageDrawable(icons.getDrawable(engine));
        icons.recycle();
        mSearchEngineButton.setContentDescription(getResources().getStringArray(R.array.entryvalues_search_engine)[engine]);
    }

    /**
     * An address (with or without its scheme) is loaded as it is; anything else is searched for with
     * searchUrl, e.g. "kode browser" gives searchUrl + "kode%20browser".
     */
    public static String toUrl(String text, String searchUrl) {
        String input = text.trim();
        if (URLUtil.isValidUrl(input) || !input.contains(" ") && Patterns.WEB_URL.matcher(input).matches()) {
            return UriUtils.withScheme(input);
        }
        return searchUrl + Uri.encode(input);
    }

    void onVpnClick() {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(VPN_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + VPN_PACKAGE));
        }
        try {
            getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Timber.e("Neither the VPN app nor a store is installed");
        }
    }

    boolean onVpnLongClick() {
        Toast.makeText(getContext(), R.string.vpn, Toast.LENGTH_SHORT).show();
        return true;
    }

    void onUndoClick() {
        searchInput.setText(clearedText);
        searchInput.setSelection(searchInput.length());
        clearedText = null;
        showState();
    }

    void OnSearchEngineClick() {
        if (callback != null) {
            callback.openSearchEngine();
        }
    }

    void onUrlClick() {
        if (callback != null) {
            callback.onClick();
        }
    }

    boolean onSearchInputEditorAction(int actionId) {
        search(searchInput.getText().toString());
        return true;
    }

    void onSearchInputAfterTextChanged(Editable text) {
        showState();
    }

    /**
     * Words typed (not the address the bar was given) are sent to the search engine for
     * suggestions; a newer text cancels the request of the older one.
     */
    void onSearchInputTextChanged(Editable text) {
        if (suggestionsCall != null) {
            suggestionsCall.cancel();
        }
        String words = text.toString().trim();
        if (!searchInput.hasFocus() || words.isEmpty() || words.equals(url) || !networkManager.isNetworkConnected()) {
            return;
        }
        suggestionsCall = searchEnginesApi.getSuggestions(words);
        suggestionsCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Retrofit may answer on its own thread.
                post(() -> showSuggestions(response.body()));
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Timber.d(t, "No search suggestions");
            }
        });
    }

    /**
     * Shows the suggestions of an answer [words, [suggestion, ...]] while the input is edited.
     */
    private void showSuggestions(JsonArray answer) {
        if (answer == null || answer.size() < 2 || !searchInput.hasFocus()) {
            return;
        }
        suggestions.clear();
        for (JsonElement suggestion : answer.get(1).getAsJsonArray()) {
            suggestions.add(suggestion.getAsString());
        }
        searchInput.showDropDown();
    }

    void onTitleLabelClick() {
        onSearchInputFocusChange(true);
        onUrlClick();
    }

    /**
     * Copies the page's address.
     */
    boolean onLongClick() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(title, url));
        Toast.makeText(getContext(), R.string.link_copied, Toast.LENGTH_SHORT).show();
        return true;
    }

    void onClearClick() {
        clearedText = searchInput.getText().toString();
        searchInput.setText("");
    }

    void onReloadClick() {
        if (callback != null) {
            callback.onReload();
        }
    }

    void onCancelClick() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void search(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        String query = toUrl(text, getResources().getStringArray(R.array.search_engine_urls)[getSearchEngineIndex()]);
        searchInputClearFocus();
        if (callback != null) {
            callback.onSearch(query);
        } else if (searchWithoutPage != null) {
            searchWithoutPage.accept(query);
        }
    }

    /**
     * The chosen engine's place in entryvalues_search_engine; Google when none is stored.
     */
    private int getSearchEngineIndex() {
        String engine = preferences.getString(getContext().getString(R.string.preference_key_search_engine),
                getContext().getString(R.string.google));
        return Math.max(0, Arrays.asList(getResources().getStringArray(R.array.entryvalues_search_engine)).indexOf(engine));
    }

    /**
     * Editing shows the input with clear or undo; idle shows the title with reload, or cancel
     * while a page loads.
     */
    private void showState() {
        boolean editing = searchInput.hasFocus();
        boolean empty = searchInput.length() == 0;
        mTitleLabel.setText(title.isEmpty() ? url : title);
        mTitleLabel.setVisibility(editing ? GONE : VISIBLE);
        searchInput.setVisibility(editing ? VISIBLE : GONE);
        mHttpsImage.setVisibility(!editing && url.startsWith("https://") ? VISIBLE : GONE);
        mVpnButton.setVisibility(editing ? GONE : VISIBLE);
        mClearButton.setVisibility(editing && !empty ? VISIBLE : GONE);
        mUndoButton.setVisibility(editing && empty && clearedText != null ? VISIBLE : GONE);
        mReloadButton.setVisibility(!editing && !isLoading && !url.isEmpty() ? VISIBLE : GONE);
        mCancelButton.setVisibility(!editing && isLoading ? VISIBLE : GONE);
    }
}
