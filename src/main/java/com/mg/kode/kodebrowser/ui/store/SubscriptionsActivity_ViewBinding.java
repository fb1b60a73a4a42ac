/*
 * Connects a SubscriptionsActivity to the views in its layout. The constructor looks up each view
 * by id, stores it in the activity's fields and hooks click handlers for the free-week, month,
 * year, terms and close controls; unbind reverses all of it. Most views are optional, so their
 * fields may stay null and listeners go only on views that were found. The close button is
 * required. The binding holds the activity until unbind, which may run only once.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class SubscriptionsActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity so unbind can clear its fields; null means the binding has already been
   * cleared.
   */
  private SubscriptionsActivity target;

  /**
   * Views that got listeners are kept separately so unbind can detach them even after the
   * activity's fields are nulled.
   */
  private View startFreeWeekView;

  private View monthSubscriptionView;

  private View termsApplyView;

  private View yearSubscriptionView;

  private View closeView;

  @UiThread
  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every optional lookup finds nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionsActivity_ViewBinding(final SubscriptionsActivity target, View source) {
    this.target = target;

    View view;
    target.upgradeToPremiumText = Utils.findOptionalViewAsType(source, R.id.upgrade_to_premium, "field 'upgradeToPremiumText'", TextView.class);
    target.perMonthHint = Utils.findOptionalViewAsType(source, R.id.per_month_hint, "field 'perMonthHint'", TextView.class);
    // findViewById returns null when the layout lacks this id; castView passes the null through,
    // and the check below then skips attaching a listener.
    view = source.findViewById(R.id.start_free_week);
    target.startFreeWeek = Utils.castView(view, R.id.start_free_week, "field 'startFreeWeek'", Button.class);
    if (view != null) {
      startFreeWeekView = view;
      // DebouncingOnClickListener drops a click that follows another too closely, so a quick
      // double tap calls onStartFreeWeekClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onStartFreeWeekClick();
        }
      });
    }
    view = source.findViewById(R.id.month_subscription);
    target.monthSubscription = Utils.castView(view, R.id.month_subscription, "field 'monthSubscription'", Button.class);
    if (view != null) {
      monthSubscriptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onStartMonthClick();
        }
      });
    }
    view = source.findViewById(R.id.year_subscription);
    target.yearSubscription = Utils.castView(view, R.id.year_subscription, "field 'yearSubscription'", Button.class);
    if (view != null) {
      yearSubscriptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onStartYearClick();
        }
      });
    }
    view = source.findViewById(R.id.terms_apply);
    target.termsApply = Utils.castView(view, R.id.terms_apply, "field 'termsApply'", TextView.class);
    if (view != null) {
      termsApplyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onTermsApplyClick();
        }
      });
    }
    target.mainContent = Utils.findOptionalViewAsType(source, R.id.main_content, "field 'mainContent'", ViewGroup.class);
    target.termsText = Utils.findOptionalViewAsType(source, R.id.terms_text, "field 'termsText'", TextView.class);
    target.terms = Utils.findOptionalViewAsType(source, R.id.terms, "field 'terms'", ViewGroup.class);
    target.promoImage = Utils.findOptionalViewAsType(source, R.id.promo_image, "field 'promoImage'", ImageView.class);
    // findRequiredView throws when the layout has no close view, so every layout used with this
    // activity must contain one. This is why unbind touches closeView without a null check.
    view = Utils.findRequiredView(source, R.id.close, "field 'closeButton' and method 'onClose'");
    target.closeButton = Utils.castView(view, R.id.close, "field 'closeButton'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upgradeToPremiumText = null;
    target.perMonthHint = null;
    target.startFreeWeek = null;
    target.monthSubscription = null;
    target.yearSubscription = null;
    target.termsApply = null;
    target.mainContent = null;
    target.termsText = null;
    target.terms = null;
    target.promoImage = null;
    target.closeButton = null;

    // Detaching listeners drops the views' references to anonymous listeners that capture the
    // activity, so the views no longer keep it reachable through them.
    if (startFreeWeekView != null) {
      startFreeWeekView.setOnClickListener(null);
      startFreeWeekView = null;
    }
    if (monthSubscriptionView != null) {
      monthSubscriptionView.setOnClickListener(null);
      monthSubscriptionView = null;
    }
    if (yearSubscriptionView != null) {
      yearSubscriptionView.setOnClickListener(null);
      yearSubscriptionView = null;
    }
    if (termsApplyView != null) {
      termsApplyView.setOnClickListener(null);
      termsApplyView = null;
    }
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
