/*
 * Lists the user's categories of one type and switches between the two types with a pair of tabs.
 * Tapping a row deletes that category, and the add button opens AddCategoryActivity to create one.
 * Every server call goes through OkgoUtil and ends in onSuccess, which tells the replies apart by
 * URL. A list reply replaces the adapter's items, and a delete reply removes the row recorded in
 * delCategoryIndex. The tabs set categoryType, the list request sends it and the add button passes
 * it on, so a new category gets the type of the tab in view.
 */
package com.jalnetor.bugujizhang.ui.category.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.bean.CategoryListBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityCategorySettingBinding
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.getCompatColor
import com.jalnetor.bugujizhang.utils.getCompatDrawable
import com.jalnetor.bugujizhang.utils.getPrefString
import com.lzy.okgo.model.Response

class CategorySettingActivity : BaseActivity<ActivityCategorySettingBinding>(), PostCallBack {

    private lateinit var recyclerAdapter: CategorySettingAdapter
    /**
     * Position of the row whose delete response is being handled, looked up by the row's id when
     * that response arrives. It is read in onSuccess.
     */
    private var delCategoryIndex: Int? = null
    /**
     * Holds 1 or 2 and starts at 1, the value the left tab sets.
     */
    private var categoryType = 1

    override fun getViewBinding(): ActivityCategorySettingBinding = ActivityCategorySettingBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initRecyclerView()

        binding.backBtn.setOnClickListener { finish() }

        binding.addCategoryBtn.setOnClickListener {
            Intent(this@CategorySettingActivity, AddCategoryActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.putExtra("categoryType", categoryType)
                this@CategorySettingActivity.startActivity(it)
            }
        }

        binding.tabLeft.setOnClickListener {
            categoryType = 1
            // selectTab takes 0 and 2, not the type value. Any other number leaves both tabs
            // unchanged.
            selectTab(0)
            getCategoryData(categoryType)
        }

        binding.tabRight.setOnClickListener {
            categoryType = 2
            selectTab(2)
            getCategoryData(categoryType)
        }
    }

    /**
     * Reloading here, each time the screen comes back into view, makes a category just added in
     * AddCategoryActivity appear with no extra call.
     */
    override fun onResume() {
        super.onResume()
        getCategoryData(categoryType)
    }

    private fun getCategoryData(type: Int) {
        val map = HashMap<String, String>()
        map["token"] = getPrefString("userToken").toString()
        map["type"] = type.toString()

        OkgoUtil.instance?.post(ConstantsK.getCategoryList, map, this)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(BaseUtil.context)
        recyclerAdapter = CategorySettingAdapter(BaseUtil.context)
        binding.recyclerView.adapter = recyclerAdapter
        recyclerAdapter.setItemClickListener(object : CategorySettingAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                // A row being removed or rebound has no position and no item: nothing is sent.
                val item = recyclerAdapter.getItem(position) ?: return
                val map = HashMap<String, String>()
                map["token"] = getPrefString("userToken").toString()
                map["cid"] = item.id.toString()

                // Each response removes its own row, wherever earlier removals have moved it.
                OkgoUtil.instance?.post(ConstantsK.delCategory, map) { response, httpUrl ->
                    delCategoryIndex = (0 until recyclerAdapter.itemCount).firstOrNull { recyclerAdapter.getItem(it)?.id == item.id }
                    // The reply goes to the shared onSuccess with delCategoryIndex already set, so
                    // the delete branch there removes this row.
                    onSuccess(response, httpUrl)
                }
            }
        })
    }

    private fun selectTab(current: Int) {
        when (current) {
            0 -> {
                binding.tabLeft.background = getCompatDrawable(R.drawable.shape_black_5_left)
                binding.tabLeft.setTextColor(getCompatColor(R.color.colorPrimary))
                binding.tabRight.background = getCompatDrawable(R.drawable.shape_yellow_5_right)
                binding.tabRight.setTextColor(getCompatColor(R.color.black))
            }
            2 -> {
                binding.tabLeft.background = getCompatDrawable(R.drawable.shape_yellow_5_left)
                binding.tabLeft.setTextColor(getCompatColor(R.color.black))
                binding.tabRight.background = getCompatDrawable(R.drawable.shape_black_5_right)
                binding.tabRight.setTextColor(getCompatColor(R.color.colorPrimary))
            }
        }
    }

    override fun onSuccess(response: Response<String>?, httpUrl: String) {
        // Success is judged on the raw body, and only after that is the body decrypted for
        // parsing.
        if (BaseUtil.isSuccess(response!!.body())) {
            val body = AesUtils.getDecrypt(response.body())
            when (httpUrl) {
                ConstantsK.getCategoryList -> {
                    val bean = GsonUtil.GsonToBean(body, CategoryListBean::class.java)
                    // The whole list is replaced, so a reply for either type overwrites whatever
                    // the adapter held before.
                    recyclerAdapter.setItems(bean.list)
                }
                ConstantsK.delCategory -> {
                    if (delCategoryIndex != null) {
                        recyclerAdapter.removeItem(delCategoryIndex!!)
                    }
                }
            }
        }
    }
}
