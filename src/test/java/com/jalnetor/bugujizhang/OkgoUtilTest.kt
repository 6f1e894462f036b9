/*
 * Starts a JDK HttpServer on a free loopback port. The server records the method and the raw query
 * or body for each path and answers "echo <path>", or a fixed byte blob for "blob". The test fires
 * every kind of OkgoUtil call at it and waits for the eight replies and three download events. It
 * then checks the replies, what reached the server (plain fields, AES-wrapped params, multipart
 * parts), the downloaded bytes and progress, and that nothing with a body or a token reached the
 * "@拦截器@" logger.
 */
package com.jalnetor.bugujizhang

import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.ui.us.AboutActivity
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.Callback
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import splitties.init.appCtx

class OkgoUtilTest : AppTestBase() {
    /** OkgoUtil's gets, sync calls, form post, uploads, multi-file post and download reach a local server and answer; no body reaches the log. */
    @Test
    fun callsReachLocalServer() {
        // Keys are paths without the leading slash. Values are the method paired with the query,
        // or with the body when there is no query.
        val seen = ConcurrentHashMap<String, Pair<String, String>>()
        // The bytes cycle through 0..250, so a shifted or truncated download fails
        // assertArrayEquals.
        val blob = ByteArray(40000) { (it % 251).toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val p = ex.requestURI.path.drop(1)
                // ISO-8859-1 maps each byte to one char, so multipart bodies survive intact for
                // the substring checks below.
                seen[p] = ex.requestMethod to (ex.requestURI.rawQuery ?: String(ex.requestBody.readBytes(), Charsets.ISO_8859_1))
                val out = if (p == "blob") blob else "echo $p".toByteArray()
                ex.sendResponseHeaders(200, out.size.toLong())
                ex.responseBody.use { it.write(out) }
            }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}/"
        val logged = ConcurrentLinkedQueue<String>()
        // This collects every message logged under the logger name, for the final assertion that
        // no reply body or token was logged.
        Logger.getLogger("@拦截器@").addHandler(object : Handler() {
            override fun publish(r: LogRecord) { logged += r.message }
            override fun flush() {}
            override fun close() {}
        })
        val o = OkgoUtil.getInstance()!!
        val got = ConcurrentHashMap<String, String>()
        // The blocking getSync and postSync run on their own thread, which is joined before the
        // async calls start.
        thread {
            got["gs"] = o.getSync(url + "gs", mapOf("q" to "1"))!!.body!!.string()
            got["ps"] = o.postSync(url + "ps", mapOf("f" to "2"))!!.body!!.string()
        }.join()
        fun sc(p: String) = object : StringCallback() { override fun onSuccess(r: Response<String>) { got[p] = r.body() } }
        // PostCallBack's second argument is the request URL, so the key is the path after the base
        // URL.
        val pc = PostCallBack { r, u -> got[u!!.removePrefix(url)] = r!!.body() }
        val a = File(appCtx.cacheDir, "a.txt").apply { writeText("alpha") }
        val b = File(appCtx.cacheDir, "b.txt").apply { writeText("beta") }
        o.get(url + "g1", sc("g1"))
        o.get(url + "g2", mapOf("k" to "v"), sc("g2"))
        o.postFrom(url + "pf", mapOf("name" to "张三"), object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: okhttp3.Response) { got["pf"] = response.body!!.string() }
        })
        o.uploadFile(url + "u1", a, "photo", pc)
        o.uploadFiles(url + "u2", b, "doc", pc)
        o.post(url + "mp", mapOf("k" to "v"), listOf(a, b), pc)
        val ev = mutableListOf<String>()
        val prog = mutableListOf<Float>()
        o.download(launch(AboutActivity::class.java), url + "blob", appCtx.cacheDir.path, "d.bin", object : OkgoUtil.HttpCallBack {
            override fun onResponse(filePath: String) { ev += filePath }
            override fun onFailure(error: String) { ev += error }
            override fun onSchedule(schedule: Float) { prog += schedule }
            override fun onStartDownload(start: String) { ev += start }
            override fun onEndDownload(end: String) { ev += end }
        })
        // The eight replies are gs, ps, g1, g2, pf, u1, u2 and mp; the three events are download
        // start, file path and end.
        idleUntil { got.size == 8 && ev.size == 3 }
        server.stop(0)
        got.forEach { (p, body) -> assertEquals("echo $p", body) }
        val m = seen.mapValues { it.value.first }
        // Only these four requests may use GET; every other one must have used POST.
        assertEquals(mapOf("gs" to "GET", "g1" to "GET", "g2" to "GET", "blob" to "GET"), m.filterValues { it == "GET" })
        fun f(p: String) = seen[p]!!.second
        assertEquals(listOf("q=1", "f=2", "name=张三", "{\"k\":\"v\"}"),
            listOf(f("gs"), f("ps"), URLDecoder.decode(f("pf"), "UTF-8"), AesUtils.decrypt(URLDecoder.decode(f("g2").removePrefix("data="), "UTF-8"))))
        // u1 carries an encrypted "{}" part even without parameters, and mp sends both files under
        // content_file together with the encrypted params.
        for ((p, parts) in mapOf("u1" to listOf("\"photo\"; filename=\"a.txt\"", "alpha", AesUtils.encrypt("{}")),
            "u2" to listOf("\"doc\"; filename=\"b.txt\"", "beta"),
            "mp" to listOf("\"content_file\"; filename=\"a.txt\"", "\"content_file\"; filename=\"b.txt\"", "beta", AesUtils.encrypt("{\"k\":\"v\"}"))))
            parts.forEach { assertTrue("$p $it", it in f(p)) }
        val d = File(appCtx.cacheDir, "d.bin")
        // The start event gives the URL, the response gives the saved path, and the end event
        // gives the completion text.
        assertEquals(listOf(url + "blob", d.path, "下载文件完成"), ev)
        assertArrayEquals(blob, d.readBytes())
        // Progress must be reported more than once and must end at exactly 1.
        assertTrue(prog.size > 1 && prog.last() == 1f)
        assertTrue(logged.none { "echo" in it || "token" in it })
    }
}
