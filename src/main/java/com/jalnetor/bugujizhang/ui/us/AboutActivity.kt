/*
 * Shows the about screen. The back button closes it, and each of three buttons opens the shared
 * web view screen with its own title and a URL taken from ConstantsK.
 */
package com.jalnetor.bugujizhang.ui.us

import android.content.Intent
import android.os.Bundle
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityAboutBinding
import com.jalnetor.bugujizhang.ui.WebViewActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun getViewBinding() =ActivityAboutBinding.inflate(layoutInflater)
    override fun onActivityCreated(savedInstanceState: Bundle?) = with(binding) {
        backBtn.setOnClickListener { this@AboutActivity.finish() }

        privacyAgreementBtn.setOnClickListener {
            // Inside with(binding) the receiver is the binding, so with(this@AboutActivity) makes
            // the Activity this again, which Intent needs as its Context.
            with(this@AboutActivity) {
                val intent = Intent(this, WebViewActivity::class.java)
                // Each of the three launches adds the new-task flag and passes the "title" and
                // "url" extras in the same way.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("title", "隐私协议")
                intent.putExtra("url", ConstantsK.supportPrivacyAgreement)
                startActivity(intent)
            }
        }

        userDetailListBtn.setOnClickListener {
            with(this@AboutActivity) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("title", "个人信息明示清单")
                intent.putExtra("url", ConstantsK.supportUserDetailList)
                startActivity(intent)
            }
        }

        otherDetailListBtn.setOnClickListener {
            with(this@AboutActivity) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("title", "第三方信息共享清单")
                intent.putExtra("url", ConstantsK.supportOtherDetailList)
                startActivity(intent)
            }
        }
    }

}
