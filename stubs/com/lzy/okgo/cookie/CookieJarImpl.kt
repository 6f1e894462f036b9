// Small working replacement for OkGo's cookie jar, backed by its cookie store.
package com.lzy.okgo.cookie

import com.lzy.okgo.cookie.store.DBCookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieJarImpl(private val store: DBCookieStore) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = store.saveCookie(cookies)
    override fun loadForRequest(url: HttpUrl) = store.loadCookie(url)
}
