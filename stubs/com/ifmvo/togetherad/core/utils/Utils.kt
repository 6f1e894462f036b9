// Stand-in for TogetherAd's screen and log helpers.
package com.ifmvo.togetherad.core.utils

import android.content.Context
import android.content.res.Resources
import android.util.Log

/**
 * Screen size, dp-to-pixel and log helpers over Android display metrics and Log.
 */
object ScreenUtil {
    fun getDisplayMetricsWidth(context: Context) = context.resources.displayMetrics.widthPixels
    fun getDisplayMetricsHeight(context: Context) = context.resources.displayMetrics.heightPixels
}

val Int.dp get() = this * Resources.getSystem().displayMetrics.density

fun String.logi(tag: String) = Log.i(tag, this)

fun String.loge(tag: String) = Log.e(tag, this)
