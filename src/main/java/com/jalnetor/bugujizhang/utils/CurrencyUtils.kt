/*
 * Checks a phone number typed into an EditText and returns false after showing a toast when the
 * field is empty or the text is not 11 digits beginning 13 to 19 with the listed second-digit
 * prefixes.
 */
package com.jalnetor.bugujizhang.utils

import android.text.Editable
import android.widget.EditText

import java.util.regex.Pattern

/**
 * @Description 货币处理工具类
 */

/**
 * @Description 验证手机号
 */
fun regexPhone(phoneView: EditText): Boolean {
    var judge = true
    when {
        (phoneView.text.isEmpty()) -> {
            ToastUtil.showTextToast("手机号不能为空")
            judge = false
        }
    }
    // 正则表达式
    val regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$"
    val p: Pattern = Pattern.compile(regex) // Pattern 类：正则表达式的编译表示形式
    val m = p.matcher(phoneView.text)
    if (!m.matches()) {
        judge = false
        ToastUtil.showTextToast("请检查手机号是否正确")
    }
    return judge
}
