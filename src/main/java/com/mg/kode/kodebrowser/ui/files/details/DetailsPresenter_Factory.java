package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsPresenter_Factory<V extends DetailsContract.DetailsView> implements Factory<DetailsPresenter<V>> {
  private final Provider<IDownloadInteractor> interactorProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  private final Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider;

  public DetailsPresenter_Factory(Provider<IDownloadInteractor> interactorProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider) {
    this.interactorProvider = interactorProvider;
    this.storageHelperProvider = storageHelperProvider;
    this.mInterstitialAdHolderProvider = mInterstitialAdHolderProvider;
  }

  @Override
  public DetailsPresenter<V> get() {
    DetailsPresenter<V> instance = newInstance(interactorProvider.get(), storageHelperProvider.get());
    DetailsPresenter_MembersInjector.injectMInterstitialAdHolder(instance, mInterstitialAdHolderProvider.get());
    return instance;
  }

  public static <V extends DetailsContract.DetailsView> DetailsPresenter_Factory<V> create(
      Provider<IDownloadInteractor> interactorProvider,
      Provider<StorageHelper> storageHelperProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider) {
    return new DetailsPresenter_Factory<V>(interactorProvider, storageHelperProvider, mInterstitialAdHolderProvider);
  }

  public static <V extends DetailsContract.DetailsView> DetailsPresenter<V> newInstance(
      IDownloadInteractor interactor, StorageHelper storageHelper) {
    return new DetailsPresenter<V>(interactor, storageHelper);
  }
}
