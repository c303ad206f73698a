// Stand-in for the zlw recorder library (com.zlw.main.recorderlib; not served by any reachable
// registry). It stands for the microphone and does not record: RecordManager delivers PCM from a file
// (setSourceFile) or silence at the configured rate. This class is the format of the delivered PCM (mono; sample rate and 8- or 16-bit
// encoding as set) and where the result file goes.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

public class RecordConfig {

    public enum RecordFormat {
        WAV
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /** An AudioFormat.ENCODING_PCM_* value: 8-bit, else 16-bit. */
    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getBytesPerSample() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }
}
