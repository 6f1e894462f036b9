// Small working replacement for OkGo's persistent cookie store, kept in SharedPreferences so cookies survive restarts.
package com.lzy.okgo.cookie.store

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Keeps cookies in SharedPreferences under domain|path|name keys rather than OkGo's SQLite
 * database.
 */
class DBCookieStore(context: Context?) {
    private val prefs = context!!.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE)

    fun saveCookie(cookies: List<Cookie>) {
        val editor = prefs.edit()
        for (c in cookies) {
            val key = "${c.domain}|${c.path}|${c.name}"
            if (c.expiresAt < System.currentTimeMillis()) editor.remove(key) else editor.putString(key, c.toString())
        }
        editor.apply()
    }

    fun loadCookie(url: HttpUrl) = prefs.all.mapNotNull { (key, value) ->
        Cookie.parse("http://${key.substringBefore('|')}/".toHttpUrl(), value as String)
    }.filter { it.matches(url) && it.expiresAt >= System.currentTimeMillis() }
}
