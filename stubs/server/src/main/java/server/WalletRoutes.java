// Stand-in for the app's backend: the wallet, red packet, coupon and new-user gift routes.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Everything is computed from {@link WalletState} (the signed-in account's wallet). */
final class WalletRoutes {

    static final int RET_BAD_PARAM = 1;
    static final int RET_WRONG_CODE = 3;
    static final int RET_NOT_FOUND = 4;
    static final int RET_USED = 5;
    static final int PAGE_SIZE = 10;
    static final long MAX_PER_SHARE_CENTS = 20000;

    private WalletRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/wallet/detail", (req, st) -> detail(req, st));
        StandInServer.route("GET", "/v5_0/wallet/asset-records", (req, st) -> {
            int type = req.intOr("type", 0);
            List<Map<String, Object>> of = new ArrayList<>();
            for (Map<String, Object> r : st.wallet.assetRecords) {
                if (((Integer) r.get("type")) == type) of.add(r);
            }
            return page(of, req.intOr("page", 1));
        });
        StandInServer.route("GET", "/v5_0/wallet/reward-records", (req, st) -> page(st.wallet.rewards, req.intOr("page", 1)));
        StandInServer.route("POST", "/v5_0/pay/notify", (req, st) -> payNotify(req, st));
        StandInServer.route("GET", "/v5_0/redpacket/share-list", (req, st) -> shareList(req, st));
        StandInServer.route("GET", "/v5_0/redpacket/activities", (req, st) -> activities(st));
        StandInServer.route("POST", "/v5_0/redpacket/send", (req, st) -> send(req, st));
        StandInServer.route("POST", "/v5_0/redpacket/check-code", (req, st) -> checkCode(req, st));
        StandInServer.route("GET", "/v5_0/coupon/detail", (req, st) -> coupon(st, req.intOr("coupon_id", 0)));
        StandInServer.route("POST", "/v5_0/coupon/use", (req, st) -> useCoupon(req, st));
    }

    private static Map<String, Object> detail(ApiRequest req, State st) {
        WalletState w = st.wallet;
        Object goldName = st.settings.get("gold_name");
        String gold = goldName == null || goldName.toString().isEmpty() ? "金币" : goldName.toString();
        String site = req.siteUrl();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", yuan(w.balanceCents));
        m.put("gold", String.valueOf(w.gold));
        m.put("gold_name", gold);
        m.put("gold_store_name", gold + "商城");
        m.put("gold_url", site + "wap/gold-center");
        m.put("store_url", site + w.mallPath);
        m.put("record", site + "wap/consumption");
        m.put("encourage_coin", yuan(w.encourageCents));
        m.put("encourage_desc", "奖励金可在满1元后提现到余额");
        m.put("encourage_transfer_url", w.encourageCents >= 100 ? site + "wap/encourage-transfer" : "");
        State.User user = st.users.get(st.callerOrNull(req));
        if (user == null || user.phone.isEmpty()) {
            m.put("tips", "为保障资金安全，请先绑定手机号");
            m.put("tips_type", 1);
        } else if (!w.payPasswordSet) {
            m.put("tips", "您还未设置支付密码，去设置");
            m.put("tips_type", 2);
        } else {
            m.put("tips", "");
            m.put("tips_type", 0);
        }
        m.put("buy_gold", w.buyGoldOpen ? 1 : 0);
        m.put("cash", w.cashOpen ? 1 : 0);
        m.put("charge", w.chargeOpen ? 1 : 0);
        m.put("show_store_entry", w.storeEntryOpen ? 1 : 0);
        m.put("open_tbk", 0);
        return m;
    }

    private static Integer payNotify(ApiRequest req, State st) throws ApiException {
        int orderId = req.intOr("order_id", 0);
        WalletState.SentPacket p = st.wallet.orders.get(orderId);
        if (p == null) throw new ApiException(RET_NOT_FOUND, "订单不存在");
        if (req.intOr("result", 0) != 9000) throw new ApiException(RET_BAD_PARAM, "订单未支付");
        p.paid = true;
        p.time = st.wallet.tick();
        return orderId;
    }

    private static Map<String, Object> shareList(ApiRequest req, State st) throws ApiException {
        int type = req.intOr("type", 1);
        if (type != 1 && type != 2) throw new ApiException(RET_BAD_PARAM, "列表类型错误");
        List<Map<String, Object>> all = new ArrayList<>();
        long total = 0;
        if (type == 1) {
            for (Map<String, Object> r : st.wallet.receivedShares) {
                all.add(r);
                total += (Long) r.get("cents");
            }
        } else {
            for (WalletState.SentPacket p : st.wallet.orders.values()) {
                if (!p.paid) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", p.orderId);
                r.put("title", p.msg);
                r.put("amount", yuan(p.amountCents));
                r.put("time", date(p.time));
                r.put("status_text", p.num + "个红包");
                all.add(r);
                total += p.amountCents;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("total", yuan(total));
        m.put("count", all.size());
        m.put("list", page(all, req.intOr("page", 1)));
        return m;
    }

    private static List<Map<String, Object>> activities(State st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (WalletState.BrandPacket p : st.wallet.brandPackets.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("status", p.status);
            m.put("packetName", p.packetName);
            m.put("brand_name", p.brandName);
            m.put("brand_desc", p.brandDesc);
            m.put("custom_cover", 0);
            m.put("award_name", p.status == 4 ? "" : yuan(p.awardCents));
            m.put("award_name_unit", "元");
            m.put("award_desc", p.status == 4 ? "输入领奖暗号后领取" : "");
            m.put("link", p.link);
            out.add(m);
        }
        Collections.reverse(out);
        return out;
    }

    private static Integer send(ApiRequest req, State st) throws ApiException {
        int num = req.intOr("num", 0);
        long cents = cents(req.require("amount"));
        if (cents <= 0) throw new ApiException(RET_BAD_PARAM, "请输入正确的金额");
        if (num < 1) throw new ApiException(RET_BAD_PARAM, "请输入红包个数");
        if (cents < num) throw new ApiException(RET_BAD_PARAM, "单个红包金额不能少于0.01元");
        if (cents > MAX_PER_SHARE_CENTS * num) throw new ApiException(RET_BAD_PARAM, "单个红包金额不能超过200元");
        WalletState.SentPacket p = new WalletState.SentPacket();
        p.orderId = st.wallet.nextId++;
        p.targetType = req.intOr("target_type", 0);
        p.targetId = req.intOr("target_id", 0);
        p.amountCents = cents;
        p.num = num;
        p.msg = req.param("msg") == null || req.param("msg").isEmpty() ? "恭喜发财，大吉大利" : req.param("msg");
        st.wallet.orders.put(p.orderId, p);
        return p.orderId;
    }

    private static String checkCode(ApiRequest req, State st) throws ApiException {
        WalletState.BrandPacket p = st.wallet.brandPackets.get(req.intOr("id", 0));
        if (p == null) throw new ApiException(RET_NOT_FOUND, "红包不存在");
        if (p.status == 7) throw new ApiException(RET_USED, "红包已过期");
        if (!req.require("code").trim().equals(p.passphrase)) throw new ApiException(RET_WRONG_CODE, "暗号错误");
        if (p.status == 4) {
            p.status = 5;
            st.wallet.balanceCents += p.awardCents;
            st.wallet.addAssetRecord(0, p.brandName + "红包", p.awardCents, st.wallet.balanceCents);
        }
        return "验证成功";
    }

    private static Map<String, Object> coupon(State st, int id) throws ApiException {
        WalletState.Coupon c = st.wallet.coupons.get(id);
        if (c == null) throw new ApiException(RET_NOT_FOUND, "优惠券不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_coupon_id", c.id);
        m.put("type", c.type);
        m.put("name", c.name);
        m.put("remark", c.used ? "已使用" : c.remark);
        m.put("desc", c.desc);
        m.put("expire_at", c.expireAt);
        m.put("store_name", c.storeName);
        m.put("store_icon", "");
        m.put("store_desc", c.storeDesc);
        m.put("store_direct", c.storeDirect);
        return m;
    }

    private static Map<String, Object> useCoupon(ApiRequest req, State st) throws ApiException {
        WalletState.Coupon c = st.wallet.coupons.get(req.intOr("user_coupon_id", 0));
        if (c == null) throw new ApiException(RET_NOT_FOUND, "优惠券不存在");
        if (c.used) throw new ApiException(RET_USED, "该优惠券已使用");
        if (c.type != 3) throw new ApiException(RET_BAD_PARAM, "该优惠券需到店使用");
        c.used = true;
        return coupon(st, c.id);
    }

    static <T> List<T> page(List<T> oldestFirst, int page) {
        List<T> newest = new ArrayList<>(oldestFirst);
        Collections.reverse(newest);
        return Rows.page(newest, page, PAGE_SIZE);
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000));
    }

    private static long cents(String yuan) throws ApiException {
        try {
            return new java.math.BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new ApiException(RET_BAD_PARAM, "请输入正确的金额");
        }
    }
}
