/*
 * Holds a built-in, in-memory catalogue of category icons under eleven labelled groups. Each
 * TypeCategory pairs a group label with its ordered Category entries, and each Category carries
 * only an icon name string of the form ti_<group>_<n>, numbered from 1 without gaps. The catalogue
 * has 92 icons in all, and group sizes range from 3 to 15. total is a hand-written 11 that matches
 * the number of groups, not icons; it is not derived from list, so adding or removing a group
 * needs a matching edit. Both total and list are var, so any reassignment is seen by every reader.
 */
package com.jalnetor.bugujizhang.constant

/**
 * 内置本地的分类
 */
object LocalCategoryConfig {
    /**
     * One group: name is the group label, and list keeps the icons in declared order; for example,
     * the 个人 group holds ti_geren_1 to ti_geren_3. Both properties are var, so code holding a
     * TypeCategory can rename it or swap its entries. The change is visible through
     * LocalCategoryConfig.list because the same instances are shared. The List itself is
     * read-only, so entries cannot be added in place.
     */
    class TypeCategory(var name: String, var list: List<Category>)

    /**
     * One icon entry holding just the icon name string. Nothing here checks that the name matches
     * its group or is unique, so a mistyped suffix is kept as written.
     */
    class Category(var icon: String)

    // 分类总数量
    var total = 11

    // 数据
    var list: List<TypeCategory> = listOf(
        TypeCategory(
            "娱乐", listOf(
                Category("ti_yule_1"),
                Category("ti_yule_2"),
                Category("ti_yule_3"),
                Category("ti_yule_4"),
                Category("ti_yule_5"),
                Category("ti_yule_6"),
                Category("ti_yule_7"),
                Category("ti_yule_8")
            )
        ), TypeCategory(
            "餐饮", listOf(
                Category("ti_canyin_1"),
                Category("ti_canyin_2"),
                Category("ti_canyin_3"),
                Category("ti_canyin_4"),
                Category("ti_canyin_5"),
                Category("ti_canyin_6"),
                Category("ti_canyin_7"),
                Category("ti_canyin_8"),
                Category("ti_canyin_9"),
                Category("ti_canyin_10"),
                Category("ti_canyin_11"),
                Category("ti_canyin_12"),
                Category("ti_canyin_13"),
                Category("ti_canyin_14"),
                Category("ti_canyin_15")
            )
        ), TypeCategory(
            "医疗", listOf(
                Category("ti_yiliao_1"),
                Category("ti_yiliao_2"),
                Category("ti_yiliao_3"),
                Category("ti_yiliao_4"),
                Category("ti_yiliao_5"),
                Category("ti_yiliao_6"),
                Category("ti_yiliao_7"),
                Category("ti_yiliao_8")
            )
        ), TypeCategory(
            "学习", listOf(
                Category("ti_xuexi_1"),
                Category("ti_xuexi_2"),
                Category("ti_xuexi_3"),
                Category("ti_xuexi_4"),
                Category("ti_xuexi_5"),
                Category("ti_xuexi_6"),
                Category("ti_xuexi_7"),
                Category("ti_xuexi_8")
            )
        ), TypeCategory(
            "交通", listOf(
                Category("ti_jiaotong_1"),
                Category("ti_jiaotong_2"),
                Category("ti_jiaotong_3"),
                Category("ti_jiaotong_4"),
                Category("ti_jiaotong_5"),
                Category("ti_jiaotong_6"),
                Category("ti_jiaotong_7"),
                Category("ti_jiaotong_8"),
                Category("ti_jiaotong_9")
            )
        ), TypeCategory(
            "购物", listOf(
                Category("ti_gouwu_1"),
                Category("ti_gouwu_2"),
                Category("ti_gouwu_3"),
                Category("ti_gouwu_4"),
                Category("ti_gouwu_5"),
                Category("ti_gouwu_6"),
                Category("ti_gouwu_7"),
                Category("ti_gouwu_8"),
                Category("ti_gouwu_9"),
                Category("ti_gouwu_10"),
                Category("ti_gouwu_11"),
                Category("ti_gouwu_12"),
                Category("ti_gouwu_13")
            )
        ), TypeCategory(
            "个人", listOf(
                Category("ti_geren_1"),
                Category("ti_geren_2"),
                Category("ti_geren_3")
            )
        ), TypeCategory(
            "居家", listOf(
                Category("ti_jujia_1"),
                Category("ti_jujia_2"),
                Category("ti_jujia_3"),
                Category("ti_jujia_4"),
                Category("ti_jujia_5"),
                Category("ti_jujia_6"),
                Category("ti_jujia_7"),
                Category("ti_jujia_8"),
                Category("ti_jujia_9"),
                Category("ti_jujia_10")
            )
        ), TypeCategory(
            "运动", listOf(
                Category("ti_yundong_1"),
                Category("ti_yundong_2"),
                Category("ti_yundong_3"),
                Category("ti_yundong_4"),
                Category("ti_yundong_5"),
                Category("ti_yundong_6")
            )
        ), TypeCategory(
            "办公", listOf(
                Category("ti_bangong_1"),
                Category("ti_bangong_2"),
                Category("ti_bangong_3"),
                Category("ti_bangong_4"),
                Category("ti_bangong_5"),
                Category("ti_bangong_6")
            )
        ), TypeCategory(
            "收入", listOf(
                Category("ti_shouru_1"),
                Category("ti_shouru_2"),
                Category("ti_shouru_3"),
                Category("ti_shouru_4"),
                Category("ti_shouru_5"),
                Category("ti_shouru_6")
            )
        )
    )
}
