// Stand-in for the device microphone recorder: a recording is a silent 8 kHz mono WAV file as long as the recording lasted.
package recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {
    private static final int RATE = 8000;
    private String path;
    private long startedAt;

    public void start(String outputPath) {
        path = outputPath;
        startedAt = System.currentTimeMillis();
    }

    /** Ends the recording, writes the file and returns its length in whole seconds (0: nothing written). */
    public int stop() throws IOException {
        if (path == null) return 0;
        int seconds = (int) ((System.currentTimeMillis() - startedAt) / 1000);
        String out = path;
        path = null;
        if (seconds <= 0) return 0;
        File file = new File(out);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        int samples = RATE * seconds;
        try (FileOutputStream fo = new FileOutputStream(file)) {
            fo.write(header(samples * 2));
            fo.write(new byte[samples * 2]);
        }
        return seconds;
    }

    /** Started time, for a recording that began earlier (tests of time limits move it back). */
    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    private static byte[] header(int dataLength) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        int32(h, 4, 36 + dataLength);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        int32(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        int32(h, 24, RATE);
        int32(h, 28, RATE * 2);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        int32(h, 40, dataLength);
        return h;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void int32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
