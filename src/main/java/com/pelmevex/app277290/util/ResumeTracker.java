package com.pelmevex.app277290.util;

/** Counts what happened since the last screen came to the front; reset on every resume. */
public class ResumeTracker {
    public static int count = 0;
}
