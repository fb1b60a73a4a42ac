package com.mg.kode.kodebrowser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.mg.kode.kodebrowser.R;

import java.io.File;

public class FileUtils {

    /**
     * The folder downloads are saved in: the app's download folder on the SD card when the storage
     * location setting says SD card and one is mounted, else on the device's own storage. The
     * folder is created if missing.
     */
    public static String getDownloadDirectory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("kode-preferences", Context.MODE_PRIVATE);
        String sdCard = context.getString(R.string.location_sd_card);
        boolean useSdCard = sdCard.equals(prefs.getString(context.getString(R.string.preference_storage_location), null));

        File[] dirs = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DOWNLOADS);
        File dir;
        if (useSdCard && dirs.length > 1 && dirs[1] != null) {
            dir = dirs[1];
        } else if (dirs.length > 0 && dirs[0] != null) {
            dir = dirs[0];
        } else {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A path in the download folder for a new file of this name: characters a file name can't
     * hold become '_', and " (n)" goes before the extension when the name is taken.
     */
    public static String getNewFilePath(Context context, String name) {
        String safeName = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        File dir = new File(getDownloadDirectory(context));
        int dot = safeName.lastIndexOf('.');
        String base = dot > 0 ? safeName.substring(0, dot) : safeName;
        String extension = dot > 0 ? safeName.substring(dot) : "";
        File file = new File(dir, safeName);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + " (" + i + ")" + extension);
        }
        return file.getAbsolutePath();
    }

    /**
     * True when a removable storage besides the device's own is mounted.
     */
    public static boolean hasSdCard(Context context) {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        return dirs.length > 1 && dirs[1] != null;
    }
}
