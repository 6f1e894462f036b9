/*
 * Checks the Me tab against ApiServer. UserTestBase gives the account tests two helpers: call
 * posts through OkgoUtil and waits for the reply body, and me opens MainActivity on the Me tab.
 * MeTest seeds bills through call and then reads the tab's views. It also checks LevelSign's
 * colour bands and sends feedback from the tab.
 */
package com.jalnetor.bugujizhang

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import apistub.ApiServer
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.ui.us.FeedbackActivity
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.widget.LevelSign
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import splitties.init.appCtx

/** Steps shared by the account tests: a post through OkgoUtil, the Me tab. */
abstract class UserTestBase : AppTestBase() {
    /**
     * This blocks the test until PostCallBack delivers the body; a failed request would leave body
     * null and time out in idleUntil.
     */
    fun call(url: String, map: Map<String, String> = mapOf()): String {
        var body: String? = null
        OkgoUtil.getInstance()!!.post(url, map, PostCallBack { r, _ -> body = r!!.body() })
        idleUntil { body != null }
        return body!!
    }

    /**
     * Selecting the menu item switches the main pager to the Me page.
     */
    fun me() = launch(MainActivity::class.java).also { it.binding.bottomNavigationView.selectedItemId = R.id.menu_us }
}

class MeTest : UserTestBase() {
    /** The Me tab shows the user, level, experience and counters from a2/us/info. */
    @Test
    fun meTabShowsUserFromServer() {
        val u = login()
        // The user's first category comes from the defaults newUser creates for every new user.
        val cid = ApiServer.categories.first { it.uid == u.id }.id
        // There are four bills, two today, one yesterday and one three days back. That gives 4×10
        // = 40 exp, level 40/100+1 = 1 with target 100, a streak of 2 (today and yesterday), and 3
        // distinct days.
        listOf(0L, 0, 1, 3).forEach {
            call(ConstantsK.postBillHistory, mapOf("cid" to "$cid", "price" to "100", "time" to "${LocalDate.now().minusDays(it)}"))
        }
        val m = me()
        fun t(id: Int) = m.findViewById<TextView>(id).text.toString()
        idleUntil { t(R.id.user_bill_num) == "4" }
        assertEquals(listOf(u.nickname, "Lv.1", "40/100", "2", "3"),
            listOf(R.id.me_user_name, R.id.btn_level_text, R.id.me_exp_pro, R.id.user_con_num, R.id.user_bill_day_num).map(::t))
        val bar = m.findViewById<ProgressBar>(R.id.me_exp_progressbar)
        // The bar's max is the level target and its secondary progress is the current exp.
        assertEquals(100 to 40, bar.max to bar.secondaryProgress)
        assertEquals(m.getColor(R.color.level_1_3), (m.findViewById<View>(R.id.btn_level).background as ColorDrawable).color)
    }

    /** LevelSign colours levels 1..21 in bands of three. */
    @Test
    fun levelSignColourBands() {
        val s = LevelSign(appCtx)
        val bands = listOf(R.color.level_1_3, R.color.level_4_6, R.color.level_7_9, R.color.level_10_12,
            R.color.level_13_15, R.color.level_16_18, R.color.level_19_21).map(appCtx::getColor)
        for (lv in 1..21) {
            s.setLevel(lv)
            // The band index is (lv-1)/3; for example Lv.4 gives index 1 (level_4_6) and Lv.21
            // gives index 6 (level_19_21).
            assertEquals("Lv.$lv", bands[(lv - 1) / 3], (s.findViewById<View>(R.id.btn_level).background as ColorDrawable).color)
        }
    }

    /** Feedback from the Me tab is kept by the server, then 提交成功 and the screen closes. */
    @Test
    fun feedbackIsSubmitted() {
        val u = login()
        val m = me()
        m.findViewById<View>(R.id.feedback_btn).performClick()
        val f = next(m, FeedbackActivity::class.java)
        f.binding.feedbackText.setText("希望加上预算")
        f.binding.submitBtn.performClick()
        idleUntil { f.isFinishing }
        assertEquals("提交成功", toast())
        // The server stores feedback as a (user id, text) pair.
        assertTrue(u.id to "希望加上预算" in ApiServer.feedback)
    }
}
