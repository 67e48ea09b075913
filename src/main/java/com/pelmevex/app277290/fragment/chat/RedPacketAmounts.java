package com.pelmevex.app277290.fragment.chat;

import java.math.BigDecimal;

/** The amount rules of a red packet: yuan with at most two decimals, at least 0.01 per share, at most 200 per share. */
public final class RedPacketAmounts {

    public static final BigDecimal MAX_PER_SHARE = new BigDecimal("200");
    public static final BigDecimal MIN_PER_SHARE = new BigDecimal("0.01");

    private RedPacketAmounts() {
    }

    /** The typed amount, or null when it is not a number with at most two decimals. */
    public static BigDecimal parse(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            return v.scale() > 2 ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The message to show, or null when the amount can be split into num shares. */
    public static String check(BigDecimal amount, int num) {
        if (amount == null || amount.signum() <= 0) return "请输入正确的金额";
        if (num < 1) return "请输入红包个数";
        BigDecimal shares = new BigDecimal(num);
        if (amount.compareTo(MIN_PER_SHARE.multiply(shares)) < 0) return "单个红包金额不能少于0.01元";
        if (amount.compareTo(MAX_PER_SHARE.multiply(shares)) > 0) return "单个红包金额不能超过200元";
        return null;
    }
}
