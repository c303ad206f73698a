// Stand-in for the zlw recorder library (com.zlw.main.recorderlib; not served by any reachable
// registry). It stands for the microphone and does not record: RecordManager delivers PCM from a file
// (setSourceFile) or silence at the configured rate. This class holds the states the recorder goes through.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        /** Not started yet. */
        IDLE,
        /** Delivering PCM. */
        RECORDING,
        /** Delivery has ended (stop, or the source file ran out). */
        STOP,
        /** The result file has been written and reported. */
        FINISH
    }
}
