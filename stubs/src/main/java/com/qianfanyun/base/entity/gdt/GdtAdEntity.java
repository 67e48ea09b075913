// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.gdt;

import android.view.ViewGroup;

import java.io.Serializable;

/** An ad slot of a feed: the ad unit to ask for, and the view of the ad once one was filled. */
public class GdtAdEntity implements Serializable {
    private String android_ad_id = "";
    private transient ViewGroup viewGroup;

    public String getAndroid_ad_id() { return android_ad_id; }
    public void setAndroid_ad_id(String android_ad_id) { this.android_ad_id = android_ad_id; }
    public ViewGroup getViewGroup() { return viewGroup; }
    public void setViewGroup(ViewGroup viewGroup) { this.viewGroup = viewGroup; }
}
