/*
 * Serves one fragment page per tag to a ViewPager: page 0 becomes a SquareRecommendFragment and
 * each later page a SquareInterestDetailFragment, both built from that tag's id, and only the
 * visible page's fragment is resumed.
 */
package com.briderix.square_peoplesearch.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.SquareInterestDetailFragment
import com.briderix.square_peoplesearch.SquareRecommendFragment

class SquareInterestDetailVPAdapter(fm: FragmentManager, data: List<Tag>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tags: List<Tag> = data

    override fun getItem(position: Int): Fragment = if (position == 0) SquareRecommendFragment.newInstance(tags[position].id) else SquareInterestDetailFragment.newInstance(tags[position].id)

    override fun getCount(): Int = tags.size
}
