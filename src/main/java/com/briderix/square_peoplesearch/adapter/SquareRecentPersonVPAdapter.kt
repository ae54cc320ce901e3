/*
 * Feeds a ViewPager exactly one page, a SquareRecentUpdatePersonFragment created with position 0;
 * the member list passed in is stored in members.
 */
package com.briderix.square_peoplesearch.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.elradex.member.bean.BaseMemberBean
import com.briderix.square_peoplesearch.SquareRecentUpdatePersonFragment

class SquareRecentPersonVPAdapter(
    fm: FragmentManager,
    data: List<BaseMemberBean>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var members: List<BaseMemberBean> = data

    override fun instantiateItem(container: ViewGroup, position: Int): Any = super.instantiateItem(container, position) as SquareRecentUpdatePersonFragment

    override fun getItem(position: Int): Fragment = SquareRecentUpdatePersonFragment.newInstance(position)

    override fun getCount(): Int = 1

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy the fragment and
     * build a fresh one through getItem.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
