/*
 * Builds a policy dialog whose layout is inflated, and whose dialog instance is created, as soon
 * as a Builder is constructed. Callers chain the setters and then call createTwoButtonDialog,
 * which wires the two button listeners, loads a web page into the layout's WebView, applies the
 * title and attaches the layout to the dialog. Values set after that call are never read.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.constant.ConstantsK

class FirstPolicyDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        private val dialog: FirstPolicyDialog
        private val layout: View
        private var title: String? = null
        private var contentView: View? = null
        private var positiveButtonClickListener: View.OnClickListener? = null
        private var negativeButtonClickListener: View.OnClickListener? = null
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setContentView(v: View): Builder {
            contentView = v
            return this
        }

        fun setPositiveButton(

            listener: View.OnClickListener?
        ): Builder {
            positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(

            listener: View.OnClickListener?
        ): Builder {
            negativeButtonClickListener = listener
            return this
        }

        /**
         * A null listener leaves its button without an action. Each call returns the same dialog
         * instance, and the caller decides when to show it.
         */
        fun createTwoButtonDialog(): FirstPolicyDialog {
            (layout.findViewById<View>(R.id.positiveBtn)).setOnClickListener(
                positiveButtonClickListener)
            (layout.findViewById<View>(R.id.negativeBtn)).setOnClickListener(
                negativeButtonClickListener)
            create()
            return dialog
        }

        private fun create() {
            layout.findViewById<WebView>(R.id.webView).loadUrl(ConstantsK.supportPrivacyTips)

            // A null or empty title leaves the title text the layout already holds.
            if (title != null) {
                if (title!!.isNotEmpty()) {
                    layout.findViewById<TextView>(R.id.title).text = title
                }
            }
            dialog.setContentView(layout)
            // A back press cancels the dialog, but a touch outside it does not.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }

        init {
            dialog = FirstPolicyDialog(context, R.style.CustomDialog)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout =
                inflater.inflate(R.layout.dialog_first_policy, null)
        }
    }
}
