package com.mg.kode.kodebrowser.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.KodeFile;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * DownloadService as the app starts it (Hilt-injected, its own database and managers), downloading
 * from a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The service the app's startService call asked for, created and given that call.
     */
    private DownloadService startedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
    }

    private static KodeFile row(DownloadService service, long id) {
        AtomicReference<KodeFile> file = new AtomicReference<>();
        AtomicBoolean missing = new AtomicBoolean();
        service.fileRepository.fetchFileById(id).subscribe(file::set, error -> missing.set(true));
        await(() -> file.get() != null || missing.get());
        return file.get();
    }

    private static KodeFile awaitStatus(DownloadService service, int status) {
        await(() -> {
            KodeFile file = row(service, 1);
            return file != null && file.getStatus() == status;
        });
        return row(service, 1);
    }

    private static byte[] bytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31);
        }
        return bytes;
    }

    @Test
    public void aFileDownloadEndsAsADownloadedFileWithTheServersBytes() throws Exception {
        byte[] body = bytes(100_000);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)).setHeader("Content-Type", "application/pdf"));
        DownloadService.startDownload(app, server.url("/docs/report.pdf").toString(), "", null);
        DownloadService service = startedService();

        KodeFile file = awaitStatus(service, KodeFile.STATUS_DOWNLOADED);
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
        DownloadService service = startedService();
        await(() -> service.getCurrentProgress().containsKey(1L)
                && service.getCurrentProgress().get(1L).getDownloadedBytes() > 20_000);

        service.pauseDownload(row(service, 1));
        KodeFile paused = awaitStatus(service, KodeFile.STATUS_PAUSED);
        assertEquals("clip.mp4", paused.getName());
        int part = (int) new File(paused.getFilePath()).length();
        assertTrue(part > 0 && part < body.length);

        server.enqueue(new MockResponse().setResponseCode(206).setBody(new Buffer().write(Arrays.copyOfRange(body, part, body.length))));
        service.startDownload(1L, null, null, null);
        KodeFile done = awaitStatus(service, KodeFile.STATUS_DOWNLOADED);
        server.takeRequest();
        assertEquals("bytes=" + part + "-", server.takeRequest().getHeader("Range"));
        assertArrayEquals(body, Files.readAllBytes(new File(done.getFilePath()).toPath()));
    }

    @Test
    public void cancelRemovesTheRowAndThePartialFile() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(bytes(200_000))).throttleBody(8192, 20, TimeUnit.MILLISECONDS));
        DownloadService.startDownload(app, server.url("/big.zip").toString(), "", null);
        DownloadService service = startedService();
        await(() -> service.getCurrentProgress().containsKey(1L));
        KodeFile file = row(service, 1);
        await(() -> new File(file.getFilePath()).length() > 0);

        AtomicBoolean canceled = new AtomicBoolean();
        service.cancelDownload(file, () -> canceled.set(true));
        await(canceled::get);
        await(() -> row(service, 1) == null);
        assertFalse(new File(file.getFilePath()).exists());
        assertFalse(service.getCurrentProgress().containsKey(1L));
    }

    @Test
    public void wifiOnlyRefusesALargeFileOffWifi() throws Exception {
        app.getSharedPreferences("kode-preferences", 0).edit()
                .putBoolean(app.getString(R.string.preference_key_use_wifi), true).commit();
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[21 * 1024 * 1024])));
        DownloadService.startDownload(app, server.url("/movie.mkv").toString(), "", null);
        DownloadService service = startedService();

        KodeFile file = awaitStatus(service, KodeFile.STATUS_PAUSED);
        assertEquals(0, new File(file.getFilePath()).length());
    }

    @Test
    public void anHlsDownloadJoinsTheChosenStreamsSegmentsInOrder() throws Exception {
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
        DownloadService.startHlsDownload(app, server.url("/live/master.m3u8").toString(), "1280x720", "Concert");
        DownloadService service = startedService();

        KodeFile file = awaitStatus(service, KodeFile.STATUS_DOWNLOADED);
        assertEquals("Concert.ts", file.getName());
        assertEquals(0, file.getDownloadId());
        assertEquals("[/live/high/seg0.ts][/live/high/seg1.ts][/live/high/seg2.ts]",
                new String(Files.readAllBytes(new File(file.getFilePath()).toPath())));
    }
}
