package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The bookmarks screen's presenter over IBookmarksInteractor. It holds the loaded bookmarks, which
 * the list adapter reads by position; the repository work runs on io and reaches the view on the
 * main thread, only while a view is attached.
 */
public class BookmarksPresenter extends BasePresenter<BookmarksContract.View> implements BookmarksContract.Presenter {

    private final IBookmarksInteractor interactor;

    private final List<UniqueWebPage> items = new ArrayList<>();

    @Inject
    public BookmarksPresenter(IBookmarksInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void loadData() {
        interactor.getBookmarks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookmarks -> {
                    items.clear();
                    items.addAll(bookmarks);
                    if (isViewAttached()) {
                        getView().onDataLoaded();
                        showListOrEmpty();
                    }
                }, error -> Timber.e(error, "Error loading bookmarks"));
    }

    private void showListOrEmpty() {
        if (items.isEmpty()) {
            getView().showNoBookmarksList();
        } else {
            getView().hideNoBookmarksList();
        }
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int position) {
        return new ListItem(items.get(position));
    }

    @Override
    public void onItemMoreClick(int position) {
        getView().showItemActions(position);
    }

    @Override
    public void onItemClick(int position) {
        getView().openUrl(items.get(position));
    }

    @Override
    public void onDeleteItem(int position) {
        getView().showDeleteItemDialog(position);
    }

    @Override
    public void confirmDeleteBookmark(int position) {
        interactor.deleteBookmark(items.get(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    items.remove(position);
                    if (isViewAttached()) {
                        getView().onItemDeleted(position);
                        showListOrEmpty();
                    }
                }, error -> Timber.e(error, "Error deleting a bookmark"));
    }

    @Override
    public void onEditItem(int position) {
        getView().showEditItemDialog(items.get(position));
    }

    @Override
    public void deleteAll() {
        interactor.deleteAllBookmarks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadData, error -> Timber.e(error, "Error deleting the bookmarks"));
    }

    @Override
    public void onDeleteAllClick() {
        getView().showDeleteAllDialog();
    }

    @Override
    public Completable validateBookmarkFormURLInputField(String url) {
        return interactor.validateUrl(url);
    }

    @Override
    public void updateWebPage(UniqueWebPage webPage) {
        onEditBookmarkFormSubmitted(webPage, webPage.getTitle(), webPage.getUrl());
    }

    /**
     * The repository gives the page its new title and url at once (it is the one the list shows)
     * and stores it in the background.
     */
    @Override
    public void onEditBookmarkFormSubmitted(UniqueWebPage item, String title, String url) {
        interactor.saveBookmark(item, title, url);
        getView().onItemEdited();
    }

    @Override
    public void onOpenInNewTab(int position) {
        getView().openInNewTab(items.get(position));
    }

    /**
     * A url already in quick launch is refused with the duplicate message; otherwise the view adds
     * the page.
     */
    @Override
    public void onAddToQL(int position) {
        UniqueWebPage page = items.get(position);
        interactor.isQuickLaunchAlreadyAdded(page.getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duplicated -> {
                    if (!isViewAttached()) return;
                    if (duplicated) {
                        getView().showSnackBar(true);
                    } else {
                        getView().showDialogAddToQL(page);
                    }
                }, error -> Timber.e(error, "Error checking quick launch"));
    }

    @Override
    public void onAddQuickLaunchFormSubmitted(String title, String url) {
        interactor.saveToQuickLaunch(title, url);
    }
}
