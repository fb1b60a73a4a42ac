package com.mg.kode.kodebrowser.ui.imageviewer;

import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

public final class ImageViewerActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerActivity.presenter")
  public static void injectPresenter(ImageViewerActivity instance, ImageViewerContract.Presenter<ImageViewerContract.View> presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerActivity.httpClient")
  public static void injectHttpClient(ImageViewerActivity instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
