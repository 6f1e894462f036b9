/*
 * Robolectric tests of the chart tab. Bills go straight into the stub server, Main's bottom
 * navigation opens ChartFragment, and the shown page's chart model, ranking rows and total are
 * compared with expected week, month and year values for expense and income. A second test checks
 * DateTimeUtils' period bounds directly, along with the formatting of the ranking's share text.
 */
package com.jalnetor.bugujizhang

import android.view.View
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnetor.bugujizhang.bean.ChartCategoryListBean
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.ui.main.chart.ChartFragment
import com.jalnetor.bugujizhang.ui.main.chart.detail.ChartDetailFragment
import com.jalnetor.bugujizhang.utils.DateTimeUtils
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Charts and the rules under them, on a phone-sized screen so the ranking list gets room below the chart. */
@Config(qualifiers = "w360dp-h800dp")
class ChartTest : BillTestBase() {
    private val today = LocalDate.now()

    private fun chart(m: MainActivity): ChartFragment {
        // Selecting the chart item adds the fragment, which is then found by type.
        m.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.menu_chart
        settle()
        return m.supportFragmentManager.fragments.first { it is ChartFragment } as ChartFragment
    }

    /** The shown page: x-axis labels, points, ranking rows (name, share, price) and total. */
    private fun shown(f: ChartFragment): List<Any> {
        val p = page(f.childFragmentManager)
        val model = p.findViewById<AAChartView>(R.id.aa_chart_view).aaChartModel!!
        // Pairs each x label with its value and keeps only non-zero points, so only periods with
        // bills appear.
        val pts = model.categories!!.zip(model.series!![0].data!!).filter { it.second != 0f }
        return listOf(model.categories!!.toList(), pts, texts(p.findViewById(R.id.recyclerView)), tv(p, R.id.total_price))
    }

    /**
     * An MM-dd label for every day from start to end inclusive; a Monday through the following
     * Sunday gives seven labels.
     */
    private fun days(from: LocalDate, to: LocalDate) = generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.map { "$it".substring(5) }.toList()

    /** Week / month / year pages with line points and ranking; 支出 / 收入 switch. */
    @Test
    fun chartPeriodsTypesPointsAndRanking() {
        user = login()
        bill("餐饮", 7500, today)
        bill("交通", 2500, today)
        // Expenses of 7500 and 2500 fen give 75.0% and 25.0% shares and a total of 100.00; this
        // income stays out of the expense view.
        bill("工资", 100000, today)
        val f = chart(main().get())
        val v = f.requireView()
        val mon = today.with(DayOfWeek.MONDAY)
        val md = "$today".substring(5)
        assertEquals("本周", texts(v.findViewById(R.id.tl_table))[4])
        assertEquals(listOf(days(mon, mon.plusDays(6)), listOf(md to 100f), listOf("餐饮", "75.0%", "75.00", "交通", "25.0%", "25.00"), "100.00"), shown(f))

        v.findViewById<View>(R.id.title).performClick()
        // The title opens a dialog whose income button switches the type.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.incomeBtn).performClick()
        settle()
        assertEquals("收入", tv(v, R.id.title_text))
        assertEquals("收入排行榜", tv(page(f.childFragmentManager), R.id.income_or_expenditure_text))
        // drop(1) skips the x labels, which switching the type leaves unchanged.
        assertEquals(listOf(listOf(md to 1000f), listOf("工资", "100.0%", "1000.00"), "1000.00"), shown(f).drop(1))

        v.findViewById<View>(R.id.tab_middle).performClick()
        settle()
        assertEquals("本月", texts(v.findViewById(R.id.tl_table))[3])
        assertEquals(listOf(days(today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())), listOf(md to 1000f), listOf("工资", "100.0%", "1000.00"), "1000.00"), shown(f))

        v.findViewById<View>(R.id.tab_right).performClick()
        settle()
        assertEquals(listOf("上年度", "本年度", "下年度"), texts(v.findViewById(R.id.tl_table)))
        // The year page has one label per month, and the bill's point sits on its yyyy-MM label.
        assertEquals(listOf((1..12).map { "${today.year}-%02d".format(it) }, listOf("$today".take(7) to 1000f), listOf("工资", "100.0%", "1000.00"), "1000.00"), shown(f))
    }

    /** DateTimeUtils' bounds as ChartFragment sends them, and the ranking's share text cut to 5 characters. */
    @Test
    fun periodBoundsAndShareText() {
        fun s(d: LocalDate) = "$d 00:00:00"
        fun e(d: LocalDate) = "$d 23:59:59"
        val mon = today.with(DayOfWeek.MONDAY)
        // Offsets -1, 0 and 1 give last, this and next week, each running from Monday 00:00:00 to
        // Sunday 23:59:59.
        for (w in listOf(-1, 0, 1)) assertEquals(listOf(s(mon.plusWeeks(w.toLong())), e(mon.plusWeeks(w.toLong()).plusDays(6))),
            listOf(DateTimeUtils.dateFormat(DateTimeUtils.beginDayOfLastWeek(w)), DateTimeUtils.dateFormat(DateTimeUtils.endDayOfLastWeek(w))))
        // Month offsets of -3, 0 and 3 each run from the first day to that month's last day.
        for (n in listOf(-3, 0, 3)) today.withDayOfMonth(1).plusMonths(n.toLong()).let {
            assertEquals(listOf(s(it), e(it.withDayOfMonth(it.lengthOfMonth()))), listOf(DateTimeUtils.beginDayOfLastMonth(n), DateTimeUtils.endDayOfLastMonth(n)))
        }
        assertEquals(listOf("${today.year - 1}-01-01 00:00:00", "${today.year - 1}-12-31 23:59:59"), listOf(DateTimeUtils.beginDayOfYear(-1), DateTimeUtils.endDayOfYear(-1)))

        user = login()
        val f = chart(main().get())
        // The visible detail page is the one whose ranking list is fed directly.
        val d = f.childFragmentManager.fragments.first { it.userVisibleHint } as ChartDetailFragment
        d.setCategoryList(listOf("0.123456", "0.5", "1").map { ChartCategoryListBean.Category().apply { name = it; icon = ""; price = "1"; proportion = it; percentage = "1" } }.toMutableList())
        settle()
        // Each row shows the name, share and price. The share is the proportion times 100, cut to
        // 5 characters, so 0.123456 becomes 12.34% rather than 12.35%, and 0.5 becomes 50.0%.
        assertEquals(listOf("0.123456", "12.34%", "1", "0.5", "50.0%", "1", "1", "100.0%", "1"), texts(d.requireView().findViewById(R.id.recyclerView)))
    }
}
