package com.pelmevex.app277290.util;

import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/** Records what the user opens (type 1: a post with its forum) for the recommendation report. */
public class TrackUtil {

    private static final TrackUtil INSTANCE = new TrackUtil();
    private final List<String> tracks = new ArrayList<>();

    public static TrackUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void track(int type, Integer id, int fid) {
        String entry = type + ":" + id + ":" + fid;
        tracks.add(entry);
        LogUtils.e("TrackUtil", entry);
    }

    public synchronized List<String> getTracks() {
        return new ArrayList<>(tracks);
    }
}
