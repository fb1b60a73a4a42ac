package com.mg.kode.kodebrowser.ui.home.quick_launch;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Handles clicks on the sponsored entries of the quick-launch grid.
 */
public class TaboolaClickHandler {

    private final OkHttpClient httpClient;

    @Inject
    public TaboolaClickHandler(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
