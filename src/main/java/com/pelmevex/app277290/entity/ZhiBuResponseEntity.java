/*
 * Pairs a title string with a list of ZhiBuEntity items. Both are public and start null.
 */
package com.pelmevex.app277290.entity;

import java.util.List;

public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
