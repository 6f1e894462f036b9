/*
 * Wraps the OkGo HTTP library in a lazily created singleton that sets up one shared OkHttp client
 * and then sends the app's requests through it. init must run first. It builds the client with
 * logging, 60-second timeouts and a database-backed cookie jar, then hands it to OkGo with caching
 * off and three retries. Most post helpers check connectivity, turn the map into JSON with
 * GsonUtil, encrypt it with AesUtils into one "data" form field, add the stored "userToken" as
 * "token", attach identifying headers, and pass only successful responses to PostCallBack. The
 * synchronous get/post return the raw OkHttp response, download reports progress through
 * HttpCallBack, and postFrom builds a plain OkHttp request but still runs it on OkGo's client.
 */
package com.jalnetor.bugujizhang.utils

import android.app.Activity
import android.app.Application
import com.jalnetor.bugujizhang.MyApplication
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import splitties.init.appCtx

/**
 * OkGo框架
 */
class OkgoUtil {

    /**
     * Holds the single shared OkgoUtil used by the rest of the app.
     */
    companion object {
        @Volatile
        @get:JvmName("instance")
        var instance: OkgoUtil? = null

        /**
         * Uses double-checked locking. The outer check skips the lock once an instance exists. The
         * inner check stops two threads that both saw null from each creating an object.
         */
        fun getInstance(): OkgoUtil? {
            if (instance == null) {
                synchronized(OkgoUtil::class.java) {
                    if (instance == null) {
                        instance = OkgoUtil()
                    }
                }
            }
            return instance
        }
    }

    /**
     * 初始化OkGo
     *
     * @param application context
     */
    fun init(application: Application?) {
        // Each call builds a new client and installs it in OkGo, so calling init again replaces
        // the client that every later request uses.
        val builder = OkHttpClient.Builder()

        // Logging at BASIC level writes the method, URL and status only: bodies carry the token and
        // the encrypted data fields, so they stay out of the log.
        val loggingInterceptor = HttpLoggingInterceptor("@拦截器@")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC)
        // The interceptor writes its lines at java.util.logging INFO level.
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)

        // Read, write and connect timeouts are each 60000 ms, i.e. 60 s. A stalled transfer fails
        // after a minute, and then OkGo's retry count applies.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS)
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS)

        // Cookies are kept in OkGo's database store, so session cookies set by the server are sent
        // again after the app restarts.
        builder.cookieJar(CookieJarImpl(DBCookieStore(application)))

        // HTTPS uses the platform's default certificate validation

        OkGo.getInstance().init(application)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(-1)
            .setRetryCount(3)
    }

    /**
     * Post同步异步 默认AES加密
     *
     * @param url         地址
     * @param map params
     */
    fun postSendMsg(url: String?, map: Map<String, String>, postCallBack: PostCallBack) {
        // When offline, the method shows a toast and returns without calling postCallBack, so the
        // caller gets no signal. This check sits outside the try, so a null application context
        // makes requireNonNull throw to the caller.
        if (!NetConnectUtil.isNetConnected(Objects.requireNonNull(MyApplication.getContext()))) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            // The whole parameter map travels as one encrypted JSON string. If serializing or
            // encrypting throws, the catch below prints it, and no request or callback happens.
            val data = AesUtils.encrypt(GsonUtil.mapToJson(map))
            val params = HashMap<String, String>()
            params["data"] = data

            // Unlike the other post helpers, this one adds no "token" field. The "" + prefix turns
            // the version name into a String header value. The per-request retryCount(3) matches
            // the global value set in init.
            OkGo.post<String>(url)
                .headers("system", "android")
                .headers("app", ConstantsK.appType)
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .retryCount(3)
                .execute(object : StringCallback() {
                    // Only onSuccess is overridden, so network and HTTP errors never reach
                    // postCallBack. An exception thrown inside the callback is caught and printed
                    // here.
                    override fun onSuccess(response: Response<String>) {
                        try {
                            postCallBack.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            // Any failure while building the request is printed and swallowed, so the caller gets
            // no callback.
            e.printStackTrace()
        }
    }

    /**
     * Post同步异步 默认AES加密
     *
     * @param url         地址
     * @param map params
     */
    fun post(url: String?, map: Map<String, String>, postCallBack: PostCallBack?) {
        // When offline, this shows a toast and returns without calling postCallBack.
        if (!NetConnectUtil.isNetConnected(Objects.requireNonNull(MyApplication.getContext()))) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt(GsonUtil.mapToJson(map))
            val params = HashMap<String, String>()

            // The preference default is "", so a user who is not logged in sends an empty token.
            // If the stored value comes back null, the !! throws, the catch below takes it, and no
            // request is sent.
            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .retryCount(3)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            // postCallBack is nullable here, so passing null sends the request and
                            // ignores the response.
                            postCallBack?.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // This only delegates to super, so it behaves the same as not overriding
                    // onError. Failures still never reach postCallBack.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Post同步异步 默认AES加密
     *
     * @param url         地址
     * @param map params
     */
    fun postObject(url: String?, map: Map<String, Any>?, postCallBack: PostCallBack) {
        // The map values may be any object Gson can serialize, so numbers and nested objects keep
        // their JSON types inside the encrypted "data" string instead of becoming strings.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt(GsonUtil.mapToJson(map))
            val params = HashMap<String, String>()

            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .retryCount(3)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            // postCallBack is non-null here, and any exception it throws is caught
                            // and printed.
                            postCallBack.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(response: Response<String>) {
                        super.onError(response)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Post同步异步
     *
     * @param url         地址
     * @param map         参数
     * @param file        文件
     * @param postCallBack 接口实现
     */
    fun post(url: String?, map: Map<String, String>?, file: File?, postCallBack: PostCallBack) {
        // Same encrypted "data" and "token" fields as post(url, map, postCallBack), plus one file
        // part. When offline, no callback is made.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt(GsonUtil.mapToJson(map))
            val params = HashMap<String, String>()

            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            // The map is still sent only inside the encrypted "data" field. The file is added next
            // to it as a part named "file", taking the file's own name as its filename.
            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .params("file", file)
                .retryCount(3)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            postCallBack.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Post同步异步
     *
     * @param url         地址
     * @param map         参数
     * @param files        文件
     * @param postCallBack 接口实现
     */
    fun post(url: String?, map: Map<String, String>?, files: List<File>?, postCallBack: PostCallBack) {
        // When offline, this shows a toast and returns without calling postCallBack.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt(GsonUtil.mapToJson(map))
            val params = HashMap<String, String>()

            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            // Every file in the list is added under the same field name "content_file", one part
            // per file. The parameter map still goes only inside the encrypted "data" field.
            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .addFileParams("content_file", files)
                .retryCount(3)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            postCallBack.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Post同步异步 默认AES加密
     *
     * @param url         地址
     * @param postCallBack 接口实现
     */
    fun post(url: String?, postCallBack: PostCallBack) {
        // There is no map here, so the literal "{}" is encrypted. The server still receives a
        // "data" field, holding an empty JSON object, along with the token.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt("{}")
            val params = HashMap<String, String>()

            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .retryCount(3)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            postCallBack.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Post同步异步 默认AES加密
     *
     * @param url         地址
     * @param postCallBack 接口实现
     */
    fun postEmpty(url: String?, postCallBack: PostCallBack) {
        // Sends no token and no "data" field. The body is an empty form, so only the URL and the
        // four headers reach the server.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val params = HashMap<String, String>()

            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .params(params)
                .retryCount(3)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            postCallBack.onSuccess(response, url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * okhttp同步Get
     *
     * @param url 路径
     * @param map 内容
     */
    fun getSync(url: String?, map: Map<String, String>?): okhttp3.Response? {
        // Blocks the calling thread, so it cannot run on Android's main thread. The map goes as
        // plain query parameters, with no encryption, headers or token. Only IOException is turned
        // into null; other exceptions reach the caller. The caller owns the returned Response and
        // must close its body.
        return try {
            OkGo.get<String>(url)
                .params(map)
                .retryCount(3)
                .execute()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 同步Post
     *
     * @param url 路径
     * @param map 内容
     */
    fun postSync(url: String?, map: Map<String, String>?): okhttp3.Response? {
        // Blocking POST with the map as plain, unencrypted form fields and no headers or token. It
        // returns null only on IOException. The returned Response must be closed by the caller.
        return try {
            OkGo.post<String>(url)
                .params(map)
                .retryCount(3)
                .execute()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 异步Get
     *
     * @param url            路径
     * @param stringCallback 回调
     */
    fun get(url: String?, stringCallback: StringCallback?) {
        // Has no connectivity check and no try, and any exception from building the request
        // reaches the caller. The stringCallback receives both success and error callbacks.
        OkGo.get<String>(url)
            .retryCount(3)
            .execute(stringCallback)
    }

    /**
     * 带参数异步Get
     *
     * @param url            路径
     * @param stringCallback 回调
     */
    fun get(url: String?, map: Map<String, String>?, stringCallback: StringCallback?) {
        try {
            // The map is encrypted into a single "data" query parameter, which ends up URL-encoded
            // in the query string. No token or headers are added, and there is no connectivity
            // check.
            val data = AesUtils.encrypt(GsonUtil.mapToJson(map))
            val params = HashMap<String, String>()
            params["data"] = data

            OkGo.get<String>(url)
                .params(params)
                .retryCount(3)
                .execute(stringCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文件上传
     *
     * @param url             路径
     * @param file            上传的文件
     * @param fileName        文件名
     * @param postCallBack 回调
     */
    fun uploadFiles(url: String?, file: File?, fileName: String?, postCallBack: PostCallBack) {
        // Behaves the same as uploadFile except for the requireNonNull on the context. fileName
        // becomes the multipart field name of the file part, not the name of the uploaded file.
        if (!NetConnectUtil.isNetConnected(Objects.requireNonNull(MyApplication.getContext()))) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt("{}")
            val params = HashMap<String, String>()

            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            // tag(this) ties the request to the singleton, so cancelling by that tag also stops
            // it. With no per-request retryCount, OkGo uses the count set in init.
            // isMultipart(true) forces a multipart body for the string fields as well.
            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .tag(this)
                .params(fileName, file)
                .params(params)
                .isMultipart(true)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        // Unlike the post helpers, this call is not wrapped in try, so an
                        // exception thrown by postCallBack reaches OkGo's callback dispatch.
                        postCallBack.onSuccess(response, url)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文件上传
     *
     * @param url             路径
     * @param file            上传的文件
     * @param fileName        文件名
     * @param postCallBack 回调
     */
    fun uploadFile(url: String?, file: File?, fileName: String?, postCallBack: PostCallBack) {
        // The empty JSON "{}" is encrypted as "data" next to the token. The file goes under the
        // field name given by fileName.
        if (!NetConnectUtil.isNetConnected(MyApplication.getContext())) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        try {
            val data = AesUtils.encrypt("{}")
            val params = HashMap<String, String>()

            val token = appCtx.getPrefString("userToken", "")
            params["token"] = token!!
            params["data"] = data

            OkGo.post<String>(url)
                .headers("app", ConstantsK.appType)
                .headers("system", "android")
                .headers("channel", "")
                .headers("version", "" + BaseUtil.getVersionName(MyApplication.getContext()!!))
                .tag(this)
                .params(fileName, file)
                .params(params)
                .isMultipart(true)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        // Only success is forwarded; upload failures never reach postCallBack.
                        postCallBack.onSuccess(response, url)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文件下载
     *
     * @param context     Activity
     * @param httpUrl     网络文件路径
     * @param destFileDir 本地文件路径
     * @param destFileName   文件名
     * @param callBack   回调监听
     */
    fun download(context: Activity?, httpUrl: String?, destFileDir: String?, destFileName: String?, callBack: HttpCallBack?) {
        // The Activity is used for the connectivity check and as the request tag, so cancelling by
        // that Activity's tag stops the download.
        if (!NetConnectUtil.isNetConnected(context)) {
            ToastUtil.showTextToast("请检测网络是否连接")
            return
        }

        // FileCallback writes the response body into destFileDir under destFileName. The body type
        // is File, so the callback receives the saved file rather than its text.
        OkGo.get<File>(httpUrl)
            .tag(context)
            .execute(object : FileCallback(destFileDir, destFileName) {
                override fun onStart(request: Request<File, out Request<*, *>>) {
                    super.onStart(request)
                    // Passes the request URL, which is the httpUrl given above.
                    callBack?.onStartDownload(request.url)
                }

                override fun onSuccess(response: Response<File>) {
                    // The body is the saved file, and its absolute path goes to the listener.
                    val path = response.body().absolutePath
                    callBack?.onResponse(path)
                }

                // OkGo calls onFinish after onError as well as after onSuccess, so onEndDownload
                // also fires on a failed download, with the same completion message.
                override fun onFinish() {
                    super.onFinish()
                    callBack?.onEndDownload("下载文件完成")
                }

                override fun onError(response: Response<File>) {
                    super.onError(response)
                    // The exception's toString gives its class name plus its message, and that
                    // text is what onFailure receives.
                    val errorMsg = response.exception.toString()
                    callBack?.onFailure(errorMsg)
                }

                override fun downloadProgress(progress: Progress) {
                    super.downloadProgress(progress)
                    // fraction runs from 0 to 1. For example, 0.4567 is formatted as "0.46" and
                    // reported as 0.46f, and a finished download reports 1.0f.
                    val fraction = progress.fraction
                    if (callBack != null) {
                        var schedule = DecimalFormat("0.00").format(fraction)
                        // Locales with a decimal comma would otherwise fail to parse
                        schedule = Regex(",").replace(schedule, ".")
                        callBack.onSchedule(schedule.toFloat())
                    }
                }
            })
    }

    /**
     * Post提交表单数据
     *
     * @param httpUrl  网址
     * @param stringMap 表单键值
     * @param callback  响应回调
     */
    fun postFrom(httpUrl: String, stringMap: Map<String, String>, callback: Callback?) {
        val builder = FormBody.Builder()
        for (key in stringMap.keys) {
            // Null keys are skipped, which can only happen when the map comes from Java. A null
            // value for a present key fails the !!.
            if (key != null) {
                builder.add(key, stringMap[key]!!)
            }
        }
        // Fields go as a plain form body, with no encryption, token, headers or connectivity
        // check.
        val request = okhttp3.Request.Builder()
            .url(httpUrl)
            .post(builder.build())
            .build()
        // Uses OkGo's shared client, so the logging, timeouts and cookie jar from init apply.
        // OkGo's retry and main-thread callback delivery do not, and OkHttp invokes the callback
        // on a background thread.
        val call = OkGo.getInstance().okHttpClient.newCall(request)
        // A null callback makes !! throw before enqueue, so nothing is sent.
        call.enqueue(callback!!)
    }

    /**
     * 取消所有OKgo请求
     */
    fun cancelAll() {
        // Cancels every queued and running call on OkGo's client, including calls started by
        // postFrom, because they share that client.
        OkGo.getInstance().cancelAll()
    }

    /**
     * 下载文件函数类
     */
    interface HttpCallBack {
        /**
         * 网络请求成功响应
         * @param filePath 保存文件路径
         */
        fun onResponse(filePath: String)

        /**
         * 网络请求失败响应
         * @param error 错误消息
         */
        fun onFailure(error: String)

        /**
         * 网络文件下载进度
         * @param schedule 文件下载进度，最大1.00
         */
        fun onSchedule(schedule: Float)

        /**
         * 文件开始下载
         * @param start 网络文件路径
         */
        fun onStartDownload(start: String)

        /**
         * 文件下载完成
         * @param end 完成消息
         */
        fun onEndDownload(end: String)
    }
}
