package com.jalnetor.bugujizhang

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilsKtTest : AppTestBase() {
    /** DateTimeUtilsKt's main prints the first and last instant of the year two years on. */
    @Test
    fun dateTimeMainPrintsYearTwoOn() {
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true))
        try { com.jalnetor.bugujizhang.utils.main() } finally { System.setOut(old) }
        val y = LocalDate.now().year + 2
        assertEquals(listOf("$y-01-01 00:00:00.0", "$y-12-31 23:59:59.999", ""), out.toString().lines())
    }
}
