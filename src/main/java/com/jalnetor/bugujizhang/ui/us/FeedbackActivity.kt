/*
 * Posts the text typed in the feedback field as one "content" form value to
 * ConstantsK.postFeedback, and closes the screen once a success reply for that URL arrives. The
 * activity passes itself to OkgoUtil as the PostCallBack, so the reply comes back through
 * onSuccess.
 */
package com.jalnetor.bugujizhang.ui.us

import android.os.Bundle
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityFeedbackBinding
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.ToastUtil
import com.lzy.okgo.model.Response

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(), PostCallBack {

    override fun getViewBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener { finish() }
        binding.submitBtn.setOnClickListener {
            val map = HashMap<String, String>()
            map["content"] = binding.feedbackText.text.toString()
            // If getInstance() returns null, the ?. skips the request and nothing is shown; empty
            // text is still sent.
            OkgoUtil.getInstance()?.post(ConstantsK.postFeedback, map, this)
        }
    }

    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        // The URL check ties this reply to the feedback post; a failed body leaves the screen
        // open.
        if (BaseUtil.isSuccess(response!!.body()) && httpUrl == ConstantsK.postFeedback) {
            ToastUtil.showTextToast("提交成功")
            finish()
        }
    }

}
