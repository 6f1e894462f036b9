/*
 * Builds a version update dialog from a layout that is inflated and attached when the Builder is
 * constructed. The setters only store values. createTwoButtonDialog wires the two listeners and
 * calls create, which fills in either a message or a custom content view, applies the title and
 * sets the cancel rules. Settings made after that call are not read, and each call returns the
 * same dialog.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnetor.bugujizhang.R

class VersionUpdateDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        private val dialog: VersionUpdateDialog
        private val layout: View
        private var title: String? = null
        private var message: String? = null
        private var contentView: View? = null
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

        fun setContentView(v: View): Builder {
            contentView = v
            return this
        }

        fun setPositiveButton(

            listener: View.OnClickListener
        ): Builder {
            positiveButtonClickListener = listener
            return this
        }

        /**
         * Unlike setPositiveButton, this accepts null, which leaves the negative button without an
         * action.
         */
        fun setNegativeButton(

            listener: View.OnClickListener?
        ): Builder {
            negativeButtonClickListener = listener
            return this
        }

        fun createTwoButtonDialog(): VersionUpdateDialog {
            (layout.findViewById<View>(R.id.positiveBtn)).setOnClickListener(
                positiveButtonClickListener)
            (layout.findViewById<View>(R.id.negativeBtn)).setOnClickListener(
                negativeButtonClickListener)
            create()
            return dialog
        }

        private fun create() {
            // A message wins over a custom view: with both set, only the message text is applied
            // and the view is ignored. With neither set, the layout keeps its default content.
            if (message != null) {
                layout.findViewById<TextView>(R.id.message).text = message
            } else if (contentView != null) {
                // Clears every existing child of the container before adding the custom view, so
                // the view fills it alone at full width and height.
                layout.findViewById<LinearLayout>(R.id.custom_dialog).removeAllViews()
                layout.findViewById<LinearLayout>(R.id.custom_dialog).addView(contentView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }
            if (title != null) {
                // An empty title, like a null one, keeps the layout's own title text.
                if (title!!.isNotEmpty()) {
                    layout.findViewById<TextView>(R.id.title).text = title
                }
            }
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }

        init {
            dialog = VersionUpdateDialog(context, R.style.CustomDialog)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout =
                inflater.inflate(R.layout.dialog_version_update, null)
            dialog.addContentView(layout,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
