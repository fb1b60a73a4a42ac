package com.mg.kode.kodebrowser.ui.home.tabs;

import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;

import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.data.network.SearchEnginesApi;
import com.mg.kode.kodebrowser.ui.custom.browser.GeckoBrowser;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar_MembersInjector;
import com.mg.kode.kodebrowser.ui.dialog.AddToDialog;
import com.mg.kode.kodebrowser.ui.dialog.SearchEngineFragment;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Browsing from the app's start: the launch screen opens HomeActivity, whose tabs show an empty tab;
 * the search bar, tabs, quick launch and search-engine dialog are then used as a user would. Search
 * suggestions come from a local mock server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Rule
    public final HomeFromStart started = new HomeFromStart();
    private final Application app = started.app;
    private final MockWebServer server = new MockWebServer();
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;
    private SearchBar searchBar;

    @Before
    public void startTheApp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String words = request.getRequestUrl().queryParameter("q");
                return words == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody("[\"" + words + "\",[\"" + words + " app\"]]");
            }
        });
        server.start();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = StartApp.nextStartedActivity(app);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = homeController.get();
        searchBar = home.findViewById(R.id.search_bar);
        SearchBar_MembersInjector.injectSearchEnginesApi(searchBar, new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SearchEnginesApi.class));
        // A new tab shows the quick-launch screen.
        waitForPage("about:home");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void typedAddressLoadsInTheTabAndIsRecorded_backReturnsToThePreviousPage() throws Exception {
        type("example.com");
        waitForPage("http://example.com/");
        assertEquals("http://example.com/", searchBar.getUrl());
        assertEquals("http://example.com/", ((TextView) home.findViewById(R.id.label_title)).getText().toString());
        assertEquals(1, (int) await(() -> {
            int rows = started.database.webPageDao().getOldestFirst(UniqueWebPage.TYPE_HISTORY).size();
            return rows > 0 ? rows : null;
        }));
        await(() -> "http://example.com/".equals(started.database.tabDao().getAll().get(0).getUrl()));

        type("https://example.org/a");
        waitForPage("https://example.org/a");
        assertTrue(home.findViewById(R.id.button_back).isEnabled());
        home.onBackPressed();
        waitForPage("http://example.com/");
        assertEquals("http://example.com/", searchBar.getUrl());
    }

    @Test
    public void theChosenEngineIsStoredAndSearchesTheNextWords_theSettingsListAgrees() throws Exception {
        chooseEngine(3);
        assertEquals("DuckDuckGo", app.getSharedPreferences("kode-preferences", 0)
                .getString(app.getString(R.string.preference_key_search_engine), null));
        assertEquals("DuckDuckGo", home.findViewById(R.id.button_search_engine).getContentDescription());

        AutoCompleteTextView input = startTyping("kode browser");
        assertEquals("kode browser app", await(() -> input.getAdapter().getCount() > 0 ? input.getAdapter().getItem(0) : null));
        assertEquals("/complete/search?client=firefox&q=kode%20browser", server.takeRequest().getPath());
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitForPage("https://duckduckgo.com/?q=kode%20browser");

        shadowOf(home).clickMenuItem(R.id.menu_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, StartApp.nextStartedActivity(app)).setup().get();
        ListPreference engine = ((SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("settings"))
                .findPreference(app.getString(R.string.preference_key_search_engine));
        assertEquals("DuckDuckGo", engine.getValue());
        engine.setValue("Bing");
        homeController.pause().resume();
        assertEquals("Bing", home.findViewById(R.id.button_search_engine).getContentDescription());
        assertTrue(((RadioButton) chooseEngine(-1).getChildAt(1)).isChecked());
    }

    /**
     * Opens the search-engine dialog from the search bar and checks the engine at index, if any.
     */
    private RadioGroup chooseEngine(int index) throws Exception {
        home.findViewById(R.id.button_search_engine).performClick();
        SearchEngineFragment dialog = await(() -> (SearchEngineFragment) tabs().getChildFragmentManager()
                .findFragmentByTag(SearchEngineFragment.class.getSimpleName()));
        RadioGroup engines = dialog.getDialog().findViewById(R.id.rb_search_engines);
        if (index >= 0) {
            ((RadioButton) engines.getChildAt(index)).setChecked(true);
            await(() -> !dialog.isAdded());
        }
        return engines;
    }

    @Test
    public void aLinkOpensInANewTab_closeAllLeavesNone_theBarThenOpensANewTab() throws Exception {
        long firstTab = started.database.tabDao().getAll().get(0).getId();
        browserFragment().onNewTabOpen("https://example.net/");
        waitForPage("https://example.net/");
        assertEquals(2, started.database.tabDao().getAll().size());
        assertTrue(started.database.tabDao().getAll().get(1).getId() != firstTab);

        home.findViewById(R.id.button_tabs).performClick();
        home.findViewById(R.id.button_close_all_tabs).performClick();
        await(() -> "0".equals(((TextView) home.findViewById(R.id.button_tabs)).getText().toString()));
        assertTrue(started.database.tabDao().getAll().isEmpty());
        assertNull(browserFragment());

        type("example.com");
        waitForPage("http://example.com/");
        assertEquals("1", ((TextView) home.findViewById(R.id.button_tabs)).getText().toString());
        await(() -> started.urls(UniqueWebPage.TYPE_HISTORY).contains("http://example.com/"));
    }

    @Test
    public void aBlockedSiteOffersNoLinkActions() throws Exception {
        type("https://m.youtube.com/watch");
        waitForPage("https://m.youtube.com/watch");
        browserFragment().onLongClick("https://m.youtube.com/other", "Other");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tabs().getChildFragmentManager().findFragmentByTag("LinkActionsDialog"));

        type("https://example.com/");
        waitForPage("https://example.com/");
        browserFragment().onLongClick("https://example.com/other", "Other");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tabs().getChildFragmentManager().findFragmentByTag("LinkActionsDialog"));
    }

    @Test
    public void aPageAddedToQuickLaunchOpensFromTheGrid() throws Exception {
        String page = server.url("/page").toString();
        type(page);
        waitForPage(page);
        saveToQuickLaunchFromAddTo();
        await(() -> !started.database.webPageDao().getOldestFirst(UniqueWebPage.TYPE_QUICK_LAUNCH).isEmpty());

        home.findViewById(R.id.button_home).performClick();
        GridView grid = await(() -> {
            GridView shown = home.findViewById(R.id.quick_launch_grid);
            return shown != null && shown.getCount() == 1 ? shown : null;
        });
        assertEquals("about:home", browser().currentUrl);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitForPage(page);
    }

    @Test
    public void savingAPageAlreadyBookmarkedAndInQuickLaunchAddsNoSecondEntry() throws Exception {
        String page = server.url("/page").toString();
        type(page);
        waitForPage(page);
        saveFromAddTo(); // bookmark preselected
        await(() -> started.urls(UniqueWebPage.TYPE_BOOKMARK).size() == 1);
        saveFromAddTo(); // quick launch preselected
        await(() -> started.urls(UniqueWebPage.TYPE_QUICK_LAUNCH).size() == 1);
        saveFromAddTo(); // both disabled: the bookmark branch
        assertEquals(app.getString(R.string.already_bookmarked_url_error), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(page), started.urls(UniqueWebPage.TYPE_BOOKMARK));
        saveToQuickLaunchFromAddTo(); // the quick-launch choice is disabled here, and checked anyway
        assertEquals(app.getString(R.string.already_added_quick_launch_url_error), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(page), started.urls(UniqueWebPage.TYPE_QUICK_LAUNCH));
    }

    /**
     * Opens the Add-to dialog from the bar.
     */
    private AddToDialog openAddTo() {
        home.findViewById(R.id.button_add_to).performClick();
        return await(() -> (AddToDialog) tabs().getChildFragmentManager()
                .findFragmentByTag(AddToDialog.class.getSimpleName()));
    }

    /**
     * Opens the Add-to dialog and presses Save with its preselected choice.
     */
    private void saveFromAddTo() {
        save(openAddTo());
    }

    /**
     * Opens the Add-to dialog, checks its quick-launch choice and presses Save.
     */
    private void saveToQuickLaunchFromAddTo() {
        AddToDialog dialog = openAddTo();
        ((RadioButton) dialog.getDialog().findViewById(R.id.add_to_quicklaunch)).setChecked(true);
        save(dialog);
    }

    private void save(AddToDialog dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isAdded());
    }

    private void waitForPage(String url) throws Exception {
        await(() -> browser() != null && url.equals(browser().currentUrl));
    }

    private void type(String text) throws Exception {
        startTyping(text).onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    private AutoCompleteTextView startTyping(String text) {
        home.findViewById(R.id.label_title).performClick();
        AutoCompleteTextView input = home.findViewById(R.id.input_search);
        assertTrue(input.hasFocus());
        input.setText(text);
        return input;
    }

    private TabsFragment tabs() {
        return (TabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private BrowserFragment browserFragment() {
        for (Fragment fragment : tabs().getChildFragmentManager().getFragments()) {
            if (fragment instanceof BrowserFragment && fragment.isVisible()) return (BrowserFragment) fragment;
        }
        return null;
    }

    private GeckoBrowser browser() {
        BrowserFragment fragment = browserFragment();
        return fragment == null ? null : (GeckoBrowser) ((ViewGroup) fragment.requireView()
                .findViewById(R.id.container_browser_view)).getChildAt(0);
    }
}
