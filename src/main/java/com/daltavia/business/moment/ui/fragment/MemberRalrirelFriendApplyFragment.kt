/*
 * Hosts two tabs of friend applications, received and sent, in a pager with a tab strip and a
 * title bar back button. The injected jumpId and isJumpReceive decide which tab opens first and
 * which child fragment receives the jump id; the other child gets 0. Setup runs once, on the first
 * inflation of the binding.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.util7.dp2px
import com.daltavia.business.moment.databinding.FragmentRalrirelFriendApplyBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter

/**
 * 申请亲密好友页面
 */
class MemberRalrirelFriendApplyFragment : BaseFragment() {

    var mBinding: FragmentRalrirelFriendApplyBinding? = null

    /**
     * Injected from "jump_id"; passed only to the tab that isJumpReceive selects.
     */
    var jumpId: Int? = null

    /**
     * true targets the received tab and false the sent tab; null opens the received tab and passes
     * 0 to both children.
     */
    var isJumpReceive: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, whose initView reads both injected fields.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentRalrirelFriendApplyBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    private fun initListener() {
        mBinding?.apply {
            titleBar.leftImg.setOnClickListener {
                NavigatorHolder.instance.popBack()
            }
        }
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.setMiddleTitle("申请")
            titleBar.setBottomDivideWithVisibility(View.GONE)
            // Order must match tabList, with index 0 received and index 1 sent; for example,
            // isJumpReceive true and jumpId 12 gives the received tab 12 and the sent tab 0.
            val fragmentList = arrayOf(
                MemberRalrirelFriendReceivedFragment.newInstance(if(isJumpReceive == true) jumpId else 0),
                MemberRalrirelFriendSendFragment.newInstance(if (isJumpReceive == false) jumpId else 0)
            ).toList()
            val tabList = listOf("我收到的", "我发出的")
            viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragmentList)
            // Only false selects the sent tab, without animation; true or null selects index 0.
            viewPager?.setCurrentItem(if (isJumpReceive == false) 1 else 0, false)
            tabLayout?.setTabSize(14f, 14f)
            tabLayout?.setViewPager(requireContext(), viewPager, tabList, dp2px(4))
            tabLayout?.setTabLayoutMode("scale")

        }
    }

    companion object {
        /**
         * Sets no arguments itself; jumpId and isJumpReceive stay null unless Router.inject
         * supplies them.
         */
        fun newInstance(): MemberRalrirelFriendApplyFragment {
            return MemberRalrirelFriendApplyFragment()
        }
    }
}
