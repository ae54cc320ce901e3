package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.router.config.Router
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.daltavia.feature.moment.friend.databinding.MomentFragmentNewFriendApplyBinding

/**
 * The screen of the route "/moment/close_friend/new_apply_list": the new close-friend applications,
 * the new followers and the new playmate applications, one tab each. top_id (from a push) names the
 * application to put on top of the first tab.
 */
class NewFriendApplyFragment : BaseFragment() {

    var top_id: String? = null

    private var mBinding: MomentFragmentNewFriendApplyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MomentFragmentNewFriendApplyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.titleBar.setTitle("新的申请")
        binding.titleBar.getLeftImg().setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The page order sets the tab order: close friends, followers, playmates.
        val fragmentList = arrayListOf<Fragment>(
            NewZenraRioApplyFragment.newInstance(top_id),
            NewFollowFriendApplyFragment.createInstance(),
            NewPlaymateApplyFragment.createFragment()
        )
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)
        binding.tabLayout.setViewPager(context, binding.viewPager, listOf("密友申请", "新的关注", "玩伴申请"))
    }
}
