/*
 * Gives a pager one CreateRoomInterestListFragment per tag, built from that tag's id, so page N
 * always matches tags[N].
 */
package com.briderix.square_peoplesearch.create_room.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.create_room.fragment.CreateRoomInterestListFragment

class CreateRoomInterestVPAdapter(
    fm: FragmentManager,
    data: List<Tag>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem and getCount read this property on every call, so after notifyDataSetChanged the
     * pager follows whatever list it holds.
     */
    var tags: List<Tag> = data

    override fun getItem(position: Int): Fragment {
        val fragment = CreateRoomInterestListFragment.newInstance(tags[position].id);
        return fragment
    }

    override fun getCount(): Int = tags.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

}
