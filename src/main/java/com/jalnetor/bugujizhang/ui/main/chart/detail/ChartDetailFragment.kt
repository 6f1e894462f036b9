/*
 * Shows a detail page with a spline chart of amounts over time, a total, an income or expenditure
 * heading and a ranked category list. The host pushes data in through the public setters:
 * setChartInfo rebuilds the chart series and redraws the chart, and setCategoryList replaces the
 * list contents. The recycler view and its adapter are created in onFragmentCreated, so
 * setCategoryList must only run after that.
 */
package com.jalnetor.bugujizhang.ui.main.chart.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseFragment
import com.jalnetor.bugujizhang.bean.ChartCategoryListBean
import com.jalnetor.bugujizhang.bean.ChartInfoBean
import com.jalnetor.bugujizhang.databinding.FragmentChartDetailBinding
import com.jalnetor.bugujizhang.utils.viewbindingdelegate.viewBindingFragment
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement

class ChartDetailFragment: BaseFragment(R.layout.fragment_chart_detail) {

    private val binding by viewBindingFragment(FragmentChartDetailBinding::bind)

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: CategoryInfoAdapter

    /**
     * These are parallel lists: index i of xAxisCategory labels the point xAxisData[i], and
     * setChartInfo replaces both as a whole.
     */
    private var xAxisCategory: ArrayList<String> = ArrayList()
    private var xAxisData: ArrayList<Float> = ArrayList()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        adapter = CategoryInfoAdapter(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Builds a single-series spline from the current axis lists, with one colour, no legend and a
     * tick interval of 2, then draws it. It reads the fields, so setChartInfo fills them before
     * calling it.
     */
    private fun initChart() {
        val aaChartModel : AAChartModel = AAChartModel()
            .chartType(AAChartType.Spline)
            .yAxisTitle("")
            .legendEnabled(false)
            .markerRadius(3F)
            .xAxisTickInterval(2)
            .colorsTheme(arrayOf("#FFD740"))
            .categories(xAxisCategory.toTypedArray())
            .series(
                arrayOf(
                    AASeriesElement()
                        .name("金额")
                        .data(xAxisData.toTypedArray()),
                )
            )
        binding.aaChartView.aa_drawChartWithChartModel(aaChartModel)
    }

    fun setChartInfo(list: List<ChartInfoBean.Info>) {
        xAxisCategory = ArrayList()
        xAxisData = ArrayList()
        for (info in list) {
            xAxisCategory.add(info.time.toString())
            // A null or empty price becomes 0, so the two lists stay the same length. For two
            // times with prices "3.5" and null, the series is 3.5, 0.
            if (!info.price.isNullOrEmpty()) {
                xAxisData.add(info.price!!.toFloat())
            } else {
                xAxisData.add(0F)
            }
        }
        initChart()
    }

    fun setBillTotalPrice(price: String) {
        binding.totalPrice.text = price
    }

    fun setBillType(type: Int) {
        // Any type other than 1 or 2 leaves the heading unchanged.
        when (type) {
            1// 支出
            -> binding.incomeOrExpenditureText.text = "支出排行榜"
            2// 收入
            -> binding.incomeOrExpenditureText.text = "收入排行榜"
        }
    }

    fun setCategoryList(categoryList: MutableList<ChartCategoryListBean.Category>) {
        adapter.clearItems()
        adapter.setItems(categoryList)
    }

}
