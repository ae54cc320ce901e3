/*
 * Announces that a confession has arrived by showing the sender's avatar and nickname from data
 * supplied through bindData. Tapping the title dismisses this dialog and opens
 * PublicLiveConfessionReceiveInnerDialog with the same data. The views are filled only once, on
 * the first view creation, so bindData must be called before the dialog is shown.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogConfessionReceiveBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder

/**
 * 告白到达
 */
class PublicLiveConfessionReceiveDialog : BaseDialogFragment() {

    private var mBinding: DialogConfessionReceiveBinding? = null
    /**
     * Read only in initView. Data bound after the view is first created is never displayed.
     */
    private var mData: ConfessionReceiveData? = null

    private fun initView() {
        mBinding?.run {
            image.let {
                // If mData or its sender is null, the URL passed here is null.
                ImageLoader.loadUrl(it, mData?.sender?.realAvatar)
            }
            confirmText.text = mData?.sender?.nickname
            titleText?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Dismisses this dialog first and then hands the same mData to a new inner
                    // dialog, so the two are not shown together.
                    dismissAllowingStateLoss()

                    NavigatorHolder.showDialog(PublicLiveConfessionReceiveInnerDialog().apply {
                        bindData(mData)
                    })
                }
            })
        }
    }

    fun bindData(data: ConfessionReceiveData?) {
        mData = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogConfessionReceiveBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
