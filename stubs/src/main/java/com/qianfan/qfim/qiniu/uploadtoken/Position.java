// Stand-in for the maker's upload library: where an uploaded file is used (picks the storage folder).
package com.qianfan.qfim.qiniu.uploadtoken;

public final class Position {
    public static final int FORUM = 1;
    public static final int PAI = 2;
    public static final int CHAT = 3;

    private Position() {
    }
}
