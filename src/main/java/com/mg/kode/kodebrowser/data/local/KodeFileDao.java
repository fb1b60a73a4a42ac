package com.mg.kode.kodebrowser.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mg.kode.kodebrowser.data.model.KodeFile;

import java.util.List;

@Dao
public interface KodeFileDao {

    @Insert
    long insert(KodeFile file);

    @Update
    void update(KodeFile file);

    @Delete
    void delete(List<KodeFile> files);

    @Query("SELECT * FROM files WHERE id = :id")
    KodeFile getById(long id);

    @Query("SELECT * FROM files WHERE folder_id IN (:folderIds)")
    List<KodeFile> getByFolders(List<Long> folderIds);

    @Query("UPDATE files SET name = :name WHERE id = :id")
    void rename(long id, String name);

    @Query("UPDATE files SET folder_id = :folderId WHERE id IN (:ids)")
    void move(List<Long> ids, long folderId);
}
