package com.mg.kode.kodebrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksInteractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bookmarks, history and quick launch share one table; each list holds a url once.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesRepositoryTest {

    @Rule
    public InMemoryDatabase database = new InMemoryDatabase();

    private final Context context = ApplicationProvider.getApplicationContext();

    private BookmarksRepository bookmarks() {
        return new DefaultBookmarksRepository(database.get(), context, null);
    }

    private HistoriesRepository histories() {
        return new DefaultHistoriesRepository(context, database.get(), null);
    }

    private static List<String> titles(List<UniqueWebPage> pages) {
        List<String> titles = new ArrayList<>();
        for (UniqueWebPage page : pages) {
            titles.add(page.getTitle() + " " + page.getUrl());
        }
        return titles;
    }

    private String urlError(BookmarksInteractor interactor, String url) {
        Throwable error = interactor.validateUrl(url).blockingGet();
        return error == null ? null : error.getMessage();
    }

    @Test
    public void bookmarksKeepAUrlOnceAndEditsAreCheckedFirst() {
        BookmarksInteractor interactor = new BookmarksInteractor(bookmarks(), null);
        interactor.saveBookmark(null, "Kode", "https://kode.example");
        interactor.saveBookmark(null, "Kode again", "https://kode.example");
        interactor.saveBookmark(null, "News", "https://news.example");
        assertEquals(Arrays.asList("News https://news.example", "Kode https://kode.example"),
                titles(interactor.getBookmarks().blockingGet()));

        assertEquals(context.getString(R.string.invalid_url_error), urlError(interactor, "not an address"));
        assertEquals(context.getString(R.string.already_bookmarked_url_error), urlError(interactor, "https://news.example"));
        assertEquals(null, urlError(interactor, "https://docs.example"));

        UniqueWebPage kode = interactor.getBookmarks().blockingGet().get(1);
        interactor.saveBookmark(kode, "Docs", "https://docs.example");
        assertEquals(Arrays.asList("News https://news.example", "Docs https://docs.example"),
                titles(interactor.getBookmarks().blockingGet()));
    }

    @Test
    public void deletingBookmarksLeavesHistoryAndQuickLaunch() {
        BookmarksRepository bookmarks = bookmarks();
        bookmarks.saveBookmark(null, "Kode", "https://kode.example");
        bookmarks.saveBookmark(null, "News", "https://news.example");
        histories().addHistory("https://kode.example", "Kode");

        bookmarks.deleteBookmark(bookmarks.getAllBookmarks().blockingGet().get(0)).blockingAwait();
        assertEquals(Collections.singletonList("Kode https://kode.example"), titles(bookmarks.getAllBookmarks().blockingGet()));
        bookmarks.deleteAllBookmarks().blockingAwait();
        assertTrue(bookmarks.getAllBookmarks().blockingGet().isEmpty());
        assertEquals(1, histories().getAllHistories().blockingGet().size());
    }

    @Test
    public void historyKeepsTheLatestVisitOfAUrlFirstUntilCleared() {
        HistoriesRepository histories = histories();
        bookmarks().saveBookmark(null, "Kode", "https://kode.example");
        histories.addHistory("https://kode.example", "Kode");
        histories.addHistory("https://news.example", "News");
        histories.addHistory("https://kode.example", "Kode home");
        assertEquals(Arrays.asList("Kode home https://kode.example", "News https://news.example"),
                titles(histories.getAllHistories().blockingGet()));

        histories.clearAllHistories().blockingAwait();
        assertTrue(histories.getAllHistories().blockingGet().isEmpty());
        assertEquals(1, bookmarks().getAllBookmarks().blockingGet().size());
    }

    @Test
    public void quickLaunchDefaultsAreAddedOnceAndDuplicatesAreReported() {
        QuickLaunchRepository quickLaunch = new DefaultQuickLaunchRepository(database.get(), context, null, null);
        for (int launch = 0; launch < 2; launch++) {
            quickLaunch.addNewQuickDefaultLaunch("Google", "www.google.com", "google");
            quickLaunch.addNewQuickDefaultLaunch("Amazon", "www.amazon.com", "amazon");
        }
        quickLaunch.addNewQuickLaunch("Google search", "www.google.com");

        List<UniqueWebPage> entries = quickLaunch.getAllQuickLaunches().blockingGet();
        assertEquals(Arrays.asList("Google www.google.com", "Amazon www.amazon.com"), titles(entries));
        assertEquals("google", entries.get(0).getWebPage().getIconName());
        assertTrue(quickLaunch.duplicateUrl("www.amazon.com").blockingGet());
        assertFalse(quickLaunch.duplicateUrl("www.kode.example").blockingGet());
    }
}
