/*
 * Grows a view from a reduced scale to full size by animating scaleX and scaleY together.
 */
package com.jalnetor.bugujizhang.base.adapter.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class ScaleInAnimation @JvmOverloads constructor(private val mFrom: Float = DEFAULT_SCALE_FROM) :
    BaseAnimation {
    override fun getAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        return arrayOf(scaleX, scaleY)
    }

    companion object {
        /**
         * The default start scale is half size, so a view grows from 0.5 to 1.
         */
        private const val DEFAULT_SCALE_FROM = .5f
    }

}
