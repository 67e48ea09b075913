package com.pelmevex.app277290.activity.photo.editpic.core;

/** What a touch on the picture does: nothing, draw, paint mosaic, or choose the crop frame. */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
