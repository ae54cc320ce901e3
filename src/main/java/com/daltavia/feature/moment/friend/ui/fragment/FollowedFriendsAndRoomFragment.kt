/*
 * Hosts two pages in a ViewPager, the my-follow friend list and the followed room list, switched
 * by two text tabs. Clicking subtitleText selects page 0 and titleText selects page 1. Every page
 * change restyles both tabs through updateTabSelection. The binding is inflated once, and hasInit
 * makes initView install the adapter and listeners only on the first call, even though
 * onCreateView may run again.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import com.daltavia.feature.moment.friend.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.daltavia.feature.moment.friend.databinding.FragmentFollowedFriendsAndRoomBinding

/**
 * 已关注的好友用户和好友房间
 */
class FollowedFriendsAndRoomFragment : BaseFragment() {

    private var mBinding: FragmentFollowedFriendsAndRoomBinding? = null
    /**
     * Becomes true on the first initView, so later view creations skip creating new child
     * fragments and listeners.
     */
    private var hasInit = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding ?: apply {
            mBinding = FragmentFollowedFriendsAndRoomBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        if (hasInit) return
        hasInit = true

        // Order defines the pager indices: 0 is the friend list, which subtitleText selects, and 1
        // is the room list, which titleText selects.
        val fragmentList = arrayListOf<Fragment>(
            FollowFriendListFragment.newInstance(FollowFriendListFragment.PAGE_TYPE_MY_FOLLOW),
            FollowedRoomListFragment.createInstance()
        )
        // Uses childFragmentManager, so the page fragments belong to this fragment.
        mBinding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)

        mBinding?.subtitleText?.setOnClickListener {
            mBinding?.viewPager?.currentItem = 0
        }
        mBinding?.titleText?.setOnClickListener {
            mBinding?.viewPager?.currentItem = 1
        }
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })

        // onPageSelected reports only changes, so the initial page 0 is styled here.
        updateTabSelection(0)
    }

    /**
     * For index 0, subtitleText gets the selected background and the dark color; for any other
     * index, titleText does. The other tab gets background resource 0, which clears it, and the
     * light color.
     */
    private fun updateTabSelection(i: Int) {
        val isFirstTab = (i == 0)
        mBinding?.subtitleText?.apply {
            setBackgroundResource(if (isFirstTab) R.drawable.selected_tab_background else 0)
            setTextColor(Color.parseColor(if (isFirstTab) "#1A1A1A" else "#CFCFCF"))
        }
        mBinding?.titleText?.apply {
            setBackgroundResource(if (isFirstTab) 0 else R.drawable.selected_tab_background)
            setTextColor(Color.parseColor(if (isFirstTab) "#CFCFCF" else "#1A1A1A"))
        }
    }

    companion object {
        fun newInstance(): FollowedFriendsAndRoomFragment {
            return FollowedFriendsAndRoomFragment()
        }
    }
}
