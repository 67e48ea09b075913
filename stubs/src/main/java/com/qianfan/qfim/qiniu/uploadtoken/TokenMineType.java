// Stand-in for the maker's IM library: the kinds of media a token is asked for.
package com.qianfan.qfim.qiniu.uploadtoken;

public enum TokenMineType {
    IMG("img"), VIDEO("video");

    private final String value;

    TokenMineType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
