package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.custom.KodeStepProgressBar;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The first run's introduction: a page per title of R.array.onboard_title with its icon, picture
 * and text; next, skip and get started lead on to HomeActivity, and the introduction is not shown
 * again.
 */
@AndroidEntryPoint
public class OnboardingActivity extends Hilt_OnboardingActivity {

    View layoutCodeOnboarding;
    View fragmentContainer;
    ViewPager mPager;
    KodeStepProgressBar mStepProgress;
    View mBtnGetStarted;
    View mSkip;
    View mNext;

    String[] titles;
    String[] info;
    TypedArray icons;
    TypedArray backgroundImgs;
    TypedArray gradientBgs;
    TypedArray activeStepColors;

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    public static Intent getIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStepProgress.setStepsCount(titles.length);
        mPager.setAdapter(new PagesAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
    }

    @Override
    protected void onDestroy() {
        icons.recycle();
        backgroundImgs.recycle();
        gradientBgs.recycle();
        activeStepColors.recycle();
        super.onDestroy();
    }

    public void onNextClicked(View view) {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
    }

    public void onSkipClicked(View view) {
        finishOnboarding();
    }

    public void onGetStartedClicked(View view) {
        finishOnboarding();
    }

    private void showPage(int position) {
        boolean last = position == titles.length - 1;
        layoutCodeOnboarding.setBackgroundResource(gradientBgs.getResourceId(position, 0));
        mStepProgress.setCurrentStep(position, activeStepColors.getColor(position, 0));
        mBtnGetStarted.setVisibility(last ? View.VISIBLE : View.GONE);
        mNext.setVisibility(last ? View.GONE : View.VISIBLE);
        mSkip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    private void finishOnboarding() {
        sharedPreferences.edit().putBoolean(getString(R.string.preference_key_is_onboarding_shown), true).apply();
        startActivity(HomeActivity.getIntent(this));
        finish();
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_onboarding_page, container, false);
            ((ImageView) page.findViewById(R.id.iv_onboard_background)).setImageResource(backgroundImgs.getResourceId(position, 0));
            ((ImageView) page.findViewById(R.id.iv_onboard_icon)).setImageResource(icons.getResourceId(position, 0));
            ((TextView) page.findViewById(R.id.tv_onboard_title)).setText(titles[position]);
            ((TextView) page.findViewById(R.id.tv_onboard_info)).setText(info[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
