// Stand-in for Umeng analytics: init only logs, nothing is collected or sent.
package com.umeng.commonsdk

import android.content.Context
import android.util.Log

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun init(context: Context?, appkey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        Log.i("UMConfigure", "init $appkey $channel")
    }
}
