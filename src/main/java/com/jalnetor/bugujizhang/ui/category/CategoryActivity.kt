/*
 * Shows two CategoryFragment pages in a view pager under a tab bar, created with types 1 and 2,
 * plus a cancel button that closes the screen. setTab installs the pager adapter and links the tab
 * layout to it. setItem then sets the two tab titles, and it must run after setTab:
 * setupWithViewPager rebuilds the tabs from the adapter, so titles set earlier would be lost.
 */
package com.jalnetor.bugujizhang.ui.category

import android.os.Bundle
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.databinding.ActivityCategoryBinding
import com.google.android.material.tabs.TabLayout

class CategoryActivity : BaseActivity<ActivityCategoryBinding>() {

    /**
     * List order fixes page order: index 0 holds the type 1 fragment and index 1 the type 2
     * fragment, matching the tab indices titled in setItem.
     */
    private var fragmentList = listOf(CategoryFragment(1), CategoryFragment(2))

    override fun getViewBinding(): ActivityCategoryBinding = ActivityCategoryBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTab()
        setItem()
        binding.cancelBtn.setOnClickListener { finish() }
    }


    private fun setTab() {
        binding.viewPager.adapter = TitleFragmentPagesAdapter(fragmentList, supportFragmentManager)
        binding.tlTable.setupWithViewPager(binding.viewPager)
        binding.tlTable.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moves the pager to the tapped tab's page, so tab 1 shows the type 2 fragment.
                binding.viewPager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun setItem() {
        val list = listOf("支出", "收入")
        binding.tlTable.getTabAt(0)?.setText(list[0])
        binding.tlTable.getTabAt(1)?.setText(list[1])
    }
}
