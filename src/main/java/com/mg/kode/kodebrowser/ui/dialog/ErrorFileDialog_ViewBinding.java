/*
 * Connects the two containers in ErrorFileDialog's layout to its click handlers and disconnects
 * them on unbind. The constructor finds each required view, keeps a reference to it, and sets a
 * debouncing listener that passes the clicked view on. unbind clears those listeners and throws if
 * it is called a second time.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class ErrorFileDialog_ViewBinding implements Unbinder {
    private ErrorFileDialog target;

    private View openInNewTabView;
    private View deleteView;

    @UiThread
    public ErrorFileDialog_ViewBinding(final ErrorFileDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.container_open_web_page, "method 'onOpenInNewTabClick'");
        // Kept so unbind can remove the listener later.
        openInNewTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenInNewTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_delete, "method 'onDeleteFile'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteFile(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target right after this check makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        openInNewTabView.setOnClickListener(null);
        openInNewTabView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
