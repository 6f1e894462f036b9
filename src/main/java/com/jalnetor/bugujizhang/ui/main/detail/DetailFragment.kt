/*
 * Shows one month's bills: a year and month header set through a date picker, the month's
 * expenditure and income totals, and a bill history list filled by BillHistoryAdapter. Each load
 * posts two requests for the selected year and month, one for the totals and one for the history,
 * with this fragment as the callback. onSuccess tells the replies apart by httpUrl, decrypts the
 * body and fills either the totals or the adapter. Loads run on resume, on pull-to-refresh and
 * after a date is picked. When an entry is deleted, the matching total is lowered locally by the
 * entry's price.
 */
package com.jalnetor.bugujizhang.ui.main.detail

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseFragment
import com.jalnetor.bugujizhang.bean.BillHistoryBean
import com.jalnetor.bugujizhang.bean.DetailIndexBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.FragmentDetailBinding
import com.jalnetor.bugujizhang.ui.category.CategoryActivity
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.PriceUtils
import com.jalnetor.bugujizhang.utils.viewbindingdelegate.viewBindingFragment
import com.lzy.okgo.model.Response
import java.util.Calendar

//账单页面
class DetailFragment : BaseFragment(R.layout.fragment_detail), PostCallBack,
    BillHistoryAdapter.DeleteBillListener {

    private val binding: FragmentDetailBinding by viewBindingFragment { fragment ->
        FragmentDetailBinding.bind(fragment.requireView())
    }

    private lateinit var billHistoryAdapter: BillHistoryAdapter //账单历史的adapter(月) -->年月日

    private lateinit var linearLayoutManager: LinearLayoutManager
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Selected date, starting at today. mMonth stays 0-based as Calendar gives it, so every
     * request and every display adds 1 to it.
     */
    private var mYear: Int = calendar.get(Calendar.YEAR)
    private var mMonth = calendar.get(Calendar.MONTH)
    private var mDay = calendar.get(Calendar.DAY_OF_MONTH)
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.downLoadUpdate.setProgressBackgroundColorSchemeColor(
            requireContext().resources.getColor(
                R.color.colorPrimary, null
            )
        ) //设置下拉刷新进度圈的背景色
        binding.yearDateText.text = "$mYear" + "年"
        //月份不足两位时补0
        if (mMonth < 9) {
            // mMonth is 0-based. For March mMonth is 2, which is below 9, so the text is "03". For
            // October mMonth is 9, so the text is "10".
            binding.monthDateText.text = "0" + (mMonth + 1).toString()
        } else {
            binding.monthDateText.text = "" + (mMonth + 1).toString()
        }
        //初始化账单列表
        initRecyclerView()
        binding.dateLinearLayout.setOnClickListener {
            context?.let {
                DatePickerDialog(
                    it,
                    AlertDialog.THEME_HOLO_LIGHT,
                    { _, year, month, dayOfMonth ->
                        mYear = year
                        mMonth = month
                        mDay = dayOfMonth
                        // The picker hands back a 0-based month, which is stored as is, so the
                        // requests get month + 1.
                        getBillInfo(mYear, mMonth + 1) //用作下边还有本月收入支出花费
                        getBillHistory(mYear, mMonth + 1)
                        binding.yearDateText.text = "$mYear" + "年"

                        //月份不足两位时补0
                        if (mMonth < 9) {
                            binding.monthDateText.text = "0" + (mMonth + 1).toString()
                        } else {
                            binding.monthDateText.text = "" + (mMonth + 1).toString()
                        }
                    }, mYear, mMonth, mDay
                ).show()
            }
        }

        binding.addBillBtn.setOnClickListener {
            startActivity(Intent(this.context, CategoryActivity::class.java))
        }

        binding.downLoadUpdate.setOnRefreshListener {

            downLoadData()

        }


    }

    override fun onDestroy() {
        super.onDestroy()
        binding.downLoadUpdate.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        downLoadData()
    }

    /**
     * Sets the refresh spinner, sends both requests for the selected month, redraws the list with
     * the items it already holds and clears the spinner again; new data is applied only in
     * onSuccess.
     */
    private fun downLoadData() {
        binding.downLoadUpdate.isRefreshing = true
        getBillInfo(mYear, mMonth + 1)
        getBillHistory(mYear, mMonth + 1)
        billHistoryAdapter.notifyDataSetChanged()
        binding.downLoadUpdate.isRefreshing = false
    }

    //获取账单索引信息
    private fun getBillInfo(year: Int, month: Int) {
        // Both requests carry the same year and month fields, with month 1-based here.
        val map = mutableMapOf<String, String>()
        map["year"] = year.toString()
        map["month"] = month.toString()
        OkgoUtil.getInstance()?.post(ConstantsK.detailIndex, map, this)
    }

    //获取账单历史信息
    private fun getBillHistory(year: Int, month: Int) {
        val map = mutableMapOf<String, String>()
        map["year"] = year.toString()
        map["month"] = month.toString()
        OkgoUtil.getInstance()?.post(ConstantsK.getBillHistory, map, this)
    }

    private fun initRecyclerView() {
        //线性布局管理器
        linearLayoutManager =
            LinearLayoutManager(this.context)
        val recyclerView =
            binding.billHistory.apply {
                layoutManager = linearLayoutManager
            }
        //创建adapter
        billHistoryAdapter = BillHistoryAdapter(
            requireContext(), this
        )
        //给RecyclerView设置适配器,
        recyclerView.adapter = billHistoryAdapter

        //有数据插入到顶部时滚动到第一条
        billHistoryAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Only insertions at position 0 scroll the list back to the top; inserts further down
            // leave the scroll position as it is.
            override fun onItemRangeInserted(
                positionStart: Int, itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)

                if (positionStart == 0) {
                    binding.billHistory.scrollToPosition(0) //滑动到item的0条目
                }

            }
        })
    }

    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        // Replies that BaseUtil.isSuccess rejects are ignored; response is asserted non-null, so a
        // null response throws NullPointerException here.
        if (BaseUtil.isSuccess(response!!.body())) {

            // The body is decrypted once, and the same plaintext is parsed by whichever branch
            // matches httpUrl.
            val data = AesUtils.getDecrypt(response.body())
            if (httpUrl == ConstantsK.detailIndex) {
                //获取账单索引成功 item下面有本月支出和本月收入,账单索引其实就是这个月的支出和收入
                val bean = GsonUtil.GsonToBean(data, DetailIndexBean::class.java)
                // The totals arrive in fen and are shown converted to yuan.
                binding.expenditureText.text = PriceUtils.fen2yuan(bean.expenditure.toLong())
                binding.incomeText.text = PriceUtils.fen2yuan(bean.income.toLong())


            } else if (httpUrl == ConstantsK.getBillHistory) {//获取账单历史信息成功
                val bean = GsonUtil.GsonToBean(data, BillHistoryBean::class.java)
                // The history reply replaces the adapter's items with its list.
                billHistoryAdapter.setItems(bean.list)

            }
        }


    }

    /**
     * Turns the shown total back into fen, subtracts the deleted entry's price and shows the
     * result, so the totals follow a deletion without a new request. For example, if the shown
     * expenditure converts to 5000 fen and an entry of 1200 is deleted, the text becomes
     * fen2yuan(3800).
     */
    override fun deleteItemClick(item: BillHistoryBean.HistoryItem) {

        if (item.category!!.type == 1) {//说明长按删除的是支出

            val expenditure = PriceUtils.yuanStr2Fen(binding.expenditureText.text.toString())

            binding.expenditureText.text =
                expenditure.minus(item.price!!).let { PriceUtils.fen2yuan(it) }

        } else if (item.category!!.type == 2) {//说明删除的是收入
            // Type 2 lowers the income total the same way, and any other type leaves both totals
            // unchanged.
            val income = PriceUtils.yuanStr2Fen(
                binding.incomeText.text.toString()
            )

            binding.incomeText.text =
                income.minus(item.price!!).let { PriceUtils.fen2yuan(it) }

        }

    }
}
