/*
 * Stand-in for the MediaPicker library's com.coursion.freakycoder.mediapicker.galleries.Gallery activity
 * (not served): lists the device's images and videos from MediaStore, newest first, leaving out those
 * under a folder named in the "excludePath" extra; titled by the "title" extra. OK returns the chosen
 * paths in the "result" extra, as FilesActivity reads them.
 */
package com.coursion.freakycoder.mediapicker.galleries;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Files;
import android.provider.MediaStore.Files.FileColumns;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mg.kode.kodebrowser.R;

import java.util.ArrayList;
import java.util.List;

public class Gallery extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediapicker_gallery);
        setTitle(getIntent().getStringExtra("title"));
        List<String> paths = mediaPaths(getIntent().getStringArrayListExtra("excludePath"));
        ListView list = findViewById(R.id.gallery_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        findViewById(R.id.gallery_done).setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) if (checked.get(i)) chosen.add(paths.get(i));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", chosen));
            finish();
        });
    }

    private List<String> mediaPaths(List<String> excludedFolders) {
        List<String> paths = new ArrayList<>();
        String[] mediaTypes = {String.valueOf(FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(FileColumns.MEDIA_TYPE_VIDEO)};
        try (Cursor cursor = getContentResolver().query(Files.getContentUri("external"), new String[]{FileColumns.DATA},
                FileColumns.MEDIA_TYPE + "=? OR " + FileColumns.MEDIA_TYPE + "=?", mediaTypes, FileColumns.DATE_ADDED + " DESC")) {
            next:
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) continue;
                if (excludedFolders != null) {
                    for (String folder : excludedFolders) if (path.contains("/" + folder + "/")) continue next;
                }
                paths.add(path);
            }
        }
        return paths;
    }
}
