package com.pelmevex.app277290.wedgit;

import android.view.GestureDetector;

/** The gestures on a playing video (press, single and double tap); overridden by the list that shows it. */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
}
