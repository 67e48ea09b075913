/*
 * A plain GLSurfaceView, built from code or from layout XML. It sets no renderer, so its user must
 * call setRenderer.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import android.opengl.GLSurfaceView;

/** The camera preview surface. */
public class CameraGLSurfaceView extends GLSurfaceView {
    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
