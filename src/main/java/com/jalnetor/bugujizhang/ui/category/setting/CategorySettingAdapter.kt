/*
 * Shows each category of a CategoryListBean list as a settings row with its name and icon. Taps on
 * the row's delete button go to a listener that the owning screen registers. The base
 * RecyclerAdapter inflates rows through getViewBinding, attaches the click handler through
 * registerListener and fills each row per item through convert.
 */
package com.jalnetor.bugujizhang.ui.category.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.bean.CategoryListBean
import com.jalnetor.bugujizhang.databinding.ItemCategorySettingBinding

class CategorySettingAdapter(context: Context) :
    RecyclerAdapter<CategoryListBean.Category,ItemCategorySettingBinding>(context) {


    /**
     * Stays null until setItemClickListener is called; the safe call below ignores delete taps
     * made before that.
     */
    private var itemClick: ItemClick? = null

    override fun getViewBinding(parent: ViewGroup): ItemCategorySettingBinding =
        ItemCategorySettingBinding.inflate(inflater, parent, false)

    fun setItemClickListener(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCategorySettingBinding) {
        binding.delCategoryBtn.setOnClickListener {
            // The position is read from the holder when the tap happens, so it follows the row's
            // current place in the list rather than the place it had when it was bound.
            itemClick?.onItemClick(holder.itemView, holder.adapterPosition)
        }
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemCategorySettingBinding,
        item: CategoryListBean.Category,
        payloads: MutableList<Any>
    ) {
        binding.categoryName.setText(item.name)
        // The icon is resolved by name at runtime, so item.icon must exactly match a drawable
        // resource name in this package; getIdentifier returns 0 when none matches.
        val resID =
                context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName());
            //Look up the drawable by the icon name; fall back to the default icon
            if (resID != 0) {
                binding.categoryIcon.setImageResource(resID)
            } else {
                binding.categoryIcon.setImageResource(R.drawable.t_icon_default);
            }
    }

    interface ItemClick {
        fun onItemClick(v: View, position: Int)
    }
}
