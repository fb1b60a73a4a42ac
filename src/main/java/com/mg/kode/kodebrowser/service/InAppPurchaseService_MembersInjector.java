package com.mg.kode.kodebrowser.service;

import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.InjectedFieldSignature;

public final class InAppPurchaseService_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.InAppPurchaseService.billingManager")
  public static void injectBillingManager(InAppPurchaseService instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.InAppPurchaseService.userManager")
  public static void injectKodeUserManager(InAppPurchaseService instance, KodeUserManager userManager) {
    instance.userManager = userManager;
  }
}
