package com.cydanix.zalvonor.dialog

import app.core.common.base.dispatcher.NotifyDispatcher
import app.event.bus.EventBusProxy as EventBusManager
import app.core.common.base.network.request
import app.common3.ToastUtils
import app.time.ServerClock as TimeUtils
import app.router.config.Router
import app.image2.ImageLoader
import app.api4.RetrofitProvider as ApiClient
import app.power.feature.common.event.model.PurchaseSuccessEvent
import app.power.module.api.PurchaseApi

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.feature.common.bean.bean.ActivityGift
import com.cydanix.zalvonor.databinding.DialogCpGiftPackageActivityBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * CP礼包
 */
class CPGiftPackageActivityDialog  : BaseDialogFragment()  {
    private var mBinding: DialogCpGiftPackageActivityBinding? = null
    private var mViewData: CPGiftPackageActivityDialogData? = null
    /**
     * Overwritten by startCountDown before the first tick.
     */
    private var mCountDownSeconds = 5L
    private var mCountDownHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        // Decrements before displaying, so the first tick, posted immediately, already shows one
        // second less than the remaining time. When the value goes negative the dialog closes
        // without rescheduling.
        override fun run() {
            // 计算时间
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and
                // displays as 01:02:05.
                val hours = mCountDownSeconds / 60 / 60
                val minutes = mCountDownSeconds / 60 % 60
                val seconds = mCountDownSeconds % 60
                mBinding?.run {
                    // 展示时间
                    tvTimeHours.text = String.format("%02d", hours)
                    tvTimeMinutes.text = String.format("%02d", minutes)
                    tvTimeSeconds.text = String.format("%02d", seconds)
                }
                // The runnable reschedules itself every second. Only stopCountDown in onDismiss
                // breaks this loop.
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    data class CPGiftPackageActivityDialogData(
        val title1: String?,
        val title2: String?,
        val title3: String?,
        val deadLineTime: Long,
        val gift1: ActivityGift?,
        val gift2: ActivityGift?,
        val gift3: ActivityGift?,
        val gift4: ActivityGift?,
        val price: Int?,
        val original_price: Int?,
        val discount: String?,
        val product_id: String?
    )

    /**
     * Only onSuccess reports true. Both error paths report false.
     */
    private fun apiPurchase(callback: (Boolean) -> Unit) {
        ApiClient.getService(PurchaseApi::class.java).purchase().request {
            onSuccess { _, _ -> callback(true) }
            onError { _, _ -> callback(false) }
            onFailure { _, _ -> callback(false) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The dialog closes only through the close button, a successful purchase or the end of the
        // countdown.
        setCancelable(false)
        mBinding?.run {
            tvTitle2.text = mViewData?.title2
            tvTitle3.text = mViewData?.title3
            ImageLoader.load(ivGift1, mViewData?.gift1?.icon_url)
            tvGiftName1.text = mViewData?.gift1?.name
            tvGiftCoin1.text = mViewData?.gift1?.price.toString()
            tvGiftNum1.text = mViewData?.gift1?.count_time_desc.toString()
            ImageLoader.load(ivGift2, mViewData?.gift2?.icon_url)
            tvGiftName2.text = mViewData?.gift2?.name
            tvGiftCoin2.text = mViewData?.gift2?.price.toString()
            tvGiftNum2.text = mViewData?.gift2?.count_time_desc.toString()
            ImageLoader.load(ivGift3, mViewData?.gift3?.icon_url)
            tvGiftName3.text = mViewData?.gift3?.name
            tvGiftCoin3.text = mViewData?.gift3?.price.toString()
            tvGiftNum3.text = mViewData?.gift3?.count_time_desc.toString()
            ImageLoader.load(ivGift4, mViewData?.gift4?.icon_url)
            tvGiftName4.text = mViewData?.gift4?.name
            tvGiftCoin4.text = mViewData?.gift4?.price.toString()
            tvGiftNum4.text = mViewData?.gift4?.count_time_desc.toString()
            // 价格
            tvPrice.text = "${mViewData?.price}金币"
            tvOriginalPrice.text = "原价：${mViewData?.original_price}金币"
            tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // 折扣
            tvDiscount.text = mViewData?.discount.toString()

            // 关闭
            ivClose.setOnClickListener {
                NotifyDispatcher.dispatch(BigRecomBody().apply {
                    scene = 10
                    operation = 6
                })
                dismissAllowingStateLoss()
            }

            // 购买
            btnPurchase.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // A failed purchase does nothing, and the dialog stays open.
                    apiPurchase {
                        // 购买成功
                        if (it) {
                            ToastUtils.show("购买成功")
                            dismissAllowingStateLoss()
                            val request = Router.build("/zalvonor/get/cached_cp_gift_package")
                            request.withParam("force_refresh", true)
                            request.navigate()
                            EventBusManager.post(PurchaseSuccessEvent())
                        }
                    }
                    // Sent on every click, before the purchase result arrives.
                    NotifyDispatcher.dispatch(BigRecomBody().apply {
                        scene = 10
                        operation = 4
                    })
                }
            })


            // 开始倒计时
            startCountDown()
        }
    }


    private fun startCountDown() {
        // deadLineTime is compared against current milliseconds divided by 1000, so it is in
        // seconds. With no data the deadline is 0, the result is negative, and the first tick
        // dismisses the dialog.
        mCountDownSeconds = (mViewData?.deadLineTime ?: 0L) -
                TimeUtils.currentTimeMillis() / 1000
        // Clears any pending tick so a repeated start cannot run two loops that each decrement.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // Removes every pending callback on this handler, including the countdown tick.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    fun bindData(dialogData: CPGiftPackageActivityDialogData?) {
        // Must be called before the view is created, because initView reads the data only then.
        this.mViewData = dialogData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // initView runs only once, when the binding is first created. Data bound after that is not
        // shown.
        if (mBinding == null) {
            mBinding = DialogCpGiftPackageActivityBinding.inflate(inflater, container, false)
            initView()
            NotifyDispatcher.dispatch(BigRecomBody().apply {
                scene = 10
                operation = 3
            })
        }
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        NotifyDispatcher.dispatch(BigRecomBody().apply {
            scene = 10
            operation = 3
        })
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }
}
