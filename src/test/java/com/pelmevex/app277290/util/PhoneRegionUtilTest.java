/*
 * Plain JUnit tests of PhoneRegionUtil. Codes 86 and 82, with or without "+", give length 11;
 * others, including the empty code, give 20. A number under 86 or 82 must be exactly 11 digits,
 * and under code 1 "555" passes while an empty number fails. emailRegex accepts a lowercase
 * address with a dotted domain and rejects uppercase letters and a domain without a dot.
 */
package com.pelmevex.app277290.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneRegionUtilTest {

    @Test
    public void lengthDependsOnRegion() {
        assertEquals(11, PhoneRegionUtil.getPhoneLength("+86"));
        assertEquals(11, PhoneRegionUtil.getPhoneLength("82"));
        assertEquals(20, PhoneRegionUtil.getPhoneLength("1"));
        assertEquals(20, PhoneRegionUtil.getPhoneLength(""));
    }

    @Test
    public void validPhoneNeedsExactLengthInChinaAndKorea() {
        assertTrue(PhoneRegionUtil.isValidPhone("+86", "13800138000"));
        // Ten digits under 86 fail, and twelve under 82 fail, because both codes need exactly 11.
        assertFalse(PhoneRegionUtil.isValidPhone("86", "1380013800"));
        assertFalse(PhoneRegionUtil.isValidPhone("82", "138001380001"));
        assertTrue(PhoneRegionUtil.isValidPhone("1", "555"));
        assertFalse(PhoneRegionUtil.isValidPhone("1", ""));
    }

    @Test
    public void emailMustBeLowercaseWithDottedDomain() {
        assertTrue("a.b+c@mail.example.com".matches(PhoneRegionUtil.emailRegex));
        assertFalse("A@example.com".matches(PhoneRegionUtil.emailRegex));
        assertFalse("a@localhost".matches(PhoneRegionUtil.emailRegex));
    }
}
