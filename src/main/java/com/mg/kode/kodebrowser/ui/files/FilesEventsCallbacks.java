/*
 * Receives item taps, long presses, menu taps, and download pause/resume and cancel from the files
 * list, keyed by item id.
 */
package com.mg.kode.kodebrowser.ui.files;

public interface FilesEventsCallbacks {
    void onFileItemClick(long id, int position);

    boolean onFileItemLongClick(long id);

    void onFileItemMenuClick(long id);

    void onFolderItemClick(long id, int position);

    boolean onFolderItemLongClick(long id);

    void onFolderItemMenuClick(long id);

    void onPauseResumeClick(long id);

    void onCancelClick(long id);
}
