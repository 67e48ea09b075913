/*
 * An empty final class with no fields, methods or behavior.
 */
package com.pelmevex.app277290.wedgit;

public final class PlaceholderL {

}
