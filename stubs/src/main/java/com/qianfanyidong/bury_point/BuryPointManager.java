// Stand-in for the maker's bury-point (event statistics) SDK: keeps who reports; nothing is sent.
package com.qianfanyidong.bury_point;

import android.content.Context;

public final class BuryPointManager {

    private static final BuryPointManager INSTANCE = new BuryPointManager();

    private String host;
    private String uid;

    private BuryPointManager() {
    }

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String hostName, String uid, String pushToken, String versionName, String secretKey) {
        this.host = hostName;
        this.uid = uid;
    }

    public String getHost() { return host; }
    public String getUid() { return uid; }

    private final java.util.List<String> clicks = new java.util.ArrayList<>();

    /** Records a tap on a pushed article (its id and the push's message id). */
    public synchronized void toutiaoClick(int id, String serviceMessageId) {
        clicks.add(id + ":" + serviceMessageId);
    }

    public synchronized java.util.List<String> getClicks() {
        return new java.util.ArrayList<>(clicks);
    }
}
