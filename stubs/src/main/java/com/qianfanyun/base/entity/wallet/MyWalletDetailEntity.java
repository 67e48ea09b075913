// Stand-in for an entity of the maker's base library (a plain data class, filled from JSON).
package com.qianfanyun.base.entity.wallet;

/** The wallet page: balance, gold, the entries it offers and a tip. */
public class MyWalletDetailEntity {

    public MyWalletDetailData data;

    public MyWalletDetailData getData() { return data; }
    public void setData(MyWalletDetailData data) { this.data = data; }

    public static class MyWalletDetailData {
        public String balance;
        public String gold;
        public String gold_name;
        public String gold_store_name;
        public String gold_url;
        public String store_url;
        public String record;
        public String encourage_coin;
        public String encourage_desc;
        public String encourage_transfer_url;
        public String tips;
        public int tips_type;
        public int buy_gold;
        public int cash;
        public int charge;
        public int show_store_entry;
        public int open_tbk;
        public String tbk_name;
        public String tbk_today_profit;
        public String tbk_url;

        public String getBalance() { return balance; }
        public String getGold() { return gold; }
        public String getGold_name() { return gold_name; }
        public String getGold_store_name() { return gold_store_name; }
        public String getGold_url() { return gold_url; }
        public String getStore_url() { return store_url; }
        public String getRecord() { return record; }
        public String getEncourage_coin() { return encourage_coin; }
        public String getEncourage_desc() { return encourage_desc; }
        public String getEncourage_transfer_url() { return encourage_transfer_url; }
        public String getTips() { return tips; }
        public int getTips_type() { return tips_type; }
        public int getBuy_gold() { return buy_gold; }
        public int getCash() { return cash; }
        public int getCharge() { return charge; }
        public int getShow_store_entry() { return show_store_entry; }
        public int getOpen_tbk() { return open_tbk; }
        public String getTbk_name() { return tbk_name; }
        public String getTbk_today_profit() { return tbk_today_profit; }
        public String getTbk_url() { return tbk_url; }
    }
}
