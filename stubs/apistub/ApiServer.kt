// Small working replacement for the app's API server: keeps users, tokens, categories, bills and feedback in memory (README.md).
package apistub

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalnetor.bugujizhang.utils.AesUtils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID

/**
 * Serves the app's HTTP API from memory on 127.0.0.1. GET requests get fixed HTML pages; any other
 * request is read as a URL-encoded or multipart form whose "data" field is AES-decrypted into
 * string parameters. route answers the login, SMS and config paths without a token and throws Fail
 * 5101 on other paths unless the token, from the form or else the parameters, is in tokens.
 * Replies are JSON with code 1200 and AES-encrypted data, or the Fail's code and message, 1500 for
 * any other exception. handle is synchronized, so requests change the shared lists and maps one at
 * a time.
 */
class Fail(val code: Int, message: String) : Exception(message)

object ApiServer {
    class User(val id: Int, val did: String?) {
        var nickname = "用户$id"
        var avatar = ""
        var gender = 0
        var phone = ""
        var account = ""
        var password = ""
    }

    class Category(val id: Int, val uid: Int, val type: Int, val name: String, val icon: String)
    class Bill(val id: Int, val uid: Int, val category: Category, val price: Long, val note: String, val time: LocalDate)

    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, User>()
    val categories = mutableListOf<Category>()
    val bills = mutableListOf<Bill>()
    val feedback = mutableListOf<Pair<Int, String>>()
    val smsCodes = mutableMapOf<String, String>() // 手机号 -> 验证码
    var config = mapOf("isAdv" to "0", "configCsjAppId" to "", "configCsjAdvId" to "")
    private var nextId = 1
    private val gson = Gson()
    private val OK = emptyMap<String, Any>()
    private val defaults = listOf(Triple(1, "餐饮", "ti_canyin_1"), Triple(1, "交通", "ti_jiaotong_1"), Triple(1, "购物", "ti_gouwu_1"),
        Triple(1, "娱乐", "ti_yule_1"), Triple(2, "工资", "ti_shouru_1"), Triple(2, "奖金", "ti_shouru_2"))
    private val pages = mapOf(
        "a2/support/privacy_tips" to ("隐私政策" to "我们只保存您的账号信息、账单、分类和反馈，仅用于记账服务；注销账号即全部删除。"),
        "a2/support/privacyAgreement" to ("隐私协议" to "本应用收集设备标识、手机号（如绑定）和您记下的账单，不向第三方提供。"),
        "a2/support/user_detail_list" to ("明细默认分类" to "新用户的默认分类：" + defaults.joinToString("、") { it.second }),
        "a2/support/other_detail_list" to ("更多功能" to "分类管理、图表统计、账号设置、意见反馈。"),
        "a2/support/noviceHelp" to ("新手帮助" to "选择分类、输入金额即可记一笔账；在明细中长按账单可删除。"))

    /** 在 127.0.0.1 上启动（port 为 0 时取空闲端口），返回 BASE_URL */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return "http://127.0.0.1:${server.address.port}/"
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        if (ex.requestMethod == "GET") {
            val (title, text) = pages[path] ?: return send(ex, 404, "text/plain", "not found")
            return send(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h3>$title</h3><p>$text</p></body></html>")
        }
        val reply = try {
            val form = form(ex)
            val p = form["data"]?.let { JsonParser.parseString(AesUtils.decrypt(it)).asJsonObject.entrySet().associate { e -> e.key to e.value.asString } }.orEmpty()
            val data = route(path, p, form["token"].orEmpty().ifEmpty { p["token"].orEmpty() })
            mapOf("code" to 1200, "status" to true, "data" to AesUtils.encrypt(gson.toJson(data)), "statusInfo" to mapOf("message" to "成功", "detail" to ""))
        } catch (e: Exception) {
            val f = e as? Fail ?: Fail(1500, "参数错误")
            mapOf("code" to f.code, "status" to false, "data" to "", "statusInfo" to mapOf("message" to f.message, "detail" to ""))
        }
        send(ex, 200, "application/json", gson.toJson(reply))
    }

    private fun form(ex: HttpExchange): Map<String, String> {
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("multipart/")) {
            val boundary = "--" + type.substringAfter("boundary=").substringBefore(';').trim('"')
            return String(body, Charsets.ISO_8859_1).split(boundary).mapNotNull { part ->
                val (head, value) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 && "filename=" !in it[0] } ?: return@mapNotNull null
                Regex("name=\"([^\"]*)\"").find(head)?.let { it.groupValues[1] to value.removeSuffix("\r\n") }
            }.toMap()
        }
        return String(body).split('&').filter { '=' in it }
            .associate { kv -> kv.split('=', limit = 2).let { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it[1], "UTF-8") } }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, p: Map<String, String>, token: String): Any {
        fun arg(k: String) = p[k]?.takeIf { it.isNotBlank() } ?: throw Fail(1500, "参数错误")
        when (path) {
            "tourist_login" -> return login(users.find { it.did == arg("did") } ?: newUser(arg("did")))
            "password_login" -> return login(users.find { it.account == arg("account") && it.password == arg("password") } ?: throw Fail(5102, "账号或密码错误"))
            "sms_login_send_sms" -> return sendSms(arg("phone"))
            "sms_login" -> {
                checkSms(arg("phone"), arg("ver_number"))
                return login(users.find { it.phone == arg("phone") } ?: newUser(null).also { it.phone = arg("phone") })
            }
            "get_config" -> return config
        }
        val user = tokens[token] ?: throw Fail(5101, "登录已失效，请重新登录")
        val mine = bills.filter { it.uid == user.id }
        return when (path) {
            "automatic_login", "a2/index", "a2/us/info" -> userJson(user, token)
            "logout" -> OK.also { tokens.remove(token) }
            "a2/detail/index", "a2/bill/get_list" -> {
                val month = mine.filter { it.time.year == arg("year").toInt() && it.time.monthValue == arg("month").toInt() }
                if (path == "a2/detail/index") mapOf("expenditure" to month.total(1), "income" to month.total(2))
                else mapOf("list" to month.groupBy { it.time }.toSortedMap(reverseOrder()).map { (day, l) ->
                    mapOf("time" to day.toString(), "income" to l.total(2), "expenditure" to l.total(1), "list" to l.sortedByDescending { it.id }.map(::billJson))
                })
            }
            "a2/bill/get_info" -> {
                val c = categories.find { it.id == arg("cid").toInt() && it.uid == user.id } ?: throw Fail(5201, "分类不存在")
                val price = arg("price").toLong().takeIf { it > 0 } ?: throw Fail(1500, "金额错误")
                billJson(Bill(nextId++, user.id, c, price, p["note"].orEmpty(), LocalDate.parse(arg("time").take(10))).also { bills += it })
            }
            "a2/bill/delete" -> {
                val bid = arg("bid").toInt()
                if (!bills.removeIf { it.id == bid && it.uid == user.id }) throw Fail(5202, "账单不存在")
                OK
            }
            "a2/category/get_list" -> {
                val type = arg("type").toInt()
                mapOf("list" to categories.filter { it.uid == user.id && it.type == type }.map(::categoryJson))
            }
            "a2/category/add" -> {
                val type = arg("type").toInt().takeIf { it == 1 || it == 2 } ?: throw Fail(1500, "参数错误")
                categories += Category(nextId++, user.id, type, arg("name"), arg("icon"))
                OK
            }
            "a2/category/del" -> {
                val cid = arg("cid").toInt()
                if (!categories.removeIf { it.id == cid && it.uid == user.id }) throw Fail(5201, "分类不存在")
                OK
            }
            "a2/chart/get_info", "a2/chart/get_list" -> {
                val from = LocalDate.parse(arg("start_time").take(10))
                val to = LocalDate.parse(arg("end_time").take(10))
                val type = arg("type").toInt()
                val sel = mine.filter { it.category.type == type && it.time in from..to }
                if (path == "a2/chart/get_info") {
                    val key: (LocalDate) -> String = if (arg("bill_time") == "365") { d -> d.toString().take(7) } else { d -> d.toString().substring(5) }
                    val sums = sel.groupBy { key(it.time) }
                    mapOf("list" to generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.map(key).distinct()
                        .map { mapOf("time" to it, "price" to yuan(sums[it].orEmpty().sumOf { b -> b.price })) }.toList())
                } else {
                    val total = sel.sumOf { it.price }
                    mapOf("total" to yuan(total), "category_list" to sel.groupBy { it.category }.map { (c, l) -> c to l.sumOf { it.price } }
                        .sortedByDescending { it.second }.map { (c, sum) ->
                            mapOf("name" to c.name, "icon" to c.icon, "price" to yuan(sum), "proportion" to Math.round(sum * 1e4 / total) / 1e4,
                                "percentage" to Math.round(sum * 1e4 / total) / 1e2)
                        })
                }
            }
            "us/modify_nickname" -> OK.also { user.nickname = arg("nickname") }
            "us/modify_gender" -> OK.also { user.gender = arg("gender").toInt().takeIf { it in 0..3 } ?: throw Fail(1500, "参数错误") }
            "us/account/setting_account" -> {
                if (arg("pwd") != arg("pwd2")) throw Fail(1500, "两次密码不一致")
                if (users.any { it !== user && it.account == arg("account") }) throw Fail(5104, "账号已存在")
                user.account = arg("account")
                user.password = arg("pwd")
                OK
            }
            "us/account/banding_phone_send_sms" -> sendSms(arg("phone"))
            "us/account/banding_phone" -> {
                if (users.any { it !== user && it.phone == arg("phone") }) throw Fail(5104, "该手机号已被绑定")
                checkSms(arg("phone"), arg("ver_number"))
                user.phone = arg("phone")
                userJson(user, token)
            }
            "us/post_feedback" -> OK.also { feedback += user.id to arg("content") }
            "us/account/cancellation_account" -> {
                users.remove(user)
                tokens.values.removeIf { it === user }
                categories.removeIf { it.uid == user.id }
                bills.removeIf { it.uid == user.id }
                feedback.removeIf { it.first == user.id }
                OK
            }
            else -> throw Fail(1500, "接口不存在")
        }
    }

    private fun newUser(did: String?) = User(nextId++, did).also { u ->
        users += u
        defaults.forEach { (type, name, icon) -> categories += Category(nextId++, u.id, type, name, icon) }
    }

    private fun login(u: User): Any {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u
        return userJson(u, token)
    }

    private fun sendSms(phone: String): Any {
        smsCodes[phone] = (100000..999999).random().toString()
        println("[apistub] 短信验证码 $phone: ${smsCodes[phone]}")
        return OK
    }

    private fun checkSms(phone: String, code: String) {
        if (smsCodes[phone] != code) throw Fail(5103, "验证码错误")
        smsCodes.remove(phone)
    }

    private fun exp(u: User) = bills.count { it.uid == u.id } * 10

    private fun userJson(u: User, token: String): Any {
        val days = bills.filter { it.uid == u.id }.map { it.time }.toSet()
        val exp = exp(u)
        val level = minOf(exp / 100 + 1, 21)
        var streak = 0L
        while (LocalDate.now().minusDays(streak) in days) streak++
        return mapOf("id" to u.id, "nickname" to u.nickname, "avatar" to u.avatar, "gender" to u.gender, "phone" to u.phone,
            "account" to u.account.ifEmpty { null }, "token" to token, "status" to true, "level" to level, "rank" to 1 + users.count { exp(it) > exp },
            "exp" to exp, "update_exp" to level * 100, "continuity_sign_in" to streak, "bill_total" to exp / 10, "bill_day_num" to days.size)
    }

    private fun List<Bill>.total(type: Int) = filter { it.category.type == type }.sumOf { it.price }
    private fun yuan(fen: Long) = BigDecimal.valueOf(fen, 2).toPlainString()
    private fun categoryJson(c: Category) = mapOf("id" to c.id, "type" to c.type, "name" to c.name, "icon" to c.icon)
    private fun billJson(b: Bill) = mapOf("id" to b.id, "note" to b.note, "price" to b.price, "time" to b.time.toString(), "category" to categoryJson(b.category))
}

fun main() = println(ApiServer.start(System.getProperty("api.port", "8900").toInt()))
