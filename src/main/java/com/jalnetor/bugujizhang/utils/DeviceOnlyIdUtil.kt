/*
 * Supplies a per-install identifier kept under one preference key. A null context throws
 * NullPointerException at the !!.
 */
package com.jalnetor.bugujizhang.utils

import android.content.Context
import java.util.UUID

object DeviceOnlyIdUtil {

    /**
     * 设备唯一标识: 首次生成后保存, 退出登录不清除
     */
    fun getOnlyID(context: Context?): String =
        context!!.getPrefString("deviceOnlyId") ?: UUID.randomUUID().toString().also {
            context.putPrefString("deviceOnlyId", it)
        }
}
