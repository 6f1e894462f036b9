/*
 * Shows a splash screen that either goes straight to MainActivity or requests an open-screen ad
 * into adContainer through AdHelperSplash. The ad path runs only when the "isAdv" preference is
 * "1" and this is not the first launch. Listener callbacks append lines to an on-screen log, and
 * dismissal or total failure goes to actionHome. The canJump flag is cleared by onPause and set by
 * onResume, so leaving is held back while the activity is in the background; a user who clicked
 * through the ad reaches MainActivity on return.
 */
package com.jalnetor.bugujizhang.ui

import android.os.Bundle
import android.widget.ScrollView
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.databinding.ActivitySplashBinding
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.utils.getPrefString
import com.ifmvo.togetherad.core.custom.splashSkip.SplashSkipViewSimple2
import com.ifmvo.togetherad.core.helper.AdHelperSplash
import com.ifmvo.togetherad.core.listener.SplashListener
import com.ifmvo.togetherad.core.utils.ScreenUtil
import com.ifmvo.togetherad.core.utils.dp
import com.ifmvo.togetherad.core.utils.loge
import com.ifmvo.togetherad.core.utils.logi
import com.ifmvo.togetherad.csj.provider.CsjProvider
import splitties.init.appCtx

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * False until the first onResume and again whenever paused; actionHome navigates only while it
     * is true.
     */
    private var canJump = false
    private val tag = "SplashActivity"

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Both conditions must hold, so a first launch skips the ad even when ads are enabled.
        if (appCtx.getPrefString("isAdv") == "1" && !LocalConfig.isFirstOpenApp()) {
            requestSplashAd()
        } else {
            MainActivity.action(this)
            finish()
        }
    }

    private fun requestSplashAd() {
        /***************************设置穿山甲开屏高度自定义代码***********************/
        CsjProvider.Splash.setCustomSkipView(
            SplashSkipViewSimple2() ///自定义点击跳过的 View
        )
        // The ad image uses the full width and the screen height minus 100dp; for example,
        // 1080x2340 px at density 3 gives 1080x2040.
        CsjProvider.Splash.setImageAcceptedSize(
            ScreenUtil.getDisplayMetricsWidth(this),
            ScreenUtil.getDisplayMetricsHeight(this) - 100.dp.toInt()
        )


        AdHelperSplash.show(
            this,
            "ad_splash",
            binding.adContainer,
            object : SplashListener {
                override fun onAdStartRequest(providerType: String) {
                    addLog("\n开屏广告开始请求，$providerType")
                    "onAdStartRequest: $providerType".logi(tag)
                }

                override fun onAdLoaded(providerType: String) {
                    addLog("开屏广告请求好了，$providerType")
                    "onAdLoaded: $providerType".logi(tag)
                }

                override fun onAdClicked(providerType: String) {
                    addLog("开屏广告被点击了，$providerType")
                    "onAdClicked: $providerType".logi(tag)
                }

                override fun onAdExposure(providerType: String) {
                    addLog("开屏广告曝光了，$providerType")
                    "onAdExposure: $providerType".logi(tag)
                }

                override fun onAdFailed(providerType: String, failedMsg: String?) {
                    addLog("开屏广告单个提供商请求失败了，$failedMsg, $providerType")
                    "onAdFailed: $providerType: $failedMsg".loge(tag)
                }

                override fun onAdFailedAll(failedMsg: String?) {
                    addLog("全部请求失败了")
                    "onAdFailedAll".loge(tag)
                    // Waits one second before leaving once every provider has failed.
                    actionHome(1000)
                }

                override fun onAdDismissed(providerType: String) {
                    addLog("开屏广告点了跳过或者倒计时结束， $providerType")
                    "onAdDismissed: $providerType".logi(tag)
                    actionHome()
                }
            }
        )
    }

    //当点击广告并跳转走后，会回调该方法，这时候应该跳转到首页
    override fun onResume() {
        super.onResume()
        if (canJump) actionHome()
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    private fun actionHome(delay: Long = 0) {
        // Reached while paused, for example after leaving through the ad: this only marks the jump
        // as pending, and the next onResume performs it.
        if (!canJump) {
            canJump = true
            return
        }

        // Posting on the ad container runs the navigation on the main thread after the given
        // delay.
        binding.adContainer.postDelayed({
            MainActivity.action(this)
            finish()
        }, delay)
    }

    /**
     * Back is swallowed so the splash cannot be left before the ad flow ends.
     */
    override fun onBackPressed() {
        /**
         * Do nothing
         */
    }

    private var logStr = "日志: \n"
    /**
     * The whole log is rewritten into the text view each time, and the scroll is posted so it runs
     * after the new text is laid out.
     */
    private fun addLog(content: String) {
        logStr += "$content\n"
        binding.log.text = logStr

        binding.info.post {
            binding.info.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }
}
