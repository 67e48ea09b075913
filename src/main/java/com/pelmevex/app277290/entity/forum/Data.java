package com.pelmevex.app277290.entity.forum;

/** A moment's stamp: the time (ms) it was made, unique enough to name a task. */
public class Data {
    private static long last;
    private final long data;

    public Data() {
        synchronized (Data.class) {
            long now = System.currentTimeMillis();
            last = now > last ? now : last + 1;
            data = last;
        }
    }

    public long getData() {
        return data;
    }
}
