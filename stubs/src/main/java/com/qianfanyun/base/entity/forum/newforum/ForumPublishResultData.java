// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.forum.newforum;

/**
 * What publishing a post returns: the new thread's id, and an order id when the post must be paid
 * for; when the server refuses the post, the publish_id it keeps it under.
 */
public class ForumPublishResultData {
    public int id;
    public int order_id;
    public int publish_id;
}
