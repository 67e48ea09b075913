/*
 * Declares an empty final class with no members and no behaviour.
 */
package com.pelmevex.app277290.util;

public final class UtilsStub {
}
