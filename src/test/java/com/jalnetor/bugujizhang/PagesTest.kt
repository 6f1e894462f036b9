/*
 * Checks that each entry that opens a web page starts WebViewActivity with the expected title and
 * URL. web clicks a button, takes the WebViewActivity that was started and pairs its title text
 * with the URL its WebView last loaded. The second test checks the case where no URL is given.
 */
package com.jalnetor.bugujizhang

import android.app.Activity
import android.view.View
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.ui.WebViewActivity
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.ui.us.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PagesTest : UserTestBase() {
    private fun web(from: Activity, btn: Int) = from.findViewById<View>(btn).performClick().let {
        next(from, WebViewActivity::class.java).binding.let { it.titleText.text.toString() to shadowOf(it.webView).lastLoadedUrl }
    }

    /** Help (Me tab), About's three entries and the login privacy link open WebViewActivity with title and URL. */
    @Test
    fun pagesOpenWithTitleAndUrl() {
        val m = me()
        val pages = mutableListOf(web(m, R.id.help_btn))
        m.findViewById<View>(R.id.about_btn).performClick()
        val a = next(m, AboutActivity::class.java)
        pages += listOf(R.id.privacy_agreement_btn, R.id.user_detail_list_btn, R.id.other_detail_list_btn).map { web(a, it) }
        pages += web(launch(LoginActivity::class.java), R.id.tv_privacy)
        // The privacy agreement appears twice because About's entry and the login screen's link
        // both load supportPrivacyAgreement.
        assertEquals(listOf("帮助" to ConstantsK.supportNoviceHelp, "隐私协议" to ConstantsK.supportPrivacyAgreement,
            "个人信息明示清单" to ConstantsK.supportUserDetailList, "第三方信息共享清单" to ConstantsK.supportOtherDetailList,
            "隐私协议" to ConstantsK.supportPrivacyAgreement), pages)
    }

    /** WebViewActivity without a URL loads nothing and says so. */
    @Test
    fun webViewWithoutUrlSaysSo() {
        val w = launch(WebViewActivity::class.java)
        assertEquals("未获取到url地址", toast())
        // No URL was loaded, so the WebView's last loaded URL stays null.
        assertEquals(null, shadowOf(w.binding.webView).lastLoadedUrl)
    }
}
