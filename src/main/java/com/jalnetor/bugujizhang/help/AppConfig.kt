/*
 * Exposes appearance settings, read from the default preferences on every access rather than
 * cached.
 */
package com.jalnetor.bugujizhang.help

import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.utils.getPrefInt
import com.jalnetor.bugujizhang.utils.getPrefString
import splitties.init.appCtx

object AppConfig {

    /**
     * An unset bar elevation reads as the default 0, giving 0f.
     */
    val elevation: Float
        get() = appCtx.getPrefInt(ConstantsK.barElevation).toFloat()

    // themeMode: "1" 夜间, "3" 墨水屏, 其他为日间
    val isNightTheme: Boolean
        get() = appCtx.getPrefString(ConstantsK.themeMode) == "1"

    val isEInkMode: Boolean
        get() = appCtx.getPrefString(ConstantsK.themeMode) == "3"
}
