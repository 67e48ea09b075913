/*
 * Public-field holder for a nullable Integer bind, an elm_url string and a nested AuthUrlBean with
 * mobile_url and url.
 */
package com.pelmevex.app277290.entity;

public class WaiMaiAuthorizationEntity {

    public Integer bind;
    public String elm_url;
    public AuthUrlBean auth_url;

    public static class AuthUrlBean {

        public String mobile_url;
        public String url;
    }
}
