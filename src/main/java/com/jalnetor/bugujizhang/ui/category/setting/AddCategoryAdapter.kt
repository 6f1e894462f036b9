/*
 * Shows each icon group from LocalCategoryConfig as a titled row that holds its own five-column
 * grid of icons. It reports the tapped icon's name to the host screen. Each bind builds a fresh
 * AddCategoryItemAdapter for its group, and that adapter's clicks come back here. This adapter
 * then highlights the tapped view and calls OnCategoryIdListener, so setInterface must run before
 * any icon is tapped.
 */
package com.jalnetor.bugujizhang.ui.category.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.constant.LocalCategoryConfig
import com.jalnetor.bugujizhang.databinding.ItemCategoryAddBinding

class AddCategoryAdapter(context: Context) : RecyclerAdapter<LocalCategoryConfig.TypeCategory, ItemCategoryAddBinding>(context) {

    private lateinit var listener: OnCategoryIdListener

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var categoryAdapter: AddCategoryItemAdapter
    /**
     * The one highlighted icon view across all groups. A tap on any icon in any group first turns
     * this view back to the ash circle, so only one icon looks selected at a time.
     */
    private var oldViewItem: View? = null

    override fun getViewBinding(parent: ViewGroup): ItemCategoryAddBinding = ItemCategoryAddBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemCategoryAddBinding, item: LocalCategoryConfig.TypeCategory, payloads: List<Any>) {
        binding.categoryName.text = item.name

        linearLayoutManager = LinearLayoutManager(context)

        val recyclerView = binding.recyclerView
        // Icons fill the grid five to a row and scroll vertically.
        recyclerView.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        categoryAdapter = AddCategoryItemAdapter(context)
        categoryAdapter.setItems(item.list)
        recyclerView.adapter = categoryAdapter

        categoryAdapter.setOnItemClickListener(object : AddCategoryItemAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                if (oldViewItem != null) {
                    oldViewItem?.setBackgroundResource(R.drawable.shape_circular_ash)
                }

                v.setBackgroundResource(R.drawable.shape_circular_colorprimary)
                oldViewItem = v

                // The position counts within this group's own list, so the icon is read from
                // item.list of the group this row was bound to.
                listener.setCategoryInfo(item.list?.get(position)?.icon.toString())
            }

        })
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCategoryAddBinding) {

    }

    fun setInterface(listener: OnCategoryIdListener) {
        this.listener = listener
    }

    interface OnCategoryIdListener {
        fun setCategoryInfo(icon: String)
    }

}
