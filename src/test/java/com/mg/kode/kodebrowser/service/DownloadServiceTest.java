package com.mg.kode.kodebrowser.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static com.mg.kode.kodebrowser.HomeFromStart.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.ui.custom.browser.GeckoBrowser;
import com.mg.kode.kodebrowser.ui.custom.searchbar.LinkActionsDialog;
import com.mg.kode.kodebrowser.ui.dialog.FullscreenSpinnerProgress;
import com.mg.kode.kodebrowser.ui.files.FilesActivity;
import com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.VideoQualityPickerDialog;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSession.ContentDelegate.ContextElement;
import org.mozilla.geckoview.GeckoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Downloads from a local MockWebServer: from the app's start, a link's prompt on a page to the
 * download's details and the files screen, a page's image, and its video stream in the quality
 * chosen, on the page or in the media viewer playing it, and a played stream's download with no
 * quality; and DownloadService as the app starts it (Hilt-injected, its own database and managers).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();
    private DownloadService service;
    private HomeActivity home;
    @Rule
    public final HomeFromStart start = new HomeFromStart();

    @Before
    public void hostService() {
        service = StartApp.hostDownloadService(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Hands the app's last startService call to the running service, as Android would.
     */
    private void deliverStart() {
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
    }

    private KodeFile row(long id) {
        AtomicReference<KodeFile> file = new AtomicReference<>();
        AtomicBoolean missing = new AtomicBoolean();
        service.fileRepository.fetchFileById(id).subscribe(file::set, error -> missing.set(true));
        await(() -> file.get() != null || missing.get());
        return file.get();
    }

    private KodeFile awaitStatus(int status) {
        return await(() -> {
            KodeFile file = row(1);
            return file != null && file.getStatus() == status ? file : null;
        });
    }

    private static byte[] bytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31);
        }
        return bytes;
    }

    @Test
    public void aLinksDownloadFromAPageOpensItsDetailsDownloadingThenDownloaded_theFilesScreenListsIt() throws Exception {
        server.enqueue(new MockResponse().setBody("annual report").throttleBody(4, 300, TimeUnit.MILLISECONDS));
        String url = server.url("/docs/report.pdf").toString();
        GeckoSession page = openPage("/docs/");
        page.getContentDelegate().onContextMenu(page, 0, 0, new ContextElement(ContextElement.TYPE_NONE, null, url, "Report"));
        ListView actions = ((AlertDialog) shown(LinkActionsDialog.class).getDialog()).getListView();
        actions.performItemClick(actions.getAdapter().getView(2, null, actions), 2, 2);
        assertNotNull(find(home.getSupportFragmentManager(), FullscreenSpinnerProgress.class));
        deliverStart();

        DownloadItemDetailsActivity details = Robolectric.buildActivity(DownloadItemDetailsActivity.class,
                StartApp.nextStartedActivity(app, DownloadItemDetailsActivity.class)).setup().get();
        assertNull(find(home.getSupportFragmentManager(), FullscreenSpinnerProgress.class));
        await(() -> shows(details.getWindow().getDecorView(), "Downloading"));
        await(() -> shows(details.getWindow().getDecorView(), "Downloaded"));
        assertEquals("report.pdf", ((TextView) details.findViewById(R.id.details_name)).getText().toString());
        assertEquals(url, ((TextView) details.findViewById(R.id.details_url)).getText().toString());
        KodeFile file = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        assertEquals("annual report", new String(Files.readAllBytes(new File(file.getFilePath()).toPath())));

        FilesActivity files = start.open(R.id.menu_files, FilesActivity.class);
        await(() -> shows(files.getWindow().getDecorView(), "report.pdf"));
    }

    @Test
    public void anImagesDownloadFromAPageKeepsItsAddressName() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes(3000))).setHeader("Content-Type", "image/png"));
        GeckoSession page = openPage("/gallery/");
        page.getContentDelegate().onContextMenu(page, 0, 0,
                new ContextElement(ContextElement.TYPE_IMAGE, server.url("/img/sunset.png").toString(), null, null));
        shown(ImageFoundDialog.class).requireView().findViewById(R.id.action_download).performClick();
        deliverStart();

        KodeFile file = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        assertEquals("sunset.png", file.getName());
        assertArrayEquals(bytes(3000), Files.readAllBytes(new File(file.getFilePath()).toPath()));
    }

    /**
     * Starts the app and loads the server's page at path in the tab, as typed in the search bar.
     */
    private GeckoSession openPage(String path) throws InterruptedException {
        home = start.start();
        // Types once the new tab shows its quick-launch screen, as BrowseTest does: typed earlier, the load was now and then lost.
        await(() -> browser() != null && "about:home".equals(browser().currentUrl));
        home.findViewById(R.id.label_title).performClick();
        AutoCompleteTextView input = home.findViewById(R.id.input_search);
        input.setText(server.url(path).toString());
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        GeckoBrowser browser = browser();
        await(() -> browser.currentUrl.equals(server.url(path).toString()));
        return ((GeckoView) browser.getChildAt(0)).getSession();
    }

    private GeckoBrowser browser() {
        ViewGroup container = home.findViewById(R.id.container_browser_view);
        return container == null ? null : (GeckoBrowser) container.getChildAt(0);
    }

    /**
     * The dialog of that type the browser shows, once it shows one.
     */
    private <T extends DialogFragment> T shown(Class<T> type) {
        return await(() -> find(home.getSupportFragmentManager(), type));
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFileDownloadEndsAsADownloadedFileWithTheServersBytes() throws Exception {
        byte[] body = bytes(100_000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)).setHeader("Content-Type", "application/pdf"));
        DownloadService.startDownload(app, server.url("/docs/report.pdf").toString(), "", null);
        deliverStart();

        KodeFile file = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        assertEquals("report.pdf", file.getName());
        assertEquals("application/pdf", file.getMimeType());
        assertEquals(body.length, file.getSize());
        assertArrayEquals(body, Files.readAllBytes(new File(file.getFilePath()).toPath()));
        assertTrue(file.getDownloadId() != 0);
        assertTrue(service.getCurrentProgress().isEmpty());
    }

    @Test
    public void aPausedDownloadGoesOnFromItsPartialFile() throws Exception {
        byte[] body = bytes(200_000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)).throttleBody(8192, 20, TimeUnit.MILLISECONDS));
        DownloadService.startDownload(app, server.url("/video.mp4").toString(), "clip", null);
        deliverStart();
        await(() -> service.getCurrentProgress().containsKey(1L)
                && service.getCurrentProgress().get(1L).getDownloadedBytes() > 20_000);

        service.pauseDownload(row(1));
        KodeFile paused = awaitStatus(KodeFile.STATUS_PAUSED);
        assertEquals("clip.mp4", paused.getName());
        int part = (int) new File(paused.getFilePath()).length();
        assertTrue(part > 0 && part < body.length);

        server.enqueue(new MockResponse().setResponseCode(206).setBody(new Buffer().write(Arrays.copyOfRange(body, part, body.length))));
        service.startDownload(1L, null, null, null);
        KodeFile done = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        server.takeRequest();
        assertEquals("bytes=" + part + "-", server.takeRequest().getHeader("Range"));
        assertArrayEquals(body, Files.readAllBytes(new File(done.getFilePath()).toPath()));
    }

    @Test
    public void cancelRemovesTheRowAndThePartialFile() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes(200_000))).throttleBody(8192, 20, TimeUnit.MILLISECONDS));
        DownloadService.startDownload(app, server.url("/big.zip").toString(), "", null);
        deliverStart();
        await(() -> service.getCurrentProgress().containsKey(1L));
        KodeFile file = row(1);
        await(() -> new File(file.getFilePath()).length() > 0);

        AtomicBoolean canceled = new AtomicBoolean();
        service.cancelDownload(file, () -> canceled.set(true));
        await(canceled::get);
        await(() -> row(1) == null);
        assertFalse(new File(file.getFilePath()).exists());
        assertFalse(service.getCurrentProgress().containsKey(1L));
    }

    @Test
    public void wifiOnlyRefusesALargeFileOffWifi() throws Exception {
        app.getSharedPreferences("kode-preferences", 0).edit()
                .putBoolean(app.getString(R.string.preference_key_use_wifi), true).commit();
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[21 * 1024 * 1024])));
        DownloadService.startDownload(app, server.url("/movie.mkv").toString(), "", null);
        deliverStart();

        KodeFile file = awaitStatus(KodeFile.STATUS_PAUSED);
        assertEquals(0, new File(file.getFilePath()).length());
    }

    @Test
    public void aFailedDownloadsDetailsOfferItsDeletion() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        DownloadService.startDownload(app, server.url("/gone.pdf").toString(), "", null);
        deliverStart();
        KodeFile file = awaitStatus(KodeFile.STATUS_FAILED);

        DownloadItemDetailsActivity details = Robolectric.buildActivity(DownloadItemDetailsActivity.class,
                new Intent(app, DownloadItemDetailsActivity.class).putExtra("EXTRA_FILE_ID", file.getId())).setup().get();
        await(() -> shows(details.getWindow().getDecorView(), "The download failed"));
        details.findViewById(R.id.details_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ErrorFileDialog"))
                .requireView().findViewById(R.id.container_delete).performClick();
        await(details::isFinishing);
        assertNull(row(file.getId()));
    }

    /**
     * A page's video stream at /live/master.m3u8 in two qualities, each of three segments.
     */
    private String serveStream() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/live/master.m3u8")) {
                    return new MockResponse().setBody("#EXTM3U\n"
                            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/index.m3u8\n"
                            + "#EXT-X-STREAM-INF:BANDWIDTH=2800000,RESOLUTION=1280x720\nhigh/index.m3u8\n");
                }
                if (path.endsWith("/index.m3u8")) {
                    return new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                            + "#EXTINF:10.0,\nseg0.ts\n#EXTINF:10.0,\nseg1.ts\n#EXTINF:5.0,\nseg2.ts\n#EXT-X-ENDLIST\n");
                }
                return new MockResponse().setBody("[" + path + "]");
            }
        });
        return server.url("/live/master.m3u8").toString();
    }

    @Test
    public void aVideoStreamOnAPageDownloadsTheChosenQualitysSegmentsJoinedInOrder() throws Exception {
        String stream = serveStream();
        GeckoSession page = openPage("/live/");
        page.getContentDelegate().onTitleChange(page, "Concert");
        page.getContentDelegate().onContextMenu(page, 0, 0, new ContextElement(ContextElement.TYPE_VIDEO, stream, null, null));
        shown(MediaActionsDialog.class).requireView().findViewById(R.id.action_download).performClick();
        ViewGroup qualities = shown(VideoQualityPickerDialog.class).requireView().findViewById(R.id.quality_options_list);
        assertEquals("640x360", ((TextView) qualities.getChildAt(0)).getText().toString());
        qualities.getChildAt(1).performClick();
        deliverStart();

        KodeFile file = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        assertEquals("Concert.ts", file.getName());
        assertEquals(0, file.getDownloadId());
        assertEquals("[/live/high/seg0.ts][/live/high/seg1.ts][/live/high/seg2.ts]",
                new String(Files.readAllBytes(new File(file.getFilePath()).toPath())));
    }

    @Test
    public void aVideoStreamPlayedFromAPageDownloadsTheQualityChosenInTheViewer() throws Exception {
        String stream = serveStream();
        GeckoSession page = openPage("/live/");
        page.getContentDelegate().onContextMenu(page, 0, 0, new ContextElement(ContextElement.TYPE_VIDEO, stream, null, null));
        shown(MediaActionsDialog.class).requireView().findViewById(R.id.action_play).performClick();
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class,
                StartApp.nextStartedActivity(app, MediaViewerActivity.class)).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.download);
        ViewGroup qualities = await(() -> find(viewer.getSupportFragmentManager(), VideoQualityPickerDialog.class))
                .requireView().findViewById(R.id.quality_options_list);
        qualities.getChildAt(1).performClick();
        start.returnResult(viewer);
        deliverStart();

        KodeFile file = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        assertEquals("[/live/high/seg0.ts][/live/high/seg1.ts][/live/high/seg2.ts]",
                new String(Files.readAllBytes(new File(file.getFilePath()).toPath())));
    }

    @Test
    public void aMediaPlaylistPlayedFromAPageIsRefusedByAToastWhenTheViewerDownloadsIt_theServiceGoesOn() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().endsWith(".m3u8")
                        ? "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg0.ts\n#EXT-X-ENDLIST\n" : "[" + request.getPath() + "]");
            }
        });
        GeckoSession page = openPage("/live/");
        page.getContentDelegate().onContextMenu(page, 0, 0,
                new ContextElement(ContextElement.TYPE_VIDEO, server.url("/live/index.m3u8").toString(), null, null));
        shown(MediaActionsDialog.class).requireView().findViewById(R.id.action_play).performClick();
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class,
                StartApp.nextStartedActivity(app, MediaViewerActivity.class)).setup().get();
        shadowOf(viewer).clickMenuItem(R.id.download);
        deliverStart();
        assertEquals(app.getString(R.string.unsupported_file_format), ShadowToast.getTextOfLatestToast());

        DownloadService.startDownload(app, server.url("/docs/report.pdf").toString(), "", null);
        deliverStart();
        KodeFile file = awaitStatus(KodeFile.STATUS_DOWNLOADED);
        assertEquals("[/docs/report.pdf]", new String(Files.readAllBytes(new File(file.getFilePath()).toPath())));
    }
}
