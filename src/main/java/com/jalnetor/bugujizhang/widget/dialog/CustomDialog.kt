/*
 * A two-button confirm dialog. The nested Builder collects the title, message, button labels and
 * listeners, and createTwoButtonDialog copies them into the inflated layout and returns the
 * dialog. The setters only store values, so they must be called before createTwoButtonDialog for
 * anything to show. No dismissal is added to the buttons, so the caller's listeners decide whether
 * the dialog closes.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.jalnetor.bugujizhang.R

/**
 * Instances are built through the nested Builder, which always uses the CustomDialog theme.
 */
class CustomDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        /**
         * The dialog is created with the Builder, so each Builder yields one dialog instance;
         * calling createTwoButtonDialog again rewrites the same layout.
         */
        private val dialog: CustomDialog = CustomDialog(context, R.style.CustomDialog)
        private val layout: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_custom, null)
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: View.OnClickListener? = null
        private var negativeButtonClickListener: View.OnClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(text: String, listener: View.OnClickListener): Builder {
            positiveButtonText = text
            positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(text: String, listener: View.OnClickListener): Builder {
            negativeButtonText = text
            negativeButtonClickListener = listener
            return this
        }

        /**
         * An empty title hides the title row.
         */
        fun createTwoButtonDialog(): CustomDialog {
            (layout.findViewById<TextView>(R.id.title)).apply {
                text = title
                // A null title is treated like an empty one.
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            layout.findViewById<TextView>(R.id.message).text = message
            layout.findViewById<TextView>(R.id.positiveBtn).apply {
                text = positiveButtonText
                // Without setPositiveButton, both the label and the listener are null, leaving a
                // blank button that does nothing.
                setOnClickListener(positiveButtonClickListener)
            }
            layout.findViewById<TextView>(R.id.negativeBtn).apply {
                text = negativeButtonText
                // The negative button follows the same rule: unset means a blank label and no
                // action.
                setOnClickListener(negativeButtonClickListener)
            }
            return dialog
        }

        init {
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            // The back key cancels the dialog, but a touch outside it does not.
            dialog.setCanceledOnTouchOutside(false)
        }
    }
}
