package com.mg.kode.kodebrowser.data.model;

/**
 * A snapshot of one running download, as the download service publishes it by file id.
 */
public class FileProgressInfo {

    private final long downloadedBytes;
    private final long totalBytes;
    private final long bytesPerSecond;

    public FileProgressInfo(long downloadedBytes, long totalBytes, long bytesPerSecond) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.bytesPerSecond = bytesPerSecond;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesPerSecond() {
        return bytesPerSecond;
    }

    /**
     * Percent done, 0 while the total size is unknown.
     */
    public int getProgress() {
        return totalBytes <= 0 ? 0 : (int) (downloadedBytes * 100 / totalBytes);
    }
}
