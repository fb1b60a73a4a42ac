package com.mg.kode.kodebrowser.data.local;

import androidx.room.Dao;
import androidx.room.Query;

import com.mg.kode.kodebrowser.data.model.SearchEngine;

import java.util.List;

@Dao
public interface SearchEngineDao {

    @Query("SELECT * FROM search_engines ORDER BY id")
    List<SearchEngine> getAll();
}
