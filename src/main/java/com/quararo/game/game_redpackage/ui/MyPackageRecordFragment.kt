/*
 * Shows a back icon, a horizontal tab strip and a ViewPager holding TabRedPackageRecordFragment
 * and TabWithDrawRecordFragment. The tabs and the pager stay in step both ways: tapping a tab sets
 * the pager's page, and swiping selects the matching tab. Binding and setup happen once, and later
 * view creations return the same root.
 */
package com.quararo.game.game_redpackage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quararo.game.game_redpackage.databinding.FragmentMyPackageRecordBinding
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder

class MyPackageRecordFragment : BaseFragment() {
  private var mBinding: FragmentMyPackageRecordBinding? = null

  private var mTabPackageRecordFragment = TabRedPackageRecordFragment()

  private var mTabWithDrawRecordFragment = TabWithDrawRecordFragment()

  private fun initTabs() {
    mBinding?.apply {
      val tabList = ArrayList<UikitTabItem>().apply {
        add(
          UikitTabItem().apply {
            name = "红包记录"
            tab_selected = true
          }
        )

        add(
          UikitTabItem().apply {
            name = "提现记录"
            tab_selected = false
          }
        )
      }

      // The order must match tabList: index 0 pairs with the first label and index 1 with the
      // second.
      val pageList = listOf(
        mTabPackageRecordFragment,
        mTabWithDrawRecordFragment
      )

      // This is null when the fragment has no context, so no tab adapter is set and no tap
      // listener exists.
      val tabAdapter = context?.let {
        UikitListTabAdapter(it, tabList)
      }
      recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      recyclerView.adapter = tabAdapter
      // The tap position maps straight to the page index, so tapping the second tab shows page 1.
      tabAdapter?.setOnTabSelectedListener { position, _ ->
        pager.currentItem = position
      }
      pager.adapter = SimplePagerAdapter(childFragmentManager, pageList)
      // Starts on page 0 without animation, matching the first tab's tab_selected flag.
      pager.setCurrentItem(0, false)
      pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) {

        }

        // Reads the adapter back from the view, so a null tabAdapter simply skips highlighting.
        override fun onPageSelected(position: Int) {
          (mBinding?.recyclerView?.adapter as? UikitListTabAdapter)?.selectTab(position)
        }
      })
    }
  }

  private fun initView() {
    mBinding?.apply {
      image.setOnNoDoubleClickListener {
        NavigatorHolder.popBack()
      }

      initTabs()
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // Limits inflation and initView to the first call, so listeners and adapters are not attached
    // twice.
    if (mBinding == null) {
      mBinding = FragmentMyPackageRecordBinding.inflate(inflater, container, false)
      initView()
    }

    return mBinding?.root
  }
}
