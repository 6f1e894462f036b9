/*
 * Data holder for a chart ranking: a total plus per-category name, icon, price and share values,
 * all kept as strings.
 */
package com.jalnetor.bugujizhang.bean

/**
 * 图表分类排行: 金额为元, proportion 为占比 (0..1), percentage 为进度条 (0..100)
 */
class ChartCategoryListBean {
    var total: String? = null
    var category_list = mutableListOf<Category>()

    class Category {
        var name: String? = null
        var icon: String? = null
        var price: String? = null
        var proportion = "0"
        var percentage: String? = null
    }
}
