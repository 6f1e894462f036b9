/*
 * Treats a color as light when its relative luminance is at least 0.5.
 */
package com.jalnetor.bugujizhang.utils

import androidx.annotation.ColorInt

object ColorUtils {

    fun isColorLight(@ColorInt color: Int): Boolean =
        androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5
}
