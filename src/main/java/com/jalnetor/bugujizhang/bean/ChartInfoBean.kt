/*
 * Chart data held as a list of points, each with price and time as strings.
 */
package com.jalnetor.bugujizhang.bean

class ChartInfoBean {

    var list = listOf<Info>()

    class Info {
        var price: String? = null
        var time: String? = null
    }
}
