// Small working replacement for OkGo's callbacks: text replies and file downloads with progress.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.onMain
import com.lzy.okgo.request.base.Request
import java.io.File

abstract class AbsCallback<T> {
    open fun onStart(request: Request<T, out Request<*, *>>) {}
    abstract fun onSuccess(response: Response<T>)
    open fun onError(response: Response<T>) {
        response.exception?.printStackTrace()
    }
    open fun onFinish() {}
    open fun downloadProgress(progress: Progress) {}
    abstract fun convertResponse(response: okhttp3.Response): T
}

abstract class StringCallback : AbsCallback<String>() {
    override fun convertResponse(response: okhttp3.Response) = response.body!!.string()
}

abstract class FileCallback(private val destFileDir: String?, private val destFileName: String?) : AbsCallback<File>() {
    override fun convertResponse(response: okhttp3.Response): File {
        val body = response.body!!
        // A null folder gives a path relative to the working directory here, not OkGo's default
        // download folder.
        val file = File(destFileDir, destFileName ?: response.request.url.pathSegments.last())
        file.parentFile?.mkdirs()
        val total = body.contentLength()
        var done = 0L
        val buffer = ByteArray(8192)
        file.outputStream().use { out ->
            body.byteStream().use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    done += n
                    val progress = Progress(if (total > 0) done.toFloat() / total else 0f)
                    // Progress is posted for every chunk, unthrottled, unlike OkGo.
                    onMain { downloadProgress(progress) }
                }
            }
        }
        return file
    }
}
