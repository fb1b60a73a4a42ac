/*
 * Shows the current folder's files and folders in a RecyclerView as a list or a grid, and forwards
 * item taps, long presses, menu taps and download controls to a FilesViewModel shared with the
 * host activity. The view model is fetched in onAttach and the adapter is built in onCreateView.
 * setupUi in onViewCreated then wires the view model's LiveData streams (files, progress,
 * selections, list mode, import status, filter, sort, edit mode) into the adapter, so that order
 * of calls must hold. Progress updates stop in onStop and onDetach, and the adapter's native ad is
 * released on detach.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.databinding.FragmentFileListBinding;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.files.dialogs.FileItemActionDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.FolderItemActionDialog;
import com.mg.kode.kodebrowser.utils.AdsController;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

@AndroidEntryPoint
public class FileListFragment extends Hilt_FileListFragment implements FilesEventsCallbacks {

    @Inject OkHttpClient okHttpClient;
    @Inject KodefileRepository repository;
    @Inject IDownloadInteractor downloadInteractor;
    @Inject IPreferenceManager preferenceManager;
    @Inject IRemoteConfigManager remoteConfigManager;
    @Inject KodeUserManager userManager;

    /**
     * Scoped to the host activity and set in onAttach; every other method assumes it is non-null.
     */
    private FilesViewModel viewModel;
    private FragmentFileListBinding dataBinding;
    /**
     * Rebuilt on each onCreateView; all LiveData callbacks push their values into this instance.
     */
    private FilesAdapter adapter;
    /**
     * The progress that onStart observes, kept so that onStop can stop observing it without asking
     * for progress again.
     */
    private LiveData<Map<Long, FileProgressInfo>> progress;

    /**
     * Name and content filters go to the adapter in one call, so a new preset replaces both at
     * once.
     */
    private void applyFilter(FilesViewModel.FilterPresets presets) {
        adapter.getFilter().filter(presets.getNameFilter(), presets.getContentFilter());
    }

    private void applyNativeAd(UnifiedNativeAd ad) {
        adapter.setNativeAd(ad);
    }

    /**
     * Gives three columns in landscape and two otherwise. It is read each time a grid layout
     * manager is built, so a rotation that recreates the view picks up the new count.
     */
    private int getListSpanCount() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
    }

    private void applySort(Pair sort) {
        adapter.setSort(sort);
    }

    /**
     * Asks AdsController for an ad only when the view model holds none; the result reaches the
     * adapter through the applyNativeAd callback.
     */
    private void initNativeAd() {
        if (viewModel.getNativeAd().getValue() == null) {
            AdsController.INSTANCE.loadNativeAd(getContext(), this::applyNativeAd);
        }
    }

    private void applyEditMode(FilesViewModel.Mode mode) {
        // Any mode other than EDIT turns selection mode off in the adapter.
        adapter.setEditMode(mode == FilesViewModel.Mode.EDIT);
    }

    private void onFilesLoaded(List<KodeFile> files) {
        // The binding flag is false only for an empty list, for example zero files gives false;
        // files must not be null.
        dataBinding.setShowFileList(!files.isEmpty());

        adapter.setFiles(files);
    }

    private void onImportEvent(FilesViewModel.ImportFileEvent importEvent) {
        // Only COMPLETE is acted on, reloading the current folder so imported files appear; other
        // statuses are ignored here.
        switch (importEvent) {
            case COMPLETE:
                viewModel.refreshCurrentFolder();
                break;
        }
    }

    private void setupAdapter() {
        adapter = new FilesAdapter(this, okHttpClient);

        // Ads show only when remote config enables download native ads and the user is not
        // premium; then the adapter is marked non-premium and an ad load starts. Otherwise the
        // adapter is treated as premium and no ad is requested.
        if (remoteConfigManager.isDownloadsNativeAdsEnabled() && !userManager.isPremium()) {
            adapter.setPremium(false);
            initNativeAd();
        } else {
            adapter.setPremium(true);
        }

        dataBinding.filesList.setAdapter(adapter);
    }

    /**
     * Runs on every list-mode emission and replaces the layout manager each time; grid mode takes
     * its span count from getListSpanCount.
     */
    private void setupListMode(FilesViewModel.ListMode mode) {
        if (mode == FilesViewModel.ListMode.LIST) {
            adapter.setGridMode(false);
            dataBinding.filesList.setLayoutManager(new LinearLayoutManager(getContext()) {
                // Reporting no support for predictive item animations makes RecyclerView skip its
                // predictive layout pass in both modes.
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });

        } else {
            adapter.setGridMode(true);
            dataBinding.filesList.setLayoutManager(new GridLayoutManager(getContext(), getListSpanCount()) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            });
        }
    }

    private void setupUi() {
        // Observers use the view lifecycle, so they are dropped when the view is destroyed and
        // added again on the next onViewCreated; the adapter must already exist.
        viewModel.getFiles().observe(getViewLifecycleOwner(), this::onFilesLoaded);
        viewModel.observeProgress().observe(getViewLifecycleOwner(), adapter::updateProgress);
        viewModel.getSelectedFilesLive().observe(getViewLifecycleOwner(), adapter::setSelectedFiles);
        viewModel.getSelectedFoldersLive().observe(getViewLifecycleOwner(), adapter::setSelectedFolders);
        viewModel.getListMode().observe(getViewLifecycleOwner(), this::setupListMode);
        viewModel.getImportStatus().observe(getViewLifecycleOwner(), this::onImportEvent);
        viewModel.getFilter().observe(getViewLifecycleOwner(), this::applyFilter);
        viewModel.getSort().observe(getViewLifecycleOwner(), this::applySort);
        viewModel.getMode().observe(getViewLifecycleOwner(), this::applyEditMode);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Uses the activity as ViewModelProvider owner, so fragments of the same activity share
        // one FilesViewModel; a non-FragmentActivity context leaves viewModel null.
        if (context instanceof FragmentActivity) {
            viewModel = new ViewModelProvider(getActivity()).get(FilesViewModel.class);
        }
    }

    @Override
    public void onCancelClick(long id) {
        // Cancelling a download goes through the same path as deleting a file.
        viewModel.onFileDeleteClick(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_list, container, false);

        setupAdapter();

        // With change animations off, an item that is notified as changed is redrawn in place
        // instead of cross-faded; the null check covers a list with no animator.
        SimpleItemAnimator animator = (SimpleItemAnimator) dataBinding.filesList.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }

        return dataBinding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Stops progress updates even if onStop already did so.
        viewModel.stopProgressUpdates();

        adapter.cleanNativeAd();
    }

    @Override
    public void onFileItemClick(long id, int position) {
        viewModel.onItemClick(id, position);
    }

    @Override
    public boolean onFileItemLongClick(long id) {
        // Enters edit mode with this file id and 0 as the folder id; false is returned to the
        // adapter.
        viewModel.toggleEditMode(id, 0);

        return false;
    }

    @Override
    public void onFileItemMenuClick(long id) {
        if (getFragmentManager() == null) {
            return;
        }

        // Looks up an existing dialog by tag and shows it only when not already added, so repeated
        // taps do not stack dialogs; a dialog found by tag keeps the id it was created with.
        FileItemActionDialog dialog = (FileItemActionDialog) getFragmentManager().findFragmentByTag("FILE_ITEM_ACTIONS_DIALOG");
        if (dialog == null) {
            dialog = FileItemActionDialog.createInstance(id);
        }

        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "FILE_ITEM_ACTIONS_DIALOG");
        }
    }

    @Override
    public void onFolderItemClick(long id, int position) {
        viewModel.onFolderClick(id);
    }

    @Override
    public boolean onFolderItemLongClick(long id) {
        // Mirrors the file case: file id 0, folder id set.
        viewModel.toggleEditMode(0, id);

        return false;
    }

    @Override
    public void onFolderItemMenuClick(long id) {
        if (getFragmentManager() == null) {
            return;
        }

        FolderItemActionDialog dialog = (FolderItemActionDialog) getFragmentManager().findFragmentByTag("FOLDER_ITEM_ACTIONS_DIALOG");
        if (dialog == null) {
            dialog = FolderItemActionDialog.createInstance(id);
        }

        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "FOLDER_ITEM_ACTIONS_DIALOG");
        }
    }

    @Override
    public void onPauseResumeClick(long id) {
        viewModel.toggleDownload(id);
    }

    @Override
    public void onStart() {
        super.onStart();

        // progress, selection, list mode and import observers bound to the fragment lifecycle
        progress = viewModel.observeProgress();
        progress.observe(this, adapter::updateProgress);
        // These register with the fragment itself as owner, alongside the view-lifecycle observers
        // from setupUi, so each of these streams reaches the adapter through both while both
        // owners are active.
        viewModel.getSelectedFilesLive().observe(this, adapter::setSelectedFiles);
        viewModel.getSelectedFoldersLive().observe(this, adapter::setSelectedFolders);
        viewModel.getListMode().observe(this, this::setupListMode);

        viewModel.getImportStatus().observe(this, this::onImportEvent);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with onStart, which observes progress again when the fragment restarts.
        progress.removeObservers(this);
        viewModel.getSelectedFilesLive().removeObservers(this);
        viewModel.getSelectedFoldersLive().removeObservers(this);
        viewModel.getListMode().removeObservers(this);
        viewModel.getImportStatus().removeObservers(this);
        viewModel.stopProgressUpdates();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once the view exists, so the observers bind to that view's lifecycle.
        setupUi();
    }
}
