/*
 * Centered dialog that asks the user a yes/no choice and passes it to listener: tapping firstText
 * gives true, tapping secondText gives false, and either tap dismisses. Each time the view is set
 * up, a show event is tracked. setContent only writes into an existing binding, so it has no
 * effect before onCreateView.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.msg.msg_api.databinding.DialogSensitiveBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.tracking.TrackingHelper

class SensitiveDialog : BaseDialogFragment() {
    var listener: ((Boolean) -> Unit)? = null
    private var mBinding: DialogSensitiveBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogSensitiveBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        // Dims the content behind the dialog to 0.3.
        dialog?.window?.setDimAmount(0.3f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The listener runs before dismissal; if it is null the dialog still closes.
        mBinding?.firstText?.setOnClickListener {
            listener?.invoke(true)
            dismissAllowingStateLoss()
        }
        mBinding?.secondText?.setOnClickListener {
            listener?.invoke(false)
            dismissAllowingStateLoss()
        }
        TrackingHelper.trackDialogShow("发送骚扰信息提示弹窗")
    }

    fun setContent(content: String?) {
        if (content != null) {
            // Null content leaves the layout's current text in place.
            mBinding?.thirdText?.text = content
        }
    }
}
