/*
 * Serves a pager the fragments from the public list, by position, and resumes only the current
 * page; the caller fills the list before paging.
 */
package com.daltavia.business.moment.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MomentPreviewFragmentAdapter(fgManager: FragmentManager) : FragmentPagerAdapter(fgManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun getCount(): Int {
        return fragments.size
    }
}
