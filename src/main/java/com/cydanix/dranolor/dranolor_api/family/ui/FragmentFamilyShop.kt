/*
 * Shows a two-column grid of family shop items and lets the user buy one after confirming in a
 * dialog. The binding is inflated once, and the view setup and flow collectors are attached only
 * then. The item list is re-requested each time the fragment resumes. Shop results from the view
 * model update the coin text and the adapter. Each true value on the loading flow requests the
 * list again.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyShopBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyShopListAdapter
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilyShopViewModel
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import coroutine.launchCoroutine
import kotlinx.coroutines.launch
import app.dranolor.dialog.NavigatorHolder
import app.util7.ScreenUtils
import app.display.dpToPx

class FragmentFamilyShop : BaseImmersiveFragment() {

    private var mAdapter: FamilyShopListAdapter? = null
    private var mBinding: FragmentFamilyShopBinding? = null
    /**
     * Read only in initView, so bindData must run before the first onCreateView to affect
     * visibility.
     */
    private var mShowFreeze = false
    private val mViewModel by viewModels<FamilyShopViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later onCreateView calls reuse this view, so collectors are not attached twice.
        if (null == mBinding) {
            mBinding = FragmentFamilyShopBinding.inflate(inflater, container, false)
            initView()
            observeFlowData()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    fun bindData(mShowFreeze: Boolean) {
        this.mShowFreeze = mShowFreeze
    }

    fun refreshData() {
        mViewModel.getFamilyShopList()
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        // Screen width minus 14dp on each side, split into two columns. For example, if the screen
        // is 1080 and dpToPx(14) is 42, the width is (1080 - 84) / 2 = 498.
        val itemWidth: Int = ((ScreenUtils.getScreenWidth(context) - dpToPx(14) * 2) / 2)
        // Keeps a 166:84 ratio, so a width of 498 gives a height of 252.
        val h = itemWidth / 166f * 84
        val itemHeight: Int = h.toInt()
        // The adapter stays null when there is no context, and later adapter calls are skipped.
        mAdapter = context?.let {
            FamilyShopListAdapter(itemWidth, itemHeight)
        }
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener {
            it?.let { bean ->
                NavigatorHolder.instance.showDialog(
                    hintDialog {
                        // The currency label is appended only when cost_type is 6.
                        setTitle(
                            "确定要花费${bean.cost}${if (bean.cost_type == 6) "家族币" else ""}购买 ${bean.name} 吗"
                        )
                        setPositiveButton(text = "确定") {
                            // Sends the purchase for this item's id and cost type.
                            mViewModel.exchangeCommodity(bean.id, bean.cost_type)
                        }
                        setNegativeButton(text = "取消")
                    }
                )
            }
        }

        if (mShowFreeze) {
            mBinding?.contentLayout?.isVisible = true
        } else {
            mBinding?.contentLayout?.isVisible = false
        }
    }

    private fun observeFlowData() {
        lifecycleScope.launchCoroutine {
            launch {
                mViewModel.shopResultFlow.collect {
                    // A null result shows 0 coins and passes a null list to the adapter.
                    mBinding?.tipText?.text = "${it?.coin ?: 0}"
                    mAdapter?.setData(it?.list)
                }
            }
            launch {
                mViewModel.loadingFlow.collect {
                    // False values are ignored.
                    if (it) {
                        refreshData()
                    }
                }
            }
        }
    }

}
