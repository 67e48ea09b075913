/*
 * Checks RedPacketAmounts: parse turns text into an amount or null, and check returns the first
 * error message for an amount and a packet count, or null when both pass.
 */
package com.pelmevex.app277290.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.math.BigDecimal;

/** The amount rules of the send forms. */
public class RedPacketAmountsTest {

    @Test
    public void amountRules() {
        assertNull(RedPacketAmounts.parse("abc"));
        // Three decimal places are refused, so amounts stay at whole fen.
        assertNull(RedPacketAmounts.parse("1.234"));
        assertEquals("请输入正确的金额", RedPacketAmounts.check(null, 1));
        assertEquals("请输入正确的金额", RedPacketAmounts.check(new BigDecimal("0"), 1));
        assertEquals("请输入红包个数", RedPacketAmounts.check(new BigDecimal("1"), 0));
        // 0.05 split over 6 packets is below 0.01 each, so the per-packet minimum fails.
        assertEquals("单个红包金额不能少于0.01元", RedPacketAmounts.check(new BigDecimal("0.05"), 6));
        // 400.01 over 2 is 200.005 each, just past the cap; 400.00 over 2 is exactly 200 and
        // passes.
        assertEquals("单个红包金额不能超过200元", RedPacketAmounts.check(new BigDecimal("400.01"), 2));
        assertNull(RedPacketAmounts.check(new BigDecimal("400.00"), 2));
        // Parse trims the spaces, and 0.06 over 6 is exactly the 0.01 minimum, so no message.
        assertNull(RedPacketAmounts.check(RedPacketAmounts.parse(" 0.06 "), 6));
    }
}
