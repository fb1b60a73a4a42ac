package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import javax.inject.Inject;

public class DetailsPresenter<V extends DetailsContract.DetailsView> extends BasePresenter<V> implements DetailsContract.DetailsPresenter<V> {

    @Inject
    KodeInterstitialAdHolder mInterstitialAdHolder;

    private final IDownloadInteractor interactor;

    private final StorageHelper storageHelper;

    @Inject
    DetailsPresenter(IDownloadInteractor interactor, StorageHelper storageHelper) {
        this.interactor = interactor;
        this.storageHelper = storageHelper;
    }
}
