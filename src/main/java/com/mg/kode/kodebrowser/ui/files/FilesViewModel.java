/*
 * Backs the file browser screen. It loads the items of the current folder and the full folder tree
 * from KodefileRepository on the io scheduler and publishes them through LiveData on the main
 * thread. The same LiveData holds the selection, the sort and filter choices, the screen mode and
 * the import and export status. Folders and files share one KodeFile list and are told apart by
 * isActuallyFolder. Most writes (move, delete, rename, create) finish by reloading the list and
 * the tree through refreshCurrentFolder. Download progress arrives from IDownloadInteractor and is
 * polled on a Handler loop.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.ui.common.Event;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * All LiveData here is written with setValue, so every public entry point must be called on the
 * main thread; the Rx chains switch back to the main thread before touching state, except the
 * rename, create-folder and open-folder chains, which subscribe without schedulers.
 */
@HiltViewModel
public class FilesViewModel extends ViewModel implements IDownloadInteractor.OnProgressAvailableListener, IDownloadInteractor.ExportCallbacks {

    /**
     * The constant name is stored in preferences and read back with valueOf, and its lowercase
     * form is passed to FilterAndSort when an item is opened, so renaming a constant changes both.
     */
    public enum ContentFilter {
        ALL,
        VIDEO,
        PHOTO
    }

    /**
     * The outer class writes these private fields directly and then calls setValue with the same
     * instance, because observers are only notified through setValue.
     */
    public static class FilterPresets {
        private ContentFilter contentFilter = ContentFilter.ALL;
        private String nameFilter = "";

        public ContentFilter getContentFilter() {
            return contentFilter;
        }

        public String getNameFilter() {
            return nameFilter;
        }
    }

    /**
     * Stored in preferences by name and restored with valueOf; a null stored value falls back to
     * LIST.
     */
    public enum ListMode {
        LIST,
        TILES
    }

    /**
     * Status flow: NONE goes to STARTED or DISK_SPACE_ERROR; STARTED ends in IMPORT_ERROR or
     * COMPLETE, or becomes CANCEL_IMPORT and then CANCEL_IMPORT_DONE. cancelImport acts only while
     * the status is STARTED.
     */
    public enum ImportFileEvent {
        NONE, STARTED, DISK_SPACE_ERROR, IMPORT_ERROR, COMPLETE, CANCEL_IMPORT, CANCEL_IMPORT_DONE
    }

    /**
     * Event payload for opening a file. filterAndSort is the shared instance that the sort methods
     * also change, not a copy taken at click time.
     */
    public class ItemClickEvent {

        int position;
        FilterAndSort filterAndSort;
        KodeFolder folder;

        public ItemClickEvent(KodeFile file, int position, FilterAndSort filterAndSort, KodeFolder folder) {
            this.position = position;
            this.filterAndSort = filterAndSort;
            this.folder = folder;
        }
    }

    public enum AddNewItemClickEvent {
        IMPORT_FILE, NEW_FOLDER
    }

    /**
     * One node of the folder tree built by buildFolderNodes; the children list is filled after
     * construction.
     */
    public static class FolderNode {
        private final KodeFolder folder;
        private final List<FolderNode> children;

        FolderNode(KodeFolder folder) {
            this.folder = folder;
            children = new ArrayList<>();
        }

        public List<FolderNode> getChildren() {
            return children;
        }

        public KodeFolder getFolder() {
            return folder;
        }
    }

    public enum Sort {
        NAME, SIZE, DATE
    }


    /**
     * EDIT means items are being selected; EXPLORER means a move target is being chosen.
     * onBackPressed returns both to NORMAL.
     */
    public enum Mode {
        NORMAL, EDIT, EXPLORER
    }

    public enum SortOrder {
        ASC, DESC
    }

    /**
     * Holds both files and folders of the current folder; folder rows are recognised with
     * isActuallyFolder.
     */
    private final MutableLiveData<List<KodeFile>> files = new MutableLiveData<>(new ArrayList<>());
    /**
     * Created on the thread that builds the view model, so updateTask runs on that thread's
     * looper.
     */
    private final Handler handler = new Handler();
    private final IDownloadInteractor downloadInteractor;
    private final Context context;
    private final KodefileRepository kodeFileRepository;
    private final IPreferenceManager preferenceManager;
    private final StorageHelper storageHelper;
    /**
     * Destination for move operations; setTargetFolder must be called before onMoveConfirm,
     * otherwise the default 0 is used.
     */
    private long targetMoveFolderId;
    /**
     * Ids produced by the running import, in order; cancelImport deletes these records, and
     * importFiles clears the list at the start of each import.
     */
    private final List<Long> filesBeingImportedIDs = new ArrayList<>();

    /**
     * Remembered order per column, so switching back to a column restores its last direction;
     * defaults are DATE descending, NAME and SIZE ascending.
     */
    private Map<Sort, SortOrder> sortOrders = new HashMap<>(new HashMap<Sort, SortOrder>() {{
        put(Sort.DATE, SortOrder.DESC);
        put(Sort.NAME, SortOrder.ASC);
        put(Sort.SIZE, SortOrder.ASC);
    }});

    private final MutableLiveData<Map<Long, FileProgressInfo>> progressInfo = new MutableLiveData<>();
    private final MutableLiveData<List<Long>> selectedFolders = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Long>> selectedFiles = new MutableLiveData<>(new ArrayList<>());
    /**
     * Starts out wrapping the same map instance as sortOrders. After restoreUiPreferences swaps
     * sortOrders for the saved map, the sort methods keep both maps in step by copying each
     * changed column across. That put does not call setValue, so observers are not notified by it.
     */
    private final MutableLiveData<Map<Sort, SortOrder>> sortOrdersLiveData = new MutableLiveData<>(sortOrders);
    private final MutableLiveData<Mode> mode = new MutableLiveData<>(Mode.NORMAL);
    private final MutableLiveData<UnifiedNativeAd> nativeAd = new MutableLiveData<>();
    /**
     * The active column and its direction; onItemClick copies this into FilterAndSort.
     */
    private final MutableLiveData<Pair<Sort, SortOrder>> sort = new MutableLiveData<>(new Pair<>(Sort.DATE, SortOrder.DESC));
    private final MutableLiveData<FilterPresets> filter = new MutableLiveData<>(new FilterPresets());
    private final MutableLiveData<Event<KodeFile>> confirmFileRename = new MutableLiveData<>();
    private final MutableLiveData<Event<KodeFolder>> confirmFolderRename = new MutableLiveData<>();
    /**
     * First element lists the files to delete and second the folder ids; either may be null when
     * that part is empty.
     */
    private final MutableLiveData<Event<Pair<List<KodeFile>, List<Long>>>> confirmFileDelete = new MutableLiveData<>();
    private final MutableLiveData<ListMode> listMode = new MutableLiveData<>(ListMode.LIST);
    private final MutableLiveData<Event<ItemClickEvent>> click = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> reloadList = new MutableLiveData<>();
    /**
     * Root of the folder tree. It stays null until the first folder load completes, and the delete
     * methods walk it to find subfolder ids.
     */
    private final MutableLiveData<FolderNode> foldersExplorerContent = new MutableLiveData<>();
    private final MutableLiveData<Event<Long>> folderExpanded = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> successMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isExporting = new MutableLiveData<>(false);
    private final MutableLiveData<ImportFileEvent> importStatus = new MutableLiveData<>(ImportFileEvent.NONE);
    private final MutableLiveData<Event<AddNewItemClickEvent>> addNewItem = new MutableLiveData<>();
    private final FilterAndSort filterAndSort = new FilterAndSort();
    private KodeFolder currentFolder;
    private final MutableLiveData<String> currentScreenTitle = new MutableLiveData<>();
    /**
     * Polls every 400 ms and re-posts itself on every run until stopProgressUpdates removes it; a
     * null map leaves the last published progress in place.
     */
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            Map<Long, FileProgressInfo> map = downloadInteractor.getCurrentProgress();
            if (map != null) {
                progressInfo.setValue(map);
            }
            handler.postDelayed(this, 400);
        }
    };
    /**
     * Holds every subscription of this view model. cancelImport clears all of them, not only the
     * import, and onCleared disposes it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Loads are asynchronous: loadFiles(null) hands a null folder to the repository, and
     * currentFolder stays null until loadFoldersForExplorer(true) delivers the folder list, so
     * createNewFolder does nothing before then.
     */
    @Inject
    public FilesViewModel(@ApplicationContext final Context context,
                          final KodefileRepository kodeFileRepository,
                          final IDownloadInteractor downloadInteractor,
                          final IPreferenceManager preferenceManager,
                          final StorageHelper storageHelper) {
        this.context = context;
        this.kodeFileRepository = kodeFileRepository;
        this.downloadInteractor = downloadInteractor;
        this.preferenceManager = preferenceManager;
        this.storageHelper = storageHelper;
        selectedFiles.setValue(new ArrayList<>());
        currentScreenTitle.setValue(context.getString(R.string.files));
        loadFiles(null);
        loadFoldersForExplorer(true);
        restoreUiPreferences();
    }

    /**
     * Wrapped in Event so the view handles the click only once, even after resubscribing.
     */
    public void onAddNewFolderClick() {
        addNewItem.setValue(new Event<>(AddNewItemClickEvent.NEW_FOLDER));
    }

    // Returns true when there is nothing left to go back to within this screen.
    public boolean onBackPressed() {
        // Selection is cleared on every back press, whatever the mode.
        selectedFiles.getValue().clear();
        selectedFiles.setValue(selectedFiles.getValue());
        selectedFolders.getValue().clear();
        selectedFolders.setValue(selectedFolders.getValue());

        if (mode.getValue() == Mode.EDIT) {
            mode.setValue(Mode.NORMAL);
            return false;
        }

        if (mode.getValue() == Mode.EXPLORER) {
            mode.setValue(Mode.NORMAL);
            return false;
        }

        // Only in NORMAL mode inside a non-root folder: it opens the parent through onFolderClick,
        // which loads asynchronously, and keeps the back press inside this screen.
        if (currentFolder != null && !currentFolder.isRootFolder()) {
            onFolderClick(currentFolder.getParentId());
            return false;
        }
        return true;
    }

    /**
     * Declared with throws Exception to match the RxJava Action it is used as; it asks the view to
     * reload instead of querying again.
     */
    private void onFolderRenamed() throws Exception {
        reloadList.setValue(new Event<>(true));
    }

    /**
     * Each Single becomes an Observable so concatMap can run the imports one after another in list
     * order.
     */
    private ObservableSource<Long> importFileObservable(String filePath) throws Exception {
        return downloadInteractor.importFile(filePath, currentFolder).toObservable();
    }

    private void trackImportedFileId(Long id) throws Exception {
        filesBeingImportedIDs.add(id);
    }

    /**
     * An error ends the concatMap chain, so files after the failing one are not imported.
     */
    private void onImportError(Throwable error) throws Exception {
        importStatus.setValue(ImportFileEvent.IMPORT_ERROR);
        Timber.e("Devil is here: %s", error.toString());
    }

    private void onImportComplete() throws Exception {
        importStatus.setValue(ImportFileEvent.COMPLETE);
    }

    /**
     * Deletes one imported record; used by cancelImport in sequence through concatMap.
     */
    private ObservableSource<?> cancelImportedFile(Long fileId) throws Exception {
        return downloadInteractor.deleteFileById(fileId).toObservable();
    }

    /**
     * Still reports CANCEL_IMPORT_DONE, so the view leaves the cancelling state even when a delete
     * fails.
     */
    private void onCancelImportError(Throwable error) throws Exception {
        Timber.e("Couldn't cancel import: %s", error.getMessage());
        importStatus.setValue(ImportFileEvent.CANCEL_IMPORT_DONE);
    }

    private void onCancelImportDone() throws Exception {
        importStatus.setValue(ImportFileEvent.CANCEL_IMPORT_DONE);
    }

    /**
     * Runs on the io scheduler. folderIdsWithContent holds the given folders plus all their
     * subfolders and is used to find every file to delete; folderIds holds only the folders the
     * caller asked for.
     */
    private void deleteFilesAndFolders(List folderIdsWithContent, List folderIds) throws Exception {
        List<KodeFile> allFiles = kodeFileRepository.selectFilesByFolders(folderIdsWithContent);
        // Each delete is awaited, so the caller refreshes the list only once they are done.
        kodeFileRepository.deleteFiles(allFiles).blockingAwait();

        // Only the ids in folderIds are deleted as folder rows here; the subfolder ids serve only
        // to collect files above.
        for (Long id : (List<Long>) folderIds) {
            kodeFileRepository.deleteFolder(id).blockingAwait();
            Timber.i("Folder #%d has been deleted.", id);
        }
    }

    /**
     * Mutates the list in place and re-sets the same instance to notify observers; there is no
     * duplicate check, so adding an id twice stores it twice.
     */
    private void addSelectedFile(long id) {
        selectedFiles.getValue().add(id);
        selectedFiles.setValue(selectedFiles.getValue());
    }

    private void addSelectedFolder(long id) {
        selectedFolders.getValue().add(id);
        selectedFolders.setValue(selectedFolders.getValue());
    }

    /**
     * For each node, scans the whole list for folders whose parentId equals this node's id and
     * recurses into each match. Example: root 1, A with parent 1, B with parent 2 gives 1 -> A ->
     * B. Folders whose parent chain never reaches the start node are left out of the tree.
     */
    private void buildFolderNodes(List<KodeFolder> folders, FolderNode parentNode) {
        KodeFolder parent = parentNode.getFolder();
        for (int i = 0; i < folders.size(); i++) {
            KodeFolder thisFolder = folders.get(i);
            if (thisFolder.getParentId() != null && thisFolder.getParentId() == parent.getId()) {
                FolderNode thisNode = new FolderNode(thisFolder);
                parentNode.getChildren().add(thisNode);
                buildFolderNodes(folders, thisNode);
            }
        }
    }

    /**
     * allFiles arrives holding the selected files; the files inside every selected folder and its
     * subfolders are added, the selected folders are deleted, unfinished downloads are cancelled,
     * and then all collected files are deleted.
     */
    private void deleteFoldersWithContent(List folderIds, List<KodeFile> allFiles) throws Exception {
        List<Long> allFoldersIds = new ArrayList<>();
        for (Long id : (List<Long>) folderIds) {
            getAllSubFoldersIds(foldersExplorerContent.getValue(), id, allFoldersIds);
        }

        List<KodeFile> files = kodeFileRepository.selectFilesByFolders(allFoldersIds);

        allFiles.addAll(files);

        for (Long id : (List<Long>) folderIds) {
            kodeFileRepository.deleteFolder(id).blockingAwait();
            Timber.i("Folder #%d deleted", id);
        }

        // Downloads still running are cancelled before their records go; the callback passed to
        // cancel does nothing.
        for (KodeFile file : allFiles) {
            if (!file.isDownloaded()) {
                downloadInteractor.cancel(file.getId(), () -> {
                });
            }
        }

        // Awaited like the folders, so the caller refreshes the list once the files are gone.
        kodeFileRepository.deleteFiles(allFiles).blockingAwait();
        Timber.d("Files successfully deleted");
    }

    /**
     * Pre-order: the node's own id is added before those of its descendants.
     */
    private void collectAllSubNodes(FolderNode node, List<Long> ids) {
        ids.add(node.getFolder().getId());
        for (FolderNode child : node.getChildren()) {
            collectAllSubNodes(child, ids);
        }
    }

    /**
     * The argument is only checked for emptiness; both branches export the current file selection.
     * Below API level 30 (R) the WRITE_EXTERNAL_STORAGE path is used; from R on the files go to
     * MediaStore.
     */
    private void exportFiles(final List<KodeFile> filesToBeExported) {
        if (filesToBeExported == null || filesToBeExported.size() <= 0) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            exportFilesToLegacyStorage();
        } else {
            final ArrayList<KodeFile> list = new ArrayList<>(getSelectedFiles());
            downloadInteractor.exportToMediaStore(list, this);
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter. When a rationale is due the request simply
     * continues without showing one, and a denial only shows a toast.
     */
    private void exportFilesToLegacyStorage() {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(context, context.getString(R.string.cant_perform_export), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        exportToExternalStorage();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * A blocking call; loadFiles invokes it inside Single.fromCallable on the io scheduler.
     */
    private List fetchFilesInFolder(final KodeFolder currentFolder) throws Exception {
        return kodeFileRepository.loadAllFiles(currentFolder);
    }

    /**
     * Depth-first search for startNodeId. Once the node is found its whole subtree is collected
     * and that branch is not searched further; an id missing from the tree adds nothing. Example:
     * deleting folder 5 whose child is 9 adds 5 and 9.
     */
    private void getAllSubFoldersIds(FolderNode node, long startNodeId, List<Long> allIds) {
        if (node.getFolder().getId() == startNodeId) {
            // begin loading from this node
            collectAllSubNodes(node, allIds);
        } else {
            for (FolderNode child : node.getChildren()) {
                getAllSubFoldersIds(child, startNodeId, allIds);
            }
        }
    }

    /**
     * Searches only the currently loaded list, so a file in another folder, or a folder row, gives
     * null.
     */
    @Nullable
    private KodeFile getFileById(Long id) {
        for (KodeFile file : files.getValue()) {
            if (!isActuallyFolder(file) && file.getId() == id) {
                return file;
            }
        }
        return null;
    }

    /**
     * Builds a new KodeFolder from the row's name and its folderId, then sets the id; no other
     * field of the row is copied.
     */
    @Nullable
    private KodeFolder getFolderById(Long id) {
        KodeFolder folder = null;
        for (KodeFile file : files.getValue()) {
            if (isActuallyFolder(file) && file.getId() == id) {
                folder = new KodeFolder(file.getName(), file.getFolderId());
                break;
            }
        }
        if (folder == null) {
            Timber.e("Folder ID provided but there's no such in the common list of items.");
            return null;
        }
        folder.setId(id);
        return folder;
    }

    /**
     * Re-sets listMode to its own value so list-mode observers run again once new items arrive.
     */
    private void applyFiles(final List fetchedFiles) throws Exception {
        files.setValue(fetchedFiles);
        setFolderTitle(currentFolder);
        listMode.setValue(listMode.getValue());
    }

    /**
     * Files and folders share the KodeFile type; a row with an empty file path and an empty mime
     * type counts as a folder.
     */
    static boolean isActuallyFolder(KodeFile file) {
        return TextUtils.isEmpty(file.getFilePath()) &&
                TextUtils.isEmpty(file.getFilePath()) &&
                TextUtils.isEmpty(file.getMimeType());
    }

    private boolean isFileSelected(long id) {
        return selectedFiles.getValue().contains(id);
    }

    private boolean isFolderSelected(long id) {
        return selectedFolders.getValue().contains(id);
    }

    private List fetchAllFolders() throws Exception {
        return kodeFileRepository.getAllFolders();
    }

    /**
     * The fetch runs on io and the result is applied on the main thread; an error is only logged
     * and the old list stays. Each call adds one more subscription to disposable.
     */
    private void loadFiles(@Nullable KodeFolder folder) {
        disposable.add(Single.fromCallable(() -> fetchFilesInFolder(folder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyFiles,
                        throwable -> Timber.e(throwable.getMessage()))
        );

        Timber.d("Disposable size: %d", disposable.size());
    }

    /**
     * Expects a non-empty list whose first element is the root folder. setCurrentFolderAsRoot is
     * true only from the constructor, which is where currentFolder gets its first value.
     */
    private void applyFolderTree(boolean setCurrentFolderAsRoot, List folders) throws Exception {
        if (setCurrentFolderAsRoot) {
            currentFolder = (KodeFolder) folders.get(0);
        }

        KodeFolder rootFolder = (KodeFolder) folders.get(0);
        foldersExplorerContent.setValue(new FolderNode(rootFolder));
        buildFolderNodes(folders, foldersExplorerContent.getValue());

        // The first setValue published a node without children; this second call notifies
        // observers of the tree once buildFolderNodes has filled it.
        foldersExplorerContent.setValue(foldersExplorerContent.getValue());
    }

    /**
     * Loads a fresh folder list from the repository rather than using the cached tree, so the
     * ancestor check sees current parents.
     */
    private void moveFolderIfPossible(long id) {
        disposable.add(Single.fromCallable(kodeFileRepository::getAllFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folders -> checkMoveFolder(id, folders))
        );
    }

    private void onFolderMoved(long id) throws Exception {
        refreshCurrentFolder();
        // The long id boxes to Long, so remove drops the element by value, not by index.
        selectedFolders.getValue().remove(id);
        selectedFolders.setValue(selectedFolders.getValue());
        mode.setValue(Mode.NORMAL);
    }

    /**
     * Walks up the parents of the target through an id-to-parent map and refuses the move when the
     * selected folder is one of them. Example: root 1, 5 under 1, 9 under 5. Moving 5 into 9 meets
     * parent 5 at once and fails; moving 9 into 1 finds no parent for 1 and proceeds. Target equal
     * to the selected folder is caught earlier in onMoveConfirm.
     */
    private void checkMoveFolder(long selectedFolderId, List<KodeFolder> folders) throws Exception {
        Map<Long, Long> map = new HashMap<>();
        for (KodeFolder folder : folders) {
            map.put(folder.getId(), folder.getParentId());
        }

        boolean move = true;

        Long parentId = map.get(targetMoveFolderId);
        while (parentId != null) {
            if (parentId.equals(selectedFolderId)) {
                errorMessage.setValue(new Event<>(context.getString(R.string.child_folder_error)));
                move = false;
                break;
            }
            parentId = map.get(parentId);
        }

        if (move) {
            disposable.add(kodeFileRepository.moveFolder(selectedFolderId, targetMoveFolderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onFolderMoved(selectedFolderId))
            );
        }
    }

    /**
     * The long argument boxes to Long, so this removes by value, not by index.
     */
    private void removeSelectedFile(long id) {
        selectedFiles.getValue().remove(id);
        selectedFiles.setValue(selectedFiles.getValue());
    }

    private void removeSelectedFolder(long id) {
        selectedFolders.getValue().remove(id);
        selectedFolders.setValue(selectedFolders.getValue());
    }

    /**
     * valueOf throws on a stored name that matches no constant. A saved sort-order map replaces
     * sortOrders and is copied into the LiveData map; with no saved sort, DATE descending is used.
     */
    private void restoreUiPreferences() {
        String filterStr = preferenceManager.getSavedFilter();
        if (filterStr != null) {
            filter.getValue().contentFilter = ContentFilter.valueOf(filterStr);
            filter.setValue(filter.getValue());
        }

        Map<Sort, SortOrder> savedOrders = preferenceManager.getSortOrders();
        if (savedOrders != null) {
            sortOrders = savedOrders;
            sortOrdersLiveData.getValue().putAll(savedOrders);
        }

        if (preferenceManager.getFilesSort() != null) {
            sort.setValue(preferenceManager.getFilesSort());
        } else {
            sort.setValue(new Pair<>(Sort.DATE, SortOrder.DESC));
        }

        String listModeString = preferenceManager.getListMode();
        ListMode listModeValue;
        if (listModeString == null) {
            listModeValue = ListMode.LIST;
        } else {
            listModeValue = ListMode.valueOf(listModeString);
        }
        listMode.setValue(listModeValue);
    }

    /**
     * Called only from onCleared; the content filter is stored by name, but the name filter is not
     * stored.
     */
    private void saveUiPreferences() {
        preferenceManager.setFilesScreenSettings(
                filter.getValue().contentFilter.name(),
                sort.getValue(),
                sortOrdersLiveData.getValue(),
                listMode.getValue());
    }

    /**
     * The root folder and a null folder both show the generic files title.
     */
    private void setFolderTitle(KodeFolder folder) {
        if (folder == null || folder.getId() == KodeFolder.ROOT_ID) {
            currentScreenTitle.setValue(context.getString(R.string.files));
        } else {
            currentScreenTitle.setValue(folder.getName());
        }
    }

    /**
     * currentFolder is set before loading so applyFiles titles the screen with the new folder.
     */
    private void openFolder(KodeFolder folder) throws Exception {
        currentFolder = folder;
        loadFiles(currentFolder);
    }

    /**
     * Each call posts updateTask again, and each posted run re-posts itself; stopProgressUpdates
     * removes all of them at once.
     */
    private void updateProgress() {
        handler.post(updateTask);
    }

    private void onFilesMoved() throws Exception {
        refreshCurrentFolder();   // refresh current folder
        selectedFiles.getValue().clear();
        selectedFiles.setValue(selectedFiles.getValue());
        mode.setValue(Mode.NORMAL);
    }

    private void onFileRenamed() throws Exception {
        reloadList.setValue(new Event<>(true));
    }

    boolean isExplorerMode() {
        return mode.getValue() == Mode.EXPLORER;
    }

    /**
     * True only for exactly one file and no folders; isSingleFolderSelected is the mirror case.
     */
    boolean isSingleFileSelected() {
        return selectedFiles.getValue().size() == 1 && selectedFolders.getValue().size() == 0;
    }

    boolean isSingleFolderSelected() {
        return selectedFiles.getValue().size() == 0 && selectedFolders.getValue().size() == 1;
    }

    /**
     * In edit mode the id toggles in the file selection. Otherwise only a downloaded file in the
     * current list opens, and the shared FilterAndSort is first filled with the current filter and
     * sort so the viewer can order items the same way.
     */
    void onItemClick(long id, int position) {
        if (isEditMode()) {
            if (isFileSelected(id)) {
                removeSelectedFile(id);
            } else {
                addSelectedFile(id);
            }
        } else {
            KodeFile file = getFileById(id);
            if (file != null && file.isDownloaded()) {
                filterAndSort.setFilter(filter.getValue().contentFilter.name().toLowerCase());
                filterAndSort.setSort(sort.getValue().first);
                filterAndSort.setSortOrder(sort.getValue().second);
                ItemClickEvent event = new ItemClickEvent(file, position, filterAndSort, currentFolder);
                click.setValue(new Event<>(event));
            }
        }
    }

    void toggleListMode() {
        ListMode value = listMode.getValue();
        listMode.setValue(value == ListMode.LIST ? ListMode.TILES : ListMode.LIST);  // toggle
    }

    /**
     * Does nothing until progress has been published at least once. A file in progress is paused;
     * any other matching file is started.
     */
    void toggleDownload(long id) {
        if (progressInfo.getValue() == null) {
            return;
        }

        List<KodeFile> list = files.getValue();
        if (list == null) {
            return;
        }

        for (KodeFile file : list) {
            if (file.getId() != id) {
                continue;
            }

            if (file.isInProgress()) {
                downloadInteractor.pauseDownload(file);
            } else {
                downloadInteractor.startDownload(id);
            }
            break;
        }
    }

    void renameFile(final KodeFile file, final String newName) {
        // No schedulers are set, so the rename and the reload event run on whatever thread the
        // repository Completable uses.
        disposable.add(kodeFileRepository.renameFile(file, newName).subscribe(this::onFileRenamed));
    }

    void renameFolder(final KodeFolder folder, final String newName) {
        disposable.add(kodeFileRepository.renameFolder(folder, newName).subscribe(this::onFolderRenamed));
    }

    /**
     * Registers this object as the progress listener; onAvailable then starts the polling loop.
     */
    LiveData<Map<Long, FileProgressInfo>> observeProgress() {
        downloadInteractor.requestProgress(this);
        return progressInfo;
    }

    /**
     * The null token removes every pending callback and message on the handler, including all
     * updateTask runs.
     */
    void stopProgressUpdates() {
        downloadInteractor.stopProgressUpdate();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * An id of zero or less means no item to preselect; for example toggleEditMode(7, 0) enters
     * edit mode with file 7 selected. The selection lists are read before the mode changes and are
     * cleared in place on exit.
     */
    void toggleEditMode(long fileId, long folderId) {
        Mode newMode = isEditMode() ? Mode.NORMAL : Mode.EDIT;

        List<Long> selectedFilesIds = this.selectedFiles.getValue();
        List<Long> selectedFoldersIds = this.selectedFolders.getValue();

        mode.setValue(newMode);

        if (newMode == Mode.EDIT) {
            if (0 < fileId) {
                addSelectedFile(fileId);
            }

            if (0 < folderId) {
                addSelectedFolder(folderId);
            }
        } else {
            // Leaving edit mode clears both the file and the folder selection.
            selectedFilesIds.clear();
            selectedFiles.setValue(selectedFilesIds);
            selectedFoldersIds.clear();
            selectedFolders.setValue(selectedFoldersIds);
        }
    }

    /**
     * Counts selected files plus folders against all loaded items. With three items and two
     * selected, all three get selected; with three selected, the selection is cleared.
     */
    void toggleSelectAll() {
        if (isEditMode()) {
            if (selectedFiles.getValue().size() + selectedFolders.getValue().size() == files.getValue().size()) {
                selectedFiles.getValue().clear();
                selectedFolders.getValue().clear();
            } else {
                selectedFiles.getValue().clear();
                selectedFolders.getValue().clear();

                for (final KodeFile file : files.getValue()) {
                    if (isActuallyFolder(file)) {
                        selectedFolders.getValue().add(file.getId());
                    } else {
                        selectedFiles.getValue().add(file.getId());
                    }
                }
            }

            selectedFiles.setValue(selectedFiles.getValue());
            selectedFolders.setValue(selectedFolders.getValue());
        }
    }

    /**
     * Destroys the ad but keeps its reference in the LiveData.
     */
    public void cleanNativeAd() {
        if (nativeAd.getValue() != null) {
            nativeAd.getValue().destroy();
        }
    }

    public void createNewFolder(String name) {
        // Only the exact empty string is rejected; a name made only of spaces passes.
        if (name.equals("")) {
            return;
        }

        if (currentFolder == null) {
            Timber.e("current folder isn't set yet.");
            return;
        }
        // The list and tree reload only after the folder is created.
        disposable.add(kodeFileRepository.createFolder(name, currentFolder.getId())
                .doOnComplete(this::refreshCurrentFolder)
                .subscribe());
    }

    /**
     * Surrounding whitespace is trimmed before the name is stored.
     */
    public void filterByName(String name) {
        name = name.trim();
        filter.getValue().nameFilter = name;
        filter.setValue(filter.getValue());
    }

    public void filterByPhoto() {
        filter.getValue().contentFilter = ContentFilter.PHOTO;
        filter.setValue(filter.getValue());
    }

    public void filterByVideo() {
        filter.getValue().contentFilter = ContentFilter.VIDEO;
        filter.setValue(filter.getValue());
    }

    /**
     * Sums the byte sizes of the files (File.length gives 0 for a missing path) and asks for 100
     * MiB of headroom beyond them. Example: 50 MiB of files, 52,428,800 bytes, need 157,286,400
     * bytes free. The files are then imported one by one, and each new id is recorded for
     * cancelImport.
     */
    void importFiles(List<String> fileList) {
        // let's check available space first
        filesBeingImportedIDs.clear();

        long sizeCount = 0;
        for (String path : fileList) {
            File file = new File(path);
            sizeCount += file.length();
        }

        long freeSpace = storageHelper.getInternalFreeSpace();
        if (freeSpace < sizeCount + (100 * 1024 * 1024L)) {
            importStatus.setValue(ImportFileEvent.DISK_SPACE_ERROR);
        } else {
            importStatus.setValue(ImportFileEvent.STARTED);
            disposable.add(
                    Observable.fromIterable(fileList)
                            .concatMap(this::importFileObservable)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::trackImportedFileId, this::onImportError, this::onImportComplete));
        }
    }

    public LiveData<Event<ItemClickEvent>> getClick() {
        return click;
    }

    public LiveData<Event<String>> getError() {
        return errorMessage;
    }

    public LiveData<FolderNode> getFoldersExplorerContent() {
        return foldersExplorerContent;
    }

    public LiveData<ListMode> getListMode() {
        return listMode;
    }

    public LiveData<Event<Boolean>> getListReload() {
        return reloadList;
    }

    /**
     * Returned as MutableLiveData so the view can store a loaded ad here.
     */
    public MutableLiveData<UnifiedNativeAd> getNativeAd() {
        return nativeAd;
    }

    public LiveData<Event<AddNewItemClickEvent>> getNewItemEvent() {
        return addNewItem;
    }

    /**
     * Returns the live list itself; changes made through it do not notify observers.
     */
    @NonNull
    public List<Long> getSelectedFileIds() {
        return selectedFiles.getValue();
    }

    /**
     * Maps each selected id through getFileById, so an id not in the current list becomes a null
     * element.
     */
    public List<KodeFile> getSelectedFiles() {
        return new ArrayList<KodeFile>() {
            {
                for (Long id : selectedFiles.getValue()) {
                    add(getFileById(id));
                }
            }
        };
    }

    public List<Long> getSelectedFolders() {
        return selectedFolders.getValue();
    }

    /**
     * Returns null with no selection, an empty string when the first selected id is not in the
     * list, and otherwise that file's name.
     */
    public String getSingleSelectedFileName() {
        if (selectedFiles.getValue().size() == 0) {
            return null;
        }
        KodeFile file = getFileById(selectedFiles.getValue().get(0));
        return file != null ? file.getName() : "";
    }

    public String getSingleSelectedFolderName() {
        if (selectedFolders.getValue().size() == 0) {
            return null;
        }
        KodeFolder folder = getFolderById(selectedFolders.getValue().get(0));
        return folder != null ? folder.getName() : "";
    }

    public LiveData<Pair<Sort, SortOrder>> getSort() {
        return sort;
    }

    public LiveData<Map<Sort, SortOrder>> getSortOrders() {
        return sortOrdersLiveData;
    }

    public LiveData<Event<String>> getSuccessMessage() {
        return successMessage;
    }

    /**
     * disposable.clear disposes every pending subscription, including list loads, not only the
     * import. The records already imported are then deleted one at a time.
     */
    void cancelImport() {
        if (importStatus.getValue() == ImportFileEvent.STARTED) {
            disposable.clear();   // stop imports
            importStatus.setValue(ImportFileEvent.CANCEL_IMPORT);
            disposable.add(
                    Observable.fromIterable(filesBeingImportedIDs)
                            .concatMap(this::cancelImportedFile)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    completable -> {/*do nothing*/},
                                    this::onCancelImportError,
                                    this::onCancelImportDone));
        }
    }

    @NonNull
    LiveData<Event<Pair<List<KodeFile>, List<Long>>>> getConfirmFileDelete() {
        return confirmFileDelete;
    }

    public boolean isInGridView() {
        return listMode.getValue() == ListMode.TILES;
    }

    @NonNull
    LiveData<Event<KodeFolder>> getConfirmFolderRename() {
        return confirmFolderRename;
    }

    @NonNull
    LiveData<Event<KodeFile>> getConfirmFileRename() {
        return confirmFileRename;
    }

    /**
     * The list reloads once the interactor calls back after cancelling.
     */
    void cancelDownload(KodeFile file) {
        downloadInteractor.cancel(file.getId(), this::refreshCurrentFolder);
    }

    public void loadFoldersForExplorer(boolean setCurrentAsRoot) {
        disposable.add(Single.fromCallable(this::fetchAllFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(folders -> applyFolderTree(setCurrentAsRoot, folders),
                        throwable -> Timber.e("Couldn't obtain root folder: %s", throwable.getMessage()))
        );
    }

    /**
     * Subfolder ids are collected on the calling thread from the cached tree, so
     * foldersExplorerContent must already be loaded; the deletion itself runs on io.
     */
    void deleteFolders(final List<Long> folderIds) {
        final List<Long> folderIdsWithContent = new ArrayList<>();
        for (Long id : folderIds) {
            getAllSubFoldersIds(foldersExplorerContent.getValue(), id, folderIdsWithContent);
        }

        disposable.add(Completable.fromAction(() -> deleteFilesAndFolders(folderIdsWithContent, folderIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshCurrentFolder,
                        error -> Timber.e("Couldn't delete the files."))
        );
    }

    /**
     * The selection is copied before it is cleared below, because the background action runs after
     * this method returns.
     */
    void deleteSelectedItems() {
        final List allFilesDeleted = new ArrayList<>(getSelectedFiles());
        final List allFolderIdsWithContent = new ArrayList<>(getSelectedFolders());

        disposable.add(Completable.fromAction(() -> deleteFoldersWithContent(allFolderIdsWithContent, allFilesDeleted))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshCurrentFolder,
                        error -> Timber.e("Couldn't delete the files."))
        );

        selectedFiles.getValue().clear();
        selectedFiles.setValue(selectedFiles.getValue());
        selectedFolders.getValue().clear();
        selectedFolders.setValue(selectedFolders.getValue());
    }

    public void noFilters() {
        filter.getValue().contentFilter = ContentFilter.ALL;
        filter.setValue(filter.getValue());
    }

    /**
     * Runs from the permission-granted callback; the selection is copied for the interactor and
     * then cleared.
     */
    void exportToExternalStorage() {
        final ArrayList<KodeFile> list = new ArrayList<>(getSelectedFiles());
        downloadInteractor.exportFilesToExternalStorage(list, this);
        selectedFiles.getValue().clear();
        selectedFiles.setValue(selectedFiles.getValue());
    }

    /**
     * Resets the mode, then reloads the current folder's items and the folder tree without
     * changing currentFolder.
     */
    public void refreshCurrentFolder() {
        mode.setValue(Mode.NORMAL);
        loadFiles(currentFolder);
        loadFoldersForExplorer(false);
    }

    @NonNull
    LiveData<ImportFileEvent> getImportStatus() {
        return importStatus;
    }

    public void setTargetFolder(long folderId) {
        this.targetMoveFolderId = folderId;
    }

    /**
     * The order flips when a flip is requested or when DATE is already the active column. Example:
     * DATE descending active, sortByDate(false) gives ascending. If NAME was active,
     * sortByDate(false) reuses DATE's remembered order. sortByName and sortBySize follow the same
     * steps.
     */
    public void sortByDate(boolean changeSortOrder) {
        Sort column = Sort.DATE;

        SortOrder currentSort = sortOrders.get(column);
        boolean isSortedByThis = sort.getValue() != null && sort.getValue().first == column;
        if (changeSortOrder || isSortedByThis) {  // toggle order only if changeSortOrder was explicitly requested or this column was already used for sorting
            currentSort = currentSort == SortOrder.DESC ? SortOrder.ASC : SortOrder.DESC;   // toggle
            sortOrders.put(column, currentSort);
        }
        filterAndSort.setSort(column);
        filterAndSort.setSortOrder(currentSort);
        sort.setValue(new Pair<>(column, currentSort));
        sortOrdersLiveData.getValue().put(column, sortOrders.get(column));
    }

    public void sortByName(boolean changeSortOrder) {
        Sort column = Sort.NAME;
        SortOrder currentSort = sortOrders.get(column);
        boolean isSortedByThis = sort.getValue() != null && sort.getValue().first == column;
        if (changeSortOrder || isSortedByThis) {  // toggle order only if changeSortOrder was explicitly requested or this column was already used for sorting
            currentSort = currentSort == SortOrder.DESC ? SortOrder.ASC : SortOrder.DESC;   // toggle
            sortOrders.put(column, currentSort);
        }
        filterAndSort.setSort(column);
        filterAndSort.setSortOrder(currentSort);
        sort.setValue(new Pair<>(column, currentSort));
        sortOrdersLiveData.getValue().put(column, sortOrders.get(column));
    }

    public void sortBySize(boolean changeSortOrder) {
        Sort column = Sort.SIZE;
        SortOrder currentSort = sortOrders.get(column);

        boolean isSortedByThis = sort.getValue() != null && sort.getValue().first == column;
        if (changeSortOrder || isSortedByThis) {  // toggle order only if changeSortOrder was explicitly requested or this column was already used for sorting
            currentSort = currentSort == SortOrder.DESC ? SortOrder.ASC : SortOrder.DESC;   // toggle
            sortOrders.put(column, currentSort);
        }
        filterAndSort.setSort(column);
        filterAndSort.setSortOrder(currentSort);
        sort.setValue(new Pair<>(column, currentSort));
        sortOrdersLiveData.getValue().put(column, sortOrders.get(column));
    }

    @NonNull
    LiveData<Boolean> getExporting() {
        return isExporting;
    }

    @NonNull
    LiveData<Mode> getMode() {
        return mode;
    }

    @NonNull
    LiveData<List<Long>> getSelectedFilesLive() {
        return selectedFiles;
    }

    @NonNull
    LiveData<List<Long>> getSelectedFoldersLive() {
        return selectedFolders;
    }

    /**
     * True when at least one file or folder is selected; onMoveFilesAndFoldersClick relies on it.
     */
    boolean hasSelection() {
        return selectedFiles.getValue().size() > 0 || selectedFolders.getValue().size() > 0;
    }

    boolean isOnlyFileSelection() {
        return selectedFiles.getValue().size() > 0 && selectedFolders.getValue().size() == 0;
    }

    boolean isEditMode() {
        return mode.getValue() == Mode.EDIT;
    }

    /**
     * Sends null for an empty part, so the dialog can tell files-only, folders-only and mixed
     * deletes apart.
     */
    public void onDeleteConfirm() {
        confirmFileDelete.setValue(
                new Event<>(
                        new Pair<>(
                                selectedFiles.getValue().size() > 0 ? getSelectedFiles() : null,
                                selectedFolders.getValue().size() > 0 ? getSelectedFolders() : null)));
    }

    public void onDeleteFolderClick(long folderId) {
        List<Long> list = new ArrayList<>();
        list.add(folderId);
        confirmFileDelete.setValue(new Event<>(new Pair<>(null, list)));
    }

    /**
     * Called by the interactor when exporting ends; it clears the busy flag and shows a success
     * message.
     */
    @Override
    public void onExportComplete() {
        isExporting.setValue(false);
        successMessage.setValue(new Event<>(context.getString(R.string.file_successfully_exported)));
    }

    /**
     * The id is added to the selection because both export paths read the selection; no duplicate
     * check and no setValue are done here.
     */
    public void onExportFileClick(long fileId) {
        selectedFiles.getValue().add(fileId);
        exportFiles(new ArrayList<KodeFile>() {{
            add(getFileById(fileId));
        }});
    }

    public void onExportFilesClick() {
        exportFiles(getSelectedFiles());
    }

    @Override
    public void onExportStarted() {
        isExporting.setValue(true);
    }

    /**
     * The list element may be null when the id is not in the current list.
     */
    public void onFileDeleteClick(long fileId) {
        List<KodeFile> list = new ArrayList<>();
        list.add(getFileById(fileId));
        confirmFileDelete.setValue(new Event<>(new Pair<>(list, null)));
    }

    @Override
    public void onFileExportFailed(Throwable error) {
        Timber.e("Export failed: %s", error.getMessage());
        isExporting.setValue(false);
    }

    /**
     * Clears the whole selection after each exported file.
     */
    @Override
    public void onFileExported(KodeFile file) {
        selectedFiles.getValue().clear();
        selectedFiles.setValue(selectedFiles.getValue());
    }

    public void onFileRenameClick(long fileId) {
        confirmFileRename.setValue(new Event<>(getFileById(fileId)));
    }

    /**
     * In edit mode this toggles the folder in the selection; otherwise it loads the folder record
     * and opens it.
     */
    public void onFolderClick(long folderId) {
        if (isEditMode()) {
            if (isFolderSelected(folderId)) {
                removeSelectedFolder(folderId);
            } else {
                addSelectedFolder(folderId);
            }
        } else {
            disposable.add(kodeFileRepository.getFolderById(folderId)
                    .subscribe(this::openFolder,
                            error -> {
                                Timber.e("Error obtaining folder data.");
                            })
            );
        }
    }

    public void onImportClick() {
        addNewItem.setValue(new Event<>(AddNewItemClickEvent.IMPORT_FILE));
    }

    @Override
    public void onAvailable() {
        updateProgress();
    }

    /**
     * Files move in one repository call. Each folder is checked and moved on its own, and a
     * same-target or root match returns at once; folders earlier in the list have already been
     * scheduled by then. id == targetMoveFolderId unboxes the Long.
     */
    public void onMoveConfirm() {
        List<Long> movedFileIds = selectedFiles.getValue();
        if (movedFileIds != null && movedFileIds.size() > 0) {
            disposable.add(kodeFileRepository.moveFilesAndFolders(movedFileIds, null, targetMoveFolderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFilesMoved)
            );
        }

        List<Long> movedFolderIds = selectedFolders.getValue();
        if (movedFolderIds != null && movedFolderIds.size() > 0) {
            for (int i = 0; i < movedFolderIds.size(); i++) {
                Long id = movedFolderIds.get(i);
                if (id == targetMoveFolderId) {
                    errorMessage.setValue(new Event<>(context.getString(R.string.same_folder_error)));
                    return;
                }

                if (movedFolderIds.contains(KodeFolder.ROOT_ID)) {
                    Timber.wtf("User must not be able to move root folder anywhere. How come?");
                    return;
                }

                moveFolderIfPossible(id);
            }
        }
    }

    /**
     * The duplicate check keeps a file from entering the selection twice when picked from its own
     * menu.
     */
    public void onMoveFileClick(long fileId) {
        if (!selectedFiles.getValue().contains(fileId)) {
            selectedFiles.getValue().add(fileId);
        }
        selectedFiles.setValue(selectedFiles.getValue());
        mode.setValue(Mode.EXPLORER);
    }

    public void onMoveFilesAndFoldersClick() {
        if (hasSelection()) {
            mode.setValue(Mode.EXPLORER);
        }
    }

    /**
     * No setValue is called for the folder selection here; the folder's presence makes
     * hasSelection true, so explorer mode opens.
     */
    public void onMoveFolderClick(long folderId) {
        if (!selectedFolders.getValue().contains(folderId)) {
            selectedFolders.getValue().add(folderId);
        }
        onMoveFilesAndFoldersClick();
    }

    public void onRenameFolderClick(long folderId) {
        confirmFolderRename.setValue(new Event<>(getFolderById(folderId)));
    }

    @NonNull
    LiveData<String> getCurrentScreenTitle() {
        return currentScreenTitle;
    }

    /**
     * Subscriptions are disposed before preferences are written; saving reads only LiveData
     * values.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
        saveUiPreferences();
    }

    @NonNull
    LiveData<List<KodeFile>> getFiles() {
        return files;
    }

    /**
     * Returns the mutable LiveData whose FilterPresets the filter methods change in place.
     */
    MutableLiveData<FilterPresets> getFilter() {
        return filter;
    }
}
