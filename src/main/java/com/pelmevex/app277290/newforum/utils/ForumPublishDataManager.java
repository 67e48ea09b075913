/*
 * Lazily created single instance holding one shared PublishInitConfig; callers get it through
 * getInstance and read or replace the public field, which starts out null.
 */
package com.pelmevex.app277290.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {
    private static ForumPublishDataManager forumPublishDataManager;
    public PublishInitConfig publishInitConfig;


    private ForumPublishDataManager() {

    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }


}
