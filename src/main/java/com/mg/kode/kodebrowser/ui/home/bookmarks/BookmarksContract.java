/*
 * Defines the two-way contract for the bookmarks screen. View methods are callbacks the presenter
 * uses to update the UI, open dialogs or return a result. Presenter methods are the user actions
 * and data queries the view calls. Most actions identify a bookmark by its list position, while
 * the edit, open and quick-launch callbacks pass the UniqueWebPage itself. ListItem wraps one page
 * and is returned by getItem.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.base.BaseContract;

import io.reactivex.Completable;

public interface BookmarksContract {

	interface View extends BaseContract.View {

		void onDataLoaded();

		void onItemDeleted(int position);

		void onItemEdited();

		void showItemActions(int position);

		void showDeleteItemDialog(int position);

		void showDeleteAllDialog();

		void showEditItemDialog(UniqueWebPage webPage);

		void openUrl(UniqueWebPage webPage);

		void openInNewTab(UniqueWebPage webPage);

		void showNoBookmarksList();

		void hideNoBookmarksList();

		void showDialogAddToQL(UniqueWebPage webPage);

		void showSnackBar(boolean duplicated);

	}

	interface Presenter extends BaseContract.Presenter<View> {

		void loadData();

		int getItemsCount();

		ListItem getItem(int position);

		void onItemMoreClick(int position);

		void onItemClick(int position);

		void onDeleteItem(int position);

		void confirmDeleteBookmark(int position);

		void onEditItem(int position);

		void deleteAll();

		void onDeleteAllClick();

		/**
		 * The check comes back as a Completable, so the URL is accepted or rejected through
		 * completion or error rather than a returned value.
		 */
		Completable validateBookmarkFormURLInputField(String url);

		void updateWebPage(UniqueWebPage webPage);

		void onEditBookmarkFormSubmitted(UniqueWebPage item, String title, String url);

		void onOpenInNewTab(int position);

		void onAddToQL(int position);

		void onAddQuickLaunchFormSubmitted(String title, String url);

		class ListItem {

			UniqueWebPage page;

			/**
			 * The constructor is package-private, so only code in this package can create list
			 * items.
			 */
			ListItem(UniqueWebPage page) {
				this.page = page;
			}

		}

	}

}
