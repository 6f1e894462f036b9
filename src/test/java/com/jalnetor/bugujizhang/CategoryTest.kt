/*
 * Robolectric tests of the category screens, built on BillTestBase. They open the category grid
 * from Main, switch between the expense and income tabs, post a bill through the add-bill dialog,
 * delete categories from the settings list and add a new one. Each time they check both the view
 * texts and the stub server's categories and bills. settle() follows every action that sends a
 * request, so the assertions see the replies.
 */
package com.jalnetor.bugujizhang

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiServer
import com.google.android.material.tabs.TabLayout
import com.jalnetor.bugujizhang.constant.LocalCategoryConfig
import com.jalnetor.bugujizhang.ui.category.CategoryActivity
import com.jalnetor.bugujizhang.ui.category.setting.AddCategoryActivity
import com.jalnetor.bugujizhang.ui.category.setting.CategorySettingActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class CategoryTest : BillTestBase() {
    /**
     * Names of this user's categories of one type, in server order; these tests use type 1 for
     * expense and type 2 for income.
     */
    private fun categories(type: Int) = ApiServer.categories.filter { it.uid == user.id && it.type == type }.map { it.name }

    /** + → CategoryActivity, 收入 tab, 工资 → AddBillHistoryDialog → the bill is on the server and in Main's list and totals. */
    @Test
    fun addBillThroughCategoryGrid() {
        user = login()
        val c = main()
        val m = c.get()
        m.findViewById<View>(R.id.add_bill_btn).performClick()
        // Main is paused while the category screen is on top, so resuming it later refreshes its
        // month data.
        c.pause()
        val a = next(m, CategoryActivity::class.java)
        settle()
        val tabs = a.findViewById<TabLayout>(R.id.tl_table)
        assertEquals(listOf("支出", "收入"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // The default expense categories, followed by the trailing 设置 entry that opens the
        // settings screen.
        assertEquals(listOf("餐饮", "交通", "购物", "娱乐", "设置"), texts(page(a.supportFragmentManager)))
        tabs.getTabAt(1)!!.select()
        settle()
        val grid = page(a.supportFragmentManager)
        assertEquals(listOf("工资", "奖金", "设置"), texts(grid))
        (find(grid, "工资")!!.parent as View).performClick()
        val d = ShadowDialog.getLatestDialog()
        // 1234.5 yuan must reach the server as 123450 fen.
        d.findViewById<EditText>(R.id.priceText).setText("1234.5")
        d.findViewById<EditText>(R.id.noteText).setText("年终")
        d.findViewById<View>(R.id.confirmBtn).performClick()
        settle()
        // A successful post finishes the category activity.
        assertTrue(a.isFinishing)
        val b = mine().single()
        assertEquals(listOf("工资", 123450L, "年终", LocalDate.now()), listOf(b.category.name, b.price, b.note, b.time))
        c.resume()
        settle()
        assertEquals("1234.50", tv(m, R.id.incomeText))
        // After resume, Main's list shows the date, the day's income label and total, and then the
        // bill's note and amount.
        assertEquals(listOf("${LocalDate.now()}", "收入：", "1234.50", "年终", "1234.50"), texts(m.findViewById(R.id.bill_history)))
    }

    /** The grid (restored after a recreate) → 设置 → CategorySettingActivity lists each type; each delete, two at once too, removes its own row and the server's category. */
    @Test
    fun categorySettingsListAndDelete() {
        user = login()
        // recreate() checks that the grid pages come back after the activity is rebuilt.
        val a = Robolectric.buildActivity(CategoryActivity::class.java).setup().recreate().get()
        settle()
        (find(page(a.supportFragmentManager), "设置")!!.parent as View).performClick()
        val s = next(a, CategorySettingActivity::class.java)
        settle()
        val list = s.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("餐饮", "交通", "购物", "娱乐"), texts(list))
        // Both deletes are clicked before settling, so the two requests are in flight together and
        // each must still remove its own row.
        for (n in listOf("交通", "购物")) (find(list, n)!!.parent as View).findViewById<View>(R.id.delCategoryBtn).performClick()
        settle()
        assertEquals(listOf("餐饮", "娱乐"), texts(list))
        assertEquals(listOf("餐饮", "娱乐"), categories(1))
        // tab_right switches the list to the income categories.
        s.findViewById<View>(R.id.tab_right).performClick()
        settle()
        assertEquals(listOf("工资", "奖金"), texts(list))
        (find(list, "奖金")!!.parent as View).findViewById<View>(R.id.delCategoryBtn).performClick()
        settle()
        assertEquals(listOf("工资"), texts(list))
        assertEquals(listOf("工资"), categories(2))
    }

    /** AddCategoryActivity refuses no icon, an empty name and a name over 4 without sending; then adds it and the list shows it. */
    @Test
    fun addCategoryRefusalsThenAdds() {
        user = login()
        val c = Robolectric.buildActivity(CategorySettingActivity::class.java).setup()
        val s = c.get()
        s.findViewById<View>(R.id.tab_right).performClick()
        // Add is pressed while on the income tab, so the new screen is for an income type.
        s.findViewById<View>(R.id.add_category_btn).performClick()
        c.pause()
        val a = next(s, AddCategoryActivity::class.java)
        assertEquals("新增收入类型", tv(a, R.id.title_bar))
        val name = a.findViewById<EditText>(R.id.category_name)
        // Types the name, presses finish, waits for replies and returns the latest toast.
        fun finish(n: String): String? {
            name.setText(n)
            a.findViewById<View>(R.id.finish_btn).performClick()
            settle()
            return toast()
        }
        // The icon check comes before the name check, so a valid name with no icon is still
        // refused.
        assertEquals("未选择记账类型图标", finish("红包"))
        val groups = a.findViewById<RecyclerView>(R.id.recyclerView)
        // The second group's icon list; picking its third icon matches
        // LocalCategoryConfig.list[1].list[2] below.
        val icons = groups.getChildAt(1).findViewById<RecyclerView>(R.id.recyclerView)
        icons.getChildAt(2).performClick()
        assertEquals("记账类型不能为空,请重新填写", finish(""))
        // Five characters exceed the limit of 4, while 年终奖金, with exactly 4, passes below.
        assertEquals("类型名称长度超过4", finish("年终奖金额"))
        // The refused attempts sent nothing, so the server still has only the two defaults.
        assertEquals(listOf("工资", "奖金"), categories(2))
        finish("年终奖金")
        assertTrue(a.isFinishing)
        val added = ApiServer.categories.last { it.uid == user.id }
        assertEquals(listOf(2, "年终奖金", LocalCategoryConfig.list[1].list[2].icon), listOf(added.type, added.name, added.icon))
        c.resume()
        settle()
        assertEquals(listOf("工资", "奖金", "年终奖金"), texts(s.findViewById(R.id.recyclerView)))
    }
}
