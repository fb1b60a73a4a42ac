package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * The bookmarks screen's presenter over IBookmarksInteractor (the bookmarks and history issue
 * fills it).
 */
public class BookmarksPresenter extends BasePresenter<BookmarksContract.View> implements BookmarksContract.Presenter {

    private final IBookmarksInteractor interactor;

    @Inject
    public BookmarksPresenter(IBookmarksInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getItemsCount() {
        return 0;
    }

    @Override
    public ListItem getItem(int position) {
        return null;
    }

    @Override
    public void onItemMoreClick(int position) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDeleteItem(int position) {
    }

    @Override
    public void confirmDeleteBookmark(int position) {
    }

    @Override
    public void onEditItem(int position) {
    }

    @Override
    public void deleteAll() {
    }

    @Override
    public void onDeleteAllClick() {
    }

    @Override
    public Completable validateBookmarkFormURLInputField(String url) {
        return Completable.complete();
    }

    @Override
    public void updateWebPage(UniqueWebPage webPage) {
    }

    @Override
    public void onEditBookmarkFormSubmitted(UniqueWebPage item, String text, String url) {
    }

    @Override
    public void onOpenInNewTab(int position) {
    }

    @Override
    public void onAddToQL(int position) {
    }

    @Override
    public void onAddQuickLaunchFormSubmitted(String title, String url) {
    }
}
