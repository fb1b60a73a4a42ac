/*
 * Decides which screen follows the launch splash and starts it. loadInitialData fetches remote
 * config, then runs a CCPA check whose result is stored in shared preferences, then requests a
 * consent update. After the splash delay, the consent outcome picks a GDPR, onboarding or home
 * intent. onLoadComplete seeds default quick launches on a first launch, hands the intent to the
 * app lock or starts it, and tells the view. If the config fetch fails, the view gets onError and
 * prepareStartIntent skips the CCPA and consent steps, starting onboarding or home after 300 ms.
 */
package com.mg.kode.kodebrowser.ui.launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.CCPARepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.network.CcpaApi;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.ConsentInformationManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.tabs.ITabsInteractor;
import com.mg.kode.kodebrowser.ui.onboarding.GdprActivity;
import com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity;
import com.mg.kode.kodebrowser.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class LaunchPresenter<V extends LaunchScreenContract.LaunchView> extends BasePresenter<V> implements LaunchScreenContract.LaunchPresenter<V> {

    private Context context;

    /**
     * Stays zero until setDelay is called, in which case the consent callbacks are posted with no
     * wait.
     */
    private long splashScreenDurationMilliseconds;

    private SharedPreferences sharedPrefs;

    /**
     * Set by onSuccess, onFailure or prepareStartIntent and read by onLoadComplete, which falls
     * back to the home intent while it is still null.
     */
    private Intent startIntent;

    private QuickLaunchRepository quickLaunchRepository;

    /**
     * new Handler() binds to the Looper of the thread that builds the presenter, so construction
     * needs a thread with a Looper, normally the main thread; the delayed consent callbacks run
     * there.
     */
    private Handler handler = new Handler();

    private final SyncInteractor mSyncInteractor = new SyncInteractor();

    private ITabsInteractor tabsInteractor;

    private CompositeDisposable disposables = new CompositeDisposable();

    private SchedulersProvider schedulersProvider;

    private CcpaApi ccpaApi;

    private AbstractAppLock appLock;

    private IRemoteConfigManager remoteConfigManager;

    @Inject
    LaunchPresenter(QuickLaunchRepository quickLaunchRepository, SharedPreferences sharedPrefs,
                    ITabsInteractor tabsInteractor, SchedulersProvider schedulersProvider, CcpaApi ccpaApi, AbstractAppLock appLock,
                    IRemoteConfigManager remoteConfigManager) {
        this.quickLaunchRepository = quickLaunchRepository;
        this.sharedPrefs = sharedPrefs;
        this.tabsInteractor = tabsInteractor;
        this.schedulersProvider = schedulersProvider;
        this.ccpaApi = ccpaApi;
        this.appLock = appLock;
        this.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Runs the CCPA check on the io scheduler and delivers the result on the main thread. Both
     * outcomes continue to the consent step, so a failed check only means that no CCPA flag is
     * stored.
     */
    private void checkIfCcpaUser() {
        disposables.add(CCPARepository.getInstance(getContext().getApplicationContext(), ccpaApi)
                .getCCPACheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onCcpaCheckSuccess,
                        this::onCcpaCheckError));
    }

    private void onCcpaCheckSuccess(Boolean isCcpaUser) throws Exception {
        saveCcpaResponse(isCcpaUser);
        onInitializedAdsSDKs();
    }

    /**
     * Prefers the context given to setContext; otherwise it needs an attached view, because
     * getView() is dereferenced without a check.
     */
    private Context getContext() {
        if (context != null) {
            return context;
        } else {
            return getView().getContext();
        }
    }

    /**
     * Wraps the callback-based config fetch in a Single; nothing runs until it is subscribed, and
     * the thread the callbacks arrive on is left to SyncInteractor.
     */
    private Single<Boolean> getRemoteDataFetchSingle() {
        return Single.create(emitter -> fetchRemoteData(emitter));
    }

    private void onCcpaCheckError(Throwable throwable) throws Exception {
        onInitializedAdsSDKs();
        Timber.e(throwable);
    }

    /**
     * Returns false while the view is detached, even if a context was set; the two checks below
     * behave the same way.
     */
    private boolean isCcpaUser() {
        if (getView() == null) {
            return false;
        }
        return sharedPrefs.getBoolean(getContext().getString(R.string.preference_key_is_ccpa_user), false);
    }

    private boolean isGDPRShown() {
        if (getView() == null) {
            return false;
        }
        return sharedPrefs.getBoolean(getContext().getString(R.string.preference_key_is_gdpr_shown), false);
    }

    private boolean isOnboardingShown(){
        if (getView() == null) {
            return false;
        }
        return sharedPrefs.getBoolean(getContext().getString(R.string.preference_key_is_onboarding_shown), false);
    }

    /**
     * Each callback ends the Single once: success emits TRUE, failure emits a generic Throwable,
     * and the callback's message is not passed on.
     */
    private void fetchRemoteData(SingleEmitter emitter) throws Exception {
        mSyncInteractor.fetchRemoteConfigData(remoteConfigManager, new SyncInteractor.DataLoadedCallback() {
            @Override
            public void onLoadComplete(String message) {
                Timber.i("Done loading initial data");
                emitter.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onLoadFailed(String message) {
                Timber.e("Failed to load remote config data");
                emitter.onError(new Throwable("Failed to load data."));
            }
        });
    }

    /**
     * The consent update failed, so the GDPR screen is skipped entirely. On a first run the
     * onboarding flag is written here before onboarding is shown, whereas onSuccess leaves that
     * flag untouched.
     */
    private void onFailure() {
        if (!isOnboardingShown()) {
            startIntent = OnboardingActivity.getIntent(getContext());
            sharedPrefs.edit().putBoolean(getContext().getString(R.string.preference_key_is_onboarding_shown), true).apply();
        } else {
            startIntent = HomeActivity.getIntent(getContext());
            if (appLock.isPassCodeSet()) {
                startIntent.putExtra("EXTRA_START_LAUNCH_FLAG", true);
            }
        }

        onLoadComplete();
    }

    /**
     * Requests a consent info update and posts either result after
     * splashScreenDurationMilliseconds; for example, setDelay(2) gives a 2000 ms wait before the
     * start screen is chosen.
     */
    private void onInitializedAdsSDKs() {
        ConsentInformationManager.getInstance().requestConsentInfoUpdate(getContext(),
                new ConsentInformationManager.ConsentInfoUpdateListener() {
                    private void runOnSuccess(){
                        LaunchPresenter.this.onSuccess();
                    }

                    private void runOnFailure(){
                        LaunchPresenter.this.onFailure();
                    }

                    @Override
                    public void onConsentInfoUpdated() {
                        handler.postDelayed(this::runOnSuccess, splashScreenDurationMilliseconds);
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorMessage) {
                        handler.postDelayed(this::runOnFailure, splashScreenDurationMilliseconds);
                    }
                });
    }

    /**
     * Does nothing once the view is detached, so a delayed post that arrives after detach starts
     * no activity.
     */
    private void onLoadComplete() {
        if (isViewAttached()) {
            if (startIntent == null) {
                startIntent = HomeActivity.getIntent(getContext());
            }
            //We are first launch
            if(startIntent.getComponent().getClassName().equals(OnboardingActivity.class.getName()) ||
                    startIntent.getComponent().getClassName().equals(GdprActivity.class.getName())) {
                // Seeds six default quick launches only when the start screen is onboarding or
                // GDPR, which the code treats as a first launch; the class name of the intent's
                // component decides this.
                quickLaunchRepository.addNewQuickDefaultLaunch("Google", "www.google.com", "google");
                quickLaunchRepository.addNewQuickDefaultLaunch("Facebook", "www.facebook.com", "facebook");
                quickLaunchRepository.addNewQuickDefaultLaunch("Twitter", "www.twitter.com", "twitter");
                quickLaunchRepository.addNewQuickDefaultLaunch(StringUtils.capitalizeWord("youtube"), "www.youtube.com", "youtube");
                quickLaunchRepository.addNewQuickDefaultLaunch("Amazon", "www.amazon.com", "amazon");
                quickLaunchRepository.addNewQuickDefaultLaunch("Instagram", "www.instagram.com", "instagram");
            }
            // While the passcode screen is showing, the intent is handed to the app lock to start
            // later, instead of being started now.
            if (appLock.isPassCodeScreenActiveNow()) {
                appLock.setFinishedIntent(startIntent);
            } else {
                if (appLock.isPassCodeSet()) {
                    // The intent may already carry this extra; writing it again only overwrites
                    // the same key.
                    startIntent.putExtra("EXTRA_START_LAUNCH_FLAG", true);
                }
                getContext().startActivity(startIntent);
            }
            getView().onLoadComplete();
        }
    }

    private void onLoadError(String message) {
        if (isViewAttached()) {
            getView().onError(message);
        }
    }

    /**
     * The consent update succeeded. For example, a location in the EEA or unknown with GDPR not
     * yet shown gives GdprActivity; outside the EEA, not CCPA and onboarding already shown gives
     * HomeActivity, with the launch flag added if a passcode is set.
     */
    private void onSuccess() {
        if (getContext() != null) {
            boolean isEeaOrUnknown = ConsentInformationManager.getInstance().isRequestLocationInEeaOrUnknown(getContext());
            if ((isEeaOrUnknown || isCcpaUser()) && !isGDPRShown()) {
                startIntent = new Intent(getContext(), GdprActivity.class);
            } else {
                if (!isOnboardingShown()) {
                    startIntent = OnboardingActivity.getIntent(getContext());
                } else {
                    startIntent = HomeActivity.getIntent(getContext());
                    if (appLock.isPassCodeSet()) {
                        startIntent.putExtra("EXTRA_START_LAUNCH_FLAG", true);
                    }
                }
            }

            // Outside the EEA with GDPR not yet shown, data collection is allowed by default; this
            // also runs for a CCPA user who is being sent to the GDPR screen.
            if (!isEeaOrUnknown && !isGDPRShown()) {
                sharedPrefs.edit().putBoolean(getContext().getString(R.string.preference_key_allow_data_collection), true).apply();
            }

            onLoadComplete();
        }
    }

    /**
     * Runs through doOnError before the subscriber's error handler, so the fallback start is
     * scheduled and the view also receives onError.
     */
    private void onInitialDataError(Throwable throwable) throws Exception {
        Timber.e("Couldn't load initial data");
        prepareStartIntent();
    }

    private void onRemoteDataLoaded(Boolean result) throws Exception {
        checkIfCcpaUser();
    }

    /**
     * Uses the same key that isCcpaUser reads, so onSuccess sees the fresh result.
     */
    private void saveCcpaResponse(boolean isCcpa) {
        sharedPrefs.edit().putBoolean(getContext().getString(R.string.preference_key_is_ccpa_user), isCcpa).apply();
    }

    private void onRemoteDataError(Throwable error) throws Exception {
        onLoadError(error.getMessage());
    }

    /**
     * Both handlers are empty, so completion and failure are both ignored; supplying an error
     * consumer keeps RxJava from passing a failure to its global error handler.
     */
    public void deleteAllTabs() {
        disposables.add(tabsInteractor.closeAllTabs()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                }));
    }

    /**
     * After dispose, the composite disposes anything added later at once, so a detached presenter
     * cannot start new loads through it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        disposables.dispose();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Converts seconds to milliseconds; for example, 3 becomes 3000.
     */
    public void setDelay(long durationSeconds) {
        this.splashScreenDurationMilliseconds = durationSeconds * 1000L;
    }

    /**
     * Needs an attached view. The onSuccess runnable runs inside doOnSuccess, before
     * onRemoteDataLoaded starts the CCPA check, and a null runnable is skipped.
     */
    void loadInitialData(Runnable onSuccess) {
        getView().showLoading();
        disposables.add(getRemoteDataFetchSingle()
                .doOnSuccess(result -> {
                    Timber.i("Initial data loading complete.");
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                })
                .doOnError(this::onInitialDataError)
                .subscribe(
                        result -> onRemoteDataLoaded(result),
                        error -> onRemoteDataError(error)));
    }

    void prepareStartIntent() {
        getView().showLoading();
        // The post runs on a later looper pass, so the startIntent set below is in place when
        // onLoadComplete reads it; this new Handler belongs to the calling thread, not to the
        // field handler.
        new Handler().postDelayed(this::onLoadComplete, 300L);

        if (!isOnboardingShown()) {
            startIntent = OnboardingActivity.getIntent(getContext());
        } else {
            startIntent = HomeActivity.getIntent(getContext());
            if (appLock.isPassCodeSet()) {
                startIntent.putExtra("EXTRA_START_LAUNCH_FLAG", true);
            }
        }
    }
}
