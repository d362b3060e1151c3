package com.prilelor.newenergyandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the wallet, refund and transaction screens rest on: masking, amounts typed in, yuan shown. */
@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {

    @Test
    fun bankCardIdCardNameAndPhoneAreMasked() {
        // The card keeps its first and last four digits around one masked group, so 16 digits
        // shrink to 14 characters. The 18-digit ID shows the first four, eight stars and the last
        // four. A two-character name gets a star inserted, a longer name keeps only its first and
        // last characters around one star, and the phone keeps its first three and last four
        // digits.
        assertEquals("6222 **** 2222", Utils.mixBank("6222000011112222"))
        assertEquals("3501********1234", Utils.mixIDCard("350102199001011234"))
        assertEquals("张*三", Utils.mixName("张三"))
        assertEquals("欧*娜", Utils.mixName("欧阳娜娜"))
        assertEquals("138****0001", Utils.mixPhone("13800000001"))
    }

    @Test
    fun onlyPlainDecimalsAreAmounts() {
        assertTrue(Utils.isDecimal("12.5"))
        assertTrue(Utils.isDecimal("0.5"))
        assertTrue(Utils.isDecimal("100"))
        // A leading zero before a digit, a trailing dot, letters and the empty string are all
        // rejected.
        assertFalse(Utils.isDecimal("01"))
        assertFalse(Utils.isDecimal("1."))
        assertFalse(Utils.isDecimal("abc"))
        assertFalse(Utils.isDecimal(""))
    }

    @Test
    fun standInBalancesShowInYuan() {
        // The seeded balance (58.6) and recharge-card balance (100.0) the stand-in returns.
        assertEquals("58.60", Utils.changeF2Y(58.6))
        assertEquals("100.00", Utils.changeF2Y(100.0))
    }
}
