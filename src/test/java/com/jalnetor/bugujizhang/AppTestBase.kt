package com.jalnetor.bugujizhang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apistub.ApiServer
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.utils.getPrefString
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx

/** Starts the stub API server once per Robolectric sandbox and points the app's base URL at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        val baseUrl: String by lazy { ApiServer.start(0).also { System.setProperty("api.base.url", it) } }
    }

    /** LocalConfig keeps its prefs across tests: every test starts as a fresh install. */
    @Before
    fun startServer() {
        baseUrl
        LocalConfig.setFirstOpenApp(true)
    }

    fun token() = appCtx.getPrefString("userToken")

    /** Tourist login through LoginActivity; returns the server's user. */
    fun login(): ApiServer.User {
        val old = token()
        val a = launch(LoginActivity::class.java)
        a.binding.tongyi.isChecked = true
        a.binding.tvExperience.performClick()
        idleUntil { token().let { !it.isNullOrEmpty() && it != old } }
        return ApiServer.tokens[token()]!!
    }

    /** Runs the main looper until [done] holds, as replies from the server arrive. */
    fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(appCtx, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Launches the activity that [from] started last, checking it is a [cls]. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return launch(cls, intent)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every text a view tree shows, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
