/*
 * Data holder for a list of categories, each with an id, name and icon.
 */
package com.jalnetor.bugujizhang.bean

class CategoryListBean {
    var list = mutableListOf<Category>()

    class Category {
        var id = 0
        var name: String? = null
        var icon: String? = null
    }
}
