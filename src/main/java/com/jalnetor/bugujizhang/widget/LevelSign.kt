/*
 * A level badge inflated from the view_level layout. setLevel writes "Lv." and the level into the
 * inner text view. It then paints the inner container with one colour resource per band of three
 * levels, from 1–3 up to 19–21.
 */
package com.jalnetor.bugujizhang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnetor.bugujizhang.R

class LevelSign @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var btnLevel: LinearLayout? = null
    private var btnLevelText: TextView? = null
    /**
     * Colour resource id picked by setLevel, which changes it only for levels 1 to 21.
     */
    private var mColor:Int? = null

    init {
        initView()
    }

    private fun initView() {
        // Using this as the root attaches the layout's views as children, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_level, this)
        btnLevel =findViewById<LinearLayout>(R.id.btn_level)
        btnLevelText =  findViewById<TextView>(R.id.btn_level_text)

    }

    fun setLevel(level:Int){
        if (btnLevelText != null) {
            btnLevelText!!.text = "Lv."+level
        }

        // Bands are half-open: level 6 passes 4 <= 6 < 7 and gets level_4_6, while 7 moves on to
        // level_7_9.
        if (1 <= level && level < 4) {
            mColor = R.color.level_1_3
        } else if (4 <= level && level < 7) {
            mColor = R.color.level_4_6
        } else if (7 <= level && level < 10) {
            mColor = R.color.level_7_9
        } else if (10 <= level && level < 13) {
            mColor = R.color.level_10_12
        } else if (13 <= level && level < 16) {
            mColor = R.color.level_13_15
        } else if (16 <= level && level < 19) {
            mColor = R.color.level_16_18
        } else if (19 <= level && level < 22) {
            mColor = R.color.level_19_21
        }

        // ContextCompat turns the resource id into a colour value through this view's context.
        btnLevel!!.setBackgroundColor(ContextCompat.getColor(context, mColor!!))
    }

    override fun onClick(v: View) {
    }
}
