// Stand-in for the download library (com.download.library), not served by any reachable
// registry: only what this app calls. The settings of one download (url, target file and how it is
// written), handed back to the listener with each callback.
package com.download.library;

import java.io.File;

public class Extra {

    String url;
    File target;
    boolean uniquePath = true;
    boolean forceDownload;

    Extra(String url) {
        this.url = url;
    }
}
