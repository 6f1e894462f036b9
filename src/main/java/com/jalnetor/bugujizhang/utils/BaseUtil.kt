/*
 * Helpers that read the shared JSON reply parsed into BaseBean. isSuccess reduces a body to true
 * only for code 1200, and loadMsg toasts statusInfo.message for a fixed set of other codes. The
 * object also gives the application context and the installed version name.
 */
package com.jalnetor.bugujizhang.utils

import android.content.Context
import android.content.pm.PackageManager
import com.jalnetor.bugujizhang.MyApplication
import com.jalnetor.bugujizhang.bean.BaseBean
import splitties.init.appCtx

object BaseUtil {

    /**
     * Read again from MyApplication on each access; the !! throws while that context is still
     * null.
     */
    val context: Context get() = MyApplication.context!!

    fun getVersionName(context: Context): String {
        val pm: PackageManager = context.packageManager
        return try {
            pm.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package yields an empty version name instead of an exception.
            e.printStackTrace()
            ""
        }
    }

    fun isSuccess(body: String?):Boolean {
        // An empty or null body counts as failure without parsing, so "" gives false.
        if (body == "" || body == null) return false
        val baseBean = GsonUtil.GsonToBean(body, BaseBean::class.java)
        return baseBean.code == 1200
    }

    /**
     * Codes not in the when, 1200 included, show no toast.
     */
    fun loadMsg(body:String){
        if (body==""){
            ToastUtil.showTextToast("数据异常")
            return
        }
        val baseBean = GsonUtil.GsonToBean(body, BaseBean::class.java)
        when(baseBean.code){
            1500->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5101->{
                // Only 5101 also removes the stored userToken before showing the message.
                removePref(appCtx, "userToken")
                ToastUtil.showTextToast(baseBean.statusInfo.message)
            }
            5102->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5103->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5104->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5201->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5202->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5203->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5301->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5302->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5303->ToastUtil.showTextToast(baseBean.statusInfo.message)
            5304->ToastUtil.showTextToast(baseBean.statusInfo.message)
        }
    }

}
