package com.mg.kode.kodebrowser.managers;

import javax.inject.Inject;

/**
 * Injected into the launch and home screens (DeepLinkHelper_Factory builds it without arguments).
 */
public class DeepLinkHelper {

    @Inject
    public DeepLinkHelper() {
    }
}
