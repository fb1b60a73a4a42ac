package com.mg.kode.kodebrowser.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mg.kode.kodebrowser.ui.files.FilesImportHandlers;

/**
 * Binding of activity_files, as the data-binding compiler generates it, with the variables the
 * code sets.
 */
public abstract class ActivityFilesBinding extends ViewDataBinding {
  @Bindable
  protected FilesImportHandlers mImportHandlers;

  @Bindable
  protected boolean mIsEditMode;

  @Bindable
  protected boolean mIsGridMode;

  @Bindable
  protected boolean mIsPremium;

  protected ActivityFilesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImportHandlers(@Nullable FilesImportHandlers importHandlers);

  public abstract void setIsEditMode(boolean isEditMode);

  public abstract void setIsGridMode(boolean isGridMode);

  public abstract void setIsPremium(boolean isPremium);
}
