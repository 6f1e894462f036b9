/*
 * Shows income or expenditure charts for a row of week, month or year periods, with one
 * ChartDetailFragment page per period. initItem fills the parallel lists tabList and fragmentList
 * for the chosen billTime. setTab then puts the pages in the ViewPager and links the TabLayout,
 * and setItem names the tabs and moves to the current period; the three must run in that order.
 * Selecting a tab, switching type in the dialog or resuming posts two requests for the shown
 * period. replyFor lets only replies that still match the shown page and type reach onSuccess,
 * which decrypts and parses them into that page.
 */
package com.jalnetor.bugujizhang.ui.main.chart

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseFragment
import com.jalnetor.bugujizhang.bean.ChartCategoryListBean
import com.jalnetor.bugujizhang.bean.ChartInfoBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.FragmentChartBinding
import com.jalnetor.bugujizhang.ui.category.TitleFragmentPagesAdapter
import com.jalnetor.bugujizhang.ui.main.chart.detail.ChartDetailFragment
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.DateTimeUtils
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.getCompatColor
import com.jalnetor.bugujizhang.utils.getCompatDrawable
import com.jalnetor.bugujizhang.utils.viewbindingdelegate.viewBindingFragment
import com.jalnetor.bugujizhang.widget.dialog.IncomeOrExpenditureDialog
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.model.Response

class ChartFragment : BaseFragment(R.layout.fragment_chart), PostCallBack {
    /**
     * Made once in onFragmentCreated and reused by showTwoButtonDialog, whose !! throws if that
     * method runs before it is set.
     */
    private var builderForCustom: IncomeOrExpenditureDialog.Builder? = null
    /**
     * The dialog last built by showTwoButtonDialog; both button listeners dismiss it through this
     * field.
     */
    private var mDialog: IncomeOrExpenditureDialog? = null
    private val binding: FragmentChartBinding by viewBindingFragment(FragmentChartBinding::bind)
    /**
     * Pages of the ViewPager, kept index for index with tabList, so page i shows the period
     * tabList[i].
     */
    private var fragmentList: MutableList<ChartDetailFragment>? = ArrayList()
    /**
     * Periods for the current billTime; replyFor compares these objects by identity, so rebuilding
     * the list makes every earlier reply stale.
     */
    private var tabList: MutableList<BillDate>? = ArrayList()

    // 1 = expenditure, 2 = income
    private var billType = 1
    /**
     * Period length in days: 7, 30 or 365 picks weeks, months or years in initItem and setItem,
     * and the same value is sent as bill_time.
     */
    private var billTime = 7

    /**
     * Builds the first set of pages for weeks. The adapter in setTab needs the filled
     * fragmentList, and getTabAt in setItem needs the tabs that setupWithViewPager creates, hence
     * this call order.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        builderForCustom = IncomeOrExpenditureDialog.Builder(requireContext())
        initItem()
        setTab()
        setItem()
        // Each period button replaces both lists before initItem, because initItem only appends;
        // reusing them would mix old and new periods. selectTab only restyles the three buttons.
        binding.tabLeft.setOnClickListener {
            billTime = 7
            tabList = ArrayList()
            fragmentList = ArrayList();
            initItem()
            setTab()
            setItem()
            selectTab(0)
        }
        binding.tabMiddle.setOnClickListener {
            billTime = 30
            tabList = ArrayList()
            fragmentList = ArrayList();
            initItem()
            setTab()
            setItem()
            selectTab(1)
        }
        binding.tabRight.setOnClickListener {
            billTime = 365;
            tabList = ArrayList()
            fragmentList = ArrayList()
            initItem()
            setTab()
            setItem()
            selectTab(2)
        }
        // The dialog's positive button picks expenditure and its negative button picks income;
        // either one refetches both requests for the shown page and tells that page the new type.
        binding.title.setOnClickListener {
            showTwoButtonDialog(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mDialog!!.dismiss()
                    billType = 1
                    binding.titleText.text = "支出"
                    getChartIndexData(tabList?.get(binding.viewPager.currentItem))
                    getChartCategoryList(tabList?.get(binding.viewPager.currentItem))
                    fragmentList?.get(binding.viewPager.currentItem)?.setBillType(billType)
                }

            }, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mDialog!!.dismiss()
                    billType = 2
                    binding.titleText.text = "收入"
                    getChartIndexData(tabList?.get(binding.viewPager.currentItem))
                    getChartCategoryList(tabList?.get(binding.viewPager.currentItem))
                    fragmentList?.get(binding.viewPager.currentItem)?.setBillType(billType)
                }
            })
        }
    }

    /**
     * Posts type, start_time, end_time and bill_time for one period to the chart info endpoint;
     * billDate must not be null, or the !! throws before anything is sent.
     */
    fun getChartIndexData(billDate: BillDate?) {
        var map: HashMap<String, String> = HashMap();
        map["type"] = billType.toString()
        map["start_time"] = billDate!!.startTime
        map["end_time"] = billDate.endTime
        map["bill_time"] = billTime.toString()
        OkgoUtil.getInstance()?.post(ConstantsK.getChartInfo, map, replyFor(billDate, map))
    }
    /**
     * Sends the same four fields as getChartIndexData, but to the category list endpoint.
     */
    fun getChartCategoryList(billDate: BillDate?) {
        var map: HashMap<String, String> = HashMap();
        map["type"] = billType.toString()
        map["start_time"] = billDate!!.startTime
        map["end_time"] = billDate.endTime
        map["bill_time"] = billTime.toString()
        OkgoUtil.getInstance()?.post(ConstantsK.getChartCategoryList, map, replyFor(billDate, map))
    }

    /**
     * Hands a reply on to onSuccess only while its page, period and type are still the ones shown,
     * so a late reply is dropped, not shown on the current page.
     */
    private fun replyFor(billDate: BillDate, map: Map<String, String>) = PostCallBack { response, httpUrl ->
        if (billDate === tabList?.get(binding.viewPager.currentItem) && map["type"] == billType.toString()) onSuccess(response, httpUrl)
    }

    /**
     * Reloads both charts for the shown page each time the fragment resumes; the replies pass
     * through replyFor like any other.
     */
    override fun onResume() {
        super.onResume()
        getChartCategoryList(tabList?.get(binding.viewPager.currentItem))
        getChartIndexData(tabList?.get(binding.viewPager.currentItem))
    }

    /**
     * Styles the chosen period button dark with primary-coloured text and the other two light with
     * black text. 0, 1 and 2 are the week, month and year buttons; any other value changes
     * nothing.
     */
    private fun selectTab(current: Int) {
        when (current) {
            0 -> {
                binding.tabLeft.background = getCompatDrawable(R.drawable.shape_black_5_left);
                binding.tabLeft.setTextColor(getCompatColor(R.color.colorPrimary));
                binding.tabMiddle.background = getCompatDrawable(R.drawable.shape_yellow_5_middle);
                binding.tabMiddle.setTextColor(getCompatColor(R.color.black));
                binding.tabRight.background = getCompatDrawable(R.drawable.shape_yellow_5_right);
                binding.tabRight.setTextColor(getCompatColor(R.color.black));
            }
            1 -> {
                binding.tabLeft.background = getCompatDrawable(R.drawable.shape_yellow_5_left);
                binding.tabLeft.setTextColor(getCompatColor(R.color.black));
                binding.tabMiddle.background = getCompatDrawable(R.drawable.shape_black_5_middle);
                binding.tabMiddle.setTextColor(getCompatColor(R.color.colorPrimary));
                binding.tabRight.background = getCompatDrawable(R.drawable.shape_yellow_5_right);
                binding.tabRight.setTextColor(getCompatColor(R.color.black));
            }
            2 -> {
                binding.tabLeft.background = getCompatDrawable(R.drawable.shape_yellow_5_left);
                binding.tabLeft.setTextColor(getCompatColor(R.color.black));
                binding.tabMiddle.background = getCompatDrawable(R.drawable.shape_yellow_5_middle);
                binding.tabMiddle.setTextColor(getCompatColor(R.color.black));
                binding.tabRight.background = getCompatDrawable(R.drawable.shape_black_5_right);
                binding.tabRight.setTextColor(getCompatColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * Builds a fresh dialog from the shared builder with the two listeners, stores it in mDialog
     * so the listeners can dismiss it, and shows it.
     */
    private fun showTwoButtonDialog(
            confirmListener: View.OnClickListener,
            cancelListener: View.OnClickListener
    ) {
        mDialog = builderForCustom!!.setPositiveButton(confirmListener).setNegativeButton(cancelListener)
                .createTwoButtonDialog()
        val manager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val window = mDialog!!.window
        if (window != null) {
            // Stretches the dialog to the full display width at a height of 300 pixels; if there
            // is no window, the default size stays.
            window.setLayout(manager.defaultDisplay.width, 300)
        }
        mDialog!!.show()
    }

    private fun setTab() {
        // Removes the listener added by an earlier call; without this, each period switch would
        // add another one, and a single tab tap would post duplicate requests.
        binding.tlTable.clearOnTabSelectedListeners()
        // A new adapter over the newly built fragmentList replaces the previous pages.
        binding.viewPager?.adapter =
            TitleFragmentPagesAdapter(
                    fragmentList!!,
                    childFragmentManager
            )
        binding.tlTable.setupWithViewPager(binding.viewPager)
        // Selecting a tab moves the pager and loads both requests for that tab's period; the tab
        // position indexes tabList, which lines up with the pages.
        binding.tlTable.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewPager.currentItem = tab!!.position
                getChartIndexData(tabList?.get(tab.position))
                getChartCategoryList(tabList?.get(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setItem() {
        // Overwrites each tab's title with the period name at the same index.
        for ((index, _) in tabList!!.withIndex()) {
            var tab: TabLayout.Tab? = binding.tlTable.getTabAt(index);
            if (tab != null) {
                val name: String? = tabList?.get(index)?.name
                tab.text = name
            }
        }
        // Show the current period's page
        when (billTime) {
            // The target index is where offset 0 sits in initItem's list: year offsets -1..1 put
            // it at 1, month offsets -3..3 put it at 3, and week offsets -4..4 put it at 4.
            365 -> {
                binding.viewPager.currentItem = 1
            }
            30 -> {
                binding.viewPager.currentItem = 3
            }
            7 -> {
                binding.viewPager.currentItem = 4
            }
        }
    }

    /**
     * Appends one BillDate and one new ChartDetailFragment per offset from the current period, so
     * callers must start from empty lists. Offsets -1, 0 and 1 get fixed names for last, this and
     * next; the others take a label from DateTimeUtils.
     */
    private fun initItem() {
        when (billTime) {
            365 -> {
                val offsets = arrayOf(-1, 0, 1)
                for (item in offsets) {
                    val startYear = DateTimeUtils.beginDayOfYear(item)
                    val endYear = DateTimeUtils.endDayOfYear(item)
                    val itemName = when (item) {
                        -1 -> "上年度"
                        0 -> "本年度"
                        1 -> "下年度"
                        else -> "年"
                    }
                    tabList!!.add(BillDate(itemName, startYear, endYear))
                    fragmentList!!.add(ChartDetailFragment())
                }
            }
            30 -> {
                // Seven months centred on the current one; an offset such as 2 is named from
                // onMonthOfYear(2) followed by 月.
                val offsets = arrayOf(-3, -2, -1, 0, 1, 2, 3)
                for (item in offsets) {
                    val startMonth = DateTimeUtils.beginDayOfLastMonth(item)
                    val endMonth = DateTimeUtils.endDayOfLastMonth(item)
                    val itemName = when (item) {
                        -1 -> "上月"
                        0 -> "本月"
                        1 -> "下月"
                        else -> "${DateTimeUtils.onMonthOfYear(item)}月"
                    }
                    tabList!!.add(BillDate(itemName, startMonth, endMonth))
                    fragmentList!!.add(ChartDetailFragment())
                }
            }
            7 -> {
                // Nine weeks centred on the current one. Week bounds pass through
                // DateTimeUtils.dateFormat before being stored, while year and month bounds are
                // stored as returned.
                val offsets = arrayOf(-4, -3, -2, -1, 0, 1, 2, 3, 4)
                for (item in offsets) {
                    val startDate = DateTimeUtils.beginDayOfLastWeek(item)
                    val endDate = DateTimeUtils.endDayOfLastWeek(item)
                    val itemName = when (item) {
                        -1 -> "上周"
                        0 -> "本周"
                        1 -> "下周"
                        else -> DateTimeUtils.weekOfYear(DateTimeUtils.dateFormat(startDate))
                    }
                    tabList!!.add(BillDate(itemName, DateTimeUtils.dateFormat(startDate), DateTimeUtils.dateFormat(endDate)))
                    fragmentList!!.add(ChartDetailFragment())
                }
            }
        }
    }

    /**
     * Plain holder; replyFor checks its identity, not its fields.
     */
    class BillDate(var name: String, var startTime: String, var endTime: String)
    /**
     * Checks the raw body with BaseUtil.isSuccess, decrypts it, then picks the parser by the URL
     * the request went to. Replies that fail the check or match neither URL are ignored.
     */
    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        if(BaseUtil.isSuccess(response!!.body())){
            var body = AesUtils.getDecrypt(response.body());
            if(httpUrl == ConstantsK.getChartCategoryList){
                var strToBean: ChartCategoryListBean =
                    GsonUtil.GsonToBean(body, ChartCategoryListBean::class.java)
                // Results go to the current page, which is the page they were asked for.
                fragmentList?.get(binding.viewPager.currentItem)?.setCategoryList(strToBean.category_list)
                // Expects total in every successful category reply; the !! throws if it is
                // missing.
                fragmentList?.get(binding.viewPager.currentItem)?.setBillTotalPrice(strToBean.total!!)
            } else if (httpUrl == ConstantsK.getChartInfo){
                var strToBean: ChartInfoBean =
                    GsonUtil.GsonToBean(body, ChartInfoBean::class.java)
                fragmentList?.get(binding.viewPager.currentItem)?.setChartInfo(strToBean.list)
            }
        }
    }
}
