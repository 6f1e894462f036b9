/*
 * Lets a signed-in user set an account name and password. The commit button checks that the two
 * password fields match, then posts them with the stored user token to the account-setting
 * endpoint, with this activity as the PostCallBack. onSuccess tells replies apart by their URL. On
 * a successful reply it saves the account name in preferences and closes the screen.
 */
package com.jalnetor.bugujizhang.ui.login

import android.os.Bundle
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityAccountBinding
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.ToastUtil
import com.jalnetor.bugujizhang.utils.getPrefString
import com.jalnetor.bugujizhang.utils.putPrefString
import com.lzy.okgo.model.Response

//账户设置
class AccountActivity : BaseActivity<ActivityAccountBinding>(), PostCallBack {
    override fun getViewBinding(): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.accountCommit.setOnClickListener {
            val account = binding.accountText.text.toString();
            val password = binding.passwordText.text.toString();
            val confirmPassword =
                binding.passwordTwoText.text.toString();
            // A mismatch returns before any request is built, so the server only ever receives
            // equal pwd and pwd2 values.
            if (password != confirmPassword) {
                ToastUtil.showTextToast("请确认填写密码是否正确");
                return@setOnClickListener
            }
            val map: HashMap<String, String> = HashMap()
            // The user is identified by the token read from the preference key userToken.
            map["token"] = getPrefString("userToken").toString()
            map["account"] = account
            map["pwd"] = password
            map["pwd2"] = confirmPassword
            OkgoUtil.getInstance()?.post(ConstantsK.userSettingAccount, map, this)
        }
    }

    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        // Only a body that BaseUtil.isSuccess accepts is acted on; otherwise the screen stays open
        // and nothing is shown here.
        if (BaseUtil.isSuccess(response!!.body())) {
            when (httpUrl) {
                ConstantsK.userSettingAccount -> {
                    // The account is read from the text field when the reply arrives, not when it
                    // was submitted, so an edit made in between is what gets saved.
                    putPrefString("userAccount", binding.accountText.text.toString())
                    finish()
                }
            }
        }

    }

}
