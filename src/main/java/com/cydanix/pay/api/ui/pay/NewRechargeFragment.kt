/*
 * Builds a recharge screen with a horizontal tab strip above a ViewPager of two child pages.
 * initTabPage fills the fragment list and the tab items in matching order, so tab index i and page
 * index i refer to the same page. A tab tap moves the pager, and a page change marks the tab,
 * which keeps both in step in either direction. The back image pops the navigator.
 */
package com.cydanix.pay.api.ui.pay

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.pay.api.databinding.RechargeFragmentBinding
import com.cydanix.pay.api.ui.piggy.NewPiggyDetailFragment
import com.cydanix.pay.api.ui.rose.NewBuyRoseFragment
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.pay.api.R

class NewRechargeFragment : BaseFragment(true) {
    /**
     * initTabPage clears and refills this list. A page's position here must match its position in
     * the tab items.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()
    private var binding: RechargeFragmentBinding? = null

    private fun initTabPage() {
        mFragments.clear()
        val tabItems: MutableList<UikitTabItem> = mutableListOf()
        mFragments.add(NewBuyRoseFragment())
        tabItems.add(UikitTabItem().apply {
            name = "金币"
            tab_selected = true
        })
        mFragments.add(NewPiggyDetailFragment.newInstance(1))
        tabItems.add(UikitTabItem().apply {
            name = "小猪券"
            tab_selected = false
        })

        // This is null when the fragment has no context. The list then gets no adapter, and
        // neither tab taps nor page changes update any tab.
        val adapter = context?.let {
            UikitListTabAdapter(
                it,
                tabItems,
                R.drawable.tab_selected,
                listOf(Color.parseColor("#333333"), Color.parseColor("#33503C2E"))
            )
        }
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = adapter
        adapter?.apply {
            setOnTabSelectedListener { position, item ->
                binding?.rechargeViewPager?.currentItem = position
            }
        }
        // The child fragment manager holds the pages because they sit inside this fragment. Page 0
        // is shown without animation to match the first tab, which starts selected.
        binding?.rechargeViewPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
        binding?.rechargeViewPager?.setCurrentItem(0, false)
        binding?.rechargeViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // 更新选中提示
                val adapter = binding?.recyclerView?.adapter as? UikitListTabAdapter
                adapter?.let {
                    it.selectTab(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initView() {
        this.binding?.topImage?.setOnClickListener {
            NavigatorHolder.popBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initTabPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared in this class, so the view and tabs are built only on the
        // first call and reused after that.
        if (binding == null) {
            binding = RechargeFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return this.binding?.root
    }
}
