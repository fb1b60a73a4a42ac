package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;
import com.mg.kode.kodebrowser.ui.home.browser.IBrowserInteractor;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class MediaViewerPresenter extends BasePresenter<MediaViewerContract.View> implements MediaViewerContract.Presenter {

    private final MediaViewerInteractor interactor;

    private final IBrowserInteractor browserInteractor;

    private final ILoadMediaInteractor loadMediaInteractor;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    MediaViewerPresenter(MediaViewerInteractor interactor, IBrowserInteractor browserInteractor,
                         ILoadMediaInteractor loadMediaInteractor) {
        this.interactor = interactor;
        this.browserInteractor = browserInteractor;
        this.loadMediaInteractor = loadMediaInteractor;
    }

    @Override
    public void onDetach() {
        disposables.clear();
        super.onDetach();
    }

    @Override
    public void loadFiles(long folderId, FilterAndSort filterAndSort) {
        disposables.add(loadMediaInteractor.loadMedia(folderId, filterAndSort)
                .subscribe(files -> getView().showFiles(files), this::onFailure));
    }

    @Override
    public void renameFile(KodeFile file, String newName) {
        disposables.add(interactor.renameFile(file, newName)
                .subscribe(() -> getView().onFileRenamed(file.getId(), newName), this::onFailure));
    }

    @Override
    public void deleteFile(KodeFile file) {
        disposables.add(interactor.deleteFile(file)
                .subscribe(() -> getView().onFileDeleted(file.getId()), this::onFailure));
    }

    @Override
    public void download(String url, String title, String pageUrl) {
        browserInteractor.startDownload(url, title, pageUrl);
    }

    private void onFailure(Throwable error) {
        Timber.e(error, "Media viewer");
    }
}
