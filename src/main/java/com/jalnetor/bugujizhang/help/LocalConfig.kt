/*
 * Keeps a first-launch flag in a private SharedPreferences file named "local"; the flag reads as
 * true until false is stored.
 */
package com.jalnetor.bugujizhang.help

import android.content.Context
import androidx.core.content.edit
import splitties.init.appCtx

object LocalConfig {

    private val localConfig = appCtx.getSharedPreferences("local", Context.MODE_PRIVATE)

    fun setFirstOpenApp(value: Boolean) {
        localConfig.edit {
            putBoolean("firstOpen", value)
        }
    }
    fun isFirstOpenApp(): Boolean {
        return localConfig.getBoolean("firstOpen", true)
    }
}
