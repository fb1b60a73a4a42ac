package com.mg.kode.kodebrowser.data.model;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A folder of the files screen. The root folder has id 0 and no parent; it is not stored, every
 * stored folder has a parent, 0 for the top level.
 */
@Entity(tableName = "folders", indices = @Index("parent_id"))
public class KodeFolder {

    public static final long ROOT_ID = 0;

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String name;

    @Nullable
    @ColumnInfo(name = "parent_id")
    private Long parentId;

    public KodeFolder(String name, @Nullable Long parentId) {
        this.name = name;
        this.parentId = parentId;
    }

    public static KodeFolder root() {
        return new KodeFolder("Files", null);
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

    public void setName(String name) {
        this.name = name;
    }

    @Nullable
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(@Nullable Long parentId) {
        this.parentId = parentId;
    }

    public boolean isRootFolder() {
        return parentId == null;
    }
}
