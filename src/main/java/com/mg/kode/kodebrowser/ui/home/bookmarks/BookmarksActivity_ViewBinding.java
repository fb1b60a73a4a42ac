/*
 * Connects the bookmark list and the empty-state view from the layout to BookmarksActivity's
 * fields. It looks them up under the given root view, or by default under the window's decor view.
 * unbind clears both fields and the stored target. A second unbind call throws
 * IllegalStateException because the target is already null.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class BookmarksActivity_ViewBinding implements Unbinder {
  private BookmarksActivity target;

  @UiThread
  public BookmarksActivity_ViewBinding(BookmarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarksActivity_ViewBinding(BookmarksActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup fail, and the quoted field name appears in the error message.
    target.bookmarksList = Utils.findRequiredViewAsType(source, R.id.bookmarks_list, "field 'bookmarksList'", RecyclerView.class);
    target.noBookmarks = Utils.findRequiredView(source, R.id.no_bookmarks, "field 'noBookmarks'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarksList = null;
    target.noBookmarks = null;
  }
}
