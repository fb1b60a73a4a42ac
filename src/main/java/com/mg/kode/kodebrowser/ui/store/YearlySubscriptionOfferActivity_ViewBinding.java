/*
 * Extends the subscription bindings with a required best-offer hint. The parent constructor binds
 * all shared views first, then this class adds its own, and unbind clears the hint before handing
 * off to the parent's unbind.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class YearlySubscriptionOfferActivity_ViewBinding extends SubscriptionsActivity_ViewBinding {
  /**
   * Its own copy of the target, so this unbind can detect a repeated call before the parent's
   * check runs.
   */
  private YearlySubscriptionOfferActivity target;

  @UiThread
  public YearlySubscriptionOfferActivity_ViewBinding(YearlySubscriptionOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearlySubscriptionOfferActivity_ViewBinding(YearlySubscriptionOfferActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.bestOfferHint = Utils.findRequiredViewAsType(source, R.id.best_offer_hint, "field 'bestOfferHint'", TextView.class);
  }

  @Override
  public void unbind() {
    YearlySubscriptionOfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bestOfferHint = null;

    super.unbind();
  }
}
