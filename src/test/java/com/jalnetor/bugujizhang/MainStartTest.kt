package com.jalnetor.bugujizhang

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import apistub.ApiServer
import com.jalnetor.bugujizhang.bean.UserDataBean
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.SplashActivity
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.utils.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx

/** A new guest user on the server, made through OkgoUtil's tourist login; returns its token. */
fun AppTestBase.newToken(): String {
    var body: String? = null
    OkgoUtil.getInstance()!!.postSendMsg(ConstantsK.touristLogin, mapOf("did" to "t1-${System.nanoTime()}")) { r, _ -> body = r.body() }
    idleUntil { body != null }
    return GsonUtil.GsonToBean(AesUtils.getDecrypt(body), UserDataBean::class.java).token!!
}

/** Start through the splash's ad path, automatic login, the main tabs. */
class MainStartTest : AppTestBase() {
    /** With isAdv "1" and not a first open: the splash asks for an ad, has none, goes on to Main, which saves get_config. */
    @Test fun adPathReachesMainWhichSavesConfig() {
        val old = ApiServer.config
        ApiServer.config = mapOf("isAdv" to "0", "configCsjAppId" to "app1", "configCsjAdvId" to "adv1")
        try {
            appCtx.putPrefString("isAdv", "1")
            LocalConfig.setFirstOpenApp(false)
            val splash = launch(SplashActivity::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(splash.binding.log.text.contains("全部请求失败了"))
            assertNull(shadowOf(splash).peekNextStartedActivity())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(splash.isFinishing)
            next(splash, MainActivity::class.java)
            idleUntil { appCtx.getPrefString("isAdv") == "0" }
            assertEquals("app1", appCtx.getPrefString("configCsjAppId"))
            assertEquals("adv1", appCtx.getPrefString("configCsjAdvId"))
        } finally {
            ApiServer.config = old
        }
    }

    /** A saved token logs in at Main's start and the user is saved; a refused one opens LoginActivity. */
    @Test fun autoLoginSavesUserRefusedTokenOpensLogin() {
        LocalConfig.setFirstOpenApp(false)
        val token = newToken()
        val user = ApiServer.tokens[token]!!
        appCtx.putPrefString("userToken", token)
        val main = launch(MainActivity::class.java)
        idleUntil { appCtx.getPrefInt("userId") == user.id }
        assertEquals(user.nickname, appCtx.getPrefString("userNickName"))
        assertNull(shadowOf(main).peekNextStartedActivity())
        appCtx.putPrefString("userToken", "refused")
        val again = launch(MainActivity::class.java)
        idleUntil { shadowOf(again).peekNextStartedActivity() != null }
        next(again, LoginActivity::class.java)
    }

    /** The bottom navigation switches pages; back twice within 2 s moves the task back. */
    @Test fun tabsSwitchPagesBackTwiceLeaves() {
        val main = launch(MainActivity::class.java)
        with(main.binding) {
            for ((id, page) in listOf(R.id.menu_chart to 1, R.id.menu_us to 2, R.id.menu_detail to 0)) {
                bottomNavigationView.findViewById<View>(id).performClick()
                assertEquals(page, viewPagerMain.currentItem)
                assertTrue(bottomNavigationView.menu.findItem(id).isChecked)
            }
        }
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        assertEquals("再按一次退出", toast())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        back()
        assertTrue(shadowOf(main).isTaskMovedToBack)
    }
}
