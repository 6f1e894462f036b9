// Stand-in for the TogetherAd splash ad service: never has an ad.
package com.ifmvo.togetherad.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.ifmvo.togetherad.core.listener.SplashListener

object AdHelperSplash {
    fun show(activity: Activity, alias: String, container: ViewGroup, listener: SplashListener) {
        Handler(Looper.getMainLooper()).post {
            listener.onAdStartRequest("csj")
            listener.onAdFailed("csj", "没有广告")
            listener.onAdFailedAll("没有广告")
        }
    }
}
