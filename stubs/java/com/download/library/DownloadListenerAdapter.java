// Stand-in for the download library (com.download.library), not served by any reachable
// registry: only what this app calls. The listener of a download; every method is called on the
// main thread and does nothing unless overridden.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    /** The server has answered and the body is about to be read (contentLength -1 when unknown). */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, Extra extra) {
    }

    /** About three times a second while the body is read (length -1 when unknown). */
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /**
     * The end of the download: throwable null and path the saved file's Uri on success, or the
     * error and a null path. The return value is not used.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
