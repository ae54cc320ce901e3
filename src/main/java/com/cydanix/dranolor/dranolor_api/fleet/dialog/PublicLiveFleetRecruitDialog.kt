/*
 * Shows a fleet recruit dialog whose title, description and QR image come from fleet_config in the
 * module config. It opens with a cover image and a firstText button visible. Tapping firstText
 * hides both, marks the action as handled and reports 1 while the dialog stays open. Closing the
 * dialog without that tap makes onDestroy report 2 instead, so each instance sends only one of the
 * two values. The mTestName set through bindData goes with each report.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveFleetRecruitBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import http.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.util7.ScreenUtils

/**
 * 车队招募弹窗，展示招募标题、描述和二维码
 */
class PublicLiveFleetRecruitDialog : BaseDialogFragment() {
    private var mBinding: DialogPublicLiveFleetRecruitBinding? = null
    /**
     * Set by the firstText tap, which stops onDestroy from sending 2 after 1 has already been
     * reported.
     */
    private var mHandleAction = false
    private var mTestName:String?=null

    private fun initView() {
        // Every read uses safe calls, so a missing config leaves the texts null and passes a null
        // URL to ImageLoader.
        var configuration = ConfigManager.getModuleConfigHolder().get()
        var fleetConfig = configuration?.fleet_config
        mBinding?.thirdText?.text=fleetConfig?.fleet_recruit_title
        mBinding?.secondText?.text=fleetConfig?.fleet_recruit_desc
        ImageLoader.load(mBinding?.shapeImage, fleetConfig?.fleet_qr_code_url)
        // The dialog starts with the cover and its button shown.
        showOrHideCover(true)
        mBinding?.firstImage?.setOnClickListener(object :
            com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.firstText?.setOnClickListener(object :
            com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mHandleAction=true
                // The dialog is not dismissed here; only the cover and the button are removed.
                showOrHideCover(false)
                reportAction(1)
            }
        })
    }

    private fun reportAction(showType:Int) {
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .reportActivityResult(showType,mTestName)
                .request {
            onSuccess = {_,_->}
        }
    }

    /**
     * true makes both views visible; false uses GONE, so they also stop taking layout space.
     */
    private fun showOrHideCover(isShowCover:Boolean){
        if(isShowCover){
            mBinding?.secondImage?.visibility=View.VISIBLE
            mBinding?.firstText?.visibility=View.VISIBLE
        }else{
            mBinding?.secondImage?.visibility=View.GONE
            mBinding?.firstText?.visibility=View.GONE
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
        // Inflation and initView run once per instance, and later calls reuse the cached binding.
        if (mBinding == null) {
            mBinding = DialogPublicLiveFleetRecruitBinding.inflate(inflater, container, false)
            initView()

        }
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        if(!mHandleAction){
            // Sent for any close path unless firstText was tapped first.
            reportAction(2)
        }
    }

    override fun onStart() {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // The width is the screen width reported by ScreenUtils rather than MATCH_PARENT, and the
        // height wraps the content.
        dialog?.window?.setLayout(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onStart()
    }
}
