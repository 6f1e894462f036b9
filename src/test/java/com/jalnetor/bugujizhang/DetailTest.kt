/*
 * Shared steps for the bill tests, plus Robolectric tests of Main's detail list. BillTestBase adds
 * bills straight to the stub server for the logged-in user and waits until OkHttp has no calls and
 * the main looper is idle. DetailTest checks month totals, grouping by day, the month picker, pull
 * to refresh, deletion by long-press, and PriceUtils' fen and yuan conversions.
 */
package com.jalnetor.bugujizhang

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apistub.ApiServer
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.utils.PriceUtils
import com.lzy.okgo.OkGo
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Shared steps: the user's bills on the server, waiting for every reply. */
abstract class BillTestBase : AppTestBase() {
    /**
     * Must be set, usually from login(), before cat, bill or mine are used.
     */
    lateinit var user: ApiServer.User
    /**
     * The first day of the current month, used as the default bill date so that bills fall in the
     * month Main opens on.
     */
    val d1: LocalDate = LocalDate.now().withDayOfMonth(1)

    /**
     * Throws NoSuchElementException if this user has no category with that name.
     */
    fun cat(name: String) = ApiServer.categories.first { it.uid == user.id && it.name == name }

    /**
     * Adds a bill to the server directly, without any request; ids come from the companion
     * counter.
     */
    fun bill(c: String, fen: Long, day: LocalDate = d1, note: String = "") =
        ApiServer.Bill(++ids, user.id, cat(c), fen, note, day).also { ApiServer.bills += it }

    fun mine() = ApiServer.bills.filter { it.uid == user.id }

    /**
     * Both conditions are checked together, because a finished call posts its callback to the
     * looper and a looper task can start a new call.
     */
    fun settle() = idleUntil {
        OkGo.getInstance().okHttpClient.dispatcher.run { runningCallsCount() + queuedCallsCount() } == 0 &&
            shadowOf(Looper.getMainLooper()).isIdle
    }

    /**
     * Returns the controller rather than the activity, so that callers can pause and resume Main.
     */
    fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

    fun tv(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun tv(a: Activity, id: Int) = tv(a.window.decorView, id)

    /** The view showing [t] in [v]'s tree. */
    fun find(v: View, t: String): View? = if (v is TextView && v.text.toString() == t) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), t) } }

    /** The view of the page a FragmentStatePagerAdapter shows. */
    @Suppress("DEPRECATION")
    fun page(fm: FragmentManager) = fm.fragments.first { it.userVisibleHint && it.view != null }.requireView()

    /**
     * Kept in the companion, so ids keep rising across test instances in the same process.
     */
    companion object { var ids = 9_000_000 }
}

class DetailTest : BillTestBase() {
    /**
     * Two expenses on the first of the month and one income on the next day: 12.50 + 3.00 of
     * expense and 5000.00 of income.
     */
    private fun seed() {
        user = login()
        bill("餐饮", 1250, note = "午饭")
        bill("交通", 300)
        bill("工资", 500000, d1.plusDays(1))
    }

    private fun deleteRow(m: MainActivity, name: String) {
        find(m.findViewById(R.id.bill_history), name)!!.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the delete item, the same call a tap on 删除
        // makes.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.delete))
        settle()
    }

    /** Month totals, bills by day, month picker, pull to refresh. */
    @Test
    fun detailShowsMonthByDayPicksMonthAndRefreshes() {
        seed()
        val old = d1.minusMonths(2)
        // A bill two months back stays out of the current month's totals.
        bill("购物", 999, old)
        val m = main().get()
        assertEquals(listOf("5000.00", "15.50"), listOf(tv(m, R.id.incomeText), tv(m, R.id.expenditureText)))
        // Days are listed newest first, a day with only income shows one label, and expense
        // amounts carry a minus sign.
        assertEquals(listOf("${d1.plusDays(1)}", "收入：", "5000.00", "工资", "5000.00", "$d1", "支出：", "15.50", "交通", "-3.00", "午饭", "-12.50"),
            texts(m.findViewById(R.id.bill_history)))

        m.findViewById<View>(R.id.dateLinearLayout).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(old.year, old.monthValue - 1, 5); getButton(BUTTON_POSITIVE).performClick() }
        settle()
        assertEquals(listOf("${old.year}年", "%02d".format(old.monthValue), "0.00", "9.99"),
            listOf(tv(m, R.id.yearDateText), tv(m, R.id.monthDateText), tv(m, R.id.incomeText), tv(m, R.id.expenditureText)))
        assertEquals(listOf("$old", "支出：", "9.99", "购物", "-9.99"), texts(m.findViewById(R.id.bill_history)))

        // This bill is added after loading, so it appears only after the refresh.
        bill("奖金", 2000, old, "红包")
        val swipe = m.findViewById<SwipeRefreshLayout>(R.id.down_load_update)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        assertEquals("20.00", tv(m, R.id.incomeText))
        // A day with both income and expense shows both labels and totals before its bills.
        assertEquals(listOf("$old", "收入：", "20.00", "支出：", "9.99", "红包", "20.00", "购物", "-9.99"), texts(m.findViewById(R.id.bill_history)))
    }

    /** Long-press → 删除 lowers the day and month expenditure and deletes the bill on the server. */
    @Test
    fun deleteBillLowersTotals() {
        seed()
        val m = main().get()
        deleteRow(m, "交通")
        assertEquals("12.50", tv(m, R.id.expenditureText))
        // drop(5) skips the next day's income section: its date, label, total, category and
        // amount.
        assertEquals(listOf("$d1", "支出：", "12.50", "午饭", "-12.50"), texts(m.findViewById(R.id.bill_history)).drop(5))
        // Each bill is named by its note, or by its category when the note is empty.
        assertEquals(listOf("午饭", "工资"), mine().map { it.note.ifEmpty { it.category.name } })
    }

    /** Deleting an income (type 2) lowers the month income; a day total reaching 0 hides its section. */
    @Test
    fun deleteIncomeHidesEmptyDayTotal() {
        seed()
        val m = main().get()
        deleteRow(m, "工资")
        assertEquals(listOf("0.00", "15.50"), listOf(tv(m, R.id.incomeText), tv(m, R.id.expenditureText)))
        // The next day keeps only its date, with no total section, and the first day's date
        // follows at once.
        assertEquals(listOf("${d1.plusDays(1)}", "$d1"), texts(m.findViewById(R.id.bill_history)).take(2))
        assertFalse(mine().any { it.category.type == 2 })
    }

    /** PriceUtils: fen shown as yuan with two decimals; yuan text back to fen, more than two decimals refused. */
    @Test
    fun priceUtilsFenYuan() {
        assertEquals(listOf("123.45", "0.05", "-3.00"), listOf(12345L, 5L, -300L).map { PriceUtils.fen2yuan(it) })
        // 12.5 yuan is 1250 fen, with no rounding.
        assertEquals(listOf(1250L, 1L, 100000L), listOf("12.5", "0.01", "1000").map { PriceUtils.yuanStr2Fen(it) })
        // A third decimal throws instead of rounding; the add-bill dialog turns this exception
        // into a toast.
        assertThrows(ArithmeticException::class.java) { PriceUtils.yuanStr2Fen("1.005") }
    }
}
