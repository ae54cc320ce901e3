/*
 * Shows an advertisement image dialog stretched to the full screen size, centred over a
 * half-dimmed background, with a close image and an action image as its only controls. The binding
 * is inflated once and reused, and onViewCreated applies the window settings and layout size
 * before initView wires the two click listeners.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util7.ScreenUtils
import com.cydanix.msg.msg_api.databinding.DialogAdImageBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * Each callback runs only after the dialog is dismissed. closeImage triggers closeAction and
 * actionImage triggers nextAction.
 */
class AdvertiseImageDialog(var nextAction: () -> Unit, var closeAction: () -> Unit) :
    BaseDialogFragment() {
    /**
     * Kept across view recreation, because onCreateView inflates only while this is null and
     * otherwise returns the same root view.
     */
    var mBinding: DialogAdImageBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogAdImageBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setGravity((Gravity.CENTER or Gravity.CENTER_HORIZONTAL))
        dialog?.window?.setDimAmount(0.5f)
        // Stretches the root layout to the ScreenUtils dimensions; if the root has no layout
        // params yet, the resize is skipped.
        val layoutParams = mBinding?.rootLayout?.layoutParams
        layoutParams?.width = ScreenUtils.screenWidth
        layoutParams?.height = ScreenUtils.screenHeight
        initView()
    }


    private fun initView() {
        mBinding?.closeImage?.setOnClickListener {
            dismissAllowingStateLoss()
            closeAction?.invoke()
        }
        mBinding?.actionImage?.setOnClickListener {
            dismissAllowingStateLoss()
            nextAction?.invoke()
        }
    }

    /**
     * This and setStartBtnImage have no effect before onCreateView, since mBinding is still null
     * then.
     */
    fun setAdvertiseImage(resource: Int) {
        mBinding?.adImage?.setImageResource(resource)
    }

    fun setStartBtnImage(resource: Int) {
        mBinding?.actionImage?.setImageResource(resource)
    }

}
