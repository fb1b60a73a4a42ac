package com.mg.kode.kodebrowser.ui.banners.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bottom banner of the files screen for non-premium users (the premium issue fills it).
 */
public class BottomBannerView extends FrameLayout {

    public BottomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerEnabled(boolean enabled) {
    }

    public void onDestroy() {
    }
}
