/*
 * Produces a DownloadInteractor from four dependencies: an Android Context, the KodeDatabase, the
 * KodefileRepository and FirebaseAnalytics. get resolves each one from its stored provider and
 * passes them to the module's proveideDownlodInteractorImpl. The result has the same concrete type
 * that AppModule_ProvideDownloadInteractorFactory expects from its Provider<DownloadInteractor>.
 * The factory keeps no instance, so each get call builds the argument list again.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.ui.files.DownloadInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProveideDownlodInteractorImplFactory implements Factory<DownloadInteractor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KodeDatabase> databaseProvider;

  private final Provider<KodefileRepository> kodefileRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProveideDownlodInteractorImplFactory(AppModule module,
      Provider<Context> contextProvider, Provider<KodeDatabase> databaseProvider,
      Provider<KodefileRepository> kodefileRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.kodefileRepositoryProvider = kodefileRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DownloadInteractor get() {
    // Arguments are evaluated left to right, so the context is requested first and the analytics
    // instance last. If any provider throws, the providers after it are not called.
    return proveideDownlodInteractorImpl(module, contextProvider.get(), databaseProvider.get(), kodefileRepositoryProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProveideDownlodInteractorImplFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<KodeDatabase> databaseProvider,
      Provider<KodefileRepository> kodefileRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProveideDownlodInteractorImplFactory(module, contextProvider, databaseProvider, kodefileRepositoryProvider, firebaseAnalyticsProvider);
  }

  public static DownloadInteractor proveideDownlodInteractorImpl(AppModule instance,
      Context context, KodeDatabase databases, KodefileRepository repository,
      FirebaseAnalytics firebaseAnalytics) {
    // Throws a NullPointerException if the module returns null, so the download interactor handed
    // out is never null.
    return Preconditions.checkNotNullFromProvides(instance.proveideDownlodInteractorImpl(context, databases, repository, firebaseAnalytics));
  }
}
