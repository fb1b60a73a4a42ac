package com.mg.kode.kodebrowser.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mg.kode.kodebrowser.BR;
import com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerView;
import com.mg.kode.kodebrowser.ui.files.FilesImportHandlers;

public class ActivityFilesBindingImpl extends ActivityFilesBinding  {

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FloatingActionButton mboundView2;
    @NonNull
    private final BottomBannerView mboundView3;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mImportHandlersOnToggleListModeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mImportHandlersOnAddButtonClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivityFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BottomBannerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.importHandlers == variableId) {
            setImportHandlers((FilesImportHandlers) variable);
        }
        else if (BR.isEditMode == variableId) {
            setIsEditMode((boolean) variable);
        }
        else if (BR.isGridMode == variableId) {
            setIsGridMode((boolean) variable);
        }
        else if (BR.isPremium == variableId) {
            setIsPremium((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImportHandlers(@Nullable FilesImportHandlers ImportHandlers) {
        this.mImportHandlers = ImportHandlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.importHandlers);
        super.requestRebind();
    }
    public void setIsEditMode(boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    public void setIsGridMode(boolean IsGridMode) {
        this.mIsGridMode = IsGridMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isGridMode);
        super.requestRebind();
    }
    public void setIsPremium(boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPremium);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilesImportHandlers importHandlers = mImportHandlers;
        boolean isEditMode = mIsEditMode;
        boolean isGridMode = mIsGridMode;
        boolean isPremium = mIsPremium;
        View.OnClickListener importHandlersOnToggleListModeClickAndroidViewViewOnClickListener = null;
        View.OnClickListener importHandlersOnAddButtonClickAndroidViewViewOnClickListener = null;
        int isEditModeViewVISIBLEViewGONE = 0;
        int isPremiumViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                if (importHandlers != null) {
                    // read importHandlers::onToggleListModeClick
                    importHandlersOnToggleListModeClickAndroidViewViewOnClickListener = (((mImportHandlersOnToggleListModeClickAndroidViewViewOnClickListener == null) ? (mImportHandlersOnToggleListModeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mImportHandlersOnToggleListModeClickAndroidViewViewOnClickListener).setValue(importHandlers));
                    // read importHandlers::onAddButtonClick
                    importHandlersOnAddButtonClickAndroidViewViewOnClickListener = (((mImportHandlersOnAddButtonClickAndroidViewViewOnClickListener == null) ? (mImportHandlersOnAddButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mImportHandlersOnAddButtonClickAndroidViewViewOnClickListener).setValue(importHandlers));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                isEditModeViewVISIBLEViewGONE = ((isEditMode) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                isPremiumViewGONEViewVISIBLE = ((isPremium) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(importHandlersOnToggleListModeClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(importHandlersOnAddButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView1.setActivated(isGridMode);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(isEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(isPremiumViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FilesImportHandlers value;
        public OnClickListenerImpl setValue(FilesImportHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onToggleListModeClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FilesImportHandlers value;
        public OnClickListenerImpl1 setValue(FilesImportHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAddButtonClick(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): importHandlers
        flag 1 (0x2L): isEditMode
        flag 2 (0x4L): isGridMode
        flag 3 (0x8L): isPremium
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
