/*
 * Binds LaunchActivity's progress bar through Butter Knife. The constructor looks up
 * pb_launch_loader under the given root, or under the window's decor view by default, and stores
 * it in mPbLoader. unbind clears both that field and the target.
 */
package com.mg.kode.kodebrowser.ui.launch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    target.mPbLoader = Utils.findRequiredViewAsType(source, R.id.pb_launch_loader, "field 'mPbLoader'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoader = null;
  }
}
