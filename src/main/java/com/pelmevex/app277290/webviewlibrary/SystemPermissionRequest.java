/*
 * Adapts an android.webkit PermissionRequest to PermissionHelper.Request. Each of the three calls
 * is forwarded unchanged to the wrapped request, so one helper can answer the platform engine's
 * prompts.
 */
package com.pelmevex.app277290.webviewlibrary;

import android.webkit.PermissionRequest;

/** A platform web view's request in the form PermissionHelper answers. */
public class SystemPermissionRequest implements PermissionHelper.Request {

    private final PermissionRequest request;

    public SystemPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() { return request.getResources(); }

    @Override
    public void grant(String[] resources) { request.grant(resources); }

    @Override
    public void deny() { request.deny(); }
}
