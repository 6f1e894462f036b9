/*
 * Picks Light or Dark from a background color's lightness, and derives the current theme from the
 * AppConfig flags.
 */
package com.jalnetor.bugujizhang.constant

import com.jalnetor.bugujizhang.help.AppConfig
import com.jalnetor.bugujizhang.utils.ColorUtils

@Suppress("EnumEntryName")
enum class Theme {
    Dark, Light, Auto, Transparent, EInk;

    companion object {

        fun getTheme(backgroundColor: Int): Theme {
            return if (ColorUtils.isColorLight(backgroundColor)) {
                Light
            } else {
                Dark
            }
        }

        val theme: Theme
            get() = when {
                // This is checked before night mode, so e-ink wins when both are set; Auto and
                // Transparent are never returned here.
                AppConfig.isEInkMode -> EInk
                AppConfig.isNightTheme -> Dark
                else -> Light
            }

    }
}
