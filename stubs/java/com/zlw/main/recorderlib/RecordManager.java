// Stand-in for the zlw recorder library (com.zlw.main.recorderlib; not served by any reachable
// registry). It stands for the microphone and does not record: start() delivers PCM, in the
// configured format, from the file set by setSourceFile (raw PCM, or WAV whose 44-byte header is
// skipped) or else silence, in 40 ms chunks on a background thread at the configured sample rate,
// with each chunk's loudness and spectrum. It ends on stop() or when the source file runs out; the
// delivered PCM is then written as a WAV file in the record dir (when one is set) and reported.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final int CHUNK_MILLIS = 40;
    private static final int WAV_HEADER_SIZE = 44;
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RecordConfig mRecordConfig = new RecordConfig();
    private boolean mShowLog;
    private File mSourceFile;
    private RecordStateListener mRecordStateListener;
    private RecordResultListener mRecordResultListener;
    private RecordSoundSizeListener mRecordSoundSizeListener;
    private RecordDataListener mRecordDataListener;
    private RecordFftDataListener mRecordFftDataListener;
    private Thread mThread;
    private volatile boolean mRunning;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * The Application argument is neither stored nor used in this stub. The library keeps it as
     * the context for starting its recording service.
     */
    public void init(Application application, boolean showLog) {
        mShowLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        mRecordConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return mRecordConfig;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        mRecordConfig = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        mRecordConfig.setRecordDir(recordDir);
    }

    /** The PCM (or WAV) file that start() delivers; null delivers silence. */
    public void setSourceFile(File sourceFile) {
        mSourceFile = sourceFile;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        mRecordStateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mRecordResultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        mRecordSoundSizeListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        mRecordDataListener = listener;
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        mRecordFftDataListener = listener;
    }

    /** Starts delivering; does nothing while a delivery is running. */
    public synchronized void start() {
        if (mThread != null && mThread.isAlive()) return;
        mRunning = true;
        notifyState(RecordState.RECORDING);
        RecordConfig config = mRecordConfig;
        File source = mSourceFile;
        mThread = new Thread(() -> deliver(config, source), "RecordManager");
        mThread.start();
    }

    /** Ends the delivery; the worker then reports STOP, the result file and FINISH. */
    public synchronized void stop() {
        mRunning = false;
    }

    private void deliver(RecordConfig config, File source) {
        int bytesPerSample = config.getBytesPerSample();
        int chunkSize = config.getSampleRate() * CHUNK_MILLIS / 1000 * bytesPerSample;
        File result = null;
        RandomAccessFile out = null;
        InputStream in = null;
        RecordDataListener dataListener = mRecordDataListener;
        RecordSoundSizeListener soundSizeListener = mRecordSoundSizeListener;
        RecordFftDataListener fftListener = mRecordFftDataListener;
        try {
            if (source != null) in = openSource(source);
            if (config.getRecordDir() != null) {
                File dir = new File(config.getRecordDir());
                dir.mkdirs();
                String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                        + "." + config.getFormat().name().toLowerCase(Locale.US);
                result = new File(dir, name);
                out = new RandomAccessFile(result, "rw");
                out.setLength(0);
                out.write(new byte[WAV_HEADER_SIZE]);
            }
            long next = System.nanoTime();
            while (mRunning) {
                next += CHUNK_MILLIS * 1_000_000L;
                long wait = (next - System.nanoTime()) / 1_000_000L;
                if (wait > 0) Thread.sleep(wait);
                byte[] data = new byte[chunkSize];
                int length = chunkSize;
                if (in != null) {
                    length = readFully(in, data);
                    if (length < chunkSize) data = Arrays.copyOf(data, length);
                } else if (bytesPerSample == 1) {
                    Arrays.fill(data, (byte) 0x80);
                }
                if (length > 0) {
                    if (out != null) out.write(data);
                    if (soundSizeListener != null) soundSizeListener.onSoundSize(soundSize(data, bytesPerSample));
                    if (fftListener != null) fftListener.onFftData(fft(data, bytesPerSample));
                    if (dataListener != null) dataListener.onData(data);
                }
                // A chunk shorter than the full size means the source file has run out, so
                // delivery ends by itself here. The library's microphone recording has no such end
                // and runs until stop().
                if (length < chunkSize) break;
            }
            if (out != null) writeWavHeader(out, config);
        } catch (IOException | InterruptedException e) {
            result = null;
            String message = e.toString();
            mMainHandler.post(() -> {
                if (mRecordStateListener != null) mRecordStateListener.onError(message);
            });
        } finally {
            mRunning = false;
            closeQuietly(in);
            closeQuietly(out);
        }
        notifyState(RecordState.STOP);
        File file = result;
        mMainHandler.post(() -> {
            if (file != null && mRecordResultListener != null) mRecordResultListener.onResult(file);
        });
        notifyState(RecordState.FINISH);
    }

    private void notifyState(RecordState state) {
        if (mShowLog) Log.d(TAG, "state " + state);
        mMainHandler.post(() -> {
            if (mRecordStateListener != null) mRecordStateListener.onStateChange(state);
        });
    }

    private static InputStream openSource(File source) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(source));
        in.mark(WAV_HEADER_SIZE);
        byte[] magic = new byte[4];
        if (readFully(in, magic) == 4 && new String(magic, "US-ASCII").equals("RIFF")) {
            in.skip(WAV_HEADER_SIZE - 4);
        } else {
            in.reset();
        }
        return in;
    }

    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) break;
            total += n;
        }
        return total;
    }

    private static void writeWavHeader(RandomAccessFile out, RecordConfig config) throws IOException {
        int dataSize = (int) (out.length() - WAV_HEADER_SIZE);
        int bytesPerSample = config.getBytesPerSample();
        ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataSize).put("WAVE".getBytes("US-ASCII"));
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(config.getSampleRate()).putInt(config.getSampleRate() * bytesPerSample)
                .putShort((short) bytesPerSample).putShort((short) (bytesPerSample * 8));
        header.put("data".getBytes("US-ASCII")).putInt(dataSize);
        out.seek(0);
        out.write(header.array());
    }

    /** Sample i as a 16-bit value (8-bit PCM is unsigned, 16-bit little-endian). */
    private static int sample(byte[] data, int i, int bytesPerSample) {
        if (bytesPerSample == 1) return ((data[i] & 0xff) - 128) << 8;
        return (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
    }

    private static int soundSize(byte[] data, int bytesPerSample) {
        int count = data.length / bytesPerSample;
        if (count == 0) return 0;
        double sum = 0;
        for (int i = 0; i < count; i++) {
            double s = sample(data, i, bytesPerSample);
            sum += s * s;
        }
        double rms = Math.sqrt(sum / count);
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    private static byte[] fft(byte[] data, int bytesPerSample) {
        int count = data.length / bytesPerSample;
        int n = 1;
        while (n * 2 <= count) n *= 2;
        if (count < 2) return new byte[0];
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0, j = 0; i < n; i++) {
            re[j] = sample(data, i, bytesPerSample);
            // bit-reversed order for the in-place butterflies below
            int bit = n >> 1;
            while (bit > 0 && (j & bit) != 0) {
                j ^= bit;
                bit >>= 1;
            }
            j |= bit;
        }
        for (int size = 2; size <= n; size <<= 1) {
            double angle = -2 * Math.PI / size;
            for (int start = 0; start < n; start += size) {
                for (int k = 0; k < size / 2; k++) {
                    double wr = Math.cos(angle * k), wi = Math.sin(angle * k);
                    int a = start + k, b = a + size / 2;
                    double tr = re[b] * wr - im[b] * wi, ti = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
        byte[] magnitudes = new byte[n / 2];
        for (int k = 0; k < n / 2; k++) {
            double amplitude = Math.hypot(re[k], im[k]) * 2 / n / 256;
            magnitudes[k] = (byte) Math.min(127, (int) amplitude);
        }
        return magnitudes;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
