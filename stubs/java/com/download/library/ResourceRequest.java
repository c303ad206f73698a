// Stand-in for the download library (com.download.library), not served by any reachable
// registry: only what this app calls. One download: an HTTP GET with HttpURLConnection on a
// background thread, written to the target file, with start, progress and result reported on the
// main thread.
package com.download.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResourceRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final Extra extra;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ResourceRequest(String url) {
        this.extra = new Extra(url);
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    /** The file the body is written to. */
    public ResourceRequest target(File file) {
        extra.target = file;
        return this;
    }

    /** When true (the default), an existing file is kept and the download gets a free name beside it. */
    public ResourceRequest setUniquePath(boolean uniquePath) {
        extra.uniquePath = uniquePath;
        return this;
    }

    /** When false (the default), a target file that already has content is taken as the result without downloading. */
    public ResourceRequest setForceDownload(boolean force) {
        extra.forceDownload = force;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        EXECUTOR.execute(() -> run(listener));
    }

    private void run(DownloadListenerAdapter listener) {
        String url = extra.url;
        if (extra.target == null) {
            post(() -> listener.onResult(new IllegalStateException("No target file for " + url), null, url, extra));
            return;
        }
        if (!extra.forceDownload && extra.target.length() > 0) {
            post(() -> listener.onResult(null, Uri.fromFile(extra.target), url, extra));
            return;
        }
        File target = extra.uniquePath ? uniqueFile(extra.target) : extra.target;
        // The body goes to a side file first, so a failed download leaves no half file and keeps
        // any file already at the target.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            String userAgent = System.getProperty("http.agent", "");
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLengthLong();
            String disposition = nonNull(connection.getHeaderField("Content-Disposition"));
            String mimetype = nonNull(connection.getContentType());
            post(() -> listener.onStart(url, userAgent, disposition, mimetype, length, extra));

            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long start = SystemClock.elapsedRealtime();
            long lastReport = 0;
            long downloaded = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        long done = downloaded;
                        post(() -> listener.onProgress(url, done, length, now - start));
                    }
                }
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            long done = downloaded;
            long used = SystemClock.elapsedRealtime() - start;
            post(() -> listener.onProgress(url, done, length, used));
            post(() -> listener.onResult(null, Uri.fromFile(target), url, extra));
        } catch (IOException | RuntimeException e) {
            part.delete();
            post(() -> listener.onResult(e, null, url, extra));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** file itself when it doesn't exist yet, else name(1).ext, name(2).ext, ... */
    private static File uniqueFile(File file) {
        if (!file.exists()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            File candidate = new File(file.getParentFile(), base + "(" + i + ")" + ext);
            if (!candidate.exists()) {
                return candidate;
            }
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
