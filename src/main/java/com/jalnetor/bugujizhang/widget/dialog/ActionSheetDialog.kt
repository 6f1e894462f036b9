/*
 * Builds a full-width dialog anchored at the bottom, from an inflated layout with an optional
 * title and text rows added one at a time. builder() must run first, because it creates the dialog
 * and layout that every other method uses. Each row click reports its position and then dismisses
 * the dialog.
 */
package com.jalnetor.bugujizhang.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnetor.bugujizhang.R

/**
 * 底部选项弹窗: builder() 之后依次 setTitle / addSheetItem, 最后 show()。which 从 1 开始
 */
class ActionSheetDialog(private val context: Context) {
    private lateinit var dialog: Dialog
    private lateinit var layout: View

    fun builder(): ActionSheetDialog {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null)
        // The lambda reads dialog only when it is clicked, which is after the assignment on the
        // next line.
        layout.findViewById<View>(R.id.txt_cancel).setOnClickListener { dialog.dismiss() }
        dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog.setContentView(layout)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return this
    }

    fun setTitle(title: String): ActionSheetDialog {
        layout.findViewById<TextView>(R.id.txt_title).apply {
            text = title
            // The title row appears only once a title is set.
            visibility = View.VISIBLE
        }
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(text: String, color: SheetItemColor, listener: OnSheetItemClickListener): ActionSheetDialog {
        val content = layout.findViewById<LinearLayout>(R.id.lLayout_content)
        // The position comes from the child count before adding, so the first row reports 1 and
        // the third reports 3; any child already in the container raises these.
        val which = content.childCount + 1
        content.addView(TextView(context).apply {
            this.text = text
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(color.color)
            // These padding values are in pixels, not dp.
            setPadding(0, 30, 0, 30)
            setOnClickListener {
                listener.onDialogItemClick(which)
                dialog.dismiss()
            }
        })
        return this
    }

    fun show() {
        dialog.show()
    }

    enum class SheetItemColor(val color: Int) {
        Black(Color.BLACK)
    }

    interface OnSheetItemClickListener {
        fun onDialogItemClick(which: Int)
    }
}
