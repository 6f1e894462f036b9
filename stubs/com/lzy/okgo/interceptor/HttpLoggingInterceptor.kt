// Small working replacement for OkGo's logging interceptor: OkHttp's logging interceptor writing to java.util.logging.
package com.lzy.okgo.interceptor

import java.util.logging.Logger
import okhttp3.Interceptor

class HttpLoggingInterceptor(tag: String) : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger = Logger.getLogger(tag)
    private var colorLevel = java.util.logging.Level.INFO
    /**
     * The log text and format come from OkHttp's logging interceptor, not from OkGo's own.
     */
    private val inner = okhttp3.logging.HttpLoggingInterceptor { logger.log(colorLevel, it) }

    fun setPrintLevel(level: Level) {
        inner.level = okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    override fun intercept(chain: Interceptor.Chain) = inner.intercept(chain)
}
