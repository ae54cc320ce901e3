/*
 * Builds a dress-up screen with a title bar pushed below the status bar, a horizontal tab strip,
 * and a ViewPager of child fragments that stays in step with the strip. Tapping a tab moves the
 * pager, and changing the page re-marks the selected tab and scrolls the strip to show it. Two
 * pages appear only when remote config flags allow them. onCreate runs Router.inject, which can
 * set tabIndex. onCreateView then builds the views once and opens the pager at that index.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydanix.dress_up_mall.adapter.SyviNexTabAdapter
import com.cydanix.dress_up_mall.bean.SyviNexTabItem
import com.cydanix.dress_up_mall.databinding.FragmentMainSyviNexMineBinding
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.spine.StatusBarUtils

class SyviNexMineFragment : BaseFragment() {

    /**
     * The binding is kept across onCreateView calls, and initView runs only while this is null, so
     * the views and child pages are built once per fragment instance.
     */
    private var mBinding: FragmentMainSyviNexMineBinding? = null
    /**
     * This is the page to open first. It is set by injection before the view exists and is ignored
     * unless it is below the page count. For example, with both flags off there are 9 pages, so a
     * tabIndex of 9 leaves the pager on page 0.
     */
    var tabIndex = 0

    private fun initView() {
        (mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            context?.let { context ->
                it.setMargins(
                    0,
                    StatusBarUtils.getStatusBarHeight(context),
                    0,
                    0
                )
            }
            mBinding?.titleBar?.layoutParams = it
        }
        mBinding?.titleBar?.setMiddleTitle("我的装扮")
            ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.popBack()
                }
            })
        mBinding?.titleBar?.setBarBackgroundColor(R.color.bar_background)
        mBinding?.titleBar?.leftImg?.setImageResource(R.drawable.icon_back)
        context?.let { context ->
            mBinding?.titleBar?.middleTxt?.setTextColor(ContextCompat.getColor(context, R.color.text_color))
            mBinding?.titleBar?.rightTxt?.setTextColor(ContextCompat.getColor(context, R.color.text_color))
        }

        // The fragments must line up one-to-one with tabItems below, because the same index drives
        // both the pager and the strip. Each conditional page is checked with the same flag in
        // both lists.
        val fragments = ArrayList<Fragment>()
        fragments.add(SyviNexGiftAvatarFragment.newInstance(1))
        if (isShowMount()) fragments.add(SyviNexMountFragment.newInstance(1))
        fragments.add(SyviNexTitleFragment.createFragment())
        fragments.add(SyviNexChatBubbleFragment.createFragment())
        fragments.add(SyviNexNameCardFragment.newInstance())
        fragments.add(SyviNexRoomBgFragment.newInstance(1))
        fragments.add(SyviNexMemberFloatEffectFragment.newInstance(1))
        fragments.add(SyviNexCoolNameFragment.createInstance())
        fragments.add(SyviNexPendantFragment.createFragment())
        fragments.add(SyviNexTableGameCueFragment.newInstance())
        if(isShowMicFrame()) fragments.add(SyviNexMicFrameFragment.create())

        val tabItems = ArrayList<SyviNexTabItem>()
        // Only the first tab starts selected, which matches the pager's default page 0.
        tabItems.add(SyviNexTabItem("花环", true))
        if (isShowMount()) tabItems.add(SyviNexTabItem("坐骑", false))
        tabItems.add(SyviNexTabItem("称号", false))
        tabItems.add(SyviNexTabItem("聊天气泡", false))
        tabItems.add(SyviNexTabItem("名片框", false))
        tabItems.add(SyviNexTabItem("房间背景", false))
        tabItems.add(SyviNexTabItem("主页飘屏", false))
        tabItems.add(SyviNexTabItem("彩色昵称", false))
        tabItems.add(SyviNexTabItem("尾灯", false))
        tabItems.add(SyviNexTabItem("台球杆风格", false))
        if(isShowMicFrame()) tabItems.add(SyviNexTabItem("麦克风波纹", false))
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Without a context there is no adapter, so the strip shows no tabs while the pager still
        // works.
        val adapter = context?.let { SyviNexTabAdapter(it, tabItems) }
        // The tab position is used directly as the pager page index.
        adapter?.tabSelectedListener = { index, item ->
            mBinding?.viewPager?.setCurrentItem(index)
        }
        mBinding?.recyclerView?.adapter = adapter
        mBinding?.viewPager?.adapter = SimplePagerAdapter(
            childFragmentManager,
            fragments
        )
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // All flags are cleared before one is set, so at most one tab is highlighted after
                // each page change.
                tabItems.forEach {
                    it.tab_selected = false
                }
                tabItems.getOrNull(position)?.let { it.tab_selected = true }
                mBinding?.recyclerView?.adapter?.notifyDataSetChanged()
                // Only scroll the tab strip when the selected tab is outside the visible range
                (mBinding?.recyclerView?.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    if (position in first..last) {
                        return
                    }
                    // Scrolls just far enough to bring the selected tab into view.
                    mBinding?.recyclerView?.scrollToPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // This call is made after the listener is attached, so a jump to a non-zero page also
        // re-highlights the tab and scrolls the strip.
        if(tabIndex < fragments.size) mBinding?.viewPager?.setCurrentItem(tabIndex)
    }

    private fun isShowMicFrame(): Boolean {
        // A missing config or an unset flag counts as false, because "== true" turns null into
        // false.
        return (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.show_mic_frame_dress_up == true
    }

    private fun isShowMount(): Boolean {
        return (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.tt_ab_switch?.mount_cfg?.show_self_dress_up == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, so the injected tabIndex is already set when
        // initView reads it.
        Router.inject(this)
        setImmersive(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentMainSyviNexMineBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
