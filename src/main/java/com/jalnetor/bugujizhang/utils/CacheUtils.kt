/*
 * Removes the signed-in user's saved values (token, id, profile, level, experience, sign-in and
 * bill counters, account) from preferences through removePref on the app context; clearAll simply
 * delegates to clearUserData.
 */
package com.jalnetor.bugujizhang.utils

import splitties.init.appCtx

object CacheUtils {

    fun clearAll() {
        clearUserData()
    }

    fun clearUserData() {
        removePref(appCtx, "userToken")
        removePref(appCtx, "userId")
        removePref(appCtx, "userNickName")
        removePref(appCtx, "userPhone")
        removePref(appCtx, "userAvatar")
        removePref(appCtx, "userLevel")
        removePref(appCtx, "userRank")
        removePref(appCtx, "userUpdateExp")
        removePref(appCtx, "userExp")
        removePref(appCtx, "continuitySignIn")
        removePref(appCtx, "billDayNum")
        removePref(appCtx, "billTotal")
        removePref(appCtx, "userAccount")
    }

}
