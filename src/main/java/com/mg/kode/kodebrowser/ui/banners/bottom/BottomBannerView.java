package com.mg.kode.kodebrowser.ui.banners.bottom;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The bottom banner ad of the files screen for non-premium users: BottomBannerViewModel decides
 * whether it shows; the banner loads when it first does.
 */
public class BottomBannerView extends FrameLayout {

    /** Google's sample banner ad unit: it serves test ads only. */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    private final BottomBannerViewModel viewModel;
    private AdView adView;

    public BottomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In a fragment's layout (the tabs screen) the context wraps the activity.
        while (!(context instanceof ViewModelStoreOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(BottomBannerViewModel.class);
    }

    public void setBannerEnabled(boolean enabled) {
        boolean shown = viewModel.isBannerShown(enabled);
        setVisibility(shown ? VISIBLE : GONE);
        if (shown && adView == null) {
            adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AD_UNIT_ID);
            addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
