/*
 * Supplies DeepLinkHelper instances to Dagger: create() returns one shared factory, built lazily
 * through a nested holder class, and each get() builds a new helper.
 */
package com.mg.kode.kodebrowser.managers;

import dagger.internal.Factory;

public final class DeepLinkHelper_Factory implements Factory<DeepLinkHelper> {
  @Override
  public DeepLinkHelper get() {
    return newInstance();
  }

  public static DeepLinkHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkHelper newInstance() {
    return new DeepLinkHelper();
  }

  private static final class InstanceHolder {
    private static final DeepLinkHelper_Factory INSTANCE = new DeepLinkHelper_Factory();
  }
}
