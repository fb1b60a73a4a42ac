/*
 * ButterKnife binder that finds the RecyclerView with id rv_search_engine_list, stores it in the
 * activity's mList field, and clears that field on unbind.
 */
package com.mg.kode.kodebrowser.ui.searchengine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mg.kode.kodebrowser.R;

public class SearchEngineSettingsActivity_ViewBinding implements Unbinder {
  private SearchEngineSettingsActivity target;

  @UiThread
  public SearchEngineSettingsActivity_ViewBinding(SearchEngineSettingsActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchEngineSettingsActivity_ViewBinding(SearchEngineSettingsActivity target,
      View source) {
    this.target = target;

    // Throws if the view is absent or has another type, and the quoted field name goes into the
    // error message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_search_engine_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEngineSettingsActivity target = this.target;
    // unbind works once only: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
