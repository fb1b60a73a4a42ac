package com.mg.kode.kodebrowser.managers;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * The app's single entry to the consent SDK: asks it for the user's consent status and tells
 * whether the request comes from the EEA (or from a place it cannot tell).
 */
public class ConsentInformationManager {

    /** Google's sample publisher id, the one its sample ad units belong to. */
    private static final String[] PUBLISHER_IDS = {"pub-3940256099942544"};

    private static ConsentInformationManager instance;

    public interface ConsentInfoUpdateListener {
        void onConsentInfoUpdated();

        void onFailedToUpdateConsentInfo(String errorMessage);
    }

    public static synchronized ConsentInformationManager getInstance() {
        if (instance == null) {
            instance = new ConsentInformationManager();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Context context, ConsentInfoUpdateListener listener) {
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(PUBLISHER_IDS,
                new com.google.ads.consent.ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        listener.onConsentInfoUpdated();
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        listener.onFailedToUpdateConsentInfo(errorDescription);
                    }
                });
    }

    public boolean isRequestLocationInEeaOrUnknown(Context context) {
        return ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
    }
}
