/*
 * Reports connectivity; a null context, a missing service or no active network all yield false.
 */
package com.jalnetor.bugujizhang.utils

import android.content.Context
import android.net.ConnectivityManager

object NetConnectUtil {

    @Suppress("DEPRECATION")
    fun isNetConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
