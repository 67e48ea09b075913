/*
 * Adapts the X5 engine's PermissionRequest to PermissionHelper.Request, forwarding getResources,
 * grant and deny unchanged. The same helper then answers prompts from X5 pages as from platform
 * web views.
 */
package com.pelmevex.app277290.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** An X5 web view's request in the form PermissionHelper answers. */
public class X5PermissionRequest implements PermissionHelper.Request {

    private final PermissionRequest request;

    public X5PermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() { return request.getResources(); }

    @Override
    public void grant(String[] resources) { request.grant(resources); }

    @Override
    public void deny() { request.deny(); }
}
