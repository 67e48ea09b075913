/*
 * Plain holder of three strings: order_id, id and share_url.
 */
package com.pelmevex.app277290.newforum.entity;

public class ForumPreviewResultData {

    public String order_id;
    public String id;
    public String share_url;
}
