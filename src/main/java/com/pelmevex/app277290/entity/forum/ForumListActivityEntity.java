/*
 * Declares only empty nested classes, DataEntity and ThreadEntity, none with fields or methods.
 */
package com.pelmevex.app277290.entity.forum;

public class ForumListActivityEntity {
    public static class DataEntity {
        public static class ThreadEntity {
        }
    }
}
