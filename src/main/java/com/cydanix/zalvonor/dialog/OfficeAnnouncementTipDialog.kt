/*
 * Full-screen tip dialog that shows a description and closes when the title, the confirm text or
 * the surrounding content is tapped. The description arrives through Router.inject in onCreate,
 * before onCreateView builds the views. initView copies it into the confirm text once.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.zalvonor.databinding.OfficeAnnouncementTipDialogBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.router.config.Router

class OfficeAnnouncementTipDialog : BaseDialogFragment() {

    private var mBinding: OfficeAnnouncementTipDialogBinding? = null

    var desc: String? = null

    /**
     * Dismissing is skipped while the fragment is not attached, so taps that arrive after it has
     * left do nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && null != fragmentManager) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView and its listeners run only on
        // the first inflation.
        if (null == mBinding) {
            mBinding = OfficeAnnouncementTipDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun initView() {
        // -1 is MATCH_PARENT for both width and height.
        dialog?.window?.setLayout(-1, -1)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        mBinding?.run {
            // A null desc shows as empty text.
            confirmText.text = desc ?: ""
            titleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
            confirmText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        val outMetrics = DisplayMetrics()
        // The height is taken from the display in pixels and replaces the match-parent height set
        // in initView.
        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        dialog?.let {
            it.window?.setLayout(-1, outMetrics.heightPixels)
        }
    }

}
