/*
 * Pages one MineInterestDetailFragment per Tag, each built from that tag's id, with one page for
 * each list entry.
 */
package cn.com.elradex.mine.editInfo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.editInfo.MineInterestDetailFragment

/**
 * Behavior 1 lets only the current page reach the resumed state.
 */
class MineInterestDetailVPAdapter(fm: FragmentManager, data: List<Tag>) :
    FragmentStatePagerAdapter(fm, 1) {
    private val tags = data
    override fun getItem(position: Int): Fragment {
        return MineInterestDetailFragment.newInstance(tags[position].id)
    }

    override fun getCount(): Int {
        return tags.size
    }
}
