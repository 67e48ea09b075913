/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.pelmevex.app277290.entity.forum;

public class ClassifyInfoEntity {
}
