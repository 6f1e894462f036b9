/*
 * Lists the categories of one type as a four-column grid and reloads them from the server on every
 * resume. The request posts the stored user token and the type through OkgoUtil, with this
 * fragment as the callback. onSuccess checks the body with BaseUtil.isSuccess, decrypts it with
 * AesUtils and parses it into CategoryListBean. It then appends an entry with id 0 and hands the
 * list to the adapter. Tapping that entry opens CategorySettingActivity. Tapping any other entry
 * highlights the row and opens AddBillHistoryDialog for that category id; the highlight is removed
 * when the dialog is dismissed. onFragmentCreated must set up the builder and adapter before a
 * response or a tap arrives.
 */
package com.jalnetor.bugujizhang.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseFragment
import com.jalnetor.bugujizhang.bean.CategoryListBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.FragmentCategoryBinding
import com.jalnetor.bugujizhang.ui.category.setting.CategorySettingActivity
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.getPrefString
import com.jalnetor.bugujizhang.utils.viewbindingdelegate.viewBindingFragment
import com.jalnetor.bugujizhang.widget.dialog.AddBillHistoryDialog
import com.lzy.okgo.model.Response

/**
 * type is sent as the "type" request parameter; CategoryActivity creates one fragment with 1 and
 * one with 2. It is kept in the arguments, so a fragment the system restores keeps its type.
 */
class CategoryFragment() : BaseFragment(R.layout.fragment_category), CategoryAdapter.ItemClick, PostCallBack {

    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    private val binding by viewBindingFragment<FragmentCategoryBinding>()
    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was built
     * with the no-argument constructor and never given arguments.
     */
    private val mType get() = requireArguments().getInt("type")

    private var builderForCustom: AddBillHistoryDialog.Builder? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var categoryAdapter: CategoryAdapter

    private var oldView: View? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        // builder for the add-bill dialog
        builderForCustom = AddBillHistoryDialog.Builder(requireContext())

        initRecyclerView()
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        // Four spans laid out vertically. For example, seven categories plus the id 0 entry make
        // eight items, which fill two rows of four.
        binding.categoryList.layoutManager = StaggeredGridLayoutManager(4, RecyclerView.VERTICAL)
        categoryAdapter = CategoryAdapter(requireContext())
        binding.categoryList.adapter = categoryAdapter
        categoryAdapter.setItemClickListener(this)
    }

    /**
     * Runs on every resume, so returning from CategorySettingActivity reloads the list.
     */
    override fun onResume() {
        super.onResume()

        val params: MutableMap<String, String> = HashMap()
        params["token"] = getPrefString("userToken").toString()
        params["type"] = mType.toString()
        // If OkgoUtil.instance is null, no request is sent and the grid keeps whatever it showed
        // before.
        OkgoUtil.instance?.post(ConstantsK.getCategoryList, params, this)
    }


    override fun onItemClick(v: View, position: Int) {
        // Id 0 marks the entry onSuccess appends, so it routes to the settings screen instead of
        // the dialog.
        if (categoryAdapter.getItem(position)?.id==0) {
            startActivity(Intent(requireContext(), CategorySettingActivity::class.java))
        } else {
            // Kept so the dismiss listener in showBillDialog can clear this row's highlight.
            oldView = v
            v.setBackgroundResource(R.drawable.shape_circular_colorprimary)
            //弹出记账界面
            showBillDialog(categoryAdapter.getItem(position)?.id!!)
        }
    }

    /**
     * show custom add bill dialog
     *
     * @param categoryId the category id
     */
    @Suppress("DEPRECATION")
    private fun showBillDialog(categoryId: Int) {

        //# custom dialog
        val myDialog = builderForCustom!!.setCid(categoryId).createDialog()
        val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // Width is the full display width in pixels. Height is a fixed (300 * 3.1).toInt() = 930
        // pixels, whatever the screen density.
        myDialog.window?.setLayout(display.width, (300 * 3.1).toInt())
        myDialog.setOnDismissListener {
            oldView?.setBackgroundResource(R.color.transparent)
        }
        myDialog.show()
    }


    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        if (BaseUtil.isSuccess(response!!.body())) {
            val body = AesUtils.getDecrypt(response.body())
            // Only the category list URL is handled; responses for any other URL are ignored.
            when (httpUrl) {
                ConstantsK.getCategoryList -> {
                    val bean: CategoryListBean = GsonUtil.GsonToBean(body, CategoryListBean::class.java)
                    val category = CategoryListBean.Category()
                    category.id = 0
                    category.name = "设置"
                    category.icon = "ic_setting"
                    // Each parse yields a fresh bean, so exactly one id 0 entry is added per load,
                    // and it sits last in the grid.
                    bean.list.add(category)
                    categoryAdapter.setItems(bean.list)
                }
            }
        }
    }
}
