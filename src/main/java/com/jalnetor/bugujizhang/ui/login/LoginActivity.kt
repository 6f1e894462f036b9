/*
 * Sign-in screen offering three ways to log in: account and password, phone and SMS code, or a
 * guest login keyed only by a device id. On first launch a policy dialog is shown, and declining
 * it closes the screen. Two tabs show or hide the password and phone layouts, and the visibility
 * of those layouts later decides which request the login button sends. Every request reports back
 * to onSuccess, which decrypts the body, saves the user data and closes the screen. The back key
 * needs a second press within two seconds, which then sends the app to the background.
 */
package com.jalnetor.bugujizhang.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import com.jalnetor.bugujizhang.MyApplication
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.bean.UserDataBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityLoginBinding
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.WebViewActivity
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.DeviceOnlyIdUtil
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.ToastUtil
import com.jalnetor.bugujizhang.utils.regexPhone
import com.jalnetor.bugujizhang.utils.toastOnUi
import com.jalnetor.bugujizhang.widget.dialog.FirstPolicyDialog
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.model.Response

class LoginActivity : BaseActivity<ActivityLoginBinding>(), PostCallBack {
    /**
     * Holds the policy dialog so the button listeners can dismiss it; it is set only by
     * showFirstPolicyDialog.
     */
    private var pDialog: FirstPolicyDialog? = null
    /**
     * Must be created before showFirstPolicyDialog runs, which happens just before the call in
     * onActivityCreated.
     */
    private var builderFirstPolicy: FirstPolicyDialog.Builder? = null

    /**
     * Starts false, so the password is masked until the eye icon is first tapped.
     */
    private var isShowPwd = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means the next
     * press always shows it.
     */
    private var exitTime: Long = 0

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (LocalConfig.isFirstOpenApp()) {
            builderFirstPolicy = FirstPolicyDialog.Builder(this)
            showFirstPolicyDialog({
                // Only confirming clears the first-open flag, so cancelling closes the screen and
                // the dialog appears again on the next launch.
                LocalConfig.setFirstOpenApp(false)
                pDialog!!.dismiss()
            }, {
                pDialog!!.dismiss()
                finish()
            })
        }

        binding.imgShow.setOnClickListener {
            isShowPwd = !isShowPwd
            if (isShowPwd) {
                // Changing the transformation method moves the cursor, so the selection is put
                // back at the end of the text in both branches.
                binding.edittextPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.edittextPassword.setSelection(binding.edittextPassword.text.length)
                binding.imgShow.setImageResource(R.mipmap.login_open_eyes)
            } else {
                binding.edittextPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.edittextPassword.setSelection(binding.edittextPassword.text.length)
                binding.imgShow.setImageResource(R.mipmap.login_close_eyes)
            }
        }

        binding.tvPrivacy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Opens the privacy page in a WebViewActivity, passing its title and URL as extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", ConstantsK.supportPrivacyAgreement)
            startActivity(intent)
        }

        binding.phoneDelete.setOnClickListener {
            binding.phoneText.setText("")
        }

        // Switches to phone-and-code mode; llAccount becomes GONE, so the login button takes the
        // SMS branch.
        binding.tvPin.setOnClickListener {
            binding.llPassword.visibility = View.GONE
            binding.llAccount.visibility = View.GONE
            binding.llPin.visibility = View.VISIBLE
            binding.llPhone.visibility = View.VISIBLE
        }

        // Switches back to account-and-password mode, which the login button checks first.
        binding.tvPassword.setOnClickListener {
            binding.llPassword.visibility = View.VISIBLE
            binding.llAccount.visibility = View.VISIBLE
            binding.llPin.visibility = View.GONE
            binding.llPhone.visibility = View.GONE
        }

        // Guest login is gated by the same agreement checkbox and sends only the device id.
        binding.tvExperience.setOnClickListener {
            if (!binding.tongyi.isChecked) {
                ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可登录")
                return@setOnClickListener
            }

            val map: HashMap<String, String> = HashMap()
            val onlyID = DeviceOnlyIdUtil.getOnlyID(MyApplication.context)
            map["did"] = onlyID
            OkgoUtil.getInstance()?.post(ConstantsK.touristLogin, map, this)
        }

        binding.btnLogin.setOnClickListener {
            if (!binding.tongyi.isChecked) {
                ToastUtil.showTextToast("请认真阅读用户协议和隐私政策并同意方可登录")
                return@setOnClickListener
            }

            // The account layout is checked first; if neither layout is visible, no request is
            // sent.
            if (binding.llAccount.visibility == View.VISIBLE) {
                val map: HashMap<String, String> = HashMap()
                map["account"] = binding.accountText.text.toString()
                map["password"] = binding.edittextPassword.text.toString()
                val onlyID = DeviceOnlyIdUtil.getOnlyID(this)
                map["did"] = onlyID
                OkgoUtil.getInstance()?.postSendMsg(ConstantsK.passwordLogin, map, this)
            } else if (binding.llPhone.visibility == View.VISIBLE) {
                // regexPhone returning false stops the SMS login before any request is made.
                if (!regexPhone(binding.phoneText)) return@setOnClickListener
                val map: HashMap<String, String> = HashMap()
                map["phone"] = binding.phoneText.text.toString()
                map["ver_number"] = binding.smsText.text.toString()
                val onlyID = DeviceOnlyIdUtil.getOnlyID(this)
                map["did"] = onlyID

                OkgoUtil.getInstance()?.postSendMsg(ConstantsK.smsLogin, map, this)
            }
        }

        //验证码发送处理
        binding.tvGetCode.setOnClickListener {
            // The phone number is validated before a code is requested, so an invalid number
            // neither sends a request nor changes the button.
            if (!regexPhone(binding.phoneText)) return@setOnClickListener
            val map: HashMap<String, String> = HashMap()
            map["phone"] = binding.phoneText.text.toString()

            OkgoUtil.getInstance()?.postSendMsg(ConstantsK.smsLoginSendSms, map, this)

            // Called right after post, without waiting for the server's answer.
            binding.tvGetCode.sendVerifyCode(1)
        }

        binding.tvForgetPsd.setOnClickListener {
        }
    }

    /**
     * 处理返回键
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Acts only on a completed press, one that was tracked from key-down and not cancelled, so
        // a stray key-up does not count.
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK &&
            event.isTracking && !event.isCanceled
        ) {
            // Example: with exitTime 0, a press at 10,000 ms gives a gap above 2000, so the toast
            // shows and exitTime becomes 10,000; a second press at 11,500 gives a gap of 1,500, so
            // the task moves to the background.
            if (System.currentTimeMillis() - exitTime > 2000) {
                toastOnUi(R.string.double_click_exit)
                exitTime = System.currentTimeMillis()
            } else {
                // Moves the whole task to the background instead of finishing the activity, so the
                // login screen survives.
                moveTaskToBack(true)
            }
            // Returning true consumes the event, so the default back handling never finishes this
            // activity.
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * All three login endpoints are handled the same way: the decrypted body is parsed into
     * UserDataBean, saved, and the screen closes. A successful reply to the code-sending request
     * matches none of the branches and is ignored; any unsuccessful reply is passed to
     * BaseUtil.loadMsg.
     */
    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        if (BaseUtil.isSuccess(response!!.body())) {
            // The body is decrypted only after isSuccess accepts it, so isSuccess works on the raw
            // body while the user data is read from the decrypted text.
            val userInfo = AesUtils.getDecrypt(response.body())
            if (httpUrl == ConstantsK.smsLogin) {
                GsonUtil.GsonToBean(userInfo, UserDataBean::class.java).saveData()
                finish()
            } else if (httpUrl == ConstantsK.touristLogin) {
                GsonUtil.GsonToBean(userInfo, UserDataBean::class.java).saveData()
                finish()
            } else if (httpUrl == ConstantsK.passwordLogin) {
                GsonUtil.GsonToBean(userInfo, UserDataBean::class.java).saveData()
                finish()
            }
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private fun showFirstPolicyDialog(
        confirmListener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ) {
        // Replaces any earlier dialog reference, so the dismiss calls in the listeners act on the
        // dialog shown here.
        pDialog = builderFirstPolicy!!.setPositiveButton(confirmListener)
            .setNegativeButton(cancelListener)
            .createTwoButtonDialog()
        pDialog!!.show()
    }

    /**
     * Sets up the status bar with a white bar color, automatic dark icons and keyboard handling.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.white)
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .init()
    }
}
