/*
 * Lists bill history groups, each with a time, income and expenditure totals, and a nested list of
 * items shown by BillHistoryItemAdapter. When a nested item reports a deletion, this adapter
 * forwards it to its own listener. It then adjusts the totals shown on that group's row in place,
 * without rebinding. The nested adapter receives this adapter and the parent row binding, so it
 * can call back with both.
 */
package com.jalnetor.bugujizhang.ui.main.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.bugujizhang.base.adapter.ItemViewHolder
import com.jalnetor.bugujizhang.base.adapter.RecyclerAdapter
import com.jalnetor.bugujizhang.bean.BillHistoryBean
import com.jalnetor.bugujizhang.databinding.ItemBillHistoryBinding
import com.jalnetor.bugujizhang.utils.PriceUtils

class BillHistoryAdapter constructor(
    context: Context,
    private val mListener: DeleteBillListener
) : RecyclerAdapter<BillHistoryBean.History, ItemBillHistoryBinding>(
    context
), BillHistoryItemAdapter.DeleteBillListener {

    /**
     * These hold only the layout manager and nested adapter of the most recently bound row,
     * because each bind replaces them.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var billHistoryItemAdapter: BillHistoryItemAdapter

    override fun getViewBinding(parent: ViewGroup): ItemBillHistoryBinding {
        return ItemBillHistoryBinding.inflate(inflater, parent, false)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBillHistoryBinding) {

    }

    /**
     * A fresh nested adapter and layout manager are made on every bind, so a recycled row does not
     * keep the previous group's adapter.
     */
    override fun convert(holder: ItemViewHolder, binding: ItemBillHistoryBinding, item: BillHistoryBean.History, payloads: MutableList<Any>) {

        // 初始化子 Item 的 RecyclerView
        initRecyclerView(binding)
        binding.billHistoryTime.text = item.time
        // A zero total hides its section, and a non-zero total is written through fen2yuan.
        if (item.income != 0L) {
            binding.incomePrice.text = PriceUtils.fen2yuan(item.income)
            binding.incomeLinearLayout.visibility = View.VISIBLE
        } else {
            binding.incomeLinearLayout.visibility = View.GONE
        }
        if (item.expenditure != 0L) {
            binding.expenditurePrice.text = PriceUtils.fen2yuan(item.expenditure)
            binding.expenditureLinearLayout.visibility = View.VISIBLE
        } else {
            binding.expenditureLinearLayout.visibility = View.GONE
        }

        billHistoryItemAdapter.setItems(item.list)
    }

    private fun initRecyclerView(binding: ItemBillHistoryBinding) {
        linearLayoutManager = LinearLayoutManager(context)
        binding.billHistoryItem.layoutManager = linearLayoutManager
        billHistoryItemAdapter = BillHistoryItemAdapter(context, this, binding)
        binding.billHistoryItem.adapter = billHistoryItemAdapter
    }

    interface DeleteBillListener {
        fun deleteItemClick(item: BillHistoryBean.HistoryItem)
    }

    /**
     * Forwards the deletion first. It then parses the shown total back with yuanStr2Fen, subtracts
     * the item's price and writes the result back. For example, a parsed total of 1250 minus a
     * price of 500 shows the formatting of 750, and a price of 1250 leaves 0, which hides the
     * section. Items whose category type is neither 1 nor 2 are only forwarded.
     */
    override fun deleteItemClick(item: BillHistoryBean.HistoryItem, adapter: BillHistoryItemAdapter, parentBinding: ItemBillHistoryBinding) {
        mListener.deleteItemClick(item)
        if (item.category?.type == 1) { // 支出
            val expenditure: Long = PriceUtils.yuanStr2Fen(parentBinding.expenditurePrice.text.toString())
            parentBinding.expenditurePrice.text = PriceUtils.fen2yuan(expenditure-item.price!!)
            if (expenditure - item.price!! <= 0) {
                parentBinding.expenditureLinearLayout.visibility = View.GONE
            }
        } else if (item.category?.type == 2) { // 收入
            val income: Long = PriceUtils.yuanStr2Fen(parentBinding.incomePrice.text.toString())
            parentBinding.incomePrice.text = PriceUtils.fen2yuan(income-item.price!!)
            if (income - item.price!! <= 0) {
                parentBinding.incomeLinearLayout.visibility = View.GONE
            }
        }
    }

}
