/*
 * Shows a centred, full-width tip listing seven sign-in day rewards taken from the
 * OnMicRedPacketBean handed over through bindData. The data must be bound before the view is
 * created, because the day texts are filled once inside the first onCreateView and never
 * refreshed. That same first inflation records a "show_sign_tip_dialog" flag in default storage.
 * Tapping the banner or the first day text dismisses the dialog, and onStart styles the window
 * before the base class starts it.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import router.Router
import app.storage2.StorageManager as Storage
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.core.common.data.live.SignDayInfoBean
import com.cydanix.feature.echo.echo_api.databinding.DialogOpenSignDayListTipBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class OpenSignDayListTipDialog : BaseDialogFragment() {

    private var mBinding: DialogOpenSignDayListTipBinding? = null

    private var mData: OnMicRedPacketBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Guarding on the binding makes initView and the storage write run only once per instance.
        if (mBinding == null) {
            mBinding =
                    DialogOpenSignDayListTipBinding.inflate(
                            inflater,
                            container,
                            false
                    )
            initView()
            // The flag is written when the view is first built, whether or not the user interacts.
            Storage.defaultStorage.put("show_sign_tip_dialog", true)
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.bannerImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.signDayText1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
        initDays()
    }

    private fun initDays() {
        // With no bound data or no list, every day shows "0.00" followed by the currency suffix at
        // full opacity.
        val allSignDays = mData?.sign_mic?.sign_day_data_list
        mBinding?.let {
            // Only the first seven entries are shown; extra entries are ignored and missing ones
            // fall back to the zero display.
            setSignDayItem(it.tvDay1, allSignDays?.getOrNull(0))
            setSignDayItem(it.tvDay2, allSignDays?.getOrNull(1))
            setSignDayItem(it.tvDay3, allSignDays?.getOrNull(2))
            setSignDayItem(it.tvDay4, allSignDays?.getOrNull(3))
            setSignDayItem(it.tvDay5, allSignDays?.getOrNull(4))
            setSignDayItem(it.tvDay6, allSignDays?.getOrNull(5))
            setSignDayItem(it.tvDay7, allSignDays?.getOrNull(6))
        }
    }

    private fun setSignDayItem(view: TextView, signDay: SignDayInfoBean?) {
        // reward_score is divided by 100 as a float and printed with two decimals, so 1250 shows
        // "12.50" and a missing day shows "0.00".
        view.text = "${"%.2f".format(((signDay?.reward_score ?: 0L) / 100f))}元"
        // A status of 1 dims the day to 30% opacity, and every other or missing status stays fully
        // opaque.
        view.alpha = if (signDay?.status == 1) 0.3f else 1.0f
    }

    override fun onStart() {
        // The window attributes are set before super.onStart so the dialog appears centred, full
        // width, wrap-height and without background or padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    /**
     * Only the reference is stored; calling this after the view exists does not update the shown
     * days.
     */
    fun bindData(data: OnMicRedPacketBean?) {
        mData = data
    }
}
