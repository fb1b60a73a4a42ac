package com.mg.kode.kodebrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_file_list, as the data-binding compiler generates it, with the variable and
 * the view the code uses.
 */
public abstract class FragmentFileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filesList;

  @Bindable
  protected boolean mShowFileList;

  protected FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filesList = filesList;
  }

  public abstract void setShowFileList(boolean showFileList);
}
