/*
 * Public fields for an image's size, format, width, height, colorModel and orientation.
 */
package com.pelmevex.app277290.entity;

public class QiNiuImageInfo {

    public int size;
    public String format;
    public int width;
    public int height;
    public String colorModel;
    public String orientation;
}
