/*
 * Shows a purchase dialog for a bundle of four gift packages, filled from a DialogData that
 * bindData stores before the view is built. onCreateView inflates the binding once, and initView
 * then copies the data into labels and images, wires the close and buy handlers, and starts a
 * countdown to the deadline. The countdown runnable re-posts itself on a main-looper Handler every
 * second and dismisses the dialog when time runs out. onDismiss clears the handler's queue so no
 * tick outlives the dialog, and a successful purchase shows a toast, dismisses, builds a refresh
 * route and posts two events.
 */
package com.cydanix.zalvonor.dialog.cpgift

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.zalvonor.databinding.DialogCpGiftPackageActivityBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import app.zalvonor.api.RelationApi
import app.common.util.isNullish
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.recom.BigRecomReporter
import app.router.config.Router
import app.event.bus.EventBusProxy
import app.event2.NoPayloadEventB
import event.value.CpGiftPackagePurchasedEvent
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.time.ServerClock

/**
 * CP礼包活动弹窗
 */
class CPGiftPackageActivityDialog : CPGiftPackageActivityCommonDialog() {

    /**
     * Kept across onCreateView calls, so the layout is inflated and initView runs only on the
     * first view creation.
     */
    private var mBinding: DialogCpGiftPackageActivityBinding? = null
    private var mViewData: DialogData? = null
    /**
     * The starting value is replaced by startCountDown before the first tick reads it.
     */
    private var mCountDownSeconds: Long = 5L // 剩余秒数
    private val mCountDownHandler = Handler(Looper.getMainLooper()) // 倒计时
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Decrements before checking, so a start value of 0 or less dismisses on the first
            // tick without showing any digits.
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mBinding?.let {
                    // Splits the seconds into three two-digit fields; for example 3724 gives hours
                    // 1, remaining 124, minutes 2 and seconds 4, shown as 01, 02 and 04.
                    val hours = mCountDownSeconds / 3600
                    val remaining = mCountDownSeconds % 3600
                    val minutes = remaining / 60
                    val secs = remaining % 60

                    // buyButton, claimButton and giveButton hold the hours, minutes and seconds
                    // fields respectively.
                    it.buyButton.text = String.format("%02d", hours)
                    it.claimButton.text = String.format("%02d", minutes)
                    it.giveButton.text = String.format("%02d", secs)
                }
                // Each tick schedules the next, so the chain continues until the count goes
                // negative or the handler is cleared.
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                // 倒计时结束，关闭弹窗
                dismissAllowingStateLoss()
            }
        }
    }

    // 请求购买
    private fun apiPurchase(onResult: (Boolean) -> Unit) {
        val request =
            RetrofitProvider.getInstanceForClass(RelationApi::class.java).purchaseAssetActivity()
        // onResult receives true only from onSuccess; both onError and onFailure report false.
        HttpLauncher.enqueue(request) {
            // 购买成功
            onSuccess { _, _ ->
                onResult(true)
            }
            // 购买失败
            onError { _, _ ->
                onResult(false)
            }
            // 购买异常
            onFailure { _, _ ->
                onResult(false)
            }
        }
    }

    private fun initView() {
        // 禁止外部手势关闭
        isCancelable = false
        mBinding?.apply {
            hintLabel.text = mViewData?.title2
            footerLabel.text = mViewData?.title3
            // 第一个礼包：图标、角标、名称、价格、时长
            ImageLoader.loadUrlDefault(imageLeftBottom, mViewData?.gift1?.icon_url)
            // The badge image is made visible only when the label URL passes the isNullish check;
            // otherwise its visibility stays as the layout sets it.
            if (!mViewData?.gift1?.label_url.isNullish()) {
                imageRibbon.visibility = View.VISIBLE
                ImageLoader.loadUrlDefault(imageRibbon, mViewData?.gift1?.label_url)
            }
            ticketLabel.text = mViewData?.gift1?.name
            // toString on a nullable value yields the text "null" when the data or the gift is
            // missing, so bindData must be called before the view is created.
            nameLabel.text = mViewData?.gift1?.price.toString()
            goldLabel.text = mViewData?.gift1?.count_time_desc.toString()

            // 第二个礼包
            ImageLoader.loadUrlDefault(imageRightBottom, mViewData?.gift2?.icon_url)
            if (!mViewData?.gift2?.label_url.isNullish()) {
                imageFrame.visibility = View.VISIBLE
                ImageLoader.loadUrlDefault(imageFrame, mViewData?.gift2?.label_url)
            }
            tipLabel.text = mViewData?.gift2?.name
            countLabel.text = mViewData?.gift2?.price.toString()
            totalLabel.text = mViewData?.gift2?.count_time_desc.toString()

            // 第三个礼包
            ImageLoader.loadUrlDefault(imageCenter, mViewData?.gift3?.icon_url)
            if (!mViewData?.gift3?.label_url.isNullish()) {
                imageGlow.visibility = View.VISIBLE
                ImageLoader.loadUrlDefault(imageGlow, mViewData?.gift3?.label_url)
            }
            infoLabel.text = mViewData?.gift3?.name
            rankLabel.text = mViewData?.gift3?.price.toString()
            discountLabel.text = mViewData?.gift3?.count_time_desc.toString()

            // 第四个礼包
            ImageLoader.loadUrlDefault(imageBadge, mViewData?.gift4?.icon_url)
            if (!mViewData?.gift4?.label_url.isNullish()) {
                imageBorder.visibility = View.VISIBLE
                ImageLoader.loadUrlDefault(imageBorder, mViewData?.gift4?.label_url)
            }
            levelLabel.text = mViewData?.gift4?.name
            stockLabel.text = mViewData?.gift4?.price.toString()
            expireLabel.text = mViewData?.gift4?.count_time_desc.toString()

            titleLabel.text = "${mViewData?.price}金币"
            remainLabel.text = "原价：${mViewData?.original_price}金币"
            // 给 remainLabel 加横线
            remainLabel.paintFlags = remainLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            priceLabel.text = mViewData?.discount.toString()
            // 右上角的关闭图片的点击事件
            imageRightTop.setOnClickListener {
                // 上报关闭点击
                BigRecomReporter.reportBigRecom(body = BigRecomBody().apply {
                    scene = 10 // CP礼包页
                    operation = 6 // 点击关闭
                })
                dismissAllowingStateLoss()
            }

            // 底部绑定一个点击事件
            buy.setOnClickListener(object : NoDoubleClickListener() {
                // The purchase callback acts only on success; on failure the dialog stays open and
                // no message is shown.
                override fun onNoDoubleClick(view: View?) {
                    // 调用购买接口
                    apiPurchase { isSuccess ->
                        if (isSuccess) {
                            ToastUtils.showToast("购买成功")
                            dismissAllowingStateLoss()
                            // 强制刷新
                            Router.buildRoute("/zalvonor/get/cached_cp_gift_package")
                                .addParameter("force_refresh", true)
                                .build()
                            // 发送事件
                            EventBusProxy.post(NoPayloadEventB())
                            EventBusProxy.post(CpGiftPackagePurchasedEvent())
                        }
                    }

                    // Reported on every tap right after the request is enqueued, before its result
                    // is known.
                    BigRecomReporter.reportBigRecom(body = BigRecomBody().apply {
                        scene = 10
                        operation = 4
                    })
                }
            })


            // 启动倒计时
            startCountDown()
        }
    }

    private fun startCountDown() {
        // 计算剩余秒数
        mCountDownSeconds = (mViewData?.deadLineTime
            ?: 0L) - (ServerClock.serverTimeMillis() / 1000L)
        // 移除旧的回调
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only stores the data; it takes effect when initView runs on the first onCreateView, so later
     * calls do not refresh a view that is already built.
     */
    override fun bindData(viewData: DialogData) {
        mViewData = viewData
    }

    // 定义了 Dialog 的根视图。
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Router.inject runs on every call, but inflation, initView and the exposure report happen
        // only while no binding exists.
        if (mBinding == null) {
            mBinding = DialogCpGiftPackageActivityBinding.inflate(
                inflater,
                container,
                false
            )// 加载弹窗UI

            // 初始化页面
            initView()
            //上报曝光次数
            BigRecomReporter.reportBigRecom(body = BigRecomBody().apply {
                scene = 10 // CP礼包页
                operation = 3 // 曝光
            })
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears every pending message on this handler, which ends the countdown chain.
        stopCountDown()
    }
}
