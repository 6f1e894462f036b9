/*
 * Binds a phone number to the account in two steps: request an SMS code for the typed number, then
 * send the number with the code. Both buttons check the number with regexPhone and show a toast if
 * it fails. Both requests reply to onSuccess, which tells them apart by URL. A successful bind
 * saves the returned user data and closes the screen, and AccountSettingActivity then reloads its
 * values in onResume.
 */
package com.jalnetor.bugujizhang.ui.us

import android.os.Bundle
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.bean.UserDataBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityBandingPhoneBinding
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.regexPhone
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.ToastUtil
import com.lzy.okgo.model.Response

class BandingPhoneActivity : BaseActivity<ActivityBandingPhoneBinding>(), PostCallBack {

    /**
     * The number taken when the bind button is pressed.
     */
    private var mPhone: String? = null


    override fun getViewBinding(): ActivityBandingPhoneBinding {
        return ActivityBandingPhoneBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) = with(binding) {

        backBtn.setOnClickListener {
            finish()
        }

        btnBandingPhoneSendSms.setOnClickListener {
            val phone = bandingPhoneText.text.toString()
            if (!regexPhone(bandingPhoneText)) {
                ToastUtil.showTextToast("请输入正确的手机号码")
            } else {
                val params = HashMap<String, String>()
                params["phone"] = phone
                OkgoUtil.instance?.post(ConstantsK.bandingPhoneSendSms, params, this@BandingPhoneActivity)
                // The code button's countdown starts as soon as the request is posted, before any
                // reply arrives.
                btnBandingPhoneSendSms.sendVerifyCode(2)
            }

        }

        bandingPhoneCommit.setOnClickListener {
            mPhone = bandingPhoneText.text.toString()
            if (!regexPhone(bandingPhoneText)) {
                ToastUtil.showTextToast("请输入正确的手机号码")
            } else {
                val params = HashMap<String, String>()
                params["phone"] = mPhone!!
                // The verification code is sent exactly as typed, even if it is empty; only the
                // phone number is checked here.
                params["ver_number"] = bandingPhoneVerNumber.text.toString()
                OkgoUtil.instance?.post(ConstantsK.bandingPhone, params, this@BandingPhoneActivity)
            }

        }


    }

    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        if (BaseUtil.isSuccess(response!!.body())) {
            val data = AesUtils.getDecrypt(response.body())
            // A successful SMS request needs no further action; an error reply still reaches the
            // message branch below.
            if (httpUrl == ConstantsK.bandingPhoneSendSms) {
            } else if (httpUrl == ConstantsK.bandingPhone) {
                // The decrypted reply is parsed as a UserDataBean and saved before the screen
                // closes.
                GsonUtil.GsonToBean(data, UserDataBean::class.java).saveData()
                finish()
            }
        } else {
            BaseUtil.loadMsg(response.body())
        }
    }


}
