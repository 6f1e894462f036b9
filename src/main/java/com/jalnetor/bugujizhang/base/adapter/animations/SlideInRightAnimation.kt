/*
 * Slides a view in from the right by animating its horizontal translation back to zero.
 */
package com.jalnetor.bugujizhang.base.adapter.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class SlideInRightAnimation : BaseAnimation {
    override fun getAnimators(view: View): Array<Animator> {
            // Starts one full root-view width to the right, so on a 1080 px root it moves from
            // 1080 to 0.
            return arrayOf<Animator>(
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    view.rootView.width.toFloat(),
                    0f
                )
            )
    }
}
