/*
 * Wires the edit and delete rows of this sheet to the dialog's handlers and removes that wiring on
 * unbind. Each row is looked up as a required view, stored and given a debouncing listener that
 * calls its no-argument handler. A second unbind throws. Otherwise unbind clears both listeners
 * and references.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class MediaViewerOptionDialog_ViewBinding implements Unbinder {
  private MediaViewerOptionDialog target;

  private View containerEdit;

  private View containerDelete;

  @UiThread
  public MediaViewerOptionDialog_ViewBinding(final MediaViewerOptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container_edit, "method 'onEditClick'");
    containerEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is dropped, because the handler takes no argument.
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_delete, "method 'onDeleteClick'");
    containerDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    containerEdit.setOnClickListener(null);
    containerEdit = null;
    containerDelete.setOnClickListener(null);
    containerDelete = null;
  }
}
