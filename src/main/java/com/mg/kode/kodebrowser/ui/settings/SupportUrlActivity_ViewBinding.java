/*
 * ButterKnife binder that stores the WebView with id webView in SupportUrlActivity's webView field
 * and clears it on unbind.
 */
package com.mg.kode.kodebrowser.ui.settings;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class SupportUrlActivity_ViewBinding implements Unbinder {
  private SupportUrlActivity target;

  @UiThread
  public SupportUrlActivity_ViewBinding(SupportUrlActivity target) {
    // Uses the decor view as the search root, which requires the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportUrlActivity_ViewBinding(SupportUrlActivity target, View source) {
    this.target = target;

    // Throws with the field name in its message if no WebView with that id is found.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportUrlActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
