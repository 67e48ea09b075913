/*
 * Declares an empty final class with no members or behavior.
 */
package com.pelmevex.app277290.activity.live;

public final class LiveActivityUtils {
}
