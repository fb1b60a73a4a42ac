/*
 * Serves files from the app's download directory over HTTP on a given port. The server starts
 * itself inside its constructor. Every request goes through serve, which answers directory paths
 * with an empty 404 and hands all other paths to the static-file handling of SimpleWebServer.
 */
package com.mg.kode.kodebrowser.httpserver;

import android.content.Context;

import com.mg.kode.kodebrowser.utils.FileUtils;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class WebServer extends SimpleWebServer {
    private static final String cors = "Access-Control-Allow-Origin: *; Access-Control-Allow-Headers: auth-user, auth-password";
    private Context context;

    public WebServer(int port, Context context) {
        // A null host, the download directory as root, quiet set to false and an empty CORS string
        // are passed to SimpleWebServer, so the files it serves come only from that directory.
        super(null, port, new File(FileUtils.getDownloadDirectory(context)),
                false,
                "");
        this.context = context;
        try {
            // NanoHTTPD's start(timeout, daemon) sets a 5000 ms socket read timeout and runs the
            // listener as a daemon thread, so the server does not keep the JVM alive on its own.
            start(5000, true);
        } catch (IOException e) {
            // A failed start, for example because the port is already taken, is only logged. The
            // constructor still returns normally with a server that is not listening.
            Timber.e("Couldn't start secured web server: %s", e.getMessage());
        }
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        File file = new File(FileUtils.getDownloadDirectory(context));
        // The request URI is appended to the download directory's absolute path, so a request for
        // "/" resolves to the download directory itself.
        File resource = new File(file.getAbsolutePath() + session.getUri());
        if (resource.isDirectory()) {
            // Directory requests, such as "/", get 404 with a zero-length body, so SimpleWebServer
            // never produces a directory listing for them.
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, null, 0);
        }
        return super.serve(session);
    }
}
