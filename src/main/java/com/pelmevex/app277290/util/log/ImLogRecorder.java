/*
 * Keeps a bounded, timestamped log of IM events in one shared instance. Every method is
 * synchronized on that instance, so record, getRecords and clear may be called from different
 * threads.
 */
package com.pelmevex.app277290.util.log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The last IM connection events, newest last, for the debug screen. */
public class ImLogRecorder {

    public static final ImLogRecorder INSTANCE = new ImLogRecorder();
    private static final int MAX = 200;

    private final List<String> records = new ArrayList<>();

    private ImLogRecorder() {
    }

    public synchronized void record(String log, String title) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        records.add(time + " [" + title + "]\n" + log);
        // At most 200 entries are kept: adding the 201st drops the oldest one at index 0.
        if (records.size() > MAX) {
            records.remove(0);
        }
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }

    public synchronized void clear() {
        records.clear();
    }
}
