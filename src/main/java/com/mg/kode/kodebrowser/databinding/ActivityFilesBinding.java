package com.mg.kode.kodebrowser.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mg.kode.kodebrowser.ui.files.FilesImportHandlers;

/**
 * Binding of activity_files with its variables (the files issue writes its implementation).
 */
public abstract class ActivityFilesBinding extends ViewDataBinding {

    protected ActivityFilesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setImportHandlers(FilesImportHandlers importHandlers);

    public abstract void setIsEditMode(boolean isEditMode);

    public abstract void setIsGridMode(boolean isGridMode);

    public abstract void setIsPremium(boolean isPremium);
}
