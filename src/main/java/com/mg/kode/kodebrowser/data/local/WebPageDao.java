package com.mg.kode.kodebrowser.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import java.util.List;

/**
 * The history, bookmark and quick-launch pages, told apart by UniqueWebPage's type.
 */
@Dao
public interface WebPageDao {

    @Query("SELECT * FROM web_pages WHERE type = :type ORDER BY updated_at DESC, id DESC")
    List<UniqueWebPage> getNewestFirst(int type);

    @Query("SELECT * FROM web_pages WHERE type = :type ORDER BY id")
    List<UniqueWebPage> getOldestFirst(int type);

    @Query("SELECT COUNT(*) FROM web_pages WHERE type = :type AND url = :url")
    int count(int type, String url);

    /**
     * Leaves a page whose url the list already holds as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UniqueWebPage page);

    /**
     * Takes the place of a page with the same url in the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replace(UniqueWebPage page);

    @Update
    void update(UniqueWebPage page);

    @Delete
    void delete(UniqueWebPage page);

    @Query("DELETE FROM web_pages WHERE type = :type")
    void deleteAll(int type);
}
