package com.mg.kode.kodebrowser.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Database work off the main thread.
 */
final class Background {

    private Background() {
    }

    /**
     * Runs the action on the single scheduler, after the actions run before it; a failure is only logged.
     */
    static void run(Action action) {
        Completable.fromAction(action)
                .subscribeOn(Schedulers.single())
                .subscribe(() -> {
                }, error -> Timber.e(error, "Database write failed"));
    }

    /**
     * The action on the io scheduler, completing on the main thread.
     */
    static Completable completable(Action action) {
        return Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The value on the io scheduler, delivered on the main thread.
     */
    static <T> Single<T> single(Callable<T> callable) {
        return Single.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
