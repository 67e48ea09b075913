// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.packet;

import java.util.List;

/** One page of share red packets: received (type 1) or sent (type 2), with the total. */
public class RedPacketShareEntity {

    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public int type;
        public String total;
        public int count;
        public List<ListBean> list;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
    }

    public static class ListBean {
        public int id;
        public String title;
        public String amount;
        public String time;
        public String status_text;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getStatus_text() { return status_text; }
        public void setStatus_text(String status_text) { this.status_text = status_text; }
    }
}
