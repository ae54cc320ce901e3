/*
 * Shows a bottom dialog with three tabs for text, image and audio, each hosting an edit fragment
 * for custom greetings that belong to one category and target sex. bindData stores those two keys.
 * initView builds the tab strip and the pager and links them in both directions. initData then
 * watches the activity-scoped settings flow and allows tab switching only while the matching list
 * holds a text entry. bindData must run before the view is created, because the lazy fragments
 * read the keys when initView first touches them.
 */
package com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common3.ToastUtils
import common.launchInScope
import com.cydanix.dranolor.dranolor_api.databinding.DialogCustomSayhiSettingBottomBinding
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiItemBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.tabs.TabCustomSayhiEditAudioFragment
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.tabs.TabCustomSayhiEditImageFragment
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.dialog.tabs.TabCustomSayhiEditTextFragment
import com.cydanix.dranolor.dranolor_api.sayhi_setting.vm.SayHiSettingViewModel
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.adapter.UikitListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import com.daltavia.core.uikit.containers.BaseFragment
import kotlinx.coroutines.launch

class CustomSayhiEditBottomDialog : BaseBottomDialogFragment() {

    /**
     * Created once and kept, so later onCreateView calls reuse the same view tree.
     */
    private var mBinding: DialogCustomSayhiSettingBottomBinding? = null
    private val mViewModel by activityViewModels<SayHiSettingViewModel>()
    /**
     * Stays null until bindData runs, and is passed on as null to the list lookup and to every tab
     * fragment.
     */
    private var mCategory: Int? = null
    private var mTargetSex: Int? = null

    /**
     * Built lazily the first time initView puts it in pageList, so it captures the keys as they
     * were at that moment. A bindData call made after the view exists never reaches it.
     */
    private val mTextEditFragment by lazy {
        TabCustomSayhiEditTextFragment().apply {
            bindData(
                mCategory, mTargetSex
            )
        }
    }
    private val mImageEditFragment by lazy {
        TabCustomSayhiEditImageFragment().apply {
            bindData(
                mCategory, mTargetSex
            )
        }
    }
    private val mAudioEditFragment by lazy {
        TabCustomSayhiEditAudioFragment().apply {
            bindData(
                mCategory, mTargetSex
            )
        }
    }

    /**
     * Must be called before the dialog is shown for the tabs to get real keys.
     */
    fun bindData(category: Int, targetSex: Int) {
        mCategory = category
        mTargetSex = targetSex
    }

    private fun initData() {
        launchInScope {
            launch {
                // Re-evaluates on every emission. A null setting or an empty match gives a null or
                // textless list, so hasSelected is false and the tabs lock again.
                mViewModel.settingFlow.collect {
                    val currentSayHiList: List<CustomSayHiItemBean>? =
                        it?.findListByCategoryAndSex(mCategory, mTargetSex)
                    // The other tabs are only usable once a text greeting exists
                    val hasSelected =
                        currentSayHiList?.firstOrNull { item -> item.msg_type == "text" } != null
                    mBinding?.apply {
                        val tabListAdapter = optionList.adapter as? UikitListTabAdapter
                        // The same flag gates tab clicks and pager scrolling, so the strip and the
                        // pager lock and unlock together.
                        tabListAdapter?.setSelectable(hasSelected)
                        pager.setScanScroll(hasSelected)
                    }
                }
            }
        }
    }

    private fun initView() {
        mBinding?.apply {
            closeIcon.setOnClickListener {
                dismissAllowingStateLoss()
            }

            val tabList = ArrayList<UikitTabItem>().apply {
                var item = UikitTabItem().apply {
                    name = "文字"
                    tab_selected = true
                }
                add(item)
                item = UikitTabItem().apply {
                    name = "图片"
                    tab_selected = false
                }
                add(item)
                item = UikitTabItem().apply {
                    name = "语音"
                    tab_selected = false
                }
                add(item)
            }

            val pageList =
                mutableListOf(mTextEditFragment, mImageEditFragment, mAudioEditFragment)

            val optionListTabAdapter = context?.let { UikitListTabAdapter(it, tabList) }
            // Shows the same prompt whichever tab is clicked; the index and item are not used.
            optionListTabAdapter?.setOnTabClickListener { index, tabItem ->
                //只有选择可用后才可点击
                ToastUtils.showToast("请先编辑文字内容")
            }

            optionList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            optionList.adapter = optionListTabAdapter
            // Tab to pager here and pager to tab in onPageSelected, so tapping and swiping keep
            // both views on the same position.
            optionListTabAdapter?.setOnTabSelectedListener { position, tabItem ->
                pager.currentItem = position
            }

            pager.adapter = SimplePagerAdapter(childFragmentManager, pageList)
            // Opens on the text page without animation, matching the only tab marked selected
            // above.
            pager.setCurrentItem(0, false)

            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Reads the adapter back from the binding rather than from the local, and does
                    // nothing if the cast fails.
                    val tabListAdapter = mBinding?.optionList?.adapter as? UikitListTabAdapter
                    tabListAdapter?.selectTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The guard means a second onCreateView returns the existing root without adding another
        // flow collector or page listener.
        if (mBinding == null) {
            mBinding = DialogCustomSayhiSettingBottomBinding.inflate(inflater, container, false)
            // Stretches the dialog window to full width and height.
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            initView()
            initData()
        }
        return mBinding?.root
    }
}
