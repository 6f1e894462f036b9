// Small working replacement for OkGo's reply and download progress models.
package com.lzy.okgo.model

class Progress(val fraction: Float)

class Response<T>(private val body: T?, val exception: Throwable?) {
    @Suppress("UNCHECKED_CAST")
    fun body() = body as T
}
