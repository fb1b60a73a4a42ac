/*
 * Shows the saved bookmark list as a passive view that forwards every user action to an injected
 * presenter, which drives it back through the contract's callbacks. onCreate attaches the activity
 * to the presenter before asking it to load data, and onDestroy detaches it. Deletions pass
 * through a confirmation dialog whose request id and bundle come back in onActionConfirmed.
 * Opening a bookmark ends the activity with a result code plus the page and its URL as extras, and
 * the caller opens it in the current or a new tab.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.ui.dialog.SimpleConfirmationDialog;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class BookmarksActivity extends Hilt_BookmarksActivity implements BookmarksContract.View,
		SimpleConfirmationDialog.IConfirmationCallback, BookmarkActionsDialog.ActionListener {
	/**
	 * These request ids tell the two confirmation dialogs apart when onActionConfirmed is called
	 * back.
	 */
	private static final int REQUEST_DELETE_ALL = 1;
	private static final int REQUEST_DELETE_ITEM = 2;

	/**
	 * Result codes the caller receives through setResult; 3 and 4 differ from the platform's
	 * RESULT_OK (-1) and RESULT_CANCELED (0).
	 */
	public static final int RESULT_OPEN_URL_IN_NEW_TAB = 3;
	public static final int RESULT_OPEN_URL = 4;

	public static final String EXTRA_BOOKMARK_URL = "url";

	public static final String EXTRA_BOOKMARK = "bookmark";
	/**
	 * Only showNoBookmarksList sets this flag. onCreateOptionsMenu reads it to gray out and
	 * disable the delete-all item.
	 */
	private boolean noBookmarksList = false;

	@BindView(R.id.bookmarks_list)
	RecyclerView bookmarksList;
	@BindView(R.id.no_bookmarks)
	View noBookmarks;

	@Inject
	BookmarksContract.Presenter presenter;

	@Inject
	AnalyticsManager analyticsManager;

	private BookmarksListAdapter adapter;

	public static Intent getIntent(Context context) {
		return new Intent(context, BookmarksActivity.class);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_bookmarks;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Attaching first gives the presenter a view to report onDataLoaded or showNoBookmarksList
		// to once loading finishes.
		presenter.onAttach(this);
		setupToolbar();
		loadList();

	}

	private void loadList() {
		// The layout manager is set here, before the adapter arrives through onDataLoaded.
		bookmarksList.setLayoutManager(new LinearLayoutManager(this));
		presenter.loadData();
	}


	private void setupToolbar() {
		setTitle(R.string.bookmarks);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bookmarks, menu);
		// invalidateOptionsMenu in showNoBookmarksList re-runs this method, which is how the flag
		// takes effect after the first inflation.
		if(noBookmarksList){
			menu.findItem(R.id.delete_bookmark).setIcon(R.drawable.ic_delete_gray);
			menu.findItem(R.id.delete_bookmark).setEnabled(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		if (item.getItemId() == R.id.delete_bookmark) {
			presenter.onDeleteAllClick();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDataLoaded() {
		// The adapter reads its items from the presenter. It is therefore created once, on the
		// first load, and later loads only need a full refresh.
		if (adapter == null) {
			adapter = new BookmarksListAdapter( presenter, this);
			bookmarksList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onItemDeleted(int position) {
		// Relies on onDataLoaded having run at least once, so the adapter exists.
		adapter.notifyItemRemoved(position);
	}

	@Override
	public void onItemEdited() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showItemActions(int position) {
		BookmarkActionsDialog.createInstance(position).show(getSupportFragmentManager(), "BOOKMARK_ACTIONS");
	}

	@Override
	public void showDeleteItemDialog(int position) {
		Bundle data = new Bundle();
		// The position travels in the dialog's bundle and returns in onActionConfirmed under the
		// same "ITEM_POSITION" key. The key strings must stay identical.
		data.putInt("ITEM_POSITION", position);
		SimpleConfirmationDialog.newInstance(this,
				R.string.remove_bookmark,
				R.string.are_you_sure_remove_bookmark,
				R.string.yes, R.string.cancel, REQUEST_DELETE_ITEM, 0, data)
				.show(getSupportFragmentManager(), "REMOVE_BOOKMARK");
	}

	@Override
	public void showDeleteAllDialog() {
		SimpleConfirmationDialog.newInstance(this,
				R.string.clear_all,
				R.string.clear_bookmarks_are_you_sure,
				R.string.yes, R.string.cancel, REQUEST_DELETE_ALL)
				.show(getSupportFragmentManager(), "CLEAR_ALL_BOOKMARKS");
	}

	@Override
	public void showEditItemDialog(UniqueWebPage page) {
		EditBookmarkDialogFragment fragment = EditBookmarkDialogFragment.newInstance(
				getString(R.string.edit_bookmark),
				page.getTitle(),
				page.getWebPage().getUrl());
		// The lambda captures the page being edited, so the submitted title and URL are applied to
		// that page rather than looked up by position again.
		fragment.setDialogListener((title, url) -> submitEditBookmarkForm(page, title, url));
		fragment.setPresenter(presenter);
		fragment.show(getSupportFragmentManager(), EditBookmarkDialogFragment.FRAGMENT_TAG);
	}

	private void submitEditBookmarkForm(UniqueWebPage page, String title, String url) {
		presenter.onEditBookmarkFormSubmitted(page, title, url);
	}

	@Override
	public void onActionAddToQuickLaunch(int position){
		presenter.onAddToQL(position);
	}

	@Override
	protected void onDestroy() {
		presenter.onDetach();
		super.onDestroy();
	}

	@Override
	public void onActionConfirmed(int requestId, Bundle data) {
		// Only the single-item request reads the bundle, because the delete-all dialog is created
		// without one. Any other request id is ignored.
		if (requestId == REQUEST_DELETE_ALL) {
			presenter.deleteAll();
		} else if (requestId == REQUEST_DELETE_ITEM) {
			int position = data.getInt("ITEM_POSITION");
			presenter.confirmDeleteBookmark(position);
		}
	}

	@Override
	public void onActionDelete(int position) {
		presenter.onDeleteItem(position);
	}

	@Override
	public void onActionEdit(int position) {
		presenter.onEditItem(position);
	}

	@Override
	public void openUrl(UniqueWebPage webPage) {
		// Both open actions build the same result. Only the result code tells the caller whether
		// to open in the current tab (4) or a new one (3).
		Intent result = new Intent();
		result.putExtra(EXTRA_BOOKMARK, webPage);
		result.putExtra(EXTRA_BOOKMARK_URL, webPage.getWebPage().getUrl());
		setResult(RESULT_OPEN_URL, result);
		finish();
	}

	@Override
	public void openInNewTab(UniqueWebPage webPage) {
		Intent result = new Intent();
		result.putExtra(EXTRA_BOOKMARK, webPage);
		result.putExtra(EXTRA_BOOKMARK_URL, webPage.getWebPage().getUrl());
		setResult(RESULT_OPEN_URL_IN_NEW_TAB, result);
		finish();
	}

	@Override
	public void showNoBookmarksList() {
		// invalidateOptionsMenu rebuilds the menu so the delete-all item picks up the disabled
		// state.
		noBookmarksList = true;
		invalidateOptionsMenu();
		noBookmarks.setVisibility(View.VISIBLE);
		bookmarksList.setVisibility(View.GONE);
	}

	@Override
	public void hideNoBookmarksList() {
		noBookmarks.setVisibility(View.GONE);
		bookmarksList.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActionOpenInNewTab(int position) {
		presenter.onOpenInNewTab(position);
	}

	@Override
	public void showDialogAddToQL(UniqueWebPage webPage){
		// Passes the page's title and URL to the presenter, shows the success snackbar straight
		// away without a duplicate check, then reports the event to analytics. showSnackBar is the
		// variant that chooses between the success and duplicate messages.
		presenter.onAddQuickLaunchFormSubmitted(webPage.getTitle(), webPage.getUrl());
		Snackbar snackbar = Snackbar.make(bookmarksList,
				R.string.quick_launch_added,
				Snackbar.LENGTH_SHORT).setActionTextColor(getResources().getColor(android.R.color.white));
		snackbar.getView().setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccent));
		snackbar.show();
		analyticsManager.onShowAddToQuickLaunchDialog(webPage.getUrl());
	}

	@Override
	public void showSnackBar(boolean duplicated){
		// true selects the already-added message and false the success message. Both appear in the
		// same short accent-colored snackbar.
		String text = getString(duplicated ? R.string.already_added_quick_launch_url_error : R.string.quick_launch_added);
		Snackbar snackbar = Snackbar.make(bookmarksList,
				text,
				Snackbar.LENGTH_SHORT).setActionTextColor(getResources().getColor(android.R.color.white));
		snackbar.getView().setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccent));
		snackbar.show();
	}
}
