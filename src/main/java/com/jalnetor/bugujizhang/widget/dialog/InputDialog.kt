/*
 * Builds a two-button input dialog from a layout inflated when the Builder is constructed.
 * createTwoButtonDialog reveals the button row, attaches the stored listeners, sets the button
 * labels and then calls create. create makes the layout the dialog's content and configures
 * cancelling. The dialog object is made once per Builder, so repeated calls return and reconfigure
 * the same instance.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnetor.bugujizhang.R

class InputDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        private val dialog: InputDialog
        private val layout: View
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: View.OnClickListener? = null
        private var negativeButtonClickListener: View.OnClickListener? = null
        fun setPositiveButton(

            listener: View.OnClickListener
        ): Builder {
            positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(

            listener: View.OnClickListener
        ): Builder {
            negativeButtonClickListener = listener
            return this
        }

        fun createTwoButtonDialog(): InputDialog {
            // Visibility is forced on here, so the row shows in this dialog whatever the layout
            // declares for it.
            layout.findViewById<View>(R.id.twoButtonLayout).visibility = View.VISIBLE
            layout.findViewById<View>(R.id.positiveBtn).setOnClickListener(positiveButtonClickListener)
            layout.findViewById<View>(R.id.negativeBtn).setOnClickListener(negativeButtonClickListener)
            // When no text has been stored, each button falls back to a fixed Chinese label.
            if (positiveButtonText != null) {
                layout.findViewById<TextView>(R.id.positiveBtn).text = positiveButtonText
            } else {
                layout.findViewById<TextView>(R.id.positiveBtn).text = "确定"
            }
            if (negativeButtonText != null) {
                layout.findViewById<TextView>(R.id.negativeBtn).text = negativeButtonText
            } else {
                layout.findViewById<TextView>(R.id.negativeBtn).text = "取消"
            }
            create()
            return dialog
        }

        private fun create() {
            // Makes the inflated layout the dialog's content view. After this the back key cancels
            // the dialog and outside touches do not.
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }

        init {
            dialog = InputDialog(context, R.style.CustomDialog)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout = inflater.inflate(R.layout.dialog_input, null)
            dialog.addContentView(layout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
