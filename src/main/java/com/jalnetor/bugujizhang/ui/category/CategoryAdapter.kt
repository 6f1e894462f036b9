/*
 * Binds CategoryListBean.Category items into grid rows, showing each item's name and a drawable
 * looked up by its icon string. A tap is passed to a single ItemClick listener with the row view
 * and its current adapter position. The adapter also remembers the last tapped row and clears its
 * background on the next tap. The highlight itself is set by the listener.
 */
package com.jalnetor.bugujizhang.ui.category

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.bean.CategoryListBean
import com.jalnetor.bugujizhang.databinding.ItemCategoryBinding

class CategoryAdapter(context: Context) : RecyclerAdapter<CategoryListBean.Category, ItemCategoryBinding>(context) {

    /**
     * Last row tapped. This class only resets its background to transparent and never sets a
     * highlight on it.
     */
    private var previousView: View? = null

    private var itemClick: CategoryAdapter.ItemClick? = null

    interface ItemClick {
        fun onItemClick(v: View, position: Int)
    }

    fun setItemClickListener(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun getViewBinding(parent: ViewGroup): ItemCategoryBinding {
        return ItemCategoryBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ItemViewHolder, binding: ItemCategoryBinding, item: CategoryListBean.Category, payloads: MutableList<Any?>) {
        binding.categoryName.text = item.name
        // getIdentifier returns 0 when the package has no drawable of that name. For example, an
        // icon value with no matching resource falls back to t_icon_default.
        val resId = context.resources.getIdentifier(item.icon, "drawable", context.packageName)
        if (resId != 0) {
            binding.categoryIcon.setImageResource(resId)
        } else {
            binding.categoryIcon.setImageResource(R.drawable.t_icon_default)
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCategoryBinding) {
        // Reads holder.adapterPosition when the tap happens, so the listener gets the row's
        // current position. While no listener is set, a tap changes nothing, not even
        // previousView.
        binding.categoryItem.setOnClickListener {
            if (itemClick != null) {
                // Clears the old row before swapping references, so at most one row remembered
                // here keeps a highlight.
                previousView?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                previousView = holder.itemView
                itemClick!!.onItemClick(holder.itemView, holder.adapterPosition)
            }
        }
    }
}
