// Stand-in for the app's backend: the wallet, red packets, coupons and new-user gift it keeps.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The signed-in account's money and what it sent, received and holds. Amounts are in cents. */
public final class WalletState {

    public long balanceCents;
    public long gold;
    public long encourageCents;
    public boolean payPasswordSet;
    /** Whether the site offers recharge, withdrawal, buying gold and the gold store entry. */
    public boolean chargeOpen = true;
    public boolean cashOpen = true;
    public boolean buyGoldOpen = true;
    public boolean storeEntryOpen = true;

    /** Balance (0), encourage coin (1) and gold (2) records, oldest first. */
    public final List<Map<String, Object>> assetRecords = new ArrayList<>();
    /** Rewards received, oldest first. */
    public final List<Map<String, Object>> rewards = new ArrayList<>();
    /** Share red packets received (type 1), oldest first. */
    public final List<Map<String, Object>> receivedShares = new ArrayList<>();
    /** Red packets created by sending, by order id; paid ones count as sent. */
    public final Map<Integer, SentPacket> orders = new LinkedHashMap<>();
    /** Brand (activity) red packets received, by id. */
    public final Map<Integer, BrandPacket> brandPackets = new LinkedHashMap<>();
    /** Coupons held, by user coupon id. */
    public final Map<Integer, Coupon> coupons = new LinkedHashMap<>();

    /** The gold mall page. */
    public String mallPath = "wap/gold-mall";

    public int nextId = 1;
    public long clock = 1_700_000_000L;

    public static final class SentPacket {
        public int orderId;
        public int targetType;
        public int targetId;
        public long amountCents;
        public int num;
        public String msg;
        public boolean paid;
        public long time;
    }

    public static final class BrandPacket {
        public int id;
        /** 4 waiting for the passphrase, 5 received, 7 expired. */
        public int status;
        public String passphrase;
        public String brandName;
        public String packetName;
        public String brandDesc;
        public long awardCents;
        public String link = "";
    }

    public static final class Coupon {
        public int id;
        /** 3: an online coupon used in the app at once; others are shown at the store. */
        public int type;
        public String name;
        public String remark;
        public String desc;
        public long expireAt;
        public String storeName;
        public String storeDesc;
        public String storeDirect;
        public boolean used;
    }

    /** Seconds of the server's clock; each call moves it on by a minute. */
    public long tick() {
        clock += 60;
        return clock;
    }

    public void addAssetRecord(int type, String title, long deltaCents, long afterCents) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.put("type", type);
        r.put("title", title);
        r.put("amount", (deltaCents < 0 ? "-" : "+") + WalletRoutes.yuan(Math.abs(deltaCents)));
        r.put("balance", "余额 " + WalletRoutes.yuan(afterCents));
        r.put("date", WalletRoutes.date(tick()));
        assetRecords.add(r);
    }

    public void addReward(String username, long cents, String desc, int sourceType, int sourceId, String sourceLink) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", nextId++);
        user.put("username", username);
        user.put("avatar", "");
        user.put("is_vip", 0);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.put("amount", "+" + WalletRoutes.yuan(cents));
        r.put("date", WalletRoutes.date(tick()));
        r.put("desc", desc);
        r.put("sourcetype", sourceType);
        r.put("sourceid", sourceId);
        r.put("sourcelink", sourceLink);
        r.put("user", user);
        rewards.add(r);
        balanceCents += cents;
        addAssetRecord(0, "收到打赏", cents, balanceCents);
    }

    public void receiveShare(String title, long cents) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.put("title", title);
        r.put("amount", WalletRoutes.yuan(cents));
        r.put("cents", cents);
        r.put("time", WalletRoutes.date(tick()));
        r.put("status_text", "已入账");
        receivedShares.add(r);
        balanceCents += cents;
        addAssetRecord(0, "领取分享红包", cents, balanceCents);
    }

    public BrandPacket addBrandPacket(String brandName, String packetName, long awardCents, String passphrase) {
        BrandPacket p = new BrandPacket();
        p.id = nextId++;
        p.brandName = brandName;
        p.packetName = packetName;
        p.brandDesc = brandName + "送你一个红包";
        p.awardCents = awardCents;
        p.passphrase = passphrase;
        p.status = passphrase == null ? 5 : 4;
        brandPackets.put(p.id, p);
        return p;
    }

    public Coupon addCoupon(int type, String name, String storeName, long expireAt) {
        Coupon c = new Coupon();
        c.id = nextId++;
        c.type = type;
        c.name = name;
        c.storeName = storeName;
        c.expireAt = expireAt;
        c.remark = "";
        c.desc = "";
        c.storeDesc = "";
        c.storeDirect = "";
        coupons.put(c.id, c);
        return c;
    }
}
