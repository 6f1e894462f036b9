/*
 * Binds a flat list of category icons, showing each one by looking up its drawable by name, and
 * forwards taps to one ItemClick listener. The click handler is attached per holder in
 * registerListener and reads the holder's position only when a tap happens. The listener therefore
 * gets the tapped view and its position as they are at that moment.
 */
package com.jalnetor.bugujizhang.ui.category.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.constant.LocalCategoryConfig
import com.jalnetor.bugujizhang.databinding.ItemCategoryAddItemBinding

class AddCategoryItemAdapter(context: Context) : RecyclerAdapter<LocalCategoryConfig.Category, ItemCategoryAddItemBinding>(context) {

    private lateinit var itemClick: ItemClick

    override fun getViewBinding(parent: ViewGroup): ItemCategoryAddItemBinding = ItemCategoryAddItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemCategoryAddItemBinding, item: LocalCategoryConfig.Category, payloads: List<Any>) {
        val iconId = context.resources.getIdentifier(item.icon, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has that name, so an unknown name shows the
        // default icon.
        if (iconId != 0) {
            binding.categoryIcon.setImageResource(iconId)
        } else {
            binding.categoryIcon.setImageResource(R.drawable.t_icon_default)
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCategoryAddItemBinding) {
        binding.categoryItem.setOnClickListener {
            // Taps made before setOnItemClickListener is called are ignored.
            if (::itemClick.isInitialized) {
                itemClick.onItemClick(holder.itemView, holder.adapterPosition)
            }
        }
    }

    fun setOnItemClickListener(listener: ItemClick) {
        this.itemClick = listener
    }

    interface ItemClick {
        fun onItemClick(v: View, position: Int)
    }
}
