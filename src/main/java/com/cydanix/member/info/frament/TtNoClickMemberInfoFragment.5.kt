package com.cydanix.member.info.frament

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import framework.core.module.analysis.AnalysisModule
import framework.core.module.analysis.event.SensorsEvent
import framework.core.module.analysis.service.sensors.SensorsService
import framework.core.module.router.Router

open class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {

    private val fragments = mutableListOf<Fragment>()
    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null
    var mTargetMember: Member? = null
    var mCurrentMember: Member? = null
    private var fromPage: String? = null
    private var hasInitMoment = false
    private var initTabIndex = 0
    private var mMemberId: String? = null
    private var mPosition = 0

    companion object

    private fun initMoments() {
        // Runs once. A second call would add another page-change listener and rebuild the
        // adapters.
        if (hasInitMoment) return
        hasInitMoment = true

        mBinding?.rvTabs?.visibility = View.VISIBLE

        var momentFragment = Router.create(
            "route://noclick/moment/moment_fragment"
        ).apply {
            put("target_id", mMemberId)
            put("create_momentbtn_visible", false)//不展示发布动态按钮
            put("member_detail_moment", true)
        }.build() as? Fragment

        var ralrirelFriendFragment =
            Router.create("route://moment/ralrirel_friend_fragment")
                .apply {
                    put("target_id", mMemberId)
                    put("intimacy_num", mTargetMember?.intimacy_score)
                    put("target_member", mTargetMember)
                    put("from", fromPage)
                }.build() as? Fragment

        val tabs = mutableListOf<UikitTabItem>()
        // Cleared so that page i of the pager and tab i always match; tab clicks and page
        // selection rely on the two lists lining up.
        fragments.clear()

        fragments.add(MemberOtherInfoCardFragment())//资料卡

        val tabItem0 = UikitTabItem()
        tabItem0.name = "资料卡"
        tabItem0.tab_selected = true
        tabs.add(tabItem0)

        // The moment tab exists only when the route resolves to a Fragment; otherwise the pager
        // has just the info card.
        momentFragment?.let {
            fragments.add(it)

            val tabItem3 = UikitTabItem()
            tabItem3.name = "动态"
            tabItem3.tab_selected = false
            tabs.add(tabItem3)
        }

        //Tab滑动切换适配器
        val tabAdapter = context?.let { UikitListTabAdapter(it, tabs) }
        // 0 is horizontal orientation.
        mBinding?.rvTabs?.layoutManager = LinearLayoutManager(context, 0, false)
        mBinding?.rvTabs?.adapter = tabAdapter
        tabAdapter?.setOnTabSelectListener { i, _ ->
            mBinding?.momentViewPager?.setCurrentItem(i)
        }

        mBinding?.momentViewPager?.adapter =
            SimplePagerAdapter(childFragmentManager, fragments)

        // This must come after the adapter is set. Passing false jumps straight to the page
        // without the swipe animation.
        mBinding?.momentViewPager?.setCurrentItem(initTabIndex, false)

        mBinding?.momentViewPager?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mPosition = position
                // Page 0 is the info card, and the intimacy score stays hidden there and on the
                // viewer's own profile.
                if (position == 0) {
                    mBinding?.flIntimacyScoreNum?.visibility = View.GONE
                } else if (mTargetMember?.id == mCurrentMember?.id) {
                    mBinding?.flIntimacyScoreNum?.visibility = View.GONE
                } else {
                    updateIntimacyScore()
                }
                //点击亲密墙埋点
                if (position == 1) {
                    AnalysisModule.getService(SensorsService::class.java)
                        ?.track(SensorsEvent("app_click").apply {
                            put("\$title", "personal_page")
                            put("\$element_content", "intimate_wall")
                        })
                }
                // Keeps the tab strip highlight in step when the page changes by swiping.
                val adapter = mBinding?.rvTabs?.adapter
                (adapter as? UikitListTabAdapter)?.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // When both ids are null they compare equal, so the page is treated as the viewer's own
        // and no score or friend links are shown.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            //跳转亲密好友详情页面
            mBinding?.llIntimacyScoreContent?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    gotoRalrirelFriendDetailPage()
                }
            })

            mBinding?.ivBecomeFriend?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
            }

        }
    }

}
