package com.mg.kode.kodebrowser.ui.store;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SubscriptionExpiredActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscriptionExpiredActivity_GeneratedInjector {
  void injectSubscriptionExpiredActivity(SubscriptionExpiredActivity subscriptionExpiredActivity);
}
