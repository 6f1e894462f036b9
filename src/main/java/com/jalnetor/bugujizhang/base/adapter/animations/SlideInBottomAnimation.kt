/*
 * Slides a view up into place from below by animating its vertical translation back to zero.
 */
package com.jalnetor.bugujizhang.base.adapter.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class SlideInBottomAnimation : BaseAnimation {
    override fun getAnimators(view: View): Array<Animator> {
        // The start offset is the view's own measured height, so a 100 px tall view moves from 100
        // to 0.
        return arrayOf(
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.measuredHeight.toFloat(),
                0f
            )
        )
    }
}
