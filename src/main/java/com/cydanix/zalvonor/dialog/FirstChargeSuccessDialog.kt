/*
 * Shows the first-charge success popup with an optional background image, and both buttons just
 * close it. bindData has to run before the view is created, because bgUrl is read only once, in
 * initView.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import com.cydanix.zalvonor.databinding.DialogFirstChargeSuccessDialogBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FirstChargeSuccessDialog : BaseDialogFragment() {
    private var mBinding: DialogFirstChargeSuccessDialogBinding? = null

    private var bgUrl: String? = null


    /**
     * Reusing an existing binding means initView, and with it the image load, runs only once per
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (mBinding ?: DialogFirstChargeSuccessDialogBinding.inflate(inflater, container, false).also {
            mBinding = it
            initView()
        }).let {
            return it.root
        }
    }

    private fun initView() {
        mBinding?.apply {
            ivCharge.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            // When bgUrl is null, no image load is started.
            bgUrl?.let {
                ImageLoader.display(secondImage, it, placeholder = R.drawable.bg_placeholder)
            }
        }
    }

    fun bindData(bgUrl: String?) {
        this.bgUrl = bgUrl

    }

}
