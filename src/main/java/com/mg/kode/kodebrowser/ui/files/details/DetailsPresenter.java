package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Shows one file and, while it downloads, its progress, read again every half second.
 */
public class DetailsPresenter<V extends DetailsContract.DetailsView> extends BasePresenter<V> implements DetailsContract.DetailsPresenter<V> {

    @Inject
    KodeInterstitialAdHolder mInterstitialAdHolder;

    private final IDownloadInteractor interactor;

    private final StorageHelper storageHelper;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private KodeFile file;

    @Inject
    DetailsPresenter(IDownloadInteractor interactor, StorageHelper storageHelper) {
        this.interactor = interactor;
        this.storageHelper = storageHelper;
    }

    @Override
    public void loadFile(long id) {
        interactor.requestProgress(() -> {
        });
        disposables.add(Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMapSingle(tick -> interactor.getFileById(id))
                .subscribe(this::showFile, error -> {
                    if (isViewAttached()) {
                        getView().close();
                    }
                }));
    }

    private void showFile(KodeFile file) {
        this.file = file;
        Map<Long, FileProgressInfo> progress = interactor.getCurrentProgress();
        FileProgressInfo info = progress == null ? null : progress.get(file.getId());
        if (isViewAttached()) {
            getView().showFile(file, storageHelper.convertBytes(file.length()),
                    file.isInProgress() && info != null ? info.getProgress() : -1);
        }
    }

    @Override
    public void onActionClick() {
        if (file == null || file.isDownloaded()) {
            return;
        }
        if (file.getStatus() == KodeFile.STATUS_FAILED) {
            getView().showErrorMenu(file);
        } else if (file.isInProgress()) {
            interactor.pauseDownload(file);
        } else {
            interactor.startDownload(file.getId());
        }
    }

    @Override
    public void onDeleteClick() {
        if (file != null) {
            disposables.clear();
            interactor.cancel(file.getId(), () -> {
                if (isViewAttached()) {
                    getView().close();
                }
            });
        }
    }

    @Override
    public void onDetach() {
        disposables.clear();
        super.onDetach();
    }
}
