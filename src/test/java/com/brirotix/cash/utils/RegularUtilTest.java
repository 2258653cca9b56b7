package com.brirotix.cash.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegularUtilTest {

    @Test
    public void passwordNeedsLettersAndDigits() {
        assertTrue(RegularUtil.isPassword("abcd1234"));
        assertFalse(RegularUtil.isPassword("abcdefgh"));
        assertFalse(RegularUtil.isPassword("12345678"));
        assertFalse(RegularUtil.isPassword("abcd 1234"));
    }

    @Test
    public void idNumberChecksDateAndCheckDigit() {
        assertTrue(RegularUtil.isLegalId("11010519491231002X"));
        assertTrue(RegularUtil.isLegalId("11010519491231002x"));
        assertFalse(RegularUtil.isLegalId("110105194912310021"));
        assertFalse(RegularUtil.isLegalId("110105194913310029"));
        assertTrue(RegularUtil.isLegalId("110105491231002"));
    }

    @Test
    public void datesAndChinaMobiles() {
        assertTrue(RegularUtil.isIdCardDate("2015-01-31"));
        assertFalse(RegularUtil.isIdCardDate("2015-02-30"));
        assertFalse(RegularUtil.isIdCardDate("20150131"));
        assertTrue(RegularUtil.isChinaPhoneNumber("13812345678"));
        assertFalse(RegularUtil.isChinaPhoneNumber("12812345678"));
        assertFalse(RegularUtil.isChinaPhoneNumber("491761234567"));
    }
}
