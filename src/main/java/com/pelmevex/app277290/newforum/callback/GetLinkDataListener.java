/*
 * A single callback, getLink, with no arguments and no result.
 */
package com.pelmevex.app277290.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
