/*
 * Lets the user create a new expense or income category by picking an icon from grouped icon lists
 * and typing a name, then posts it to the server. The type arrives as the "categoryType" intent
 * extra: 1 shows the expense title, and any other value shows the income title. The type is sent
 * back unchanged in the request. The icon tapped in AddCategoryAdapter comes back through
 * OnCategoryIdListener into categoryIcon and the preview image. The finish button checks the icon
 * and the name and then posts, and onSuccess closes the screen once the server accepts.
 */
package com.jalnetor.bugujizhang.ui.category.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.constant.LocalCategoryConfig
import com.jalnetor.bugujizhang.databinding.ActivityAddCategoryBinding
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.ToastUtil
import com.jalnetor.bugujizhang.utils.getPrefString
import com.lzy.okgo.model.Response

class AddCategoryActivity : BaseActivity<ActivityAddCategoryBinding>(), PostCallBack {

    /**
     * Drawable resource name of the chosen icon. Empty means no icon has been picked yet, and the
     * finish button refuses to post in that case.
     */
    var categoryIcon: String = ""

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var categoryAdapter: AddCategoryAdapter

    override fun getViewBinding(): ActivityAddCategoryBinding = ActivityAddCategoryBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initRecyclerView()

        // A missing extra defaults to 1, so the screen then acts as the expense variant, and 1 is
        // also the type sent.
        if (intent.getIntExtra("categoryType", 1) == 1) {
            binding.titleBar.text = "新增支出类型"
        } else {
            binding.titleBar.text = "新增收入类型"
        }

        categoryAdapter.setInterface(object : AddCategoryAdapter.OnCategoryIdListener {
            override fun setCategoryInfo(icon: String) {
                categoryIcon = icon
                // The icon name is turned into a drawable id by name at runtime, so it must match
                // a drawable resource in this package.
                binding.categoryIcon.setImageResource(BaseUtil.context.resources.getIdentifier(icon, "drawable", BaseUtil.context.packageName))
            }
        })

        binding.finishBtn.setOnClickListener {
            val name = binding.categoryName.text.toString()
            // The checks run in this order and stop at the first failure: icon, then empty name,
            // then length. The limit counts characters, so a four-character name passes and a
            // five-character name is refused.
            when {
                categoryIcon == "" -> {
                    ToastUtil.showTextToast("未选择记账类型图标")
                    return@setOnClickListener
                }
                name.isEmpty() -> {
                    ToastUtil.showTextToast("记账类型不能为空,请重新填写")
                    return@setOnClickListener
                }
                name.length > 4 -> {
                    ToastUtil.showTextToast("类型名称长度超过4")
                    return@setOnClickListener
                }
                else -> {
                    val map = HashMap<String, String>()
                    map["token"] = getPrefString("userToken").toString()
                    map["icon"] = categoryIcon
                    map["name"] = name
                    map["type"] = intent.getIntExtra("categoryType", 1).toString()

                    OkgoUtil.instance?.post(
                        ConstantsK.addCategory,
                        map,
                        this
                    )
                }
            }
        }

        binding.backBtn.setOnClickListener { finish() }
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(BaseUtil.context)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = linearLayoutManager
        categoryAdapter = AddCategoryAdapter(BaseUtil.context)
        categoryAdapter.setItems(LocalCategoryConfig.list)
        recyclerView.adapter = categoryAdapter
    }

    /**
     * Only a success body for the add-category URL closes the screen. CategorySettingActivity
     * reloads its list in onResume when it comes back into view.
     */
    override fun onSuccess(response: Response<String>?, httpUrl: String) {
        if (BaseUtil.isSuccess(response!!.body())) {
            if (httpUrl == ConstantsK.addCategory) {
                finish()
            }
        }
    }
}
