/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter that resumes only the current page;
 * the item, the count and the title all come straight from that list.
 */
package com.daltavia.core.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimplePagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val tagName = SimplePagerAdapter::class.java.simpleName

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Matches obj against each fragment itself; when no fragment matches, the
     * page is reported as unchanged.
     */
    override fun getItemPosition(obj: Any): Int {
        // Example: with fragments [A, B] and obj equal to B, the loop stops at B and indexOf gives
        // 1, the first index equal to it.
        var fragment: Fragment? = null
        for (item in fragments) {
            if (item == obj) {
                fragment = item
                break
            }
        }
        if (null != fragment) {
            return fragments.indexOf(fragment)
        }
        return POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The title is the fragment's class name, so two fragments of one class share a title.
        return fragments[position].javaClass.simpleName
    }
}
