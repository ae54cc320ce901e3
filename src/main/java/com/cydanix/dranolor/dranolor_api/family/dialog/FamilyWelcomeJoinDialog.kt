/*
 * Shows a welcome dialog after joining a family, with one image that closes it and another that
 * closes it and routes to the list page. The binding is inflated and wired once in onCreateView.
 * The window is centered and given a fixed size in onStart, once the dialog window exists.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import router.Router
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import com.cydanix.dranolor.dranolor_api.databinding.DialogWelcomeJoinFamilyGuideToBsBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

// 欢迎加入家族弹框，引导前往拜师列表
class FamilyWelcomeJoinDialog : BaseDialogFragment() {

    private var mBinding: DialogWelcomeJoinFamilyGuideToBsBinding?=null


    private fun initView() {
        // 点击关闭按钮
        mBinding?.secondImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 前往拜师列表
        mBinding?.thirdImage?.setOnClickListener(object :NoDoubleClickListener(){
            // Dismisses first, then navigates through Router to the list route.
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                Router.buildRoute("/goto/baishi/list").navigate()
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding==null){
            mBinding = DialogWelcomeJoinFamilyGuideToBsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The background and decor padding are removed so the inflated layout alone sets the
        // dialog's look inside the window.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val widthScreen: Int = ScreenUtils.getScreenWidth(context)
        val width = (widthScreen - 24.dpToPx() * 2)
        // The window is a fixed 312 by 337 dp whatever the screen width, and touches outside it do
        // not cancel the dialog.
        dialog?.window?.setLayout(312.dpToPx(), 337.dpToPx())
        dialog?.setCanceledOnTouchOutside(false)
    }

}
