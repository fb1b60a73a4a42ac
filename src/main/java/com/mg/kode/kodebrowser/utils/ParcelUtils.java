package com.mg.kode.kodebrowser.utils;

import android.os.Bundle;
import android.os.Parcel;

public class ParcelUtils {

    /**
     * The bundle's parcel bytes, for storing a saved state in the database. A null bundle gives
     * null.
     */
    public static byte[] toBytes(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
