// Stand-in for the maker's IM SDK: how often the IM token was refused since the last good check.
package com.qianfan.qfim.core;

public final class ImAccountVerifier {

    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    private int failures;

    private ImAccountVerifier() {
    }

    public synchronized void onTokenRefused() {
        failures++;
    }

    public synchronized int getFailures() {
        return failures;
    }

    /** The account was confirmed by the server: start counting afresh. */
    public synchronized void reset() {
        failures = 0;
    }
}
