/*
 * Shows an invitation dialog whose title tap closes it and opens PublicLiveFleetRecruitDialog with
 * the same mTestName. The close image only dismisses it. If the dialog is destroyed without that
 * title tap, onDestroy reports -1 through reportActivityResult. Call bindData before showing the
 * dialog so the name reaches both the report and the next dialog.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveFleetInvitionLetterBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import http.request
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider

/**
 * 用户收到招募令弹窗
 */
class PublicLiveFleetInvitionLetterDialog : BaseDialogFragment() {
    private var mBinding: DialogPublicLiveFleetInvitionLetterBinding? = null
    /**
     * Set only by the title tap, so onDestroy does not report the hand-off to the recruit dialog
     * as a dismissal.
     */
    private var mHandleAction = false
    private var mTestName:String?=null

    private fun initView() {
        mBinding?.firstImage?.setOnClickListener(object :
            com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.titleText?.setOnClickListener(object :
            com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Must be set before dismissing, because dismissal leads to onDestroy, which reads
                // this flag.
                mHandleAction=true
                dismissAllowingStateLoss()
                // Passes the same name along, so the recruit dialog reports its outcome with it.
                NavigatorHolder.showDialog(
                    PublicLiveFleetRecruitDialog().apply { bindData(mTestName) })
            }
        })
    }

    private fun reportAction(showType:Int) {
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .reportActivityResult(showType,mTestName)
                .request {
            // The success result is ignored and no failure handler is set.
            onSuccess = {_,_->}
        }
    }


    fun bindData(mTestName:String?) {
        this.mTestName=mTestName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cached, so inflation and listener setup run only once even if the view is
        // requested again.
        if (mBinding == null) {
            mBinding = DialogPublicLiveFleetInvitionLetterBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Every close path other than the title tap, including the close image, sends -1.
        if(!mHandleAction){
            reportAction(-1)
        }
    }

    override fun onStart() {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
        }

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Fills the width, wraps the height and stays centered, with the decor padding cleared so
        // no inset is added; this is configured before super.onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }
}
