package com.mg.kode.kodebrowser.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A search engine the user can choose: its name and the address that search words are appended to.
 */
@Entity(tableName = "search_engines")
public class SearchEngine {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String name;

    @ColumnInfo(name = "search_url")
    private String searchUrl;

    public SearchEngine(String name, String searchUrl) {
        this.name = name;
        this.searchUrl = searchUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSearchUrl() {
        return searchUrl;
    }
}
