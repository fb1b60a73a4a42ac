package com.mg.kode.kodebrowser.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_file_list with its variable and view (the files issue writes its
 * implementation).
 */
public abstract class FragmentFileListBinding extends ViewDataBinding {

    public final RecyclerView filesList;

    protected FragmentFileListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView filesList) {
        super(bindingComponent, root, localFieldCount);
        this.filesList = filesList;
    }

    public abstract void setShowFileList(boolean showFileList);
}
