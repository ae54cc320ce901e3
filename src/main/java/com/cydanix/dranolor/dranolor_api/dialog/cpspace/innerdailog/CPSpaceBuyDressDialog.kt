/*
 * Shows a purchase dialog for a list of DressConfig items: it adds their prices into one total,
 * displays that total, and places one DressItemView per item in a flexbox. The list must be set
 * through bindData before the view is created, because the total and the items are built only
 * once, when the binding is first inflated. Tapping buy passes the total to the submit callback
 * and then closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.cydanix.animateClickScale
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpSpaceInnerBuyDressBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.view.DressItemView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CPSpaceBuyDressDialog : BaseDialogFragment() {

    private var mBinding: DialogCpSpaceInnerBuyDressBinding? = null

    /**
     * Set by bindData and read only when initView runs, so later changes do not appear on screen.
     */
    private var mList: List<DressConfig>? = null

    internal var mSubmitAction: ((giftId: Int, quantity: Int) -> Unit)? = null

    private fun initView() {
        mBinding?.apply {
            secondImage.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // A missing price counts as zero; for example, prices 100, null and 50 give 150, and a
            // null or empty list gives 0.
            var allCost = 0
            mList?.forEach {
                allCost += it.price ?: 0
            }

            secondText.text = "$allCost"
            addDressItems()

            // 购买
            layoutBuy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    layoutBuy.animateClickScale()
                    // The summed total goes in the first argument, and 0 goes in the second.
                    mSubmitAction?.invoke(allCost, 0)
                    dismissAllowingStateLoss()
                }

            })
        }
    }

    private fun addDressItems() {
        context?.let {
            // Earlier children are cleared so that a repeated call does not duplicate items;
            // nothing is added while the fragment has no context.
            mBinding?.flexboxLayout?.removeAllViews()
            mList?.forEach {items ->
                DressItemView(it).apply {
                    bindData(items)
                    layoutParams = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                }.run {
                    mBinding?.flexboxLayout?.addView(this)
                }
            }
        }
    }

    fun bindData(mList: List<DressConfig>?) {
        this.mList = mList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated and wired only once, and a recreated view reuses the same
        // binding.
        if (mBinding == null) {
            mBinding = DialogCpSpaceInnerBuyDressBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun setSubmitAction(action: ((giftId: Int, quantity: Int) -> Unit)) {
        mSubmitAction = action
    }

}
