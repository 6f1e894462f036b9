/*
 * A dialog for entering one bill. Its nested Builder inflates the layout, wires the confirm button
 * and acts as the callback for the post. On confirm, the yuan text is converted to fen and sent
 * with the category id, the note and today's date. On a success reply the dialog is dismissed, and
 * the hosting activity is finished if the context is one.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.PriceUtils
import com.jalnetor.bugujizhang.utils.ToastUtil
import com.lzy.okgo.model.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 记账弹窗: 金额(元) 与备注, 提交后关闭所在的分类页面, 明细页 onResume 时重新加载
 */
class AddBillHistoryDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(private val context: Context) : PostCallBack {
        private val dialog = AddBillHistoryDialog(context, R.style.CustomDialog)
        private val layout: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_add_bill_history, null)
        /**
         * The category id sent with the bill; it stays 0 unless setCid is called before
         * confirming.
         */
        private var cid = 0

        fun setCid(cid: Int): Builder {
            this.cid = cid
            return this
        }

        fun createDialog(): AddBillHistoryDialog = dialog

        /**
         * price 以分提交; 空的、非数字或超过两位小数的金额只提示, 不提交
         */
        private fun postBill() {
            // Any exception from the conversion becomes null, so a bad amount only shows a toast;
            // for example, "12.5" gives 1250.
            val fen = runCatching { PriceUtils.yuanStr2Fen(layout.findViewById<EditText>(R.id.priceText).text.toString()) }.getOrNull()
            if (fen == null) {
                ToastUtil.showTextToast("请输入正确的金额")
                return
            }
            val map = HashMap<String, String>()
            map["cid"] = cid.toString()
            map["price"] = fen.toString()
            map["note"] = layout.findViewById<EditText>(R.id.noteText).text.toString()
            // The date is taken from the device clock in the default locale at the moment of
            // submitting.
            map["time"] = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            OkgoUtil.getInstance()?.post(ConstantsK.postBillHistory, map, this)
        }

        override fun onSuccess(response: Response<String>?, httpUrl: String?) {
            // On a failed result code, the body goes to BaseUtil.loadMsg and the dialog stays
            // open.
            if (BaseUtil.isSuccess(response!!.body())) {
                dialog.dismiss()
                (context as? Activity)?.finish()
            } else {
                BaseUtil.loadMsg(response.body())
            }
        }

        init {
            // Each click calls postBill, which reads the current field contents at that time.
            layout.findViewById<View>(R.id.confirmBtn).setOnClickListener { postBill() }
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }
}
