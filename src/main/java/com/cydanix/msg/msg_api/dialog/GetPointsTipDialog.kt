/*
 * Centered reward popup that shows a subtitle and a points amount, writes a storage flag and logs
 * an expose event. Callers must call bindData before the view is first created, because initView
 * copies mSubTitle and mPoints into the views only once; later bindData calls leave the shown text
 * unchanged. Tapping either image dismisses it.
 */
package com.cydanix.msg.msg_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.router.config.Router
import app.storage2.StorageManager
import com.cydanix.msg.msg_api.databinding.DialogGetPointsTipBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class GetPointsTipDialog : BaseDialogFragment() {

    private var mBinding: DialogGetPointsTipBinding? = null
    private var mSubTitle: String? = null
    /**
     * Stays 0 if bindData is never called, which shows as "+0".
     */
    private var mPoints: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogGetPointsTipBinding.inflate(inflater, container, false)
            // Writes true under show_get_points_tip_dialog each time a new instance first inflates
            // its view.
            StorageManager.getDefaultStorage().put("show_get_points_tip_dialog", true)
            initView()
            sensorExpose()
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.let {
            it.secondText.text = mSubTitle
            // Prefixes the amount with a plus sign, so points 20 shows as "+20", while a negative
            // value such as -5 would show as "+-5".
            it.thirdText.text = "+${mPoints}"
            it.firstImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(p0: View?) {
                    dismissAllowingStateLoss()
                    Router.buildRoute("/member/bill_detail").build()
                }
            })
            it.secondImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun sensorExpose() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.run {
            handleEvent(AnalyticsEvent("common_popup_expose")
                    .apply {
                        put("\$title", "chat_reward_newfemale")
                        put("popup_type", "chat_reward_newfemale")
                    })
        }
    }

    fun bindData(subTitle: String?, points: Int) {
        mSubTitle = subTitle
        mPoints = points
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        // These window settings are made before super.onStart() runs: centered, no background
        // drawable, full width, content height and no decor padding.
        dialog?.window?.let {
            it.attributes?.gravity = Gravity.CENTER
            it.setBackgroundDrawable(null)
            it.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.decorView?.setPadding(0, 0, 0, 0)
        }
        // Both a back press and a tap outside the window close the popup.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

}
