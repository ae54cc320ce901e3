/*
 * Shows two tabbed child pages in a view pager: a friend page fed with the partner list from the
 * arguments, and a league page. The data goes from newInstance through the arguments bundle to
 * onCreate. initView runs once, when the binding is first inflated, and passes the list to the
 * first page.
 */
package com.daltavia.business.moment.footmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.spine.dpToPx
import com.daltavia.business.moment.bean.MomentPartnerListFriends
import com.daltavia.business.moment.databinding.FootmarkFragmentBinding
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseFragment

/**
 *desc 足迹
 */
class FootMarkFragment : BaseFragment() {

    private var mPartnerListData: MomentPartnerListFriends? = null
    private var mBinding: FootmarkFragmentBinding? = null

    companion object {
        const val BUNDLE_KEY_DATA = "bundle_key_data"

        /**
         * The data is stored under BUNDLE_KEY_DATA so it is kept when the fragment is recreated,
         * and a null data is read back as null.
         */
        fun newInstance(
            data: MomentPartnerListFriends?
        ) = FootMarkFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DATA, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the key is missing or holds another type, so the friend page then
        // gets a null list.
        mPartnerListData = arguments?.getSerializable(BUNDLE_KEY_DATA) as? MomentPartnerListFriends
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept when the view is recreated, so the pager adapter and its child pages
        // are built only once per fragment instance.
        if (mBinding == null) {
            mBinding = FootmarkFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val fragmentList: ArrayList<Fragment> = arrayListOf(
            FootMarkFriendFragment.newInstance(
                "league",
                FootMarkFriendFragment.SUB_TYPE_MEMBER,
                mPartnerListData?.list
            ),
            FootMarkLeagueFragment.create()
        )
        // Titles match fragmentList by position, so both lists must keep the same order and
        // length.
        val tabTitleList = arrayListOf("密友", "联盟")
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        mBinding?.viewPager?.adapter =
            SimplePagerAdapter(childFragmentManager, fragmentList)
        mBinding?.tabLayout?.setTabSize(14F, 16F)
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            tabTitleList,
            dpToPx(4)
        )
    }
}
