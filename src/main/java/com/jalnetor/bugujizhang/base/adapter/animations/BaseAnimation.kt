/*
 * Contract for entrance animations that return the animators to run on a view.
 */
package com.jalnetor.bugujizhang.base.adapter.animations

import android.animation.Animator
import android.view.View

interface BaseAnimation {
    fun getAnimators(view: View): Array<Animator>
}
