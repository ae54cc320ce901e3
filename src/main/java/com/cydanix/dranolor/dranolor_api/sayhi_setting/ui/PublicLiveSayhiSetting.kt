/*
 * Shows the greeting settings screen for the public live room as two tabs. Each tab is a
 * TabCustomSayHiInfoFragment bound to category 2 or 3. onCreateView inflates the binding once and
 * builds the tabs there. A horizontal tab strip and a ViewPager are kept in step by a listener on
 * each side. Each onResume asks the activity-scoped view model to reload the custom greeting
 * settings.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveSayhiSettingBinding
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.tabs.TabCustomSayHiInfoFragment
import com.cydanix.dranolor.dranolor_api.sayhi_setting.vm.SayHiSettingViewModel
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseFragment

import router.Router

/**
 * 打招呼设置-全员厅
 */
class PublicLiveSayhiSetting : BaseFragment() {
    /**
     * Scoped to the activity, so this fragment shares one instance with other fragments of the
     * same activity.
     */
    private val mViewModel: SayHiSettingViewModel by activityViewModels()

    private var mBinding: FragmentPublicLiveSayhiSettingBinding? = null

    /**
     * Created eagerly with category 2. Its position in tabPagerFragments must match the first top
     * tab.
     */
    private var mTabSystemMatchFragment: TabCustomSayHiInfoFragment =
        TabCustomSayHiInfoFragment().apply {
            bindData(2)
        }
    /**
     * Category 3, the second page, paired with the second top tab.
     */
    private var mTabFindUserFragment: TabCustomSayHiInfoFragment = TabCustomSayHiInfoFragment().apply {
        bindData(3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for the fragment's lifetime, so initView and all listeners are set
        // up only on the first call. Later calls return the same root view.
        if (mBinding == null) {
            mBinding =
                FragmentPublicLiveSayhiSettingBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    /**
     * 初始化 顶部Tab UI
     */
    private fun initTabs() {
        mBinding?.apply {
            titleBar.setMiddleTitle("打招呼设置")
                .leftImg.setOnClickListener {
                    Router.back()
                }
            titleBar.setBarBackgroundColor(android.R.color.transparent)

            // 最上面Tab栏
            val topTabList = mutableListOf(
                UikitTabItem().apply {
                    name = "系统匹配"
                    // Only the first tab starts selected, matching setCurrentItem(0) below.
                    tab_selected = true
                },
                UikitTabItem().apply {
                    name = "一键寻找"
                    tab_selected = false
                }
            )

            // 和顶部Tab一一对应
            val tabPagerFragments =
                listOf(mTabSystemMatchFragment, mTabFindUserFragment)

            // Create Adapters
            val tabAdapter = context?.let { UikitListTabAdapter(it, topTabList) }

            // If context is null, tabAdapter is null and the strip gets no adapter.
            recyclerView.run {
                layoutManager = LinearLayoutManager(this@PublicLiveSayhiSetting.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = tabAdapter
            }

            // 设置选中Tab监听
            tabAdapter?.run {
                // A tab click moves the pager. The page listener then calls selectTab back on the
                // adapter.
                setOnTabSelectedListener { position, tabItem ->
                    viewPager.currentItem = position
                }
            }

            // 绑定ViewPager
            viewPager.adapter = SimplePagerAdapter(childFragmentManager, tabPagerFragments)
            // Jumps to page 0 without animation so the pager agrees with the preselected first
            // tab.
            viewPager.setCurrentItem(0, false)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // A swipe updates the tab strip. The adapter is read again from the RecyclerView,
                // so nothing happens if it is missing or not a UikitListTabAdapter.
                override fun onPageSelected(position: Int) {
                    (mBinding?.recyclerView?.adapter as? UikitListTabAdapter)?.selectTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    private fun initView() {
        mBinding?.apply {
            initTabs()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the settings are fetched again each time
        // the fragment returns to the foreground.
        mViewModel.getCustomSayHiSetting()
    }
}
