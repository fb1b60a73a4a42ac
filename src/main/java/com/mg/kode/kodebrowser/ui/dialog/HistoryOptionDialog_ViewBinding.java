/*
 * Connects the three option rows of the history sheet to the dialog's click methods and later
 * disconnects them. The constructor looks up each row in the inflated view and keeps a reference
 * to it. It also gives each row a debouncing listener that calls the matching method with the
 * tapped view. unbind clears those listeners and references.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class HistoryOptionDialog_ViewBinding implements Unbinder {
  private HistoryOptionDialog target;

  private View containerOpenInNewTab;

  private View containerAddToQuickLaunch;

  private View containerDeleteFromHistory;

  @UiThread
  public HistoryOptionDialog_ViewBinding(final HistoryOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id. The quoted text names, in the
    // error, the method that needed the view.
    view = Utils.findRequiredView(source, R.id.container_open_in_new_tab, "method 'onOpenInNewTabClick'");
    containerOpenInNewTab = view;
    // The debouncing wrapper collapses rapid repeated taps, so a quick double tap is delivered
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenInNewTabClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_add_to_quick_launch, "method 'onAddToQuickLaunchClick'");
    containerAddToQuickLaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddToQuickLaunchClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_delete_from_history, "method 'onDeleteFromHistoryClick'");
    containerDeleteFromHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteFromHistoryClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners captured the constructor's target parameter, not the field. Removing
    // them is what stops the rows from calling into the dialog.
    containerOpenInNewTab.setOnClickListener(null);
    containerOpenInNewTab = null;
    containerAddToQuickLaunch.setOnClickListener(null);
    containerAddToQuickLaunch = null;
    containerDeleteFromHistory.setOnClickListener(null);
    containerDeleteFromHistory = null;
  }
}
