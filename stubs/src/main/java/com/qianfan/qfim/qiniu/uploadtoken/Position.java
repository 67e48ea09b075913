// Stand-in for the maker's upload library: where in the app an upload starts (sent with the token request; picks the storage folder).
package com.qianfan.qfim.qiniu.uploadtoken;

public enum Position {
    JS,
    FORUM,
    PAI,
    CHAT,
    /** Dating profile photos and videos, and the avatar taken from them. */
    MEET
}
