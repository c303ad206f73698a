// Stand-in for the zlw recorder library (com.zlw.main.recorderlib; not served by any reachable
// registry). It stands for the microphone and does not record: RecordManager delivers PCM from a file
// (setSourceFile) or silence at the configured rate. This listener gets each chunk's spectrum (FFT magnitudes of its first power-of-two
// samples, one byte per frequency bin, 0..127 in 8-bit amplitude units), on the delivering thread.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {

    void onFftData(byte[] data);
}
