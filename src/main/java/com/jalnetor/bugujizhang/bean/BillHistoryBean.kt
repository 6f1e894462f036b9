/*
 * Data holder for bill history: a list of History days, each with income and expenditure totals
 * and its HistoryItem entries, whose Category carries type, name and icon.
 */
package com.jalnetor.bugujizhang.bean

/**
 * 账单历史: 按天分组, 金额单位为分
 */
class BillHistoryBean {
    var list = mutableListOf<History>()

    class History {
        var time: String? = null
        var income = 0L
        var expenditure = 0L
        var list = mutableListOf<HistoryItem>()
    }

    class HistoryItem {
        var id = 0
        var note: String? = null
        var price: Long? = null
        var category: Category? = null
    }

    // type: 1 支出, 2 收入
    class Category {
        var type = 0
        var name: String? = null
        var icon: String? = null
    }
}
