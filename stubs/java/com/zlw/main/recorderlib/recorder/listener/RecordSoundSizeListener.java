// Stand-in for the zlw recorder library (com.zlw.main.recorderlib; not served by any reachable
// registry). It stands for the microphone and does not record: RecordManager delivers PCM from a file
// (setSourceFile) or silence at the configured rate. This listener gets each chunk's loudness in decibels (0 for silence, at most about
// 90 for 16-bit PCM), on the delivering thread.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
