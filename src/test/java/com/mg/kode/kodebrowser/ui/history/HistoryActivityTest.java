package com.mg.kode.kodebrowser.ui.history;

import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static com.mg.kode.kodebrowser.HomeFromStart.idle;
import static com.mg.kode.kodebrowser.HomeFromStart.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.DefaultHistoriesRepository;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The history screen, opened from HomeActivity's menu after the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Rule
    public HomeFromStart app = new HomeFromStart();

    @Test
    public void visitedPagesAreListedNewestFirst_theSheetDeletesOneAndAddsOneToQuickLaunch_aTapOpensIt() {
        DefaultHistoriesRepository histories = new DefaultHistoriesRepository(app.app, app.database, null);
        histories.addHistory("https://kode.example", "Kode");
        await(() -> app.urls(UniqueWebPage.TYPE_HISTORY).size() == 1);
        histories.addHistory("https://news.example", "News");
        await(() -> app.urls(UniqueWebPage.TYPE_HISTORY).size() == 2);
        app.start();

        HistoryActivity history = app.open(R.id.menu_history, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.history_list);
        await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("News https://news.example", "Kode https://kode.example"), rows(list));

        option(history, 0, R.id.container_delete_from_history);
        await(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Kode https://kode.example"), rows(list));
        assertEquals(Arrays.asList("https://kode.example"), app.urls(UniqueWebPage.TYPE_HISTORY));

        option(history, 0, R.id.container_add_to_quick_launch);
        await(() -> app.urls(UniqueWebPage.TYPE_QUICK_LAUNCH).contains("https://kode.example"));

        list.getChildAt(0).performClick();
        assertTrue(history.isFinishing());
        assertEquals(BookmarksActivity.RESULT_OPEN_URL, shadowOf(history).getResultCode());
        assertEquals("https://kode.example", shadowOf(history).getResultIntent().getStringExtra(BookmarksActivity.EXTRA_BOOKMARK_URL));
        app.returnResult(history);
    }

    private static void option(HistoryActivity history, int row, int id) {
        ((RecyclerView) history.findViewById(R.id.history_list)).getChildAt(row).findViewById(R.id.page_more).performClick();
        idle();
        ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("HistoryOptionDialog"))
                .getDialog().findViewById(id).performClick();
    }
}
