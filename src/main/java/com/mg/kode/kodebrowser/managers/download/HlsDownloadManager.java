package com.mg.kode.kodebrowser.managers.download;

import android.content.Context;
import android.os.Vibrator;

import com.iheartradio.m3u8.Encoding;
import com.iheartradio.m3u8.Format;
import com.iheartradio.m3u8.ParsingMode;
import com.iheartradio.m3u8.PlaylistParser;
import com.iheartradio.m3u8.data.Playlist;
import com.iheartradio.m3u8.data.PlaylistData;
import com.iheartradio.m3u8.data.Resolution;
import com.iheartradio.m3u8.data.TrackData;
import com.kaltura.dtg.ContentManager;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.utils.FileUtils;

import io.reactivex.Completable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * Downloads HLS streams for DownloadService: the stream of the chosen resolution is read from the
 * master playlist, and its segments are fetched in order into one file. A pause stops between
 * segments; the download goes on from the next segment while the service lives, else anew.
 */
public class HlsDownloadManager extends BaseDownloadManager {

    private final NetworkManager networkManager;
    private final Map<Long, Integer> segmentsDone = new ConcurrentHashMap<>();

    public HlsDownloadManager(Context context, KodefileRepository fileRepository, ResourceProvider resourceProvider,
                              ContentManager contentManager, Map<Long, FileProgressInfo> progressInfo,
                              AtomicInteger pendingDownloads, Vibrator vibrator, NetworkManager networkManager,
                              boolean vibrateTurnOn, boolean useWifiOnlyForLargeFiles, long largeFileSize,
                              Function0<Unit> onIdle) {
        super(context, fileRepository, progressInfo, pendingDownloads, vibrator, vibrateTurnOn,
                useWifiOnlyForLargeFiles, largeFileSize, onIdle);
        this.networkManager = networkManager;
    }

    /**
     * Stores a new file for the stream of this resolution ("1280x720") of the master playlist at
     * url and downloads it; the size stored is the stream's bandwidth times its length.
     */
    public void createNewDownloadAndStart(String url, String resolution, String name) {
        executor.execute(() -> {
            try {
                String streamUrl = url;
                long bitsPerSecond = 0;
                Playlist playlist = readPlaylist(url);
                if (playlist.hasMasterPlaylist()) {
                    PlaylistData stream = findStream(playlist, resolution);
                    streamUrl = HttpUrl.get(url).resolve(stream.getUri()).toString();
                    bitsPerSecond = stream.getStreamInfo().getBandwidth();
                    playlist = readPlaylist(streamUrl);
                }
                double seconds = 0;
                for (TrackData track : playlist.getMediaPlaylist().getTracks()) {
                    seconds += track.getTrackInfo().duration;
                }
                KodeFile file = new KodeFile();
                file.setName(name + ".ts");
                file.setUrl(streamUrl);
                file.setFilePath(FileUtils.getNewFilePath(context, file.getName()));
                file.setMimeType("video/mp2t");
                file.setSize((long) (bitsPerSecond / 8 * seconds));
                startNew(file);
            } catch (Exception e) {
                toast(R.string.unsupported_file_format);
                idle();
                setUp(0);
            }
        });
    }

    /**
     * The streams of the master playlist at url that tell their resolution.
     */
    public static List<PlaylistData> readStreams(String url) throws Exception {
        return streamsOf(readPlaylist(url));
    }

    private static List<PlaylistData> streamsOf(Playlist master) {
        List<PlaylistData> streams = new ArrayList<>();
        for (PlaylistData stream : master.getMasterPlaylist().getPlaylists()) {
            if (stream.hasStreamInfo() && stream.getStreamInfo().hasResolution()) {
                streams.add(stream);
            }
        }
        return streams;
    }

    /**
     * A stream's resolution as "1280x720".
     */
    public static String resolutionOf(PlaylistData stream) {
        Resolution resolution = stream.getStreamInfo().getResolution();
        return resolution.width + "x" + resolution.height;
    }

    private static PlaylistData findStream(Playlist master, String resolution) throws IOException {
        for (PlaylistData stream : streamsOf(master)) {
            if (resolution.equals(resolutionOf(stream))) {
                return stream;
            }
        }
        throw new IOException("No stream of " + resolution);
    }

    private static Playlist readPlaylist(String url) throws Exception {
        try (Response response = get(url)) {
            return new PlaylistParser(response.body().byteStream(), Format.EXT_M3U, Encoding.UTF_8,
                    ParsingMode.LENIENT).parse();
        }
    }

    public void startDownload(long id) {
        fileRepository.fetchFileById(id).subscribe(this::start, error -> idle());
    }

    @Override
    boolean download(Task task) throws Exception {
        KodeFile file = task.file;
        if (!networkManager.isNetworkConnected()) {
            throw new IOException("No network");
        }
        List<String> segments = new ArrayList<>();
        HttpUrl streamUrl = HttpUrl.get(file.getUrl());
        for (TrackData track : readPlaylist(file.getUrl()).getMediaPlaylist().getTracks()) {
            segments.add(streamUrl.resolve(track.getUri()).toString());
        }
        File target = new File(file.getFilePath());
        int done = target.exists() ? segmentsDone.getOrDefault(file.getId(), 0) : 0;
        task.downloaded = done == 0 ? 0 : target.length();
        if (!begin(task, file.getSize())) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target, done > 0)) {
            for (; done < segments.size(); done++) {
                byte[] segment;
                try (Response response = get(segments.get(done))) {
                    segment = response.body().bytes();
                }
                if (task.stopped()) {
                    break;
                }
                out.write(segment);
                progress(task, segment.length);
                segmentsDone.put(file.getId(), done + 1);
            }
        }
        if (task.stopped()) {
            return false;
        }
        segmentsDone.remove(file.getId());
        return true;
    }

    public Completable cancelDownload(long id) {
        segmentsDone.remove(id);
        return Completable.create(emitter -> {
            if (!cancel(id, emitter::onComplete)) {
                emitter.onComplete();
            }
        });
    }

    public void finish() {
        shutdown();
    }
}
