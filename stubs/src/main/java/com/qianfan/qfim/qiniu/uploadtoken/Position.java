// Stand-in for the maker's IM library: where in the app an upload starts (sent with the token request).
package com.qianfan.qfim.qiniu.uploadtoken;

public enum Position {
    JS
}
