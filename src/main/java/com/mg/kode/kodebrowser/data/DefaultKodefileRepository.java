package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.local.KodeFileDao;
import com.mg.kode.kodebrowser.data.local.KodeFolderDao;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultKodefileRepository implements KodefileRepository {

    private final KodeDatabase database;
    private final KodeFileDao fileDao;
    private final KodeFolderDao folderDao;

    public DefaultKodefileRepository(KodeDatabase database) {
        this.database = database;
        this.fileDao = database.kodeFileDao();
        this.folderDao = database.kodeFolderDao();
    }

    @Override
    public List<KodeFile> loadAllFiles(KodeFolder folder) {
        List<Long> folderIds = Collections.singletonList(folder == null ? KodeFolder.ROOT_ID : folder.getId());
        List<KodeFile> items = folderDao.getItems(folderIds.get(0));
        items.addAll(fileDao.getByFolders(folderIds));
        return items;
    }

    @Override
    public List<KodeFolder> getAllFolders() {
        List<KodeFolder> folders = new ArrayList<>();
        folders.add(KodeFolder.root());
        folders.addAll(folderDao.getAll());
        return folders;
    }

    @Override
    public Single<KodeFolder> getFolderById(long id) {
        return Background.single(() -> id == KodeFolder.ROOT_ID ? KodeFolder.root() : folderDao.getById(id));
    }

    @Override
    public List<KodeFile> selectFilesByFolders(List<Long> folderIds) {
        return fileDao.getByFolders(folderIds);
    }

    @Override
    public Single<KodeFile> fetchFileById(long id) {
        return Background.single(() -> fileDao.getById(id));
    }

    @Override
    public Single<Long> saveFile(KodeFile file) {
        return Background.single(() -> fileDao.insert(file));
    }

    @Override
    public Completable updateFile(KodeFile file) {
        return Background.completable(() -> fileDao.update(file));
    }

    @Override
    public Completable createFolder(String name, long parentId) {
        return Background.completable(() -> folderDao.insert(new KodeFolder(name, parentId)));
    }

    @Override
    public Completable renameFile(KodeFile file, String newName) {
        return Background.completable(() -> fileDao.rename(file.getId(), newName));
    }

    @Override
    public Completable renameFolder(KodeFolder folder, String newName) {
        return Background.completable(() -> folderDao.rename(folder.getId(), newName));
    }

    @Override
    public Completable moveFilesAndFolders(List<Long> fileIds, List<Long> folderIds, long targetFolderId) {
        return Background.completable(() -> database.runInTransaction(() -> {
            if (fileIds != null) {
                fileDao.move(fileIds, targetFolderId);
            }
            if (folderIds != null) {
                folderDao.move(folderIds, targetFolderId);
            }
        }));
    }

    @Override
    public Completable moveFolder(long folderId, long targetFolderId) {
        return moveFilesAndFolders(null, Collections.singletonList(folderId), targetFolderId);
    }

    @Override
    public Completable deleteFile(KodeFile file) {
        return deleteFiles(Collections.singletonList(file));
    }

    @Override
    public Completable deleteFiles(List<KodeFile> files) {
        return Background.completable(() -> delete(files));
    }

    @Override
    public Completable deleteFolder(long id) {
        return Background.completable(() -> database.runInTransaction(() -> {
            List<Long> ids = withSubfolders(id, folderDao.getAll());
            delete(fileDao.getByFolders(ids));
            folderDao.delete(ids);
        }));
    }

    /**
     * Removes the files' rows and their stored copies.
     */
    private void delete(List<KodeFile> files) {
        for (KodeFile file : files) {
            if (file.getFilePath() != null) {
                new File(file.getFilePath()).delete();
            }
        }
        fileDao.delete(files);
    }

    /**
     * The folder's id followed by the ids of everything below it.
     */
    private static List<Long> withSubfolders(long id, List<KodeFolder> folders) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (KodeFolder folder : folders) {
                if (ids.get(i).equals(folder.getParentId())) {
                    ids.add(folder.getId());
                }
            }
        }
        return ids;
    }
}
