package com.mg.kode.kodebrowser.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;

import java.util.List;

@Dao
public interface KodeFolderDao {

    @Insert
    long insert(KodeFolder folder);

    @Query("SELECT * FROM folders ORDER BY id")
    List<KodeFolder> getAll();

    @Query("SELECT * FROM folders WHERE id = :id")
    KodeFolder getById(long id);

    /**
     * The subfolders of a folder as items of the files list.
     */
    @Query("SELECT id, name, NULL AS url, NULL AS file_path, NULL AS mime_type, parent_id AS folder_id, "
            + "0 AS download_id, 0 AS status, 0 AS size, 0 AS created_at FROM folders WHERE parent_id = :parentId")
    List<KodeFile> getItems(long parentId);

    @Query("UPDATE folders SET name = :name WHERE id = :id")
    void rename(long id, String name);

    @Query("UPDATE folders SET parent_id = :parentId WHERE id IN (:ids)")
    void move(List<Long> ids, long parentId);

    @Query("DELETE FROM folders WHERE id IN (:ids)")
    void delete(List<Long> ids);
}
