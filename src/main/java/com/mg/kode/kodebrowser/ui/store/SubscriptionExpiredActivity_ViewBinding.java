/*
 * Connects three controls in the expired-subscription layout to the activity's click methods, and
 * undoes this on unbind. The constructor looks up each required view, attaches a debouncing
 * listener that forwards to the target, and keeps the view so unbind can detach it. unbind may run
 * only once, because the cleared target marks the bindings as gone.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class SubscriptionExpiredActivity_ViewBinding implements Unbinder {
  private SubscriptionExpiredActivity target;

  private View closeView;

  private View renewNowView;

  private View continueWithAdsView;

  @UiThread
  public SubscriptionExpiredActivity_ViewBinding(SubscriptionExpiredActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionExpiredActivity_ViewBinding(final SubscriptionExpiredActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string only names the
    // bound method for that error message.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.renew_now, "method 'onRenewNowClick'");
    renewNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRenewNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_with_ads, "method 'onContinueWithAdsClick'");
    continueWithAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueWithAdsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call fails instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    renewNowView.setOnClickListener(null);
    renewNowView = null;
    continueWithAdsView.setOnClickListener(null);
    continueWithAdsView = null;
  }
}
