/*
 * Declares an empty class with no fields or methods, so instances carry no data beyond their type.
 */
package com.pelmevex.app277290.entity.chat;

public class ClassifyNoticeEntity {
}
