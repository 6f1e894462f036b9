// Small working replacement for OkGo's GET and POST requests, run by OkHttp with callbacks on the main thread.
@file:Suppress("UNCHECKED_CAST")

package com.lzy.okgo.request.base

import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.onMain
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

abstract class Request<T, R>(val url: String) {
    private val headers = Headers.Builder()
    protected val params = LinkedHashMap<String, String>()
    protected val files = ArrayList<Pair<String, File>>()
    protected var multipart = false
    private var tag: Any? = null
    private var retryCount = OkGo.getInstance().retryCount

    fun headers(key: String, value: String) = apply { headers[key] = value } as R
    fun params(map: Map<String, String>?) = apply { map?.let { params.putAll(it) } } as R
    fun params(key: String?, file: File?) = apply { files += key!! to file!! } as R
    fun addFileParams(key: String?, files: List<File>?) = apply { files?.forEach { params(key, it) } } as R
    fun isMultipart(multipart: Boolean) = apply { this.multipart = multipart } as R
    fun tag(tag: Any?) = apply { this.tag = tag } as R
    fun retryCount(count: Int) = apply { retryCount = count } as R

    protected abstract fun build(builder: okhttp3.Request.Builder): okhttp3.Request.Builder

    private fun newCall() = OkGo.getInstance().okHttpClient
        .newCall(build(okhttp3.Request.Builder().headers(headers.build()).tag(tag)).build())

    fun execute(): okhttp3.Response {
        var left = retryCount
        while (true) {
            try {
                return newCall().execute()
            } catch (e: IOException) {
                if (left-- <= 0) throw e
            }
        }
    }

    fun execute(callback: AbsCallback<T>?) {
        val cb = callback!!
        onMain { cb.onStart(this as Request<T, out Request<*, *>>) }
        newCall().enqueue(object : Callback {
            var left = retryCount

            override fun onFailure(call: Call, e: IOException) {
                if (left-- > 0 && !call.isCanceled()) call.clone().enqueue(this) else finish(Response(null, e))
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                finish(try {
                    response.use {
                        if (it.isSuccessful) Response(cb.convertResponse(it), null)
                        else Response(null, IOException("HTTP ${it.code} ${it.message}"))
                    }
                } catch (e: Throwable) {
                    Response(null, e)
                })
            }

            fun finish(response: Response<T>) = onMain {
                if (response.exception == null) cb.onSuccess(response) else cb.onError(response)
                cb.onFinish()
            }
        })
    }
}

class GetRequest<T>(url: String) : Request<T, GetRequest<T>>(url) {
    override fun build(builder: okhttp3.Request.Builder) = builder.url(
        url.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
    )
}

class PostRequest<T>(url: String) : Request<T, PostRequest<T>>(url) {
    override fun build(builder: okhttp3.Request.Builder) = builder.url(url).post(
        if (multipart || files.isNotEmpty()) MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (k, v) -> addFormDataPart(k, v) }
            // Every file is sent as application/octet-stream, while OkGo guesses the content type
            // from the file name.
            files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
        }.build()
        else FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
    )
}
