package com.mg.kode.kodebrowser.ui.home.browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Finds the views of fragment_browser for BrowserFragment's fields, and clears them in unbind().
 */
public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    target.browserViewContainer = Utils.findRequiredViewAsType(source, R.id.container_browser_view, "field 'browserViewContainer'", ViewGroup.class);
    target.mEmptyPageContainer = Utils.findRequiredViewAsType(source, R.id.container_empty_page, "field 'mEmptyPageContainer'", ViewGroup.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialProgressBar.class);
    target.layoutRequestError = Utils.findRequiredViewAsType(source, R.id.layout_request_error, "field 'layoutRequestError'", ViewGroup.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.text_try_again, "field 'tryAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browserViewContainer = null;
    target.mEmptyPageContainer = null;
    target.mContentContainer = null;
    target.progressBar = null;
    target.layoutRequestError = null;
    target.tryAgain = null;
  }
}
