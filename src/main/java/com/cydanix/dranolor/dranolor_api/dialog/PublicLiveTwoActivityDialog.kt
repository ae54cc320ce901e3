/*
 * Shows one activity popup image taken from a TwoActivityDada's pops list. When it is dismissed,
 * it opens a new instance for the next entry, so the popups appear one after another. bindData
 * must be called before the view is built, and initView and reportExpose then run once per
 * instance. Tapping the image dismisses the dialog and, if the popup has target_on_confirm, posts
 * a TargetPanelEvent for it. The close icon only dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.api4.RetrofitProvider
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityPopDada
import com.cydanix.dranolor.dranolor_api.databinding.DialogTwoActivityRewardBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import http.request
import app.image2.ImageLoader
import live.room.model.TargetPanelEvent
import app.dranolor.dialog.NavigatorHolder
import app.api.room.DranoLorApi
import app.util7.ScreenUtils
import app.display.dpToPx

class PublicLiveTwoActivityDialog : BaseDialogFragment() {

    /**
     * Whole activity payload, passed unchanged to each following dialog in the chain.
     */
    private var mData: TwoActivityDada? = null
    /**
     * The popup this instance displays; onDismiss looks it up in mData.pops to find the next one.
     */
    private var mPopData: TwoActivityPopDada? = null
    private var mBinding: DialogTwoActivityRewardBinding? = null

    fun bindData(data: TwoActivityDada?, popData: TwoActivityPopDada?) {
        mData = data
        mPopData = popData
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImageLoader.loadUrlDefault(mBinding?.rewardImage, mPopData?.picture)
        mBinding?.rewardImage?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissing first also triggers onDismiss, so the next popup in the chain still
                // appears after an image tap.
                dismissAllowingStateLoss()
                handleByAction()
            }
        })
        mBinding?.closeIcon?.setOnClickListener(object : com.daltavia.core.common.listeners.NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
    }

    private fun handleByAction() {
        if (!isNullish(mPopData?.target_on_confirm)) {
            EventBusProxy.post(
                TargetPanelEvent(
                    targetId = null,
                    subPanel = mPopData?.target_on_confirm
                )
            )
        }
    }

    // Reports the popup exposure; the response is ignored.
    private fun reportExpose() {
        mPopData?.let {
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getPopActivityByType(it.type)
                .request { }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the current pop is at index 1 of 3, the dialog shows index 2. At the last index
        // getOrNull yields null, and the chain stops. If mPopData is not in pops, indexOf gives -1
        // and the first entry is shown. If mData is null, nothing is shown.
        val index = mData?.pops?.indexOf(mPopData) ?: 0
        // 显示下一个活动
        mData?.pops?.getOrNull(index + 1)?.let {
            NavigatorHolder.showDialog(
                PublicLiveTwoActivityDialog()
                    .also { dialog ->
                        dialog.bindData(mData, it)
                    }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (mBinding == null) {
            mBinding = DialogTwoActivityRewardBinding.inflate(inflater, container, false)
            initView()
            reportExpose()
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Uses the full width and the screen height minus dpToPx(100). Back presses and taps
        // outside the dialog both dismiss it, which continues the chain.
        dialog?.window?.attributes?.height = ScreenUtils.getScreenHeight(context) - dpToPx(100)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
