// Stand-in for an entity of the maker's base library (an ad slot of a list, filled from JSON).
package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

public class GdtAdEntity implements Serializable {
    /** The ad network's slot id for Android. */
    public String android_ad_id;

    public String getAndroid_ad_id() { return android_ad_id; }
    public void setAndroid_ad_id(String android_ad_id) { this.android_ad_id = android_ad_id; }
}
