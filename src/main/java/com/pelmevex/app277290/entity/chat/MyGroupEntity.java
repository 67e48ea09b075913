/*
 * Declares only empty nested classes, MyGroupList and MyGroupData, with no fields or methods.
 */
package com.pelmevex.app277290.entity.chat;

public class MyGroupEntity {
    public static class MyGroupList {
        public static class MyGroupData {
        }
    }
}
