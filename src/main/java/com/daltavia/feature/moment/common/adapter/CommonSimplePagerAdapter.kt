/*
 * Hands a ViewPager a fixed list of fragments that are already built, one page per entry, and only
 * the current page gets resumed. Each page position maps straight to a list index, and the page
 * title is the fragment's class name.
 */
package com.daltavia.feature.moment.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import moment.common.commonCacheKey

class CommonSimplePagerAdapter(
        fm: FragmentManager,
        val fragments: List<Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val TAG = CommonSimplePagerAdapter::class.java.simpleName

    override fun getItem(position: Int): Fragment {
        commonCacheKey.d(TAG, "getItem :: position = $position")
        // The same instance is returned on every call, so the list must hold exactly one distinct
        // fragment per page.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    // Position of the fragment that is the given object, or POSITION_UNCHANGED when none matches
    override fun getItemPosition(obj: Any): Int {
        return fragments.firstOrNull { it == obj }?.let { fragments.indexOf(it) } ?: POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Two pages built from the same fragment class get the same title.
        return fragments[position].javaClass.simpleName
    }

}
