/*
 * Robolectric tests of the account screens against the stub API server. Each test logs in as a
 * tourist, drives the real activities by clicking and typing, waits for server replies, and then
 * checks the server's user record, the saved preferences and what the screens show. Together they
 * cover editing the nickname, gender, account and password; binding a phone by SMS code and
 * logging in with it; and logout and cancellation ending the token.
 */
package com.jalnetor.bugujizhang

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import apistub.ApiServer
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.ui.login.AccountActivity
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.ui.us.AccountSettingActivity
import com.jalnetor.bugujizhang.ui.us.BandingPhoneActivity
import com.jalnetor.bugujizhang.utils.getPrefInt
import com.jalnetor.bugujizhang.utils.getPrefString
import com.jalnetor.bugujizhang.utils.putPrefString
import com.lzy.okgo.OkGo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import splitties.init.appCtx

class AccountSettingTest : UserTestBase() {
    /**
     * Each click that opens a dialog makes that dialog the latest one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /** The settings screen from the Me tab shows the user; nickname, gender, account + password are set. */
    @Test
    fun settingsShowAndChangeUser() {
        val u = login()
        val m = me()
        m.findViewById<View>(R.id.account_setting_btn).performClick()
        val s = next(m, AccountSettingActivity::class.java)
        fun t(v: TextView) = v.text.toString()
        with(s.binding) {
            // A tourist starts with no account, gender or phone, so those rows show placeholders,
            // and the id row shows the numeric id as text.
            assertEquals(listOf("未设置", u.nickname, "${u.id}", "未设置", "未绑定"), listOf(userAccount, userNickname, userId, userGender, userPhone).map(::t))
            userNicknameBtn.performClick()
            dialog().findViewById<EditText>(R.id.input_view).setText("小蓝")
            dialog().findViewById<View>(R.id.positiveBtn).performClick()
            userGenderBtn.performClick()
            // The gender rows are matched by text, so their order does not matter.
            dialog().findViewById<ViewGroup>(R.id.lLayout_content).children.first { t(it as TextView) == "女" }.performClick()
            // The edits reach the server asynchronously, so the looper runs until both rows
            // update.
            idleUntil { t(userNickname) == "小蓝" && t(userGender) == "女" }
            // The gender 女 is stored as 2, both on the server and in prefs.
            assertEquals(listOf("小蓝", 2, "小蓝", 2), listOf(u.nickname, u.gender, appCtx.getPrefString("userNickName"), appCtx.getPrefInt("userGender")))
            userAccountBtn.performClick()
        }
        val a = next(s, AccountActivity::class.java)
        with(a.binding) {
            accountText.setText("acct${u.id}")
            passwordText.setText("secret1")
            passwordTwoText.setText("secret2")
            // Mismatched passwords are refused locally: a toast appears, and the OkHttp dispatcher
            // has no running call.
            accountCommit.performClick()
            assertEquals("请确认填写密码是否正确", toast())
            assertEquals(0, OkGo.getInstance().okHttpClient.dispatcher.runningCallsCount())
            passwordTwoText.setText("secret1")
            accountCommit.performClick()
        }
        // The account screen finishes only after the server accepts the change.
        idleUntil { a.isFinishing }
        assertEquals(listOf("acct${u.id}", "secret1", "acct${u.id}"), listOf(u.account, u.password, appCtx.getPrefString("userAccount")))
    }

    /** Binding a 19x phone: code, bind, shown masked on return, the countdown stops with the screen; the phone then logs in the same user by SMS. */
    @Test
    fun boundPhoneIsMaskedAndLogsInBySms() {
        val u = login()
        // The random middle block makes a clash with earlier bindings unlikely, while the fixed
        // start and end fix the masked form 199****5678.
        val phone = "199${(1000..9999).random()}5678"
        val c = Robolectric.buildActivity(AccountSettingActivity::class.java).setup()
        c.get().binding.userPhoneBtn.performClick()
        val bc = Robolectric.buildActivity(BandingPhoneActivity::class.java, shadowOf(c.get()).nextStartedActivity).setup()
        val b = bc.get()
        b.binding.bandingPhoneText.setText(phone)
        b.binding.btnBandingPhoneSendSms.performClick()
        // The stub server records each code it sends, and the test reads the code from there.
        idleUntil { ApiServer.smsCodes[phone] != null }
        b.binding.bandingPhoneVerNumber.setText(ApiServer.smsCodes[phone])
        b.binding.bandingPhoneCommit.performClick()
        idleUntil { b.isFinishing }
        // This is the button text while the countdown runs. It must be unchanged after the
        // activity is destroyed and two seconds pass on the looper, which shows the timer stopped
        // with the screen.
        val left = b.binding.btnBandingPhoneSendSms.text.toString()
        bc.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(left, b.binding.btnBandingPhoneSendSms.text.toString())
        // Resuming the settings screen brings the bound phone into view, masked.
        c.pause().resume()
        assertEquals(listOf(phone, phone, "199****5678"), listOf(u.phone, appCtx.getPrefString("userPhone"), c.get().binding.userPhone.text.toString()))

        val old = token()
        val l = launch(LoginActivity::class.java)
        with(l.binding) {
            tongyi.isChecked = true
            tvPin.performClick()
            phoneText.setText(phone)
            tvGetCode.performClick()
            idleUntil { ApiServer.smsCodes[phone] != null }
            smsText.setText(ApiServer.smsCodes[phone])
            btnLogin.performClick()
        }
        idleUntil { l.isFinishing }
        // A new token was issued, and it maps to the very same server user object, so the SMS
        // login reached the account the phone was bound to.
        assertTrue(token() != old && ApiServer.tokens[token()] === u)
    }

    /** Logout and account cancellation (confirmed) go back to Main with the exit extra; the server refuses the old token. */
    @Test
    fun logoutAndCancellationEndTheToken() {
        // Both buttons go through the same flow, each with a freshly logged-in user.
        for (btn in listOf(R.id.btn_logout, R.id.cancellation)) {
            val u = login()
            val old = token()!!
            val s = launch(AccountSettingActivity::class.java)
            s.findViewById<View>(btn).performClick()
            dialog().findViewById<View>(R.id.positiveBtn).performClick()
            idleUntil { shadowOf(s).peekNextStartedActivity() != null }
            val i = shadowOf(s).nextStartedActivity
            assertTrue(i.component!!.className == MainActivity::class.java.name && i.getBooleanExtra("exit", false))
            assertNull(token())
            // Puts the old token back so the next request sends it.
            appCtx.putPrefString("userToken", old)
            idleUntil { "\"code\":5101" in call(ConstantsK.meInfo) }
            // Logout leaves the user on the server, while cancellation removes it.
            assertEquals(btn == R.id.btn_logout, u in ApiServer.users)
        }
    }
}
