package com.mg.kode.kodebrowser.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.mg.kode.kodebrowser.data.model.KodeTab;

import java.util.List;

@Dao
public interface TabDao {

    @Insert
    long insert(KodeTab tab);

    @Query("SELECT * FROM tabs ORDER BY id")
    List<KodeTab> getAll();

    @Query("SELECT * FROM tabs WHERE id = :id")
    KodeTab getById(long id);

    @Query("UPDATE tabs SET updated_at = :updatedAt WHERE id = :id")
    void touch(long id, long updatedAt);

    @Query("UPDATE tabs SET title = :title, url = :url, updated_at = :updatedAt, preview = :preview, "
            + "state = :state, user_agent = :userAgent WHERE id = :id")
    void update(long id, String title, String url, long updatedAt, byte[] preview, byte[] state, String userAgent);

    @Query("DELETE FROM tabs WHERE id = :id")
    void delete(long id);

    @Query("DELETE FROM tabs")
    void deleteAll();
}
