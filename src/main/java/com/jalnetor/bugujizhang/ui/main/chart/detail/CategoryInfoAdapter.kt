/*
 * Binds one chart category per row: its name, its price, a percentage label worked out from
 * proportion, an animated progress view driven by percentage, and an icon found by resource name
 * with a default fallback. No listeners are registered, so rows are display only.
 */
package com.jalnetor.bugujizhang.ui.main.chart.detail

import android.content.Context
import android.view.ViewGroup
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.bean.ChartCategoryListBean
import com.jalnetor.bugujizhang.databinding.ItemChartCategoryInfoBinding

class CategoryInfoAdapter constructor(
    context: Context
) : RecyclerAdapter<ChartCategoryListBean.Category, ItemChartCategoryInfoBinding>(
    context
) {

    override fun getViewBinding(parent: ViewGroup): ItemChartCategoryInfoBinding {
        return ItemChartCategoryInfoBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemChartCategoryInfoBinding) {

    }

    override fun convert(holder: ItemViewHolder, binding: ItemChartCategoryInfoBinding, item: ChartCategoryListBean.Category, payloads: MutableList<Any>) {
        binding.categoryName.text = item.name
        binding.categoryPrice.text = item.price
        // The label is proportion times 100, cut to its first five characters when longer. For
        // example, 0.123456 gives 12.3456 and shows 12.34%, while 0.5 gives 50.0 and shows 50.0%.
        if ((item.proportion.toFloat() * 100).toString().length > 5) {
            binding.categoryPercentage.text = "${(item.proportion.toFloat() * 100).toString().substring(0, 5)}%"
        } else {
            binding.categoryPercentage.text = "${(item.proportion.toFloat() * 100)}%"
        }
        // percentage must be non-null here, and the animation restarts on every bind.
        binding.capvFirst.setPercent(item.percentage!!.toFloat())
        binding.capvFirst.startAnimator(duration = 1000)

        // getIdentifier returns 0 when no drawable has this name, and that selects the default
        // icon below.
        val drawableId = context.resources.getIdentifier(item.icon, "drawable", context.packageName)
        if (drawableId != 0) {
            binding.categoryIcon.setImageResource(drawableId)
        } else {
            binding.categoryIcon.setImageResource(R.drawable.t_icon_default)
        }
    }

}
