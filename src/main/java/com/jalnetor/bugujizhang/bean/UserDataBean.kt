/*
 * Holds a user profile and persists it to app preferences in one call. saveData copies each field
 * under its own key, so later reads depend on those key names.
 */
package com.jalnetor.bugujizhang.bean

import com.jalnetor.bugujizhang.utils.putPrefInt
import com.jalnetor.bugujizhang.utils.putPrefString
import splitties.init.appCtx

class UserDataBean {
    var id: Int? = null
    var nickname: String? = ""
    var avatar: String? = null
    var gender: Int = 0
    var phone: String? = ""
    var account: String? = null
    var token: String? = null
    var status :Boolean?=true
    var level :Int?=null
    var rank :Int?=null
    /**
     * update_exp, exp and the sign-in and bill counters default to 0, while level and rank default
     * to null and must be set before saveData.
     */
    var update_exp :Int?=0
    var exp :Int?=0
    var continuity_sign_in :Int?=0
    var bill_total :Int?=0
    var bill_day_num :Int?=0

    /**
     * id, token, level, rank and the counters are forced non-null with !!, so a null in any of
     * them throws NullPointerException. Nickname, phone, avatar and account pass through as
     * nullable.
     */
    fun saveData() {
        appCtx.putPrefInt("userId", id!!)
        appCtx.putPrefString("userToken", token!!)
        appCtx.putPrefString("userNickName", nickname)
        appCtx.putPrefString("userPhone", phone)
        appCtx.putPrefInt("userGender", gender)
        appCtx.putPrefString("userAvatar", avatar)
        appCtx.putPrefInt("userLevel",level!!)
        appCtx.putPrefInt("userRank",rank!!)
        appCtx.putPrefInt("userUpdateExp",update_exp!!)
        appCtx.putPrefInt("userExp",exp!!)
        appCtx.putPrefInt("continuitySignIn",continuity_sign_in!!)
        appCtx.putPrefInt("billDayNum",bill_day_num!!)
        appCtx.putPrefInt("billTotal",bill_total!!)
        appCtx.putPrefString("userAccount", account)

    }
}
