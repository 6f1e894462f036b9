/*
 * Holds configuration values and writes them to app preferences through save.
 */
package com.jalnetor.bugujizhang.bean

import com.jalnetor.bugujizhang.utils.putPrefString
import splitties.init.appCtx

class ConfigBean {
    private var isAdv: String = "0"
    private var configCsjAppId: String = ""
    private var configCsjAdvId: String = ""

    /**
     * Writes all three fields under fixed preference keys, and isAdv is "0" when it was never set.
     */
    fun save() {
        appCtx.putPrefString("isAdv", isAdv)
        appCtx.putPrefString("configCsjAppId", configCsjAppId)
        appCtx.putPrefString("configCsjAdvId", configCsjAdvId)
    }
}
