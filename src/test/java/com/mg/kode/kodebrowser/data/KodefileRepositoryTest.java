package com.mg.kode.kodebrowser.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.PreferenceManager;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KodefileRepositoryTest {

    @Rule
    public InMemoryDatabase database = new InMemoryDatabase();

    private final Context context = ApplicationProvider.getApplicationContext();

    private KodefileRepository repository() {
        return new DefaultKodefileRepository(database.get());
    }

    private long folder(KodefileRepository repository, String name, long parentId) {
        repository.createFolder(name, parentId).blockingAwait();
        List<KodeFolder> folders = repository.getAllFolders();
        return folders.get(folders.size() - 1).getId();
    }

    private KodeFile file(KodefileRepository repository, String name, long folderId, String path) {
        KodeFile file = new KodeFile();
        file.setName(name);
        file.setFolderId(folderId);
        file.setFilePath(path);
        file.setMimeType("video/mp4");
        file.setId(repository.saveFile(file).blockingGet());
        return file;
    }

    private static List<String> names(List<KodeFile> items) {
        List<String> names = new ArrayList<>();
        for (KodeFile item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void foldersAreCreatedUnderTheirParentRenamedAndListedWithTheFiles() {
        KodefileRepository repository = repository();
        long photos = folder(repository, "Photos", KodeFolder.ROOT_ID);
        long trips = folder(repository, "Trips", photos);
        file(repository, "beach.mp4", photos, "/x/beach.mp4");
        repository.renameFolder(repository.getFolderById(trips).blockingGet(), "Holidays").blockingAwait();

        List<KodeFolder> folders = repository.getAllFolders();
        assertTrue(folders.get(0).isRootFolder());
        assertEquals(KodeFolder.ROOT_ID, folders.get(0).getId());
        assertEquals(Collections.singletonList("Photos"), names(repository.loadAllFiles(null)));

        List<KodeFile> inPhotos = repository.loadAllFiles(repository.getFolderById(photos).blockingGet());
        assertEquals(Arrays.asList("Holidays", "beach.mp4"), names(inPhotos));
        // The folder shows as an item without path or MIME type, its parent as folder id.
        assertNull(inPhotos.get(0).getFilePath());
        assertEquals(photos, inPhotos.get(0).getFolderId());
    }

    @Test
    public void filesAndFoldersMoveButAFolderNotIntoItsOwnChild() {
        KodefileRepository repository = repository();
        long photos = folder(repository, "Photos", KodeFolder.ROOT_ID);
        long trips = folder(repository, "Trips", photos);
        KodeFile beach = file(repository, "beach.mp4", photos, "/x/beach.mp4");
        IDownloadInteractor noDownloads = (IDownloadInteractor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IDownloadInteractor.class}, (proxy, method, args) -> null);
        FilesViewModel viewModel = new FilesViewModel(context, repository, noDownloads,
                new PreferenceManager(context, context.getSharedPreferences("kode-preferences", 0), new ResourceProvider(context)),
                new StorageHelper());

        viewModel.setTargetFolder(trips);
        viewModel.onMoveFolderClick(photos);
        viewModel.onMoveConfirm();
        assertEquals(context.getString(R.string.child_folder_error), viewModel.getError().getValue().peek());
        assertEquals(Arrays.asList("Photos"), names(repository.loadAllFiles(null)));

        repository.moveFilesAndFolders(Collections.singletonList(beach.getId()), Collections.singletonList(trips), KodeFolder.ROOT_ID)
                .blockingAwait();
        assertEquals(Arrays.asList("Photos", "Trips", "beach.mp4"), names(repository.loadAllFiles(null)));
        repository.moveFolder(photos, trips).blockingAwait();
        assertEquals(Arrays.asList("Photos"), names(repository.loadAllFiles(repository.getFolderById(trips).blockingGet())));
    }

    @Test
    public void deletingAFolderDeletesItsSubfoldersAndTheirFiles() throws Exception {
        KodefileRepository repository = repository();
        long photos = folder(repository, "Photos", KodeFolder.ROOT_ID);
        long trips = folder(repository, "Trips", photos);
        File stored = Files.createTempFile("beach", ".mp4").toFile();
        file(repository, "beach.mp4", trips, stored.getPath());
        file(repository, "kept.mp4", KodeFolder.ROOT_ID, "/x/kept.mp4");

        repository.deleteFolder(photos).blockingAwait();

        assertEquals(1, repository.getAllFolders().size());
        assertTrue(repository.selectFilesByFolders(Arrays.asList(photos, trips)).isEmpty());
        assertFalse(stored.exists());
        assertEquals(Collections.singletonList("kept.mp4"), names(repository.loadAllFiles(null)));
    }
}
