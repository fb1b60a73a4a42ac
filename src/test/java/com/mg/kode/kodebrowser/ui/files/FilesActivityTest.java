package com.mg.kode.kodebrowser.ui.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coursion.freakycoder.mediapicker.galleries.Gallery;
import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.ui.files.dialogs.FilterDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.SortDialog;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The files screen as the user reaches it: the app starts (consent and introduction already
 * done), HomeActivity's menu opens FilesActivity, and the user works the screen's controls,
 * dialogs and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesActivityTest {

    @Rule
    public final HomeFromStart started = new HomeFromStart();
    private final Application app = started.app;

    @Test
    public void homeMenuOpensTheFilesSortedByNameSizeAndDateBothWays() throws Exception {
        file("b.jpg", KodeFolder.ROOT_ID, "image/jpeg", 100, 3000);
        file("a.mp4", KodeFolder.ROOT_ID, "video/mp4", 200, 1000);
        file("c.mp4", KodeFolder.ROOT_ID, "video/mp4", 300, 2000);
        folder("Trips", KodeFolder.ROOT_ID);
        FilesActivity files = openFiles().get();
        assertShown(files, "Trips", "b.jpg", "c.mp4", "a.mp4");

        sort(files, 0);
        assertShown(files, "Trips", "a.mp4", "b.jpg", "c.mp4");
        sort(files, 0);
        assertShown(files, "Trips", "c.mp4", "b.jpg", "a.mp4");
        sort(files, 1);
        assertShown(files, "Trips", "b.jpg", "a.mp4", "c.mp4");
        sort(files, 1);
        assertShown(files, "Trips", "c.mp4", "a.mp4", "b.jpg");
        sort(files, 2);
        assertShown(files, "Trips", "b.jpg", "c.mp4", "a.mp4");
        sort(files, 2);
        assertShown(files, "Trips", "a.mp4", "c.mp4", "b.jpg");
        assertEquals(app.getString(R.string.date), ((TextView) files.findViewById(R.id.sort_button)).getText().toString());
    }

    @Test
    public void photoAndVideoFiltersAndNameSearch() throws Exception {
        file("beach.jpg", KodeFolder.ROOT_ID, "image/jpeg", 1, 1);
        file("beach.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 2);
        file("city.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 3);
        folder("Trips", KodeFolder.ROOT_ID);
        FilesActivity files = openFiles().get();

        pick(showDialog(files, R.id.filter_button, FilterDialog.TAG), 2);
        assertShown(files, "Trips", "beach.jpg");
        assertEquals(app.getString(R.string.photos), ((TextView) files.findViewById(R.id.filter_button)).getText().toString());
        pick(showDialog(files, R.id.filter_button, FilterDialog.TAG), 1);
        assertShown(files, "Trips", "city.mp4", "beach.mp4");

        MenuItem search = toolbar(files).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(" BEA ", true);
        assertShown(files, "beach.mp4");
        pick(showDialog(files, R.id.filter_button, FilterDialog.TAG), 0);
        assertShown(files, "beach.mp4", "beach.jpg");
    }

    @Test
    public void aFolderCantBeMovedIntoItselfOrItsChild() throws Exception {
        long parent = folder("Photos", KodeFolder.ROOT_ID);
        folder("Trips", parent);
        FilesActivity files = openFiles().get();
        assertShown(files, "Photos");

        itemAction(files, "Photos", R.string.move);
        assertEquals(View.VISIBLE, files.findViewById(R.id.folders_explorer).getVisibility());
        View explorer = files.findViewById(R.id.explorer_folders);
        withText(explorer, "Photos").performClick();
        shadowOf(files).clickMenuItem(R.id.confirm_move);
        waitFor(() -> withText(files.getWindow().getDecorView(), app.getString(R.string.same_folder_error)) != null);

        withText(explorer, "Trips").performClick();
        shadowOf(files).clickMenuItem(R.id.confirm_move);
        waitFor(() -> withText(files.getWindow().getDecorView(), app.getString(R.string.child_folder_error)) != null);
        assertEquals(Long.valueOf(KodeFolder.ROOT_ID), started.database.kodeFolderDao().getById(parent).getParentId());
    }

    @Test
    public void aFileIsRenamedButNotToAnEmptyName() throws Exception {
        file("clip.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 1);
        FilesActivity files = openFiles().get();

        rename(files, "clip.mp4", "  ");
        waitFor(() -> withText(files.getWindow().getDecorView(), app.getString(R.string.empty_name_error)) != null);
        assertShown(files, "clip.mp4");

        rename(files, "clip.mp4", "holiday.mp4");
        assertShown(files, "holiday.mp4");
    }

    @Test
    public void deletingAFolderRemovesItsFiles() throws Exception {
        long trips = folder("Trips", KodeFolder.ROOT_ID);
        long day = folder("Day 1", trips);
        file("sea.mp4", trips, "video/mp4", 1, 1);
        file("sun.jpg", day, "image/jpeg", 1, 2);
        file("kept.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 3);
        FilesActivity files = openFiles().get();
        assertShown(files, "Trips", "kept.mp4");

        itemAction(files, "Trips", R.string.delete);
        DialogFragment confirm = dialog(files, "DeleteDialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShown(files, "kept.mp4");
        assertTrue(started.database.kodeFileDao().getByFolders(Arrays.asList(trips, day)).isEmpty());
        assertTrue(started.database.kodeFolderDao().getAll().isEmpty());
    }

    @Test
    public void deletingOneFileDropsItFromTheList() throws Exception {
        file("a.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 1);
        file("b.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 2);
        FilesActivity files = openFiles().get();
        assertShown(files, "b.mp4", "a.mp4");

        itemAction(files, "a.mp4", R.string.delete);
        DialogFragment confirm = dialog(files, "DeleteDialog");
        // The test's connection holds the database's write lock a moment, as a slow disk would: the
        // delete waits for it while reads go on, so the list must be read again after the delete.
        started.database.beginTransaction();
        try {
            ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } finally {
            started.database.endTransaction();
        }
        assertShown(files, "b.mp4");
    }

    @Test
    public void leavingEditModeDropsTheFolderSelection() throws Exception {
        folder("Old", KodeFolder.ROOT_ID);
        file("a.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 1);
        FilesActivity files = openFiles().get();
        assertShown(files, "Old", "a.mp4");

        itemView(files, "Old").performLongClick();
        shadowOf(files).clickMenuItem(R.id.edit);
        itemView(files, "a.mp4").performLongClick();
        shadowOf(files).clickMenuItem(R.id.more);
        withText(dialog(files, "FILE_ITEM_ACTIONS_DIALOG").requireView(), app.getString(R.string.delete)).performClick();
        ((AlertDialog) dialog(files, "DeleteDialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShown(files, "Old");
    }

    @Test
    public void exportingSeveralFilesGoesOnPastOneWhoseCopyFails() throws Exception {
        file("gone.pdf", KodeFolder.ROOT_ID, "application/pdf", 1, 1);
        file("kept.pdf", KodeFolder.ROOT_ID, "application/pdf", 3, 2);
        Files.write(new File(app.getFilesDir(), "kept.pdf").toPath(), new byte[]{1, 2, 3});
        FilesActivity files = openFiles().get();

        // gone.pdf, whose file is missing on disk, is selected first and so exported first.
        itemView(files, "gone.pdf").performLongClick();
        itemView(files, "kept.pdf").performClick();
        shadowOf(files).clickMenuItem(R.id.more);
        withText(dialog(files, "MULTI_ITEMS_ACTIONS_DIALOG").requireView(), app.getString(R.string.export)).performClick();
        waitFor(() -> files.getSupportFragmentManager().findFragmentByTag("EXPORT_PROGRESS") == null);
        try (Cursor row = app.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[]{FileColumns.DATA}, FileColumns.DISPLAY_NAME + " = ?", new String[]{"kept.pdf"}, null)) {
            assertTrue(row.moveToFirst());
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(row.getString(0)).toPath()));
        }
    }

    @Test
    public void thumbnailsScrolledOutOfTheCacheAreLoadedAgain() throws Exception {
        for (int i = 0; i < 200; i++) {
            file(i + ".png", KodeFolder.ROOT_ID, "image/png", 1, -i);
            ImageIO.write(new BufferedImage(3, 3, BufferedImage.TYPE_INT_RGB), "png", new File(app.getFilesDir(), i + ".png"));
        }
        FilesActivity files = openFiles().get();
        RecyclerView list = files.findViewById(R.id.files_list);
        // Far more photos than the 64 cached thumbnails pass by before the first one shows again.
        for (int position : new int[]{0, 100, 199, 0}) {
            list.scrollToPosition(position);
            waitFor(() -> ((BitmapDrawable) ((ImageView) itemView(files, position + ".png").findViewById(R.id.file_icon))
                    .getDrawable()).getBitmap().getWidth() == 3);
        }
    }

    /**
     * What the system's media scanner does once its scan ends: it calls the listener back with each
     * path (Robolectric's scanner only records them).
     */
    @Implements(MediaScannerConnection.class)
    public static class ScanEnds {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) callback.onScanCompleted(path, null);
        }
    }

    @Test
    @Config(shadows = ScanEnds.class)
    public void importCopiesThePickedPhotoWithThePermissionsTheManifestAsksFor() throws Exception {
        // Granted as the system grants on the user's yes: only what the manifest asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The data partition, whose free space the import checks: Robolectric names /data, which the
        // host lacks.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", app.getDataDir());
        // A photo on the device as MediaStore lists it. Robolectric's media provider leaves a row's
        // media type empty, where the system's types it by its MIME type.
        ContentResolver media = app.getContentResolver();
        ContentValues photo = new ContentValues();
        photo.put(FileColumns.DISPLAY_NAME, "sunset.jpg");
        photo.put(FileColumns.MIME_TYPE, "image/jpeg");
        Uri saved = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        photo.clear();
        photo.put(FileColumns.MEDIA_TYPE, FileColumns.MEDIA_TYPE_IMAGE);
        media.update(saved, photo, null, null);
        File file;
        try (Cursor row = media.query(saved, new String[]{FileColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FilesActivity files = openFiles().get();

        assertEquals(View.VISIBLE, files.findViewById(R.id.add_stuff_button).getVisibility());
        files.findViewById(R.id.add_stuff_button).performClick();
        pick(dialog(files, "ADD_NEW_ITEM_DIALOG"), 1);
        Gallery picker = Robolectric.buildActivity(Gallery.class, StartApp.nextStartedActivity(app, Gallery.class)).setup().get();
        ((ListView) picker.findViewById(R.id.gallery_list)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.gallery_done).performClick();
        shadowOf(files).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertShown(files, file.getName());
        KodeFile copy = started.database.kodeFileDao().getByFolders(Collections.singletonList(KodeFolder.ROOT_ID)).get(0);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(copy.getFilePath()).toPath()));
    }

    @Test
    public void theScreenSettingsSurviveRestarts() throws Exception {
        file("b.jpg", KodeFolder.ROOT_ID, "image/jpeg", 1, 1);
        file("a.jpg", KodeFolder.ROOT_ID, "image/jpeg", 1, 2);
        file("c.mp4", KodeFolder.ROOT_ID, "video/mp4", 1, 3);
        ActivityController<FilesActivity> screen = openFiles();
        FilesActivity files = screen.get();
        sort(files, 0);
        sort(files, 0);
        pick(showDialog(files, R.id.filter_button, FilterDialog.TAG), 2);
        ((ViewGroup) files.findViewById(R.id.content_controls_menu)).getChildAt(2).performClick();
        assertShown(files, "b.jpg", "a.jpg");

        for (int restart = 0; restart < 2; restart++) {
            files.finish();
            screen.pause().stop().destroy();
            screen = openFiles();
            files = screen.get();
            assertShown(files, "b.jpg", "a.jpg");
            assertEquals(app.getString(R.string.photos), ((TextView) files.findViewById(R.id.filter_button)).getText().toString());
            assertEquals(app.getString(R.string.name), ((TextView) files.findViewById(R.id.sort_button)).getText().toString());
            assertTrue(((RecyclerView) files.findViewById(R.id.files_list)).getLayoutManager() instanceof GridLayoutManager);
        }
        // The name column still remembers its order: picking it again turns it around.
        sort(files, 0);
        assertShown(files, "a.jpg", "b.jpg");
    }

    public static ActivityController<FilesActivity> openFiles() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.hostDownloadService(app);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent home = StartApp.nextStartedActivity(app);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Activity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(homeActivity).clickMenuItem(R.id.menu_files);
        return Robolectric.buildActivity(FilesActivity.class, StartApp.nextStartedActivity(app, FilesActivity.class)).setup();
    }

    private long folder(String name, long parentId) {
        return started.database.kodeFolderDao().insert(new KodeFolder(name, parentId));
    }

    private void file(String name, long folderId, String mimeType, long size, long createdAt) {
        KodeFile file = new KodeFile();
        file.setName(name);
        file.setFolderId(folderId);
        file.setFilePath(new File(app.getFilesDir(), name).getPath());
        file.setMimeType(mimeType);
        file.setSize(size);
        file.setCreatedAt(createdAt);
        file.setStatus(KodeFile.STATUS_DOWNLOADED);
        started.database.kodeFileDao().insert(file);
    }

    private void sort(FilesActivity files, int column) throws InterruptedException {
        pick(showDialog(files, R.id.sort_button, SortDialog.TAG), column);
    }

    private DialogFragment showDialog(FilesActivity files, int buttonId, String tag) throws InterruptedException {
        files.findViewById(buttonId).performClick();
        return dialog(files, tag);
    }

    private static DialogFragment dialog(FilesActivity files, String tag) throws InterruptedException {
        waitFor(() -> files.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) files.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void pick(DialogFragment dialog, int index) {
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, index, index);
    }

    /**
     * Opens the item's action sheet from its menu button and taps the action.
     */
    private void itemAction(FilesActivity files, String item, int action) throws InterruptedException {
        itemView(files, item).findViewById(R.id.file_menu).performClick();
        String tag = item.contains(".") ? "FILE_ITEM_ACTIONS_DIALOG" : "FOLDER_ITEM_ACTIONS_DIALOG";
        withText(dialog(files, tag).requireView(), app.getString(action)).performClick();
    }

    private void rename(FilesActivity files, String item, String newName) throws InterruptedException {
        itemAction(files, item, R.string.rename);
        DialogFragment rename = dialog(files, "RenameDialog");
        ((EditText) rename.getDialog().findViewById(R.id.name_input)).setText(newName);
        ((AlertDialog) rename.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> files.getSupportFragmentManager().findFragmentByTag("RenameDialog") == null);
    }

    public static View itemView(FilesActivity files, String name) {
        RecyclerView list = laidOutList(files);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not shown");
    }

    private static RecyclerView laidOutList(FilesActivity files) {
        RecyclerView list = files.findViewById(R.id.files_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> shown(FilesActivity files) {
        RecyclerView list = laidOutList(files);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.file_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    public static void assertShown(FilesActivity files, String... names) throws InterruptedException {
        List<String> expected = Arrays.asList(names);
        try {
            waitFor(() -> shown(files).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(expected, shown(files));
        }
    }

    private static Toolbar toolbar(FilesActivity files) {
        return (Toolbar) files.findViewById(androidx.appcompat.R.id.action_bar);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; i < 100 || System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 100 ? 50 : 0));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("Timed out");
    }
}
