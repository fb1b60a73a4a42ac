package com.mg.kode.kodebrowser.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A downloaded, downloading or imported file of the files screen. In the screen's item list a
 * folder also appears as a KodeFile: it has the folder's id and name, its parent as folderId, and
 * neither a file path nor a MIME type.
 */
@Entity(tableName = "files", indices = @Index("folder_id"))
public class KodeFile {

    public static final int STATUS_QUEUED = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_DOWNLOADED = 3;
    public static final int STATUS_FAILED = 4;

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String name;

    /**
     * Where the file was downloaded from; the original path for an import.
     */
    private String url;

    @ColumnInfo(name = "file_path")
    private String filePath;

    @ColumnInfo(name = "mime_type")
    private String mimeType;

    @ColumnInfo(name = "folder_id")
    private long folderId = KodeFolder.ROOT_ID;

    /**
     * The download library's id of a plain download; 0 for an HLS download or an import.
     */
    @ColumnInfo(name = "download_id")
    private int downloadId;

    private int status;

    /**
     * Size in bytes; while downloading, the expected size (0 when unknown).
     */
    private long size;

    @ColumnInfo(name = "created_at")
    private long createdAt = System.currentTimeMillis();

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isDownloaded() {
        return status == STATUS_DOWNLOADED;
    }

    public boolean isInProgress() {
        return status == STATUS_IN_PROGRESS;
    }

    /**
     * Size in bytes, as File.length() gives it for the stored file.
     */
    public long length() {
        return size;
    }
}
