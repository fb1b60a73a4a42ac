/*
 * Receives a bitmap icon together with the file it belongs to.
 */
package com.mg.kode.kodebrowser.ui.files;

import android.graphics.Bitmap;

import com.mg.kode.kodebrowser.data.model.KodeFile;

public interface IconLoadedCallback {
    void loaded(Bitmap icon, KodeFile kodeFile);
}
