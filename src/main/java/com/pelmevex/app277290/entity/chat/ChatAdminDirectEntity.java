/*
 * Holds two nullable strings, redirect_name and redirct_url. Each accessor name follows its
 * field's spelling exactly, so calling code must use that same spelling.
 */
package com.pelmevex.app277290.entity.chat;

public class ChatAdminDirectEntity {

    String redirect_name;
    String redirct_url;

    public String getRedirct_url() {
        return redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
