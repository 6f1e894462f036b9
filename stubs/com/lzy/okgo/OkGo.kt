// Small working replacement for OkGo's entry point, handing requests to the served OkHttp.
package com.lzy.okgo

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.request.base.GetRequest
import com.lzy.okgo.request.base.PostRequest
import okhttp3.OkHttpClient

class OkGo private constructor() {
    var okHttpClient = OkHttpClient()
        private set
    internal var retryCount = 3
        private set

    /**
     * Here init, setCacheMode and setCacheTime ignore their arguments, while OkGo stores the
     * application and its global cache settings.
     */
    fun init(app: Application?) = this
    fun setOkHttpClient(client: OkHttpClient) = apply { okHttpClient = client }
    fun setCacheMode(mode: CacheMode) = this
    fun setCacheTime(time: Long) = this
    fun setRetryCount(count: Int) = apply { retryCount = count }
    fun cancelAll() = okHttpClient.dispatcher.cancelAll()

    companion object {
        private val instance = OkGo()
        @JvmStatic fun getInstance() = instance
        fun <T> get(url: String?) = GetRequest<T>(url!!)
        fun <T> post(url: String?) = PostRequest<T>(url!!)
    }
}

internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
