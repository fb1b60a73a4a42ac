/*
 * Screen for browsing stored media files and folders. setupUi gets a FilesViewModel and subscribes
 * to its LiveData streams, so each emitted mode, filter, sort, selection, import or export status,
 * or one-shot Event becomes a view update, dialog, snackbar or activity launch. User actions from
 * the menu, buttons, dialogs and the search box go back to the view model as calls. Cast listeners
 * are added in onResume and removed in onPause. Options-menu group visibility is recomputed from
 * the view model's mode on every invalidateOptionsMenu, and results from the gallery picker and
 * media viewer return through onActivityResult.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.Manifest;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.coursion.freakycoder.mediapicker.galleries.Gallery;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.databinding.ActivityFilesBinding;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerView;
import com.mg.kode.kodebrowser.ui.common.Event;
import com.mg.kode.kodebrowser.ui.dialog.SimpleConfirmationDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.AddNewItemDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.CancelableInProgressDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.DeleteDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.FileImportCancelingInProgressDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.FileItemActionDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.FilterDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.FolderItemActionDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.InProgressDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.MultiItemsActionDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.NewFolderDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.RenameDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.RenameFolderDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.SortDialog;
import com.mg.kode.kodebrowser.ui.files.fileexplorer.FoldersExplorerView;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity;
import com.mg.kode.kodebrowser.utils.FileUtils;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the callback interfaces of the rename, delete, progress and folder-explorer views
 * plus the search listener, so those components call straight back into this activity; almost
 * every callback just forwards to the view model.
 */
@AndroidEntryPoint
public class FilesActivity extends Hilt_FilesActivity implements RenameDialog.ActionListener, RenameFolderDialog.ActionListener, DeleteDialog.ActionListener, FilesImportHandlers, SearchView.OnQueryTextListener, FoldersExplorerView.FolderItemCallbacks, CancelableInProgressDialog.OnInProgressCanceledListener {

    /**
     * Request code for the gallery picker started in importFile; onActivityResult matches it to
     * hand the chosen paths to the view model.
     */
    private static final int REQUEST_FILE_PICKER = 7174;
    /**
     * ButterKnife-bound views; as Java fields they stay null until binding has run, so onCreate,
     * setupUi and the observers all depend on binding having happened first.
     */
    @BindView(R.id.files_list_container) CoordinatorLayout filesListContainer;
    @BindView(R.id.filter_button) TextView filterButton;
    @BindView(R.id.sort_button) TextView sortButton;
    @BindView(R.id.folders_explorer) FoldersExplorerView foldersExplorer;
    @BindView(R.id.content_controls_menu) LinearLayout contentControlsMenu;
    @BindView(R.id.add_stuff_button) FloatingActionButton addStuffButton;
    @BindView(R.id.files_root_view) View rootView;
    @BindView(R.id.bottom_banner) BottomBannerView bottomBanner;

    /**
     * Injected by Hilt; supplies the premium flag for the data binding and banner, and the
     * free-space figure for the disk-space dialog.
     */
    @Inject KodeUserManager userManager;
    @Inject StorageHelper storageHelper;

    /**
     * Created in onCreate from rootView; setupScreenMode and onListModeChanged write the edit and
     * grid flags into it, so it must exist before those observers fire.
     */
    private ActivityFilesBinding dataBinding;
    private FilesViewModel viewModel;

    /**
     * Debounce timer for search input; onQueryTextChange replaces it on each change because a
     * cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();

    /* Chromecast integration */
    private MenuItem mediaRouteItem;
    /**
     * Remains null on TV, when Play services are not SUCCESS, or when getSharedInstance threw in
     * initCast, so every cast helper checks it before use.
     */
    private CastContext castContext;
    private CastStateListener castStateListener;
    /**
     * Current cast session, written by the session listener and by castOnResume; null when no
     * session is known.
     */
    private CastSession castSession;
    /**
     * Held in a field so the same instance added in castOnResume can be removed in castOnPause.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener = new KodeSessionManagerListener();

    /**
     * Only the ended, resumed and started callbacks change castSession and rebuild the menu; the
     * other callbacks deliberately do nothing.
     */
    private class KodeSessionManagerListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Identity check, so an ended session that is not the tracked one leaves castSession
            // as it is.
            if (session == castSession) {
                castSession = null;
            }
            // Makes the framework call onPrepareOptionsMenu again, which recomputes the menu
            // groups and the cast button's visibility.
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) { }
        @Override
        public void onSessionStarting(CastSession session) { }
        @Override
        public void onSessionEnding(CastSession session) { }
        @Override
        public void onSessionResuming(CastSession session, String sessionId) { }
        @Override
        public void onSessionResumeFailed(CastSession session, int error) { }
        @Override
        public void onSessionSuspended(CastSession session, int reason) { }
    }

    /**
     * Counterpart of castOnResume: removes the state listener and the session listener so neither
     * receives callbacks while the activity is paused.
     */
    private void castOnPause() {
        if (null != castContext) {
            castContext.removeCastStateListener(castStateListener);
            castContext.getSessionManager().removeSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * Re-adds both listeners when castContext exists, then tries to pick up a session that is
     * already running, and finally shows the cast button if the menu has been created.
     */
    private void castOnResume() {
        if (null != castContext) {
            castContext.addCastStateListener(castStateListener);
            castContext.getSessionManager().addSessionManagerListener(
                    mSessionManagerListener, CastSession.class);
        }
        // This lookup is not guarded by the castContext null check, so it also runs on TV; any
        // Throwable from it becomes a short toast instead of ending the activity.
        if (castSession == null) {
            try {
                castSession = CastContext.getSharedInstance(this).getSessionManager()
                        .getCurrentCastSession();
            } catch (Throwable t) {
                Toast.makeText(this, R.string.cast_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
        // mediaRouteItem stays null until onCreateOptionsMenu has run, so on the first resume this
        // step may do nothing.
        if (mediaRouteItem != null) {
            mediaRouteItem.setVisible(true);
        }
    }


    /**
     * The pair holds the file list first and the folder-id list second. With both lists present,
     * the first entry of each is passed; with only files and exactly one, that file; with only
     * folders and exactly one, that id; otherwise two nulls are passed. Example: files [a, b] with
     * a null folder list reaches the last branch and builds DeleteDialog(null, null).
     */
    private void confirmDeleteFiles(Event<Pair<List<KodeFile>, List<Long>>> event) {
        // A null from getContentIfNotHandled means there is nothing to act on, and no dialog is
        // shown.
        Pair<List<KodeFile>, List<Long>> files = event.getContentIfNotHandled();
        if (files == null) {
            return;
        }
        if (files != null && files.first != null && files.second != null) {
            DeleteDialog.createInstance(files.first.get(0), files.second.get(0)).show(getSupportFragmentManager(), "DeleteDialog");
        } else if (files != null && files.first != null && files.first.size() == 1) {
            DeleteDialog.createInstance(files.first.get(0), null).show(getSupportFragmentManager(), "DeleteDialog");
        } else if (files != null && files.second != null && files.second.size() == 1) {
            DeleteDialog.createInstance(null, files.second.get(0)).show(getSupportFragmentManager(), "DeleteDialog");
        } else {
            DeleteDialog.createInstance(null, null).show(getSupportFragmentManager(), "DeleteDialog");
        }
    }


    /**
     * Opens the rename dialog for the file carried by the event; the dialog reports back through
     * onRenameConfirmed or onEmptyNameError.
     */
    private void confirmRenameFile(Event<KodeFile> event) {
        KodeFile fileToRename = event.getContentIfNotHandled();
        if (fileToRename != null) {
            RenameDialog.createInstance(fileToRename).show(getSupportFragmentManager(), "RenameDialog");
        }
    }

    /**
     * Same as confirmRenameFile for folders; results return through onRenameFolderConfirmed or
     * onEmptyFolderNameError.
     */
    private void confirmRenameFolder(Event<KodeFolder> event) {
        KodeFolder folderToRename = event.getContentIfNotHandled();
        if (folderToRename != null) {
            RenameFolderDialog.createInstance(folderToRename).show(getSupportFragmentManager(), "RenameFolderDialog");
        }
    }


    /**
     * Enables or disables only the direct children of the controls bar; views nested deeper inside
     * a child are not visited.
     */
    private void enableContentControlsMenu(boolean enabled) {
        int childCount = contentControlsMenu.getChildCount();
        for (int itemIndex = 0; itemIndex < childCount; itemIndex++) {
            contentControlsMenu.getChildAt(itemIndex).setEnabled(enabled);
        }
    }

    /**
     * Explorer mode hides the controls bar and the file list and shows the folder explorer;
     * leaving it restores both and hides the explorer. The cast button is hidden in explorer mode
     * and shown again otherwise.
     */
    private void enableFoldersExplorerMode(boolean enabled) {
        contentControlsMenu.setVisibility(enabled ? View.GONE : View.VISIBLE);
        filesListContainer.setVisibility(enabled ? View.GONE : View.VISIBLE);

        if (enabled) {
            if(mediaRouteItem != null) {
                mediaRouteItem.setVisible(false);
            }
            // The explorer header shows the selected file's name with the video icon when a single
            // file name is available; otherwise it shows the selected folder's name with the
            // folder icon.
            if (!TextUtils.isEmpty(viewModel.getSingleSelectedFileName())) {
                foldersExplorer.show(viewModel.getSingleSelectedFileName(), R.drawable.ic_videos);
            } else {
                foldersExplorer.show(viewModel.getSingleSelectedFolderName(), R.drawable.ic_folder);
            }
        } else {
            if(mediaRouteItem != null) {
                mediaRouteItem.setVisible(true);
            }
            foldersExplorer.hide();
        }
        // Rebuilds the menu so onPrepareOptionsMenu can switch to the explorer group or back.
        invalidateOptionsMenu();
    }

    /**
     * Requests both storage permissions. When all are granted, the download directory is scanned
     * with MediaScannerConnection and the scan-completion callback opens the gallery picker, so
     * the picker lists media the scan has just indexed. Any denial shows a toast and stops the
     * import.
     */
    private void importFile() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            MediaScannerConnection.scanFile(
                                    getApplicationContext(),
                                    new String[]{FileUtils.getDownloadDirectory(getApplicationContext())},
                                    null,
                                    (path, uri) -> launchGalleryPicker(path, uri));
                        } else {
                            Toast.makeText(FilesActivity.this, getString(R.string.cant_perform_import), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system permission prompt without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }

                    // Starts the gallery picker with a title, mode 1 and an exclude-path list of
                    // "files"; the selected paths come back in onActivityResult under
                    // REQUEST_FILE_PICKER.
                    private void launchGalleryPicker(String path, Uri uri) {
                        Intent intent = new Intent (FilesActivity.this , Gallery.class);
                        intent.putExtra ("title", getResources().getString(R.string.select_media));
                        intent.putExtra ("mode", 1);
                        ArrayList<String> excludePath = Lists.newArrayList(new String[]{"files"});
                        intent.putStringArrayListExtra ("excludePath", excludePath);
                        startActivityForResult (intent, REQUEST_FILE_PICKER);
                    }
                }).check();
    }

    /**
     * Sets up casting only on non-TV devices whose Play services check returns SUCCESS. The state
     * listener only logs when no devices are available, and a failure from getSharedInstance is
     * logged and leaves castContext null.
     */
    private void initCast() {
        if (!isTv() && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
            castStateListener = (newState) -> {
                if (newState == CastState.NO_DEVICES_AVAILABLE) {
                    Timber.i("No devices to cast to");
                }
            };
            try {
                castContext = CastContext.getSharedInstance(this);
            } catch (Exception exception) {
                Timber.e("CastContext initialisation failed %s", exception.getMessage());
            }
        }
    }

    /**
     * Returns true only when the UI mode type is television; a missing UiModeManager counts as not
     * TV.
     */
    private boolean isTv() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return false;
    }

    private void newFolder() {
        new NewFolderDialog().show(getSupportFragmentManager(), "NEW_FOLDER_DIALOG");
    }


    /**
     * Routes the add-item choice: IMPORT_FILE starts the permission and picker flow, NEW_FOLDER
     * opens the folder dialog, and any other value or a null content does nothing.
     */
    private void onAddItemClick(Event<FilesViewModel.AddNewItemClickEvent> event) {
        FilesViewModel.AddNewItemClickEvent itemClickEvent = event.getContentIfNotHandled();
        if (itemClickEvent != null) {
            if (itemClickEvent == FilesViewModel.AddNewItemClickEvent.IMPORT_FILE) {
                importFile();
            } else if (itemClickEvent == FilesViewModel.AddNewItemClickEvent.NEW_FOLDER) {
                newFolder();
            }
        }
    }

    /**
     * Serves both the file and the folder selection observers. The list itself is ignored; the
     * menu is rebuilt after every selection change.
     */
    private void onFilesSelected(List<Long> selectedFilesIds) {
        invalidateOptionsMenu();
    }

    /**
     * Acts only when the lifecycle is at least STARTED. Below that, getContentIfNotHandled is not
     * called, so the event's content is left untaken while the activity is in the background.
     */
    private void onItemClick(Event<FilesViewModel.ItemClickEvent> event) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            FilesViewModel.ItemClickEvent itemClickEvent = event.getContentIfNotHandled();
            if (itemClickEvent != null) {
                // Opens the media viewer at the clicked position, with the current filter and sort
                // and the folder id, under request code 8921; a RESULT_OK from it refreshes the
                // folder in onActivityResult.
                startActivityForResult(
                        MediaViewerActivity.getMediaViewerIntent(
                                this,
                                itemClickEvent.position,
                                itemClickEvent.filterAndSort,
                                itemClickEvent.folder.getId()),
                        8921);
            }
        }
    }

    private void onScreenTitleChanged(String newTitle) {
        setTitle(newTitle);
    }

    /**
     * Labels exist only for ALL, VIDEO and PHOTO, so every ContentFilter the view model emits must
     * be one of these keys for getString to receive a resource id.
     */
    private void setupFilterButton(FilesViewModel.FilterPresets filter) {
        // Builds the map on every call as an anonymous HashMap subclass, filled in its instance
        // initializer.
        final Map<FilesViewModel.ContentFilter, Integer> filterStringsMap = new HashMap<FilesViewModel.ContentFilter, Integer>() {{
            put(FilesViewModel.ContentFilter.ALL, R.string.all_files);
            put(FilesViewModel.ContentFilter.VIDEO, R.string.videos);
            put(FilesViewModel.ContentFilter.PHOTO, R.string.photos);
        }};
        FilesViewModel.ContentFilter contentFilter = filter.getContentFilter();
        filterButton.setText(getString(filterStringsMap.get(contentFilter)));
    }

    /**
     * Controls are enabled only in NORMAL mode, and the explorer is shown only in EXPLORER mode.
     * Example: EXPLORER disables the controls, shows the explorer and sets the binding flag to
     * false.
     */
    private void setupScreenMode(FilesViewModel.Mode mode) {
        this.dataBinding.setIsEditMode(mode == FilesViewModel.Mode.NORMAL);
        boolean contentControlsMenuEnabled = mode == FilesViewModel.Mode.NORMAL;
        enableContentControlsMenu(contentControlsMenuEnabled);
        enableFoldersExplorerMode(mode == FilesViewModel.Mode.EXPLORER);
        // Rebuilds the menu so its visible group matches the new mode.
        invalidateOptionsMenu();
    }

    /**
     * The pair's first value picks the label and the second the arrow: ASC gives the up arrow and
     * any other order the down arrow, drawn at the end of the button with no drawables on the
     * other sides.
     */
    private void setupSorting(Pair<FilesViewModel.Sort, FilesViewModel.SortOrder> sort) {
        final Map<FilesViewModel.Sort, Integer> sortNamesMap = new HashMap<FilesViewModel.Sort, Integer>() {{
            put(FilesViewModel.Sort.NAME, R.string.name);
            put(FilesViewModel.Sort.DATE, R.string.date);
            put(FilesViewModel.Sort.SIZE, R.string.size);
        }};
        sortButton.setText(getString(sortNamesMap.get(sort.first)));
        int arrow = sort.second == FilesViewModel.SortOrder.ASC ? R.drawable.ic_arrow_upward_reddish_pink : R.drawable.ic_arrow_downward_reddish_pink;
        sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
    }

    private void setupToolbar() {
        // Requires an action bar to be present; the up arrow's tap arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Gets the activity-scoped view model, which the provider keeps across configuration changes,
     * then registers lifecycle-bound observers for every stream. Called from onCreate after
     * dataBinding is set, because setupScreenMode and onListModeChanged write into it.
     */
    private void setupUi() {
        setupToolbar();
        viewModel = new ViewModelProvider(this).get(FilesViewModel.class);
        viewModel.getMode().observe(this, this::setupScreenMode);
        viewModel.getFilter().observe(this, this::setupFilterButton);
        viewModel.getSort().observe(this, this::setupSorting);

        viewModel.getConfirmFileRename().observe(this, this::confirmRenameFile);
        viewModel.getConfirmFolderRename().observe(this, this::confirmRenameFolder);
        viewModel.getConfirmFileDelete().observe(this, this::confirmDeleteFiles);

        viewModel.getClick().observe(this, this::onItemClick);
        viewModel.getNewItemEvent().observe(this, this::onAddItemClick);

        viewModel.getSelectedFilesLive().observe(this, this::onFilesSelected);
        viewModel.getSelectedFoldersLive().observe(this, this::onFilesSelected);
        viewModel.getExporting().observe(this, this::onExportProgressChanged);
        viewModel.getImportStatus().observe(this, this::onImportEvent);
        viewModel.getListMode().observe(this, this::onListModeChanged);
        viewModel.getListReload().observe(this, this::onListReload);
        viewModel.getFoldersExplorerContent().observe(this, this::onFoldersUpdated);
        viewModel.getError().observe(this, this::onError);
        viewModel.getSuccessMessage().observe(this, this::onSuccess);
        viewModel.getCurrentScreenTitle().observe(this, this::onScreenTitleChanged);
        foldersExplorer.setFolderItemCallbacks(this);
        // Starting banner state comes from the grid flag alone; later updates in onListModeChanged
        // also turn the banner off for premium users.
        bottomBanner.setBannerEnabled(viewModel.isInGridView());
    }

    private void showMoveScreen() {
        this.viewModel.onMoveFilesAndFoldersClick();
    }


    /**
     * Export progress uses the plain InProgressDialog under the tag EXPORT_PROGRESS: true shows
     * it, false dismisses it.
     */
    private void onExportProgressChanged(Boolean isActive) {
        showProgressDialog(isActive, "EXPORT_PROGRESS");
    }


    /**
     * Asks for write permission; on grant the view model exports to external storage, on denial a
     * toast is shown, and rationale requests continue straight to the prompt.
     */
    public void exportFiles() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        viewModel.exportToExternalStorage();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(FilesActivity.this, getString(R.string.cant_perform_export), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Handles two request codes, both only on RESULT_OK: the picker's string list under "result"
     * goes to importFiles, and a return from the media viewer (8921) refreshes the current folder.
     * A picker result without data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_PICKER && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> selectedFiles = data.getStringArrayListExtra("result");
                viewModel.importFiles(selectedFiles);
            }
        } else if (requestCode == 8921 && resultCode == RESULT_OK) {
            viewModel.refreshCurrentFolder();
        }
    }

    /**
     * Reached through the handlers object set on the data binding in onCreate; opens the add-item
     * sheet whose choice comes back as a NewItemEvent.
     */
    @Override
    public void onAddButtonClick(View view) {
        new AddNewItemDialog().show(getSupportFragmentManager(), "ADD_NEW_ITEM_DIALOG");
    }

    @Override
    public void onBackPressed() {
        // The view model decides first; only a true result lets the default back handling run, and
        // false means the view model has taken the press itself.
        boolean shouldHandle = viewModel.onBackPressed();
        if (shouldHandle) {
            super.onBackPressed();
        }
    }

    /**
     * Order matters: the binding is built from the already bound rootView, then cast is set up,
     * and setupUi runs last because its observers use both dataBinding and the views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dataBinding = DataBindingUtil.bind(rootView);
        this.dataBinding.setImportHandlers(this);
        // Premium state is read once here; the layout is not updated if it changes later while the
        // activity is alive.
        this.dataBinding.setIsPremium(this.userManager.isPremium());
        initCast();
        setupUi();
    }

    /**
     * Inflates the menu, wires the cast button into mediaRouteItem, and connects the search view
     * to this activity's searchable info and query listener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.files_menu, menu);
        mediaRouteItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Lets the banner release its own resources when the activity is destroyed.
        if (bottomBanner != null) {
            bottomBanner.onDestroy();
        }
    }

    /**
     * Both empty-name callbacks, one from the folder rename dialog and one from the file rename
     * dialog, show the same message in the accent colour.
     */
    @Override
    public void onEmptyFolderNameError() {
        showSnackBar(getString(R.string.empty_name_error), R.color.colorAccent);
    }

    @Override
    public void onEmptyNameError() {
        showSnackBar(getString(R.string.empty_name_error), R.color.colorAccent);
    }

    /**
     * Layout resource handed to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_files;
    }

    /**
     * Error events appear as accent-coloured snackbars; a null content shows nothing.
     */
    public void onError(Event<String> errorEvent) {
        String errorMessage = errorEvent.getContentIfNotHandled();
        if (errorMessage != null) {
            showSnackBar(errorMessage, R.color.colorAccent);
        }
    }

    /**
     * Folder explorer callback: the tapped folder becomes the view model's target folder.
     */
    @Override
    public void onFolderItemClick(long folderId) {
        viewModel.setTargetFolder(folderId);
    }

    public void onFoldersUpdated(FilesViewModel.FolderNode update) {
        foldersExplorer.updateFolders(update);
    }

    /**
     * Turns each import state into dialog changes: STARTED shows the cancelable progress dialog;
     * COMPLETE and NONE dismiss it; IMPORT_ERROR dismisses it after a toast; CANCEL_IMPORT shows
     * the canceling dialog and asks the view model to cancel; CANCEL_IMPORT_DONE dismisses that
     * dialog and refreshes the folder; DISK_SPACE_ERROR shows a free-space confirmation.
     */
    public void onImportEvent(FilesViewModel.ImportFileEvent importEventType) {
        switch (importEventType) {
            case DISK_SPACE_ERROR:
                String title = getString(R.string.dialog_free_space_title);
                String message = getString(R.string.dialog_free_space_import_text);
                String actionText = getString(R.string.dialog_free_space_confirm);
                String cancelText = getString(R.string.cancel);
                // The message resource serves as the format pattern, with the converted internal
                // free space as its single argument.
                SimpleConfirmationDialog
                        .newInstance(title,
                                String.format(message, storageHelper.convertBytes(storageHelper.getInternalFreeSpace())),
                                actionText,
                                cancelText,
                                7377,
                                R.style.AppTheme_Dialog_Default
                        )
                        .show(getSupportFragmentManager(), "FREE_SPACE");
                break;
            case COMPLETE:
            case NONE:
                showCancelableProgressDialog(false, "CancelableInProgressDialog");
                break;
            case IMPORT_ERROR:
                Toast.makeText(this, R.string.error_during_import, Toast.LENGTH_SHORT).show();
                showCancelableProgressDialog(false, "CancelableInProgressDialog");
                break;
            case STARTED:
                showCancelableProgressDialog(true, "CancelableInProgressDialog");
                break;
            case CANCEL_IMPORT_DONE:
                showFileImportCancelingInProgressDialog(false, "FileImportCancelingInProgressDialog");
                viewModel.refreshCurrentFolder();
                break;
            // The canceling dialog is shown before cancelImport is called, so it is already up
            // when the view model later reports CANCEL_IMPORT_DONE.
            case CANCEL_IMPORT:
                showFileImportCancelingInProgressDialog(true, "FileImportCancelingInProgressDialog");
                viewModel.cancelImport();
                break;
        }
    }

    /**
     * Called when the user cancels the cancelable progress dialog; it takes the same cancelImport
     * path the CANCEL_IMPORT state uses.
     */
    @Override
    public void onInProgressCanceled() {
        viewModel.cancelImport();
    }

    /**
     * The banner is shown only in TILES mode for non-premium users. Example: TILES with a premium
     * user sets grid mode on and the banner off.
     */
    public void onListModeChanged(FilesViewModel.ListMode mode) {
        this.dataBinding.setIsGridMode(mode == FilesViewModel.ListMode.TILES);
        bottomBanner.setBannerEnabled(mode == FilesViewModel.ListMode.TILES && !userManager.isPremium());
    }

    /**
     * The event's content is never read, so each delivery refreshes the current folder.
     */
    public void onListReload(Event<Boolean> event) {
        viewModel.refreshCurrentFolder();
    }

    @Override
    public void onMultipleDeleteConfirmed() {
        viewModel.deleteSelectedItems();
    }

    /**
     * Returns true for every item, so the framework treats each one as handled. For "more", the
     * sheet depends on the selection: none shows nothing, a single folder gets folder actions, a
     * single file gets file actions, files only get MultiItemsActionDialog(true), and a mixed
     * selection gets MultiItemsActionDialog(false).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.edit:
                viewModel.toggleEditMode(0, 0);
                break;
            case R.id.more:
                BottomSheetDialogFragment bottomSheetDialogFragment = null;
                String tag = "MULTI_ITEMS_ACTIONS_DIALOG";
                if (getFragmentManager() != null) {
                    if (!viewModel.hasSelection()) {
                        // Leaves the switch without showing a sheet when nothing is selected.
                        break;
                    } else if (viewModel.isSingleFolderSelected()) {
                        bottomSheetDialogFragment = FolderItemActionDialog.createInstance(viewModel.getSelectedFolders().get(0));
                        tag = "FOLDER_ITEM_ACTIONS_DIALOG";
                    } else if (viewModel.isSingleFileSelected()) {
                        bottomSheetDialogFragment = FileItemActionDialog.createInstance(viewModel.getSelectedFileIds().get(0));
                        tag = "FILE_ITEM_ACTIONS_DIALOG";
                    } else if (viewModel.isOnlyFileSelection()) {
                        bottomSheetDialogFragment = MultiItemsActionDialog.createInstance(true);
                    } else {
                        bottomSheetDialogFragment = MultiItemsActionDialog.createInstance(false);
                    }

                    if (!bottomSheetDialogFragment.isAdded()) {
                        bottomSheetDialogFragment.show(getSupportFragmentManager(), tag);
                    }
                }
                break;
            case R.id.select_all:
                viewModel.toggleSelectAll();
                break;
            case R.id.confirm_move:
                viewModel.onMoveConfirm();
                break;
        }
        return true;
    }

    /**
     * Removes the cast listeners. When the activity is finishing, it also asks the view model to
     * clean up its native ad; the provider returns the same instance setupUi obtained.
     */
    @Override
    protected void onPause() {
        super.onPause();
        castOnPause();
        if(isFinishing()) {
            new ViewModelProvider(this).get(FilesViewModel.class).cleanNativeAd();
        }
    }

    /**
     * Exactly one menu group is shown, and edit mode takes priority over explorer mode. The cast
     * button is visible only in normal mode, which relies on mediaRouteItem having been set in
     * onCreateOptionsMenu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (viewModel.isEditMode()) {
            menu.setGroupVisible(R.id.normal_mode_group, false);
            menu.setGroupVisible(R.id.folders_explorer_mode_group, false);
            menu.setGroupVisible(R.id.edit_mode_group, true);
            mediaRouteItem.setVisible(false);
        } else if (viewModel.isExplorerMode()) {
            menu.setGroupVisible(R.id.folders_explorer_mode_group, true);
            menu.setGroupVisible(R.id.normal_mode_group, false);
            menu.setGroupVisible(R.id.edit_mode_group, false);
            mediaRouteItem.setVisible(false);
        } else {
            menu.setGroupVisible(R.id.normal_mode_group, true);
            menu.setGroupVisible(R.id.folders_explorer_mode_group, false);
            menu.setGroupVisible(R.id.edit_mode_group, false);
            mediaRouteItem.setVisible(true);
        }
        return true;
    }

    /**
     * Debounces typing by cancelling any pending filter and scheduling a new one 700 ms later.
     * Example: typing "cat" quickly gives three changes, but only "cat" is applied, 700 ms after
     * the last key. The task runs on the Timer thread, so it moves to the UI thread before calling
     * the view model.
     */
    @Override
    public boolean onQueryTextChange(String queryText) {
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> applyNameFilter());
            }

            private void applyNameFilter() {
                viewModel.filterByName(queryText);
            }
        }, 700);
        return true;
    }

    /**
     * Submitting filters at once without waiting for the debounce delay.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        viewModel.filterByName(query);
        return true;
    }

    @Override
    public void onRenameConfirmed(KodeFile target, String newName) {
        viewModel.renameFile(target, newName);
    }

    @Override
    public void onRenameFolderConfirmed(KodeFolder target, String newName) {
        viewModel.renameFolder(target, newName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        castOnResume();
    }

    /**
     * A confirmed single-file delete passes the file to the view model's cancelDownload.
     */
    @Override
    public void onSingleFileDeleteConfirmed(KodeFile file) {
        viewModel.cancelDownload(file);
    }

    /**
     * Wraps the single id in a one-element list because deleteFolders takes a list.
     */
    @Override
    public void onSingleFolderDeleteConfirmed(Long singleFolderId) {
        viewModel.deleteFolders(new ArrayList<Long>(1) {{
            add(singleFolderId);
        }});
    }

    /**
     * Success events appear as snackbars in the success colour; a null content shows nothing.
     */
    public void onSuccess(Event<String> successEvent) {
        String message = successEvent.getContentIfNotHandled();
        if (message != null) {
            showSnackBar(message, R.color.success_color);
        }
    }

    /**
     * Reached through the data-binding handlers; switching list mode leads back to
     * onListModeChanged through the observer.
     */
    @Override
    public void onToggleListModeClick(View v) {
        viewModel.toggleListMode();
    }

    /**
     * The fragment manager is searched by tag, so repeated calls reuse the existing dialog.
     * Showing happens only when the dialog is not yet added, and hiding dismisses it only if one
     * is found. Example: two STARTED events in a row find the dialog already added the second
     * time, so only one dialog appears.
     */
    public void showCancelableProgressDialog(boolean isActive, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CancelableInProgressDialog progressDialog = (CancelableInProgressDialog) fragmentManager.findFragmentByTag(tag);
        if (isActive) {
            if (progressDialog == null) {
                progressDialog = new CancelableInProgressDialog();
            }
            if (!progressDialog.isAdded()) {
                progressDialog.show(fragmentManager, tag);
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Same find-by-tag, show-once and dismiss-if-present pattern as showCancelableProgressDialog,
     * used for the canceling-import dialog.
     */
    public void showFileImportCancelingInProgressDialog(boolean isActive, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FileImportCancelingInProgressDialog progressDialog = (FileImportCancelingInProgressDialog) fragmentManager.findFragmentByTag(tag);
        if (isActive) {
            if (progressDialog == null) {
                progressDialog = new FileImportCancelingInProgressDialog();
            }
            if (!progressDialog.isAdded()) {
                progressDialog.show(fragmentManager, tag);
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Bound by ButterKnife to the filter button; the chosen filter returns to this screen through
     * the view model's filter stream.
     */
    @OnClick(R.id.filter_button)
    public void showFilterMenu() {
        new FilterDialog().show(getSupportFragmentManager(), FilterDialog.TAG);
    }

    /**
     * Same tag-based show-once and dismiss-if-present pattern, here with the non-cancelable
     * InProgressDialog used for export.
     */
    public void showProgressDialog(boolean isActive, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        InProgressDialog progressDialog = (InProgressDialog) fragmentManager.findFragmentByTag(tag);
        if (isActive) {
            if (progressDialog == null) {
                progressDialog = new InProgressDialog();
            }
            if (!progressDialog.isAdded()) {
                progressDialog.show(fragmentManager, tag);
            }

        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Anchored to the CoordinatorLayout holding the file list; the colour argument is a colour
     * resource id, resolved before it is set as the background.
     */
    public void showSnackBar(String message, int color) {
        Snackbar snackbar = Snackbar.make(filesListContainer, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, color));
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.white));
        snackbar.show();
    }

    /**
     * Bound by ButterKnife to the sort button; the chosen sort comes back through the view model's
     * sort stream into setupSorting.
     */
    @OnClick(R.id.sort_button)
    public void showSortMenu() {
        new SortDialog().show(getSupportFragmentManager(), SortDialog.TAG);
    }
}
