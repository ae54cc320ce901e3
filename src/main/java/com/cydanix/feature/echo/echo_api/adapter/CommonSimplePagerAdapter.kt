/*
 * Gives a ViewPager a fixed list of fragments, one page per index, titled with the fragment's
 * class simple name. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is
 * resumed.
 */
package com.cydanix.feature.echo.echo_api.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager Fragment 简易适配器
 */
class CommonSimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Returns the index of the fragment whose view equals the given object; if none matches,
     * POSITION_UNCHANGED keeps the page where it is.
     */
    override fun getItemPosition(`object`: Any): Int {
        val find = fragments.find { it.view == `object` }
        return if (find != null) fragments.indexOf(find) else POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence = fragments[position].javaClass.simpleName
}
