package com.mg.kode.kodebrowser.ui.settings;

import android.content.Context;

import com.mg.kode.kodebrowser.managers.NetworkManager;

/**
 * Sends a bug report or feedback by email (the settings issue fills it).
 */
public class ReportGenerator {

    private final Context context;
    private final NetworkManager networkManager;

    public ReportGenerator(Context context, NetworkManager networkManager) {
        this.context = context;
        this.networkManager = networkManager;
    }

    public void reportBug() {
    }

    public void sendFeedback() {
    }
}
