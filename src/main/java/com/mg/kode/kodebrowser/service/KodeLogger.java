package com.mg.kode.kodebrowser.service;

import com.tonyodev.fetch2core.Logger;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class KodeLogger implements Logger{

    private static final String TAG = "KodeDownloadService";
    private boolean enabled;

    @Override
    public void d(@NotNull String s) {
        if (!enabled) return;
        Timber.d("%s %s", TAG, s);
    }

    @Override
    public void d(@NotNull String s, @NotNull Throwable throwable) {
        if (!enabled) return;
        Timber.d(throwable, "%s %s", TAG, s);
    }

    @Override
    public void e(@NotNull String s) {
        if (!enabled) return;
        Timber.e("%s %s", TAG, s);
    }

    @Override
    public void e(@NotNull String s, @NotNull Throwable throwable) {
        if (!enabled) return;
        Timber.e(throwable, "%s %s", TAG, s);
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
