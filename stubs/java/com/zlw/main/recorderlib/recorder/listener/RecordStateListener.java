// Stand-in for the zlw recorder library (com.zlw.main.recorderlib; not served by any reachable
// registry). It stands for the microphone and does not record: RecordManager delivers PCM from a file
// (setSourceFile) or silence at the configured rate. This listener gets the RecordHelper.RecordState changes and errors, on the main thread.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
