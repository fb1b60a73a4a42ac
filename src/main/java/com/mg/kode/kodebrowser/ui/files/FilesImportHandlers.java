/*
 * Click handlers for the add button and the list-mode toggle.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.view.View;

public interface FilesImportHandlers {
    void onAddButtonClick(View view);
    void onToggleListModeClick(View view);
}
