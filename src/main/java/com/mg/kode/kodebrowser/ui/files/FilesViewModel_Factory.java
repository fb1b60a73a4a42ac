/*
 * Builds FilesViewModel for Dagger. It holds a Provider for each constructor argument, and each
 * get pulls values from all five providers and passes them to the constructor. create wraps the
 * providers, and newInstance is the plain constructor call that get delegates to. Every get
 * returns a new view model; whether its arguments are new depends on each provider's scope.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.content.Context;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilesViewModel_Factory implements Factory<FilesViewModel> {
  /**
   * Providers are read at get time, not in the factory's constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<KodefileRepository> kodeFileRepositoryProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public FilesViewModel_Factory(Provider<Context> contextProvider,
      Provider<KodefileRepository> kodeFileRepositoryProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.contextProvider = contextProvider;
    this.kodeFileRepositoryProvider = kodeFileRepositoryProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public FilesViewModel get() {
    // Argument order must match the constructor: context, repository, download interactor,
    // preferences, storage helper.
    return newInstance(contextProvider.get(), kodeFileRepositoryProvider.get(), downloadInteractorProvider.get(), preferenceManagerProvider.get(), storageHelperProvider.get());
  }

  public static FilesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<KodefileRepository> kodeFileRepositoryProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new FilesViewModel_Factory(contextProvider, kodeFileRepositoryProvider, downloadInteractorProvider, preferenceManagerProvider, storageHelperProvider);
  }

  /**
   * Static, so a view model can be built from plain values without any providers.
   */
  public static FilesViewModel newInstance(Context context, KodefileRepository kodeFileRepository,
      IDownloadInteractor downloadInteractor, IPreferenceManager preferenceManager,
      StorageHelper storageHelper) {
    return new FilesViewModel(context, kodeFileRepository, downloadInteractor, preferenceManager, storageHelper);
  }
}
