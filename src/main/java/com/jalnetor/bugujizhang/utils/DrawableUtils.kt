/*
 * Builds TransitionDrawables that cross-fade between two colors or drawables, and tints a drawable
 * with one color or a ColorStateList through DrawableCompat. Both tint methods ignore a null
 * drawable.
 */
package com.jalnetor.bugujizhang.utils

import android.content.res.ColorStateList
import android.graphics.PorterDuff.Mode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    // 为两种颜色创建过渡动画
    fun createTransitionDrawable(@ColorInt startColor: Int, @ColorInt endColor: Int): TransitionDrawable {
        return createTransitionDrawable(ColorDrawable(startColor), ColorDrawable(endColor))
    }

    // 为两个 Drawable 创建过渡动画
    fun createTransitionDrawable(start: Drawable, end: Drawable): TransitionDrawable {
        // Layer 0 shows first, and the fade to layer 1 runs only when startTransition is called on
        // the result.
        return TransitionDrawable(arrayOf(start, end))
    }

    fun setTintList(drawable: Drawable?, tint: ColorStateList, tintMode: Mode = Mode.SRC_ATOP) {
        drawable?.let {
            val wrappedDrawable: Drawable = DrawableCompat.wrap(it)
            // mutate keeps the tint from spreading to drawables sharing the same constant state,
            // such as ones loaded from the same resource.
            wrappedDrawable.mutate()
            DrawableCompat.setTintMode(wrappedDrawable, tintMode)
            DrawableCompat.setTintList(wrappedDrawable, tint)
        }
    }

    fun setTint(drawable: Drawable?, @ColorInt tint: Int, tintMode: Mode = Mode.SRC_ATOP) {
        drawable?.let {
            val wrappedDrawable: Drawable = DrawableCompat.wrap(it)
            wrappedDrawable.mutate()
            DrawableCompat.setTintMode(wrappedDrawable, tintMode)
            DrawableCompat.setTint(wrappedDrawable, tint)
        }
    }
}
