/*
 * Public-field record: name, cover, score, unit, badge and direct strings plus an int index that
 * defaults to 0.
 */
package com.pelmevex.app277290.entity;

public class ZhiBuEntity {

    public String name;
    public int index;
    public String cover;
    public String score;
    public String unit;
    public String badge;
    public String direct;
}
