package com.mg.kode.kodebrowser.ui.home.bookmarks;

import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static com.mg.kode.kodebrowser.HomeFromStart.idle;
import static com.mg.kode.kodebrowser.HomeFromStart.rows;
import static com.mg.kode.kodebrowser.HomeFromStart.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.DefaultBookmarksRepository;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The bookmarks screen, opened from HomeActivity's menu after the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    @Rule
    public HomeFromStart app = new HomeFromStart();

    private BookmarksActivity bookmarks;
    private RecyclerView list;

    @Before
    public void openBookmarks() throws Exception {
        DefaultBookmarksRepository repository = new DefaultBookmarksRepository(app.database, app.app, null);
        repository.saveBookmark(null, "Kode", "https://kode.example");
        await(() -> app.urls(UniqueWebPage.TYPE_BOOKMARK).size() == 1);
        repository.saveBookmark(null, "News", "https://news.example");
        await(() -> app.urls(UniqueWebPage.TYPE_BOOKMARK).size() == 2);
        app.start();
        bookmarks = app.open(R.id.menu_bookmarks, BookmarksActivity.class);
        list = bookmarks.findViewById(R.id.bookmarks_list);
        await(() -> list.getChildCount() == 2);
    }

    @Test
    public void tappingABookmarkReturnsItsUrlToHome() {
        assertEquals(Arrays.asList("News https://news.example", "Kode https://kode.example"), rows(list));
        list.getChildAt(1).performClick();
        assertTrue(bookmarks.isFinishing());
        assertEquals(BookmarksActivity.RESULT_OPEN_URL, shadowOf(bookmarks).getResultCode());
        assertEquals("https://kode.example", shadowOf(bookmarks).getResultIntent().getStringExtra(BookmarksActivity.EXTRA_BOOKMARK_URL));
        app.returnResult(bookmarks);
    }

    @Test
    public void editRefusesAnInvalidUrl_deleteRemovesOne_clearAllEmptiesTheList() {
        action(0, R.id.action_edit);
        AlertDialog edit = (AlertDialog) dialog(EditBookmarkDialogFragment.FRAGMENT_TAG).getDialog();
        TextView url = edit.findViewById(R.id.et_quicklaunch_dialog_url);
        TextInputLayout urlHolder = edit.findViewById(R.id.et_quicklaunch_dialog_url_holder);
        url.setText("not an address");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> urlHolder.getError() != null);
        assertEquals(app.app.getString(R.string.invalid_url_error), urlHolder.getError().toString());
        assertTrue(edit.isShowing());

        url.setText("https://docs.example");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !edit.isShowing() && app.urls(UniqueWebPage.TYPE_BOOKMARK).contains("https://docs.example"));
        assertEquals("News https://docs.example", rows(list).get(0));

        action(1, R.id.action_delete);
        confirm("REMOVE_BOOKMARK");
        await(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("https://docs.example"), app.urls(UniqueWebPage.TYPE_BOOKMARK));

        shadowOf(bookmarks).clickMenuItem(R.id.delete_bookmark);
        confirm("CLEAR_ALL_BOOKMARKS");
        await(() -> bookmarks.findViewById(R.id.no_bookmarks).getVisibility() == View.VISIBLE);
        assertTrue(app.urls(UniqueWebPage.TYPE_BOOKMARK).isEmpty());
        Menu menu = new RoboMenu(bookmarks);
        bookmarks.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.delete_bookmark).isEnabled());
    }

    @Test
    public void addingToQuickLaunchTwiceShowsTheDuplicateMessage() {
        action(0, R.id.action_add_to_quick_launch);
        await(() -> shows(bookmarks.getWindow().getDecorView(), app.app.getString(R.string.quick_launch_added)));
        await(() -> app.urls(UniqueWebPage.TYPE_QUICK_LAUNCH).contains("https://news.example"));
        action(0, R.id.action_add_to_quick_launch);
        await(() -> shows(bookmarks.getWindow().getDecorView(), app.app.getString(R.string.already_added_quick_launch_url_error)));
    }

    @Test
    public void aRowTappedAsItIsDeletedOpensNothing() throws Exception {
        View deleted = list.getChildAt(1);
        action(1, R.id.action_delete);
        confirm("REMOVE_BOOKMARK");
        // The list is told of the removal but not yet laid out again when the row is tapped.
        for (int i = 0; i < 3000 && list.getAdapter().getItemCount() == 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(RecyclerView.NO_POSITION, list.getChildViewHolder(deleted).getAdapterPosition());
        deleted.performClick();
        assertFalse(bookmarks.isFinishing());
    }

    private void action(int row, int id) {
        list.getChildAt(row).findViewById(R.id.page_more).performClick();
        dialog("BOOKMARK_ACTIONS").getDialog().findViewById(id).performClick();
        idle();
    }

    private DialogFragment dialog(String tag) {
        idle();
        return (DialogFragment) bookmarks.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void confirm(String tag) {
        ((AlertDialog) dialog(tag).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
