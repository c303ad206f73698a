// Stand-in for the download library (com.download.library), not served by any reachable
// registry: only what this app calls. Entry point: with(url) starts a ResourceRequest.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {

    private static final DownloadImpl INSTANCE = new DownloadImpl();

    private DownloadImpl() {
    }

    /** The downloader; the context is not needed, as every request names its own target file. */
    public static DownloadImpl getInstance(Context context) {
        return INSTANCE;
    }

    public ResourceRequest with(String url) {
        return new ResourceRequest(url);
    }
}
