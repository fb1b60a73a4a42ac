package com.mg.kode.kodebrowser.ui.history;

import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static com.mg.kode.kodebrowser.HomeFromStart.idle;
import static com.mg.kode.kodebrowser.HomeFromStart.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.DefaultHistoriesRepository;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.dialog.SimpleConfirmationDialog;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment;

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
    public void visitedPagesAreListedNewestFirst_theSheetDeletesOneAndAddsOneToQuickLaunch_aTapOpensIt() throws Exception {
        visit("Kode", "https://kode.example");
        visit("News", "https://news.example");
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

    @Test
    public void clearingTheBrowsingHistoryInSettingsEmptiesTheList() throws Exception {
        visit("Kode", "https://kode.example");
        app.start();
        HistoryActivity history = app.open(R.id.menu_history, HistoryActivity.class);
        await(() -> ((RecyclerView) history.findViewById(R.id.history_list)).getChildCount() == 1);

        SettingsActivity settings = app.open(R.id.menu_settings, SettingsActivity.class);
        ((SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container))
                .findPreference(app.app.getString(R.string.preference_key_clear_history)).performClick();
        idle();
        ((AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(SimpleConfirmationDialog.TAG))
                .getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> app.urls(UniqueWebPage.TYPE_HISTORY).isEmpty());

        HistoryActivity cleared = app.open(R.id.menu_history, HistoryActivity.class);
        await(() -> cleared.findViewById(R.id.no_history).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) cleared.findViewById(R.id.history_list)).getChildCount());
    }

    private void visit(String title, String url) {
        int visited = app.urls(UniqueWebPage.TYPE_HISTORY).size();
        new DefaultHistoriesRepository(app.app, app.database, null).addHistory(url, title);
        await(() -> app.urls(UniqueWebPage.TYPE_HISTORY).size() > visited);
    }

    private static void option(HistoryActivity history, int row, int id) {
        ((RecyclerView) history.findViewById(R.id.history_list)).getChildAt(row).findViewById(R.id.page_more).performClick();
        idle();
        ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("HistoryOptionDialog"))
                .getDialog().findViewById(id).performClick();
    }
}
