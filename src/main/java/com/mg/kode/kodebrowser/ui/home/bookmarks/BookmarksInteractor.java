/*
 * Gives the bookmarks presenter one facade over two repositories. Bookmark reads, writes and URL
 * checks go to BookmarksRepository, and quick launch writes and duplicate checks go to
 * QuickLaunchRepository. Every method delegates directly with its arguments unchanged, so
 * threading and error behaviour are whatever the repositories return.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class BookmarksInteractor implements IBookmarksInteractor {

	private BookmarksRepository repository;
	private QuickLaunchRepository quickLaunchRepository;

	@Inject
	public BookmarksInteractor(BookmarksRepository repository, QuickLaunchRepository quickLaunchRepository) {
		this.repository = repository;
		this.quickLaunchRepository = quickLaunchRepository;
	}

	@Override
	public Completable deleteAllBookmarks() {
		return repository.deleteAllBookmarks();
	}

	@Override
	public Completable deleteBookmark(UniqueWebPage item) {
		return repository.deleteBookmark(item);
	}

	@Override
	public Single<List<UniqueWebPage>> getBookmarks() {
		return repository.getAllBookmarks();
	}

	@Override
	public void saveBookmark(UniqueWebPage webPage, String title, String url) {
		repository.saveBookmark(webPage, title, url);
	}

	@Override
	public Completable validateUrl(String url) {
		return repository.validateUrl(url);
	}

	@Override
	public void saveToQuickLaunch(String title,String url) {
		quickLaunchRepository.addNewQuickLaunch(title,url);
	}

	@Override
	public Single<Boolean> isQuickLaunchAlreadyAdded(String url){
		return quickLaunchRepository.duplicateUrl(url);
	}

}
