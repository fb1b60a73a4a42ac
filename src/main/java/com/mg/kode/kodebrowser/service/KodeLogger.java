/*
 * Adapts the fetch2 download library's Logger interface to Timber and prefixes every message with
 * TAG. The enabled flag starts false, so every message is dropped until setEnabled(true) is
 * called.
 */
package com.mg.kode.kodebrowser.service;

import com.tonyodev.fetch2core.Logger;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class KodeLogger implements Logger{

    private static final String TAG = "KodeDownloadService";
    private boolean enabled;

    @Override
    public void d(@NotNull String message) {
        if (!enabled) return;
        // The format puts TAG and the message in one string, such as "KodeDownloadService
        // started".
        Timber.d("%s %s", TAG, message);
    }

    @Override
    public void d(@NotNull String message, @NotNull Throwable throwable) {
        if (!enabled) return;
        Timber.d(throwable, "%s %s", TAG, message);
    }

    @Override
    public void e(@NotNull String message) {
        if (!enabled) return;
        Timber.e("%s %s", TAG, message);
    }

    @Override
    public void e(@NotNull String message, @NotNull Throwable throwable) {
        if (!enabled) return;
        Timber.e(throwable, "%s %s", TAG, message);
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
