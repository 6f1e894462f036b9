/*
 * Shows short toasts through the application context, so callers need no Activity.
 */
package com.jalnetor.bugujizhang.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import splitties.init.appCtx

object ToastUtil {

    /**
     * 任意线程可调用, 非主线程时切到主线程显示
     */
    fun showTextToast(msg: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appCtx, msg, Toast.LENGTH_SHORT).show()
        } else {
            // The posted call runs showTextToast again on the main looper, where the first branch
            // then shows the toast.
            Handler(Looper.getMainLooper()).post { showTextToast(msg) }
        }
    }
}
