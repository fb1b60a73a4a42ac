package com.mg.kode.kodebrowser.data;

import androidx.annotation.Nullable;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Files and folders of the files screen. The Rx methods run on the io scheduler and deliver on the
 * main thread; the plain ones block and must be called off the main thread.
 */
public interface KodefileRepository {

    /**
     * The folders and then the files directly in the folder; null means the root folder.
     */
    List<KodeFile> loadAllFiles(@Nullable KodeFolder folder);

    /**
     * Every folder, the root folder first.
     */
    List<KodeFolder> getAllFolders();

    Single<KodeFolder> getFolderById(long id);

    List<KodeFile> selectFilesByFolders(List<Long> folderIds);

    Single<KodeFile> fetchFileById(long id);

    /**
     * Stores a new file and emits its id.
     */
    Single<Long> saveFile(KodeFile file);

    Completable updateFile(KodeFile file);

    Completable createFolder(String name, long parentId);

    Completable renameFile(KodeFile file, String newName);

    Completable renameFolder(KodeFolder folder, String newName);

    Completable moveFilesAndFolders(List<Long> fileIds, @Nullable List<Long> folderIds, long targetFolderId);

    Completable moveFolder(long folderId, long targetFolderId);

    /**
     * Removes the file and its stored copy.
     */
    Completable deleteFile(KodeFile file);

    Completable deleteFiles(List<KodeFile> files);

    /**
     * Removes the folder with its subfolders and all their files.
     */
    Completable deleteFolder(long id);
}
