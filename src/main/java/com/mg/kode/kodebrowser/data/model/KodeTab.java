package com.mg.kode.kodebrowser.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A browser tab as stored: its page, when it was last used, its preview picture and the browser's
 * saved state, both as bytes.
 */
@Entity(tableName = "tabs")
public class KodeTab {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String title;

    private String url;

    @ColumnInfo(name = "updated_at")
    private long updatedAt;

    private byte[] preview;

    private byte[] state;

    @ColumnInfo(name = "user_agent")
    private String userAgent;

    public KodeTab() {
    }

    @Ignore
    public KodeTab(String title, String url) {
        this.title = title;
        this.url = url;
        this.updatedAt = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public byte[] getPreview() {
        return preview;
    }

    public void setPreview(byte[] preview) {
        this.preview = preview;
    }

    public byte[] getState() {
        return state;
    }

    public void setState(byte[] state) {
        this.state = state;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
