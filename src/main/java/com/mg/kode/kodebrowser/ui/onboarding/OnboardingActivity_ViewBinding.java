/*
 * Connects OnboardingActivity to its layout: it looks up required views, attaches click handlers
 * that call the activity's methods, and loads the onboarding string and typed arrays from
 * resources. The three clickable views are also kept here so unbind can detach their listeners.
 * unbind clears the view fields and listeners and may run only once per binding.
 */
package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.custom.KodeStepProgressBar;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  private View getStartedView;

  private View skipView;

  private View nextView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups will fail.
   */
  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source; the quoted text only names
    // the field in that error.
    target.layoutCodeOnboarding = Utils.findRequiredView(source, R.id.layout_kode_onboarding, "field 'layoutCodeOnboarding'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.container_fragment, "field 'fragmentContainer'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_onboard_pager, "field 'mPager'", ViewPager.class);
    target.mStepProgress = Utils.findRequiredViewAsType(source, R.id.pb_onboard_step_progress, "field 'mStepProgress'", KodeStepProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_onboard_get_started, "field 'mBtnGetStarted' and method 'onGetStartedClicked'");
    target.mBtnGetStarted = view;
    getStartedView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onGetStartedClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetStartedClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onboard_skip, "field 'mSkip' and method 'onSkipClicked'");
    target.mSkip = view;
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_onboard_next, "field 'mNext' and method 'onNextClicked'");
    target.mNext = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked(v);
      }
    });
    // Resources come from the source view's context; these six array fields are not touched by
    // unbind, which clears only views and listeners.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.getStringArray(R.array.onboard_title);
    target.info = res.getStringArray(R.array.onboard_info);
    target.icons = res.obtainTypedArray(R.array.onboard_icons);
    target.backgroundImgs = res.obtainTypedArray(R.array.onboard_bg_images);
    target.gradientBgs = res.obtainTypedArray(R.array.onboard_gradient_bgs);
    target.activeStepColors = res.obtainTypedArray(R.array.onboard_active_colors);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind on the same binding fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes the guard above trip on any later call.
    this.target = null;

    target.layoutCodeOnboarding = null;
    target.fragmentContainer = null;
    target.mPager = null;
    target.mStepProgress = null;
    target.mBtnGetStarted = null;
    target.mSkip = null;
    target.mNext = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    getStartedView.setOnClickListener(null);
    getStartedView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
