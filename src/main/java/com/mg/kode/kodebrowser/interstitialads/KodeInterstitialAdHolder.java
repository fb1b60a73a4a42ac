package com.mg.kode.kodebrowser.interstitialads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import timber.log.Timber;

public class KodeInterstitialAdHolder extends InterstitialAdHolder {

    private KodeUserManager kodeUserManager;
    private IPreferenceManager preferenceManager;
    private IRemoteConfigManager remoteConfigManager;
    private Map<Integer, InterstitialType> mDisplayOrderInfo;
    private Map<InterstitialType, Boolean> mActivateInfo;
    private FirebaseAnalytics firebaseAnalytics;
    private PackageHelper packageHelper;
    private boolean mActivated;

    public KodeInterstitialAdHolder(Context context, IPreferenceManager preferenceManager,
                                    KodeUserManager kodeUserManager, ConsentStatus consentStatus, FirebaseAnalytics firebaseAnalytics,
                                    IRemoteConfigManager remoteConfigManager, InterstitialAdFactory interstitialAdFactory, PackageHelper packageHelper) {
        super(context, consentStatus, interstitialAdFactory);

        this.kodeUserManager = kodeUserManager;
        this.preferenceManager = preferenceManager;
        this.remoteConfigManager = remoteConfigManager;

        this.firebaseAnalytics = firebaseAnalytics;
        this.packageHelper = packageHelper;

        init();
    }

    @Override
    protected void onAdClosed() {}

    @Override
    protected void onAdFailedToLoad(int errorCode) {

    }

    @Override
    protected void onAdLoaded() {

    }

    private void buildDisplayOrder()
    {
        mDisplayOrderInfo = new HashMap<>();
        try {
            Gson gson = new Gson();
            String strOrder = remoteConfigManager.getInterstitialOrder();
            Map<String, Integer> order = gson.fromJson(strOrder, new TypeToken<Map<String, Integer>>(){}.getType());

            if(order != null)
            {
                SortedMap<Integer, String> orderMap = new TreeMap<>();
                for (String key : order.keySet())
                {
                    Integer oIndex = order.get(key);
                    orderMap.put(oIndex, key);
                }

                for(Integer index : orderMap.keySet())
                {
                    String key = orderMap.get(index);
                    InterstitialType type = InterstitialType.from(key);

                    if(type == null)
                    {
                        continue;
                    }

                    int freeIndex = mDisplayOrderInfo.size();
                    mDisplayOrderInfo.put(freeIndex, type);
                }
            }
        }catch (Exception ex)
        {

            Timber.e(ex);
        }
    }

    private void showInterstitial(Activity activity, InterstitialPlace place)
    {
        super.show(activity, place);

        if(!isAdOnScreen())
        {
            show(activity, place);

            Bundle bundle = new Bundle();
            bundle.putString("place", place.toString());
            firebaseAnalytics.logEvent("failed_impression", bundle);
        }
    }

    public void buildActivateInfo()
    {
        mActivateInfo = new HashMap<>();
        mActivateInfo.put(InterstitialType.INTERSTITIAL_AD, remoteConfigManager.getInterstitialDfpEnabled());
        mActivateInfo.put(InterstitialType.VPNHUB_PROMO, remoteConfigManager.getInterstitialVpnhubEnabled() && !packageHelper.isAppInstalled("com.appatomic.vpnhub"));
        mActivateInfo.put(InterstitialType.PREMIUM_PROMO, remoteConfigManager.getInterstitialKodePremiumEnabled());

        for (InterstitialType type : mActivateInfo.keySet())
        {
            if(mActivateInfo.get(type))
            {
                mActivated = true;
                break;
            }
        }
    }

    public void init()
    {
        buildDisplayOrder();
        buildActivateInfo();
    }

    public void setLastShown(int index)
    {
        preferenceManager.setLastShownInterstitialIndex(index);
    }

    @Override
    public void show(Activity activity, InterstitialPlace place) {

        if(!mActivated)
            return;

        if(isAdOnScreen())
            return;

        int lastIndex = preferenceManager.getLastShownInterstitialIndex() + 1;

        // Walk the display order once, starting after the last shown entry
        for(int i = lastIndex; i < lastIndex + mDisplayOrderInfo.size(); i++)
        {
            int nxtIndex = i % mDisplayOrderInfo.size();
            InterstitialType type = mDisplayOrderInfo.get(nxtIndex);

            if(mActivateInfo.get(type))
            {
                setLastShown(nxtIndex);
                show(activity, type, place);

                break;
            }
        }
    }

    private void show(Activity activity, InterstitialType type, InterstitialPlace place)
    {
        if(kodeUserManager.isPremium() || isAdOnScreen())
            return;

        switch (type)
        {
            case INTERSTITIAL_AD:
            {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> showInterstitial(activity, place), 300);
                break;
            }
            case VPNHUB_PROMO:
            {
                Intent intent = new Intent(activity, VpnhubActivity.class);
                activity.startActivity(intent);
                setAdOnScreen(true);
                break;
            }
            case PREMIUM_PROMO:
            {
                Intent intent = new Intent(activity, KodePremiumActivity.class);
                activity.startActivity(intent);
                setAdOnScreen(true);

                break;
            }
        }
    }

    private enum InterstitialType
    {
        INTERSTITIAL_AD("interstitial_ad"),
        VPNHUB_PROMO("vpnhub_promo"),
        PREMIUM_PROMO("premium_promo");

        private String mKey;
        InterstitialType(String key)
        {
            mKey = key;
        }

        public static InterstitialType from(String key)
        {
            for(InterstitialType type : InterstitialType.values())
            {
                if(type.mKey.equals(key))
                    return type;
            }

            return null;
        }
    }
}
