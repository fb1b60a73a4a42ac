/*
 * Builds the app-wide object graph for Hilt: repositories, file interactors, analytics, HTTP and
 * Retrofit clients, the Room database, preferences, ads, the app lock and the Gecko runtime. Many
 * providers return an injected concrete class under its interface, and the rest construct objects
 * directly. Hilt works out construction order from the parameters. For example, SharedPreferences
 * feeds PreferenceManager, which in turn feeds the SDK manager, ad holder and app lock, and
 * GoogleAnalytics feeds the Tracker that AnalyticsManager wraps. Singleton-scoped providers run
 * once per application component, while unscoped ones run again on every injection.
 */
package com.mg.kode.kodebrowser.di.modules

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room
import androidx.room.RoomDatabase

import com.google.ads.consent.ConsentInformation
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.mg.kode.kodebrowser.R
import com.mg.kode.kodebrowser.data.BookmarksRepository
import com.mg.kode.kodebrowser.data.DefaultBookmarksRepository
import com.mg.kode.kodebrowser.data.DefaultHistoriesRepository
import com.mg.kode.kodebrowser.data.DefaultKodefileRepository
import com.mg.kode.kodebrowser.data.DefaultNewsRepository
import com.mg.kode.kodebrowser.data.DefaultQuickLaunchRepository
import com.mg.kode.kodebrowser.data.DefaultSearchRepository
import com.mg.kode.kodebrowser.data.DefaultTabsRepository
import com.mg.kode.kodebrowser.data.HistoriesRepository
import com.mg.kode.kodebrowser.data.KodefileRepository
import com.mg.kode.kodebrowser.data.NewsRepository
import com.mg.kode.kodebrowser.data.QuickLaunchRepository
import com.mg.kode.kodebrowser.data.SearchRepository
import com.mg.kode.kodebrowser.data.TabsRepository
import com.mg.kode.kodebrowser.data.local.IPreferenceManager
import com.mg.kode.kodebrowser.data.local.KodeDatabase
import com.mg.kode.kodebrowser.data.local.PreferenceManager
import com.mg.kode.kodebrowser.data.network.CcpaApi
import com.mg.kode.kodebrowser.data.network.GoogleAPI
import com.mg.kode.kodebrowser.data.network.RetrofitClient
import com.mg.kode.kodebrowser.data.network.SearchEnginesApi
import com.mg.kode.kodebrowser.data.network.SiteManifestApi
import com.mg.kode.kodebrowser.interstitialads.InterstitialAdFactory
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder
import com.mg.kode.kodebrowser.managers.AbstractAppLock
import com.mg.kode.kodebrowser.managers.AnalyticsManager
import com.mg.kode.kodebrowser.managers.AppLock
import com.mg.kode.kodebrowser.managers.FirebaseAnalyticsWrapper
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager
import com.mg.kode.kodebrowser.managers.IThirdPartySDKManager
import com.mg.kode.kodebrowser.managers.KodeUserManager
import com.mg.kode.kodebrowser.managers.NetworkManager
import com.mg.kode.kodebrowser.managers.PackageHelper
import com.mg.kode.kodebrowser.managers.RemoteConfigManager
import com.mg.kode.kodebrowser.managers.ResourceProvider
import com.mg.kode.kodebrowser.managers.ThirdPartySDKManager
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor
import com.mg.kode.kodebrowser.ui.file_system.LoadMediaInteractor
import com.mg.kode.kodebrowser.ui.files.DownloadInteractor
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoRuntimeSettings
import org.mozilla.geckoview.RuntimeSettings

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Created with no arguments; being singleton, every consumer (ad holder, app lock) reads the
     * same config state.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigManager(): IRemoteConfigManager {
        return RemoteConfigManager()
    }

    /**
     * The database comes from provideDatabase below, so all file records go through the one Room
     * instance.
     */
    @Provides
    @Singleton
    fun provideKodefileRepository(database: KodeDatabase?): KodefileRepository {
        return DefaultKodefileRepository(database)
    }

    /**
     * Returns the injected instance unchanged; because this binding is unscoped, whether consumers
     * share one repository depends on how DefaultSearchRepository itself is scoped.
     */
    @Provides
    fun provideSearchEngineRepository(repository: DefaultSearchRepository): SearchRepository {
        return repository
    }

    @Provides
    fun provideNewsRepository(repository: DefaultNewsRepository): NewsRepository {
        return repository
    }

    @Provides
    fun provideQuickLaunchRepository(repository: DefaultQuickLaunchRepository): QuickLaunchRepository {
        return repository
    }

    /**
     * One NetworkManager per application, built from the application context so it outlives any
     * activity.
     */
    @Provides
    @Singleton
    fun provideNetworkManager(@ApplicationContext context: Context): NetworkManager {
        return NetworkManager(context)
    }

    /**
     * Same pass-through binding as the other repositories: the concrete class is constructed by
     * Hilt and only its type is narrowed here.
     */
    @Provides
    fun provideTabsRepository(repository: DefaultTabsRepository): TabsRepository {
        return repository
    }

    @Provides
    fun provideBookmarksRepository(repository: DefaultBookmarksRepository): BookmarksRepository {
        return repository
    }

    @Provides
    fun provideHistoriesRepository(repository: DefaultHistoriesRepository): HistoriesRepository {
        return repository
    }

    /**
     * The interactor is a singleton here, and provideDownloadInteractor below exposes this same
     * object as IDownloadInteractor, so both injection types share one instance and its state.
     */
    @Provides
    @Singleton
    fun proveideDownlodInteractorImpl(
        @ApplicationContext context: Context?,
        database: KodeDatabase?,
        kodefileRepository: KodefileRepository?,
        firebaseAnalytics: FirebaseAnalytics?
    ): DownloadInteractor {
        return DownloadInteractor(context, database, kodefileRepository, firebaseAnalytics)
    }

    /**
     * Paired with provideFinishedFilesInteractor: LoadMediaInteractor and ILoadMediaInteractor
     * resolve to one shared object.
     */
    @Provides
    @Singleton
    fun provideFinishedFilesInteractorImpl(
        @ApplicationContext context: Context?,
        database: KodeDatabase?,
        repository: KodefileRepository?
    ): LoadMediaInteractor {
        return LoadMediaInteractor(context, database, repository)
    }

    @Provides
    @Singleton
    fun provideFinishedFilesInteractor(
        interactor: LoadMediaInteractor
    ): ILoadMediaInteractor {
        return interactor
    }

    @Provides
    @Singleton
    fun provideDownloadInteractor(
        interactor: DownloadInteractor
    ): IDownloadInteractor {
        return interactor
    }

    /**
     * getInstance hands back the library's process-wide instance; it is consumed by the Tracker
     * provider and the third-party SDK manager.
     */
    @Provides
    @Singleton
    fun providesGoogleAnalytics(
        @ApplicationContext context: Context?
    ): GoogleAnalytics {
        return GoogleAnalytics.getInstance(context)
    }

    /**
     * The !! converts the nullable parameter to the non-null Context the library requires and
     * throws if it were null.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(
        @ApplicationContext context: Context?
    ): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context!!)
    }

    /**
     * The wrapper is built through its factory method around the same FirebaseAnalytics instance
     * injected elsewhere.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalyticsWrapper(
        firebaseAnalytics: FirebaseAnalytics
    ): FirebaseAnalyticsWrapper {
        return FirebaseAnalyticsWrapper.createInstance(firebaseAnalytics)
    }

    /**
     * Builds its own OkHttpClient instead of the shared one from provideOkHttpClient, so these
     * calls bypass the 10 MiB response cache; the RxJava2 adapter lets CcpaApi methods return Rx
     * types.
     */
    @Provides
    @Singleton
    fun provideCcpaConfigApi(): CcpaApi {
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
        return Retrofit.Builder()
            .baseUrl("https://api.ccpa-service.example")
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CcpaApi::class.java)
    }

    /**
     * Receives both analytics SDKs plus preferences, so it depends on the preference chain being
     * resolvable first.
     */
    @Provides
    @Singleton
    fun provideThirdPartySDKManager(
        @ApplicationContext context: Context,
        preferenceManager: IPreferenceManager,
        firebaseAnalytics: FirebaseAnalytics,
        googleAnalytics: GoogleAnalytics
    ): IThirdPartySDKManager {
        return ThirdPartySDKManager(
            context,
            preferenceManager,
            firebaseAnalytics,
            googleAnalytics
        )
    }

    @Provides
    @Singleton
    fun provideKodeUserManager(@ApplicationContext context: Context?): KodeUserManager {
        return KodeUserManager(context)
    }

    /**
     * Pulls together preferences, user state, remote config and package info; a fresh
     * InterstitialAdFactory is created for the single holder.
     */
    @Provides
    @Singleton
    fun provideInterstitialAdHolder(
        @ApplicationContext context: Context?,
        preferenceManager: IPreferenceManager?,
        kodeUserManager: KodeUserManager?,
        firebaseAnalytics: FirebaseAnalytics?,
        remoteConfigManager: IRemoteConfigManager?,
        packageHelper: PackageHelper
    ): KodeInterstitialAdHolder {
        // Consent status is read once, when the singleton is first built; later consent changes
        // are not reflected in the value passed to the holder.
        val consentStatus = ConsentInformation.getInstance(context).consentStatus
        return KodeInterstitialAdHolder(
            context,
            preferenceManager,
            kodeUserManager,
            consentStatus,
            firebaseAnalytics,
            remoteConfigManager,
            InterstitialAdFactory(),
            packageHelper
        )
    }

    /**
     * Exposes AppLock under its abstract type so callers depend only on AbstractAppLock.
     */
    @Provides
    @Singleton
    fun provideAppLock(
        preferenceManager: IPreferenceManager?,
        firebaseAnalytics: FirebaseAnalytics?,
        remoteConfigManager: IRemoteConfigManager?
    ): AbstractAppLock {
        return AppLock(preferenceManager, firebaseAnalytics, remoteConfigManager)
    }

    /**
     * Unscoped, but the platform caches preferences by name, so repeated calls return the same
     * underlying file; MODE_PRIVATE limits it to this app.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The preference manager wraps the SharedPreferences above and uses ResourceProvider, making
     * it the shared source for settings across the graph.
     */
    @Provides
    @Singleton
    fun providePreferenceManager(
        @ApplicationContext context: Context?,
        sharedPreferences: SharedPreferences?,
        resourceProvider: ResourceProvider?
    ): IPreferenceManager {
        return PreferenceManager(context, sharedPreferences, resourceProvider)
    }

    /**
     * Shared client for SearchEnginesApi and SiteManifestApi; responses are cached on disk under
     * the app cache directory, which the system may clear.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
        // 10 MiB response cache
        builder.cache(Cache(context.cacheDir, 10485760L))
        return builder.build()
    }

    /**
     * Only a Gson converter is added, with no call adapter, so unlike CcpaApi these endpoints
     * cannot return RxJava types.
     */
    @Provides
    @Singleton
    fun provideSearchEnginesApi(httpClient: OkHttpClient?): SearchEnginesApi {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://suggestqueries.google.com")
            .client(httpClient)
            .build()
            .create(SearchEnginesApi::class.java)
    }

    /**
     * The Tracker comes from provideGoogleAnalyticsTracker; !! throws if it were null.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(tracker: Tracker?): AnalyticsManager {
        return AnalyticsManager(tracker!!)
    }

    /**
     * Shares the cached OkHttpClient with the search API; Retrofit requires a base URL even when
     * endpoints supply full paths.
     */
    @Provides
    @Singleton
    fun provideSiteManifestApi(httpClient: OkHttpClient?): SiteManifestApi {
        return Retrofit.Builder()
            .baseUrl("http://google.com")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SiteManifestApi::class.java)
    }

    /**
     * Migrations form a chain from schema 23 to 28, and Room applies them in order. A device at
     * version 25, for example, runs 25→26, 26→27 and 27→28. Upgrading from a version outside the
     * chain makes Room throw at open time, since no destructive fallback is set.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): KodeDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            KodeDatabase::class.java, "KodeDatabase"
        )
            .addMigrations(
                KodeDatabase.MIGRATION_23_24,
                KodeDatabase.MIGRATION_24_25,
                KodeDatabase.MIGRATION_25_26,
                KodeDatabase.MIGRATION_26_27,
                KodeDatabase.MIGRATION_27_28
            )
            .addCallback(object : RoomDatabase.Callback() {})
            .build()
    }

    /**
     * !! throws if the context were null; the provider is the one ResourceProvider given to
     * PreferenceManager.
     */
    @Provides
    @Singleton
    fun provideResourceProvider(@ApplicationContext context: Context?): ResourceProvider {
        return ResourceProvider(context!!)
    }

    /**
     * The RetrofitClient is built and queried only once, because the result is singleton-scoped.
     */
    @Provides
    @Singleton
    fun provideRestAPI(@ApplicationContext context: Context?): GoogleAPI = RetrofitClient().getGoogleAPI(context)

    companion object {
        // Changing this name would point provideSharedPreferences at a different, empty
        // preferences file.
        const val SHARED_PREFS_NAME = "kode-preferences"
    }

    /**
     * The tracker's configuration comes from the app_tracker XML resource rather than code.
     */
    @Provides
    @Singleton
    fun provideGoogleAnalyticsTracker(googleAnalytics: GoogleAnalytics): Tracker {
        return googleAnalytics.newTracker(R.xml.app_tracker)
    }

    /**
     * Built with default runtime settings; singleton scope means GeckoRuntime.create runs only
     * once for the app component.
     */
    @Provides
    @Singleton
    fun provideGeckoRuntime(
        @ApplicationContext context: Context?,
        preferenceManager: IPreferenceManager
    ): GeckoRuntime {
        val runtimeSettings: RuntimeSettings.Builder<GeckoRuntimeSettings> =
            GeckoRuntimeSettings.Builder()
        return GeckoRuntime.create(context!!, runtimeSettings.build())
    }
}
