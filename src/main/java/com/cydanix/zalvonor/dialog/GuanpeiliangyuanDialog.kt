/*
 * Shows a full-screen, centered card for two members, with their circular avatars, their nicknames
 * joined under a fixed greeting line, two texts and a date. The caller passes the data through
 * bindData, the view is built from it on first creation, and tapping fourthImage closes the
 * dialog.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.zalvonor.databinding.DialogGuanpeiliangyuanCardBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.router.config.Router

class GuanpeiliangyuanDialog : BaseDialogFragment() {

    private var binding: DialogGuanpeiliangyuanCardBinding? = null

    /**
     * Call this before the view is first created. initView reads viewData only when the binding is
     * inflated, so later calls do not update what is shown.
     */
    fun bindData(data: GuanpeiliangyuanViewData?) {
        this.viewData = data
    }

    private var viewData: GuanpeiliangyuanViewData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Inflate only once and reuse the binding when the view is created again
        if (binding == null) {
            binding = DialogGuanpeiliangyuanCardBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.apply {
            fourthImage.setOnClickListener {
                // Using dismissAllowingStateLoss means closing still works after the host activity
                // has saved its state.
                dismissAllowingStateLoss()
            }
            // If a member or its nickname is null, string templating shows the text "null".
            fourthText.text = "恭喜\n${viewData?.member1?.nickname}&${viewData?.member2?.nickname}"
            ImageLoader.load(firstImage, viewData?.member1?.avatar_url, isCircle = true)
            ImageLoader.load(secondImage, viewData?.member2?.avatar_url, isCircle = true)
            firstText.text = viewData?.text1
            secondText.text = viewData?.text2
            thirdText.text = viewData?.dateText
        }
    }

    override fun onStart() {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
