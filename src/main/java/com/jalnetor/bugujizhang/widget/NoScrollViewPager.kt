/*
 * A ViewPager that ignores swipes until setScroll(true), because both touch hooks return false
 * while the flag is off.
 */
package com.jalnetor.bugujizhang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    private var isScroll = false

    constructor(context: Context): super(context) {}
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {}

    fun setScroll(scroll: Boolean) {
        this.isScroll = scroll
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isScroll && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false here leaves touches to the child pages.
        return isScroll && super.onInterceptTouchEvent(event)
    }
}
