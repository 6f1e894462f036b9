/*
 * Converts amounts between fen as Long and two-decimal yuan strings, with a round-trip check that
 * prints mismatches.
 */
package com.jalnetor.bugujizhang.utils

import java.math.BigDecimal
import java.math.RoundingMode

object PriceUtils {

    fun toYuanTest() {
        // Covers 100001 values, from 1500000000 down to 1499900000 fen.
        for (i in 1500000000 downTo 1499900000) {
            testConvert(i.toLong())
        }
    }

    private fun testConvert(value: Long) {
        val valueStr = fen2yuan(value)
        val yuan2fen = yuanStr2Fen(valueStr)
        if (value != yuan2fen) {
            println(
                "fen " + value + " " +
                        "yuan str = " + valueStr + "  long  = " + yuan2fen +
                        "   equals?=" + (value == yuan2fen)
            )
        }
    }
    //元转分
    fun yuanStr2Fen(value: String): Long {
        // "12.34" becomes 12.34, then 1234.00, then 1234, and longValueExact throws
        // ArithmeticException if a fraction remains, as with "0.001".
        return value.toDouble().toBigDecimal().multiply(BigDecimal.valueOf(100)).longValueExact()
    }

    //保留2位小数
    fun fen2yuan(fen: Long?): String {
        // 1234 gives 12.34 and then "12.34", 5 gives "0.05", and a null fen throws.
        val yuan: Double = fen!!.toDouble() / 100.toDouble()
        return yuan.toBigDecimal().setScale(2,RoundingMode.HALF_UP).toPlainString()
    }
}
