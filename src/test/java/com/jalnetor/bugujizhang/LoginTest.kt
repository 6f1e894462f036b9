/*
 * Drives the login flow under Robolectric against ApiServer's in-memory state. It covers the
 * first-open policy dialog, tourist, password and SMS login, and BaseUtil's reply rules. Every UI
 * test starts from loginScreen, which sets the first-open flag and then launches MainActivity, so
 * LoginActivity is reached the way the app reaches it. Asynchronous results are read back from
 * shared preferences, from ApiServer's maps or from the last toast, after idleUntil has waited for
 * the given condition.
 */
package com.jalnetor.bugujizhang

import android.os.Looper
import android.view.View
import apistub.ApiServer
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.login.AccountActivity
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.utils.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx

/** First-open policy, tourist, password and SMS login; the rules they rest on. */
class LoginTest : AppTestBase() {
    /**
     * The toast expected when login or tourist entry is tried while the agreement box is unticked.
     */
    private val agree = "请认真阅读用户协议和隐私政策并同意方可登录"

    private fun loginScreen(firstOpen: Boolean = false): LoginActivity {
        // The flag must be set before launch so the started screens see it; with true the policy
        // dialog appears over LoginActivity.
        LocalConfig.setFirstOpenApp(firstOpen)
        // With no saved token, MainActivity moves on to LoginActivity.
        return next(launch(MainActivity::class.java), LoginActivity::class.java)
    }

    /** Declining the policy closes the screen and keeps the flag; confirming clears it. */
    @Test fun firstOpenDeclineClosesConfirmClearsFlag() {
        val a = loginScreen(true)
        // Declining finishes the screen but leaves the flag set, so the dialog comes back on the
        // next launch.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negativeBtn).performClick()
        assertTrue(a.isFinishing)
        assertTrue(LocalConfig.isFirstOpenApp())
        // A second launch with the flag still set shows a fresh dialog, which getLatestDialog then
        // returns.
        val b = loginScreen(true)
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.positiveBtn).performClick()
        assertFalse(d.isShowing)
        assertFalse(b.isFinishing)
        assertFalse(LocalConfig.isFirstOpenApp())
    }

    /** Tourist login needs the agreement box, then saves this device's guest user and closes. */
    @Test fun touristLoginNeedsAgreementSavesUser() {
        val a = loginScreen()
        a.binding.tvExperience.performClick()
        // With the box unticked the click only shows the agreement toast and sends no request.
        assertEquals(agree, toast())
        // tongyi is the agreement box; one click ticks it.
        a.binding.tongyi.performClick()
        a.binding.tvExperience.performClick()
        idleUntil { a.isFinishing }
        // The token the app saved is looked up in the server's token map; the !! fails the test if
        // the app saved a token the server never issued.
        val u = ApiServer.tokens[appCtx.getPrefString("userToken")]!!
        // The server's guest user carries this device's id, so tourist login is tied to the
        // device.
        assertEquals(DeviceOnlyIdUtil.getOnlyID(a), u.did)
        assertEquals(u.id, appCtx.getPrefInt("userId"))
    }

    /** An account set in AccountActivity logs in with its password; a wrong one shows the server's message. */
    @Test fun passwordLoginWrongPasswordRefused() {
        // The nanoTime suffix keeps the account unique, since ApiServer keeps users between tests
        // and refuses an account that is already taken.
        val acc = "t1${System.nanoTime()}"
        // AccountActivity works on a logged-in user, so a fresh guest token is stored first.
        appCtx.putPrefString("userToken", newToken())
        val s = launch(AccountActivity::class.java)
        s.binding.accountText.setText(acc)
        s.binding.passwordText.setText("pw1")
        s.binding.passwordTwoText.setText("pw1")
        s.binding.accountCommit.performClick()
        idleUntil { s.isFinishing }
        // The token is dropped so MainActivity does not log in automatically and opens
        // LoginActivity instead.
        removePref(appCtx, "userToken")
        val a = loginScreen()
        with(a.binding) {
            tongyi.performClick()
            accountText.setText(acc)
            edittextPassword.setText("bad")
            btnLogin.performClick()
            // This is the message ApiServer returns with code 5102 when no user matches the
            // account and password.
            idleUntil { toast() == "账号或密码错误" }
            assertFalse(a.isFinishing)
            edittextPassword.setText("pw1")
            btnLogin.performClick()
        }
        idleUntil { a.isFinishing }
        assertEquals(acc, appCtx.getPrefString("userAccount"))
    }

    /** Get code starts the countdown, which ends once; a wrong code is refused, the sent one logs in. */
    @Test fun smsLoginWithCode() {
        // Eight random digits after 139 give an 11-digit number such as 13912345678, so codes from
        // other tests don't clash.
        val phone = "139" + (10000000..99999999).random()
        val a = loginScreen()
        with(a.binding) {
            tongyi.performClick()
            tvPin.performClick()
            phoneText.setText(phone)
            tvGetCode.performClick()
            idleUntil { ApiServer.smsCodes[phone] != null }
            // The countdown starts at 60, shows 59 one second later, and after 61 seconds in all
            // the label and the enabled state return.
            assertEquals("剩余60s", tvGetCode.text.toString())
            assertFalse(tvGetCode.isEnabled)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("剩余59s", tvGetCode.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            assertEquals("获取验证码", tvGetCode.text.toString())
            assertTrue(tvGetCode.isEnabled)
            // This can never match, because sendSms makes codes in 100000..999999.
            smsText.setText("000000")
            btnLogin.performClick()
            idleUntil { toast() == "验证码错误" }
            smsText.setText(ApiServer.smsCodes[phone])
            btnLogin.performClick()
        }
        idleUntil { a.isFinishing }
        assertEquals(phone, appCtx.getPrefString("userPhone"))
    }

    /** The agreement box gates login; regexPhone stops empty and badly prefixed phones before any request. */
    @Test fun agreementAndPhoneRules() {
        val a = loginScreen()
        with(a.binding) {
            btnLogin.performClick()
            assertEquals(agree, toast())
            tongyi.performClick()
            // tvPin switches the screen to SMS login.
            tvPin.performClick()
            tvGetCode.performClick()
            assertTrue(ShadowToast.showedToast("手机号不能为空"))
            // The first number has 11 digits but a 154 prefix, and the second has only 10 digits;
            // both must be refused on the device.
            for (p in listOf("15412345678", "1391234567")) {
                phoneText.setText(p)
                tvGetCode.performClick()
                assertEquals("请检查手机号是否正确", toast())
                btnLogin.performClick()
                // No code was stored for the number, which proves no request reached the server.
                assertFalse(p in ApiServer.smsCodes)
            }
            // The label is unchanged, so no countdown started for a refused number.
            assertEquals("获取验证码", tvGetCode.text.toString())
        }
    }

    /** isSuccess takes only code 1200; loadMsg drops the token on 5101, toasts the message, "" as 数据异常. */
    @Test fun serverReplyRules() {
        // This builds the smallest reply BaseUtil reads, with a code and a message of "m" plus the
        // code.
        fun body(code: Int) = """{"code":$code,"statusInfo":{"message":"m$code"}}"""
        assertFalse(BaseUtil.isSuccess(""))
        assertFalse(BaseUtil.isSuccess(null))
        assertFalse(BaseUtil.isSuccess(body(5102)))
        assertTrue(BaseUtil.isSuccess(body(1200)))
        appCtx.putPrefString("userToken", "x")
        // A code other than 5101, here 5102, toasts the message but keeps the token.
        BaseUtil.loadMsg(body(5102))
        assertEquals("m5102", toast())
        assertEquals("x", appCtx.getPrefString("userToken"))
        // Code 5101 both toasts the message and removes the saved token.
        BaseUtil.loadMsg(body(5101))
        assertEquals("m5101", toast())
        assertNull(appCtx.getPrefString("userToken"))
        BaseUtil.loadMsg("")
        assertEquals("数据异常", toast())
    }
}
