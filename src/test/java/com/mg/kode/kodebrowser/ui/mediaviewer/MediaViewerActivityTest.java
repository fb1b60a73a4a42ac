package com.mg.kode.kodebrowser.ui.mediaviewer;

import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static com.mg.kode.kodebrowser.ui.files.FilesActivityTest.assertShown;
import static com.mg.kode.kodebrowser.ui.files.FilesActivityTest.itemView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.httpserver.WebServer;
import com.mg.kode.kodebrowser.service.DownloadService;
import com.mg.kode.kodebrowser.ui.files.FilesActivity;
import com.mg.kode.kodebrowser.ui.files.FilesActivityTest;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment;
import com.mg.kode.kodebrowser.utils.FileUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The media viewer as the files screen opens it, its options sheet, a page's video, and the web
 * server that casting serves downloaded files through.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerActivityTest {

    @Rule
    public final HomeFromStart started = new HomeFromStart();
    private final Application app = started.app;

    @Test
    public void theFilesScreenOpensTheTappedPhotoWhichSwipesToTheNextAndBack() throws Exception {
        photo("a.png", 10, 3);
        photo("b.png", 20, 2);
        photo("c.png", 30, 1);
        FilesActivity files = FilesActivityTest.openFiles().get();
        assertShown(files, "a.png", "b.png", "c.png");
        itemView(files, "b.png").performClick();
        Intent intent = StartApp.nextStartedActivity(app, MediaViewerActivity.class);
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
        assertPhotoShown(viewer, "b.png", 20);

        ViewPager pager = viewer.findViewById(R.id.media_pager);
        pager.setCurrentItem(2);
        assertPhotoShown(viewer, "c.png", 30);
        pager.setCurrentItem(1);
        assertPhotoShown(viewer, "b.png", 20);
    }

    @Test
    public void deleteFromTheOptionsSheetRemovesTheFileAndShowsTheNext() throws Exception {
        photo("a.png", 10, 3);
        File deleted = photo("b.png", 20, 2);
        photo("c.png", 30, 1);
        MediaViewerActivity viewer = openViewerAt(1, "b.png");

        optionsAction(viewer, R.id.container_delete);
        positive(dialog(viewer, "DeleteDialog"));
        assertPhotoShown(viewer, "c.png", 30);
        assertFalse(deleted.exists());
        assertEquals(2, started.database.kodeFileDao().getByFolders(Collections.singletonList(KodeFolder.ROOT_ID)).size());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void aRenameToAnEmptyNameIsRefused() throws Exception {
        photo("a.png", 10, 2);
        long id = started.database.kodeFileDao().getByFolders(Collections.singletonList(KodeFolder.ROOT_ID)).get(0).getId();
        photo("b.png", 20, 1);
        MediaViewerActivity viewer = openViewerAt(0, "a.png");

        rename(viewer, "  ");
        assertEquals(app.getString(R.string.empty_name_error), ShadowToast.getTextOfLatestToast());
        assertEquals("a.png", started.database.kodeFileDao().getById(id).getName());

        rename(viewer, "sea.png");
        await(() -> "sea.png".equals(started.database.kodeFileDao().getById(id).getName()));
        await(() -> "sea.png".equals(viewer.getTitle().toString()));
    }

    @Test
    public void aPageVideosChosenStreamGoesBackToTheBrowserToDownload() {
        Intent intent = MediaViewerActivity.getRemoteMediaIntent(Robolectric.setupActivity(Activity.class), 0,
                Collections.singletonList(Uri.parse("https://video.test/master.m3u8")), "Clip", 0, "video.test",
                "https://video.test/", new ArrayList<>(Arrays.asList("1280x720", "640x360")));
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
        assertEquals("Clip", viewer.getTitle().toString());

        shadowOf(viewer).clickMenuItem(R.id.download);
        DialogFragment picker = dialog(viewer, "VideoQualityPickerDialog");
        ((ViewGroup) picker.requireView().findViewById(R.id.quality_options_list)).getChildAt(1).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertEquals(1, shadowOf(viewer).getResultIntent().getIntExtra(BrowserFragment.EXTRA_OPTION_NUMBER, -1));
    }

    @Test
    public void aPageVideoWithOneStreamIsDownloadedFromTheViewer() {
        Intent intent = MediaViewerActivity.getRemoteMediaIntent(Robolectric.setupActivity(Activity.class), 0,
                Collections.singletonList(Uri.parse("https://video.test/clip.mp4")), "Clip", 0, "video.test",
                "https://video.test/", null);
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();

        shadowOf(viewer).clickMenuItem(R.id.download);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://video.test/clip.mp4", download.getStringExtra("url"));
        assertEquals("Clip", download.getStringExtra("name"));
    }

    @Test
    public void theWebServerServesADownloadedFileOnLoopbackAndNoFolder() throws Exception {
        File root = new File(FileUtils.getDownloadDirectory(app));
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(new File(root, "clip one.mp4").toPath(), bytes);
        new File(root, "trips").mkdirs();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        WebServer server = new WebServer(port, app);
        try {
            HttpURLConnection file = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/clip%20one.mp4").openConnection();
            assertEquals(200, file.getResponseCode());
            try (InputStream body = file.getInputStream()) {
                assertArrayEquals(bytes, body.readAllBytes());
            }
            HttpURLConnection folder = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/trips").openConnection();
            assertEquals(404, folder.getResponseCode());
        } finally {
            server.stop();
        }
    }

    private MediaViewerActivity openViewerAt(int position, String shown) {
        Intent intent = MediaViewerActivity.getMediaViewerIntent(app, position, new FilterAndSort(), KodeFolder.ROOT_ID);
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
        await(() -> shown.equals(String.valueOf(viewer.getTitle())));
        return viewer;
    }

    /**
     * A photo of that width in the download folder, downloaded into the root folder.
     */
    private File photo(String name, int width, long createdAt) throws Exception {
        File path = new File(FileUtils.getDownloadDirectory(app), name);
        ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", path);
        KodeFile file = new KodeFile();
        file.setName(name);
        file.setFolderId(KodeFolder.ROOT_ID);
        file.setFilePath(path.getAbsolutePath());
        file.setMimeType("image/png");
        file.setSize(path.length());
        file.setCreatedAt(createdAt);
        file.setStatus(KodeFile.STATUS_DOWNLOADED);
        started.database.kodeFileDao().insert(file);
        return path;
    }

    private static void assertPhotoShown(MediaViewerActivity viewer, String name, int width) {
        await(() -> name.equals(String.valueOf(viewer.getTitle())));
        ViewPager pager = viewer.findViewById(R.id.media_pager);
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        assertEquals(width, ((BitmapDrawable) ((ImageView) page.requireView()).getDrawable()).getBitmap().getWidth());
    }

    private void rename(MediaViewerActivity viewer, String name) {
        optionsAction(viewer, R.id.container_edit);
        DialogFragment rename = dialog(viewer, "RenameDialog");
        ((EditText) rename.getDialog().findViewById(R.id.name_input)).setText(name);
        positive(rename);
        await(() -> viewer.getSupportFragmentManager().findFragmentByTag("RenameDialog") == null);
    }

    private static void optionsAction(MediaViewerActivity viewer, int action) {
        shadowOf(viewer).clickMenuItem(R.id.options);
        dialog(viewer, "MediaViewerOptionDialog").requireView().findViewById(action).performClick();
    }

    private static DialogFragment dialog(MediaViewerActivity viewer, String tag) {
        return (DialogFragment) await(() -> viewer.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static void positive(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
