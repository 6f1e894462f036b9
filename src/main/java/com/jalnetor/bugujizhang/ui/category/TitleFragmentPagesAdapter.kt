/*
 * Gives a ViewPager a fixed list of fragments by index, with the page count equal to the list
 * size; a null manager throws at construction.
 */
package com.jalnetor.bugujizhang.ui.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TitleFragmentPagesAdapter(
    private var fmList: List<Fragment>,
    fm: FragmentManager?
) : FragmentStatePagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment = fmList[position]
    override fun getCount(): Int {
        return fmList.size
    }
}
