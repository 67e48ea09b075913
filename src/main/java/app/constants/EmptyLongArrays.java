/*
 * Holds four public zero-length long arrays, each a distinct instance.
 */
package app.constants;

public final class EmptyLongArrays {
    /**
     * Having no elements, these arrays cannot be changed by callers.
     */
    public static final long[] emptyLongsA = {};
    public static final long[] emptyLongsB = {};
    public static final long[] emptyLongsC = {};
    public static final long[] emptyLongsD = {};
}
