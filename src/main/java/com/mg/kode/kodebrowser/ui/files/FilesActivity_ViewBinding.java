/*
 * Binds FilesActivity's views by id through ButterKnife: the two-argument constructor looks up
 * each required view under a source view, assigns it to the activity's fields, and attaches
 * debounced click listeners that call showFilterMenu and showSortMenu. The one-argument
 * constructor uses the window's decor view as the source. unbind clears every field and listener,
 * and it can run only once.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerView;
import com.mg.kode.kodebrowser.ui.files.fileexplorer.FoldersExplorerView;

public class FilesActivity_ViewBinding implements Unbinder {
  private FilesActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View filterButtonView;

  private View sortButtonView;

  @UiThread
  public FilesActivity_ViewBinding(FilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilesActivity_ViewBinding(final FilesActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing under source; the string names the field in
    // that error.
    target.rootView = Utils.findRequiredView(source, R.id.files_root_view, "field 'rootView'");
    target.foldersExplorer = Utils.findRequiredViewAsType(source, R.id.folders_explorer, "field 'foldersExplorer'", FoldersExplorerView.class);
    target.contentControlsMenu = Utils.findRequiredViewAsType(source, R.id.content_controls_menu, "field 'contentControlsMenu'", LinearLayout.class);
    target.filesListContainer = Utils.findRequiredViewAsType(source, R.id.files_list_container, "field 'filesListContainer'", CoordinatorLayout.class);
    View view;
    // Looked up once as a View and then cast, so one reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'showFilterMenu'");
    target.filterButton = Utils.castView(view, R.id.filter_button, "field 'filterButton'", TextView.class);
    filterButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap opens
    // the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button, "field 'sortButton' and method 'showSortMenu'");
    target.sortButton = Utils.castView(view, R.id.sort_button, "field 'sortButton'", TextView.class);
    sortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortMenu();
      }
    });
    target.addStuffButton = Utils.findRequiredViewAsType(source, R.id.add_stuff_button, "field 'addStuffButton'", FloatingActionButton.class);
    target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottomBanner'", BottomBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.foldersExplorer = null;
    target.contentControlsMenu = null;
    target.filesListContainer = null;
    target.filterButton = null;
    target.sortButton = null;
    target.addStuffButton = null;
    target.bottomBanner = null;

    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
  }
}
