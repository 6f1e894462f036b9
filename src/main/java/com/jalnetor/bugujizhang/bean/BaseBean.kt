/*
 * Generic response envelope holding a payload string, a success flag, a code and status details.
 */
package com.jalnetor.bugujizhang.bean

class BaseBean {
    var data: String? = null
    var status = false
    var code = 0
    var statusInfo = StatusInfoBean()


    class StatusInfoBean {
        // Defaults to a failure message until the response supplies one.
        var message = "请求失败"
        var detail = ""
    }
}
