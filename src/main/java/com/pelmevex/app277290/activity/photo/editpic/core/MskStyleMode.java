package com.pelmevex.app277290.activity.photo.editpic.core;

/** How mosaic strokes hide the picture: coarse blocks or a blur. */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
