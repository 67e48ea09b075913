/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmevex.app277290.entity;

public class PosEntity {
}
