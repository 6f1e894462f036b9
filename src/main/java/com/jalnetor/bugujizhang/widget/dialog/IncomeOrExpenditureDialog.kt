/*
 * Builds a top-anchored chooser dialog with an expenditure button and an income button. The
 * constructor inflates the layout, adds it to a new dialog and positions the window.
 * createTwoButtonDialog then attaches the listeners, sets the layout as content and returns that
 * same dialog, so the listeners must be set before it is called.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalnetor.bugujizhang.R

class IncomeOrExpenditureDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        private val dialog: IncomeOrExpenditureDialog
        private val layout: View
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

        /**
         * The positive listener goes to the expenditure button and the negative one to the income
         * button.
         */
        fun createTwoButtonDialog(): IncomeOrExpenditureDialog {
            (layout.findViewById<View>(R.id.expenditureBtn)).setOnClickListener(
                positiveButtonClickListener)
            (layout.findViewById<View>(R.id.incomeBtn)).setOnClickListener(
                negativeButtonClickListener)
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            // Unlike the other dialogs here, a touch outside dismisses this one.
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }

        init {
            dialog = IncomeOrExpenditureDialog(context, R.style.IncomeOrExpenditureDialog)
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout = inflater.inflate(R.layout.dialog_income_or_expenditure, null)
            dialog.addContentView(layout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.window?.setGravity(Gravity.TOP)
            // Shifts the window 150 pixels down from the top edge chosen by the gravity above.
            dialog.window?.attributes?.y = 150
        }
    }
}
