// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.gold;

/** Whether a new user gets the welcome gift, with its amount text and the mall link. */
public class JudgeNewGiftEntity {

    public DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        public int is_new;
        public String gift_back_str;
        public String mall_url;

        public int getIs_new() { return is_new; }
        public void setIs_new(int is_new) { this.is_new = is_new; }
        public String getGift_back_str() { return gift_back_str; }
        public void setGift_back_str(String gift_back_str) { this.gift_back_str = gift_back_str; }
        public String getMall_url() { return mall_url; }
        public void setMall_url(String mall_url) { this.mall_url = mall_url; }
    }
}
