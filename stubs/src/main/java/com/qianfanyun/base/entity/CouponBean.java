// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity;

/** A coupon the user holds: its store, name, terms and expiry (seconds). */
public class CouponBean {
    public int user_coupon_id;
    public int type;
    public String name;
    public String remark;
    public String desc;
    public Long expire_at;
    public String store_name;
    public String store_icon;
    public String store_desc;
    public String store_direct;

    public int getUser_coupon_id() { return user_coupon_id; }
    public void setUser_coupon_id(int user_coupon_id) { this.user_coupon_id = user_coupon_id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public Long getExpire_at() { return expire_at; }
    public void setExpire_at(Long expire_at) { this.expire_at = expire_at; }
    public String getStore_name() { return store_name; }
    public void setStore_name(String store_name) { this.store_name = store_name; }
    public String getStore_icon() { return store_icon; }
    public void setStore_icon(String store_icon) { this.store_icon = store_icon; }
    public String getStore_desc() { return store_desc; }
    public void setStore_desc(String store_desc) { this.store_desc = store_desc; }
    public String getStore_direct() { return store_direct; }
    public void setStore_direct(String store_direct) { this.store_direct = store_direct; }
}
