package com.mg.kode.kodebrowser.managers;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends the screens' user events to Google Analytics as category / action / label hits.
 */
public class AnalyticsManager {

    private static final String CATEGORY_SETTINGS = "Settings";

    private final Tracker tracker;

    public AnalyticsManager(Tracker tracker) {
        this.tracker = tracker;
    }

    public void onSettingsGdprOnOff() {
        send(CATEGORY_SETTINGS, "Allow data collection", null);
    }

    public void onSettingsPassCodeOnOffClick() {
        send(CATEGORY_SETTINGS, "Pass code on/off", null);
    }

    public void onSettingsRemoveAddsClick() {
        send(CATEGORY_SETTINGS, "Remove ads", null);
    }

    public void onSettingsReportBugClick() {
        send(CATEGORY_SETTINGS, "Report a bug", null);
    }

    public void onSettingsUseWifiForFilesClick() {
        send(CATEGORY_SETTINGS, "Use Wi-Fi only for files", null);
    }

    public void onShowAddToQuickLaunchDialog(String url) {
        send("Bookmarks", "Add to quick launch", url);
    }

    public void onSubscriptionEvent(String offer) {
        send("Subscriptions", "Subscribe", offer);
    }

    private void send(String category, String action, String label) {
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
        if (label != null) {
            event.setLabel(label);
        }
        tracker.send(event.build());
    }
}
