/*
 * Shows a timed gift package offer and lets the user buy it. The caller passes data through
 * bindData before the dialog is shown. onCreateView inflates the layout once, and initView then
 * fills four gift slots, the prices and the discount, wires the close and buy actions and starts
 * the countdown. The countdown runnable ticks every second on the main looper, writes hours,
 * minutes and seconds, and dismisses the dialog when time runs out. onDismiss removes all pending
 * ticks, and reporter calls with scene 10 mark showing, closing, buying and destruction.
 */
package com.cydanix.zalvonor.dialog

import app.recom.BigRecomReporter
import app.event.bus.EventBusProxy as EventBusManager
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.time.ServerClock as TimeUtils
import app.router.config.Router
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.zalvonor.api.RelationApi
import event.value.CpGiftPackagePurchasedEvent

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
    /**
     * Kept after the first inflate, so later onCreateView calls return the same root without
     * rebuilding it.
     */
    private var mBinding: DialogCpGiftPackageActivityBinding? = null
    /**
     * Read only inside initView and startCountDown, so bindData must be called before the view is
     * created.
     */
    private var mViewData: CPGiftPackageActivityDialogData? = null
    /**
     * Remaining seconds; startCountDown overwrites this starting value.
     */
    private var mCountDownSeconds = 5L
    private var mCountDownHandler = Handler(Looper.getMainLooper())
    /**
     * Each run decrements before displaying, so the first tick shows one second less than the
     * computed remaining time.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // 计算时间
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                // Example: 3724 seconds gives 1 hour, 62 % 60 = 2 minutes and 4 seconds, shown as
                // 01, 02, 04.
                val hours = mCountDownSeconds / 60 / 60
                val minutes = mCountDownSeconds / 60 % 60
                val seconds = mCountDownSeconds % 60
                mBinding?.run {
                    // 展示时间
                    buyButton.text = String.format("%02d", hours)
                    claimButton.text = String.format("%02d", minutes)
                    giveButton.text = String.format("%02d", seconds)
                }
                // Reschedules itself, so the loop ends only when the value drops below zero or the
                // handler is cleared.
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                // Not reposted here, so no further ticks follow the dismissal.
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
     * Sends no arguments and folds success, error and failure into one boolean for the caller.
     */
    private fun apiPurchase(callback: (Boolean) -> Unit) {
        HttpLauncher.enqueue(RetrofitProvider.getInstanceForClass(RelationApi::class.java).purchaseAssetActivity()) {
            onSuccess { _, _ -> callback(true) }
            onError { _, _ -> callback(false) }
            onFailure { _, _ -> callback(false) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Back press and outside touches cannot close the dialog. Only the close icon, a
        // successful purchase or the end of the countdown dismiss it.
        setCancelable(false)
        mBinding?.run {
            hintLabel.text = mViewData?.title2
            footerLabel.text = mViewData?.title3
            ImageLoader.load(imageLeftBottom, mViewData?.gift1?.icon_url)
            ticketLabel.text = mViewData?.gift1?.name
            // If the gift or its price is null, toString() displays the literal text "null".
            nameLabel.text = mViewData?.gift1?.price.toString()
            goldLabel.text = mViewData?.gift1?.count_time_desc.toString()
            ImageLoader.load(imageRightBottom, mViewData?.gift2?.icon_url)
            tipLabel.text = mViewData?.gift2?.name
            countLabel.text = mViewData?.gift2?.price.toString()
            totalLabel.text = mViewData?.gift2?.count_time_desc.toString()
            ImageLoader.load(imageCenter, mViewData?.gift3?.icon_url)
            infoLabel.text = mViewData?.gift3?.name
            rankLabel.text = mViewData?.gift3?.price.toString()
            discountLabel.text = mViewData?.gift3?.count_time_desc.toString()
            ImageLoader.load(imageBadge, mViewData?.gift4?.icon_url)
            levelLabel.text = mViewData?.gift4?.name
            stockLabel.text = mViewData?.gift4?.price.toString()
            expireLabel.text = mViewData?.gift4?.count_time_desc.toString()
            // 价格
            titleLabel.text = "${mViewData?.price}金币"
            remainLabel.text = "原价：${mViewData?.original_price}金币"
            // The strike-through flag is OR'ed in, so the label's existing paint flags are kept.
            remainLabel.paintFlags = remainLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // 折扣
            priceLabel.text = mViewData?.discount.toString()

            // 关闭
            imageRightTop.setOnClickListener {
                BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 10
                    operation = 6
                })
                dismissAllowingStateLoss()
            }

            // 购买
            buy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The report below is sent right away, before the purchase result arrives.
                    apiPurchase {
                        // 购买成功
                        if (it) {
                            ToastUtils.showToast("购买成功")
                            dismissAllowingStateLoss()
                            Router.buildRoute("/zalvonor/get/cached_cp_gift_package")
                                .addParameter("force_refresh", true)
                                .build()
                            EventBusManager.post(CpGiftPackagePurchasedEvent())
                        }
                    }
                    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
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
        // deadLineTime is compared against seconds, so it is epoch seconds. With no data it
        // becomes 0, the result is negative, and the first tick dismisses the dialog.
        mCountDownSeconds = (mViewData?.deadLineTime ?: 0L) -
                TimeUtils.currentTimeMillis() / 1000
        // Removing the callback before posting keeps a repeated call from running two chains that
        // would tick twice per second.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // A null token clears every callback and message on this handler, which in this class
        // carries only the countdown.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    fun bindData(dialogData: CPGiftPackageActivityDialogData?) {
        this.mViewData = dialogData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // This guard keeps a re-created view from rerunning initView or sending the show report
        // again.
        if (mBinding == null) {
            mBinding = DialogCpGiftPackageActivityBinding.inflate(inflater, container, false)
            initView()
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 10
                operation = 3
            })
        }
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 10
            operation = 3
        })
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without this, the runnable would keep reposting itself after the dialog is gone.
        stopCountDown()
    }
}
