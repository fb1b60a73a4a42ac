package com.mg.kode.kodebrowser.ui.model.converter;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcel;

import com.mg.kode.kodebrowser.data.model.KodeTab;
import com.mg.kode.kodebrowser.ui.model.Tab;

/**
 * Turns a stored tab into the screens' Tab.
 */
public class TabViewModelConverter {

    private TabViewModelConverter() {
    }

    public static Tab toViewModel(KodeTab tab) {
        byte[] preview = tab.getPreview();
        return new Tab(tab.getId(), tab.getTitle(), tab.getUrl(), tab.getUpdatedAt(), tab.getUserAgent(),
                preview == null ? null : BitmapFactory.decodeByteArray(preview, 0, preview.length),
                toBundle(tab.getState()));
    }

    /**
     * The Bundle whose parcel bytes were stored; null for none.
     */
    private static Bundle toBundle(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(Tab.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
