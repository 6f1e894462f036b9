/*
 * Binds each bill entry inside one month group of the bill history list. It shows the note, or the
 * category name when the note is empty, then a signed amount and a category icon that it looks up
 * by name. A long press on the name opens a popup menu. Choosing delete first hands the entry,
 * this adapter and the parent group's binding to the listener. It then removes the row locally and
 * posts the entry's id with this adapter as the callback, whose onSuccess does nothing.
 */
package com.jalnetor.bugujizhang.ui.main.detail

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupMenu
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.bean.BillHistoryBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ItemBillHistoryBinding
import com.jalnetor.bugujizhang.databinding.ItemBillHistoryItemBinding
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.PriceUtils
import com.lzy.okgo.model.Response

//账单历史的adapter(月)的子项adapter ,一定要用holder item
class BillHistoryItemAdapter(
    context: Context,
    listener: DeleteBillListener,
    parentBinding: ItemBillHistoryBinding
) :
    RecyclerAdapter<BillHistoryBean.HistoryItem, ItemBillHistoryItemBinding>(context),
    PostCallBack {

    /**
     * Binding of the enclosing month row, handed to the listener on every delete so it can act on
     * that group.
     */
    private var parentBinding: ItemBillHistoryBinding = parentBinding

    override fun getViewBinding(parent: ViewGroup): ItemBillHistoryItemBinding {
        return ItemBillHistoryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBillHistoryItemBinding,
        item: BillHistoryBean.HistoryItem,
        payloads: MutableList<Any>
    ) {
        // A null note and an empty note both fall back to the category name, because isNotEmpty()
        // on a null note yields null, not true.
        if (item.note?.isNotEmpty() != true) //如果备注为空则显示分类
            binding.billName.text = item.category?.name
        else
            binding.billName.text = item.note

        // Category type 1 gets a leading minus, and every other type, including a null category,
        // shows the plain amount; the price is held in fen and converted by fen2yuan.
        if (item.category?.type == 1) {
            binding.billPrice.text = "-${PriceUtils.fen2yuan(item.price?.toLong())}"
        } else {
            binding.billPrice.text = PriceUtils.fen2yuan(item.price?.toLong())
        }
        // Resolves the icon name stored on the category to a drawable id at run time;
        // getIdentifier returns 0 when no drawable has that name.
        val iconId =
            context.resources.getIdentifier(
                item.category!!.icon,
                "drawable",
                context.packageName
            )
        if (iconId != 0)//说明id找到了
            binding.billType.setImageResource(iconId)
        else
            binding.billType.setImageResource(R.drawable.t_icon_default)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBillHistoryItemBinding) {

        binding.billName.setOnLongClickListener {
            val popup = PopupMenu(context, binding.billName)
            popup.menuInflater.inflate(R.menu.detail_bill_item, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.delete) {
                    // layoutPosition is read when the menu item is chosen, not when the row was
                    // bound, so the entry at the row's current position is the one taken.
                    val item = getItem(holder.layoutPosition)!!
                    mListener.deleteItemClick(item,this,parentBinding)

                    // The listener runs before removal, so it is told while the item is still in
                    // this adapter.
                    deleteBillHistory(holder.layoutPosition, item)
                }
                // Returns true for every menu item, so the click counts as handled even when it is
                // not delete.
                return@setOnMenuItemClickListener true
            }
            popup.show()
            true
        }
    }

    private fun deleteBillHistory(
        position: Int,
        item: BillHistoryBean.HistoryItem
    ) {
        // The row is removed before the request is sent, so the list changes whatever the server
        // replies.
        removeItem(position)
        val map = mutableMapOf<String, String>()
        map["bid"] = item.id.toString()
        OkgoUtil.getInstance()?.post(ConstantsK.deleteBillHistory, map, this)
    }

    override fun onSuccess(response: Response<String>?, httpUrl: String?) {

    }

    private var mListener: DeleteBillListener = listener

    interface DeleteBillListener {
        fun deleteItemClick(
            item: BillHistoryBean.HistoryItem,
            adapter: BillHistoryItemAdapter,
            parentBinding: ItemBillHistoryBinding
        )
    }
}
