/*
 * Shows a full-screen, non-cancelable gift package offer with four gifts, the bundle price beside
 * a struck-through original price, and a countdown to the offer deadline. The caller passes the
 * data through bindData before the view is created. onCreateView inflates the layout once, and
 * initView fills it, wires the close and buy buttons, starts the countdown and asks the router
 * whether to show a first-pay banner. The countdown ticks once a second on the main-thread
 * handler, dismisses the dialog once it passes zero, and is removed in onDismiss. A successful
 * purchase dismisses the dialog, forces a refresh of the cached package and posts a purchased
 * event.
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.zalvonor.api.RelationApi
import callback.RouterCallback
import app.time.ServerClock
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.zalvonor.databinding.DialogCpGiftPackageActivityCydanixBinding
import com.cydanix.makeVisible
import com.cydanix.setVisibleOrGone
import com.daltavia.core.common.kotlin_ext.awaitValue
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import event.value.CpGiftPackagePurchasedEvent
import app.event.bus.EventBusProxy
import app.event.bus.FlowEventBus
import app.image2.ImageLoader
import kotlinx.coroutines.launch
import app.api4.RetrofitProvider
import app.recom.BigRecomReporter
import app.common.request.HttpLauncher
import app.router.config.Router
import router.addParameter
import app.common3.ToastUtils
import app.tracking3.AnalyticsTracker
import app.common.util.isNullish

class CPGiftPackageActivityDialogCydaNix: CPGiftPackageActivityCommonDialog() {

    /**
     * Stays null until onCreateView inflates it, so the ticking runnable and the banner coroutine
     * skip view updates while it is absent.
     */
    private var mBinding: DialogCpGiftPackageActivityCydanixBinding? = null
    private var mViewData: DialogData? = null
    /**
     * The starting value of 5 is replaced in startCountDown before the first tick.
     */
    private var mCountDownSeconds = 5L
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    /**
     * Each tick decrements first and then displays, so the first visible value is one below what
     * startCountDown computed. With 90061 seconds left, the first tick shows 90060: day 1, hour 1,
     * minute 1, second 0, with the day fields visible. Once the value drops below zero, the
     * runnable stops posting itself and dismisses the dialog.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            //每秒遍历
            mCountDownSeconds -= 1
            if (mCountDownSeconds >= 0) {
                val day = mCountDownSeconds / 60 / 60 / 24
                val hour = mCountDownSeconds / 60 / 60 % 24
                val minute = mCountDownSeconds / 60 % 60
                val second = mCountDownSeconds % 60

                val binding = mBinding
                if (binding != null) {
                    // The day text and its companion view appear only for a full day or more;
                    // under a day, only hours, minutes and seconds show.
                    binding.stateTextView1.setVisibleOrGone(day > 0)
                    binding.textView16.setVisibleOrGone(day > 0)
                    binding.stateTextView1.text = "$day" + "天"
                    binding.stateTextView2.text = String.format("%02d", hour)
                    binding.stateTextView3.text = String.format("%02d", minute)
                    binding.stateTextView4.text = String.format("%02d", second)
                }
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Must be called before the view is created, because initView reads this data once and nothing
     * redraws the views afterwards.
     */
    override fun bindData(mViewData: DialogData) {
        this.mViewData = mViewData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)

        // The binding is kept across calls, so inflation, initView and the report below run once
        // per dialog instance, and later calls return the same root.
        if (mBinding == null) {

            mBinding = DialogCpGiftPackageActivityCydanixBinding.inflate(inflater, container, false)

            initView()

            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 10
                operation = 3
            })

        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the window of the shown dialog is stretched to fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {
        // Back presses and outside touches do not close the dialog. It closes through the close
        // button, a successful purchase, the banner or the end of the countdown.
        isCancelable = false
        mBinding?.apply {
            // The four gift slots repeat the same pattern. A label image is shown only when its
            // URL is not nullish, and a null price or description becomes the text null through
            // toString on a null receiver.
            ImageLoader.loadUrl(imageView4, mViewData?.gift1?.icon_url)
            if (!mViewData?.gift1?.label_url.isNullish()) {
                imageView9.visibility = View.VISIBLE
                ImageLoader.loadUrl(imageView9, mViewData?.gift1?.label_url)
            }
            textView6.text = mViewData?.gift1?.name
            textView2.text = mViewData?.gift1?.price.toString()
            textView10.text = mViewData?.gift1?.count_time_desc.toString()
            ImageLoader.loadUrl(imageView5, mViewData?.gift2?.icon_url)
            if (!mViewData?.gift2?.label_url.isNullish()) {
                imageView10.visibility = View.VISIBLE
                ImageLoader.loadUrl(imageView10, mViewData?.gift2?.label_url)
            }
            textView7.text = mViewData?.gift2?.name
            textView3.text = mViewData?.gift2?.price.toString()
            textView11.text = mViewData?.gift2?.count_time_desc.toString()
            ImageLoader.loadUrl(imageView6, mViewData?.gift3?.icon_url)
            if (!mViewData?.gift3?.label_url.isNullish()) {
                imageView11.visibility = View.VISIBLE
                ImageLoader.loadUrl(imageView11, mViewData?.gift3?.label_url)
            }
            textView8.text = mViewData?.gift3?.name
            textView4.text = mViewData?.gift3?.price.toString()
            textView12.text = mViewData?.gift3?.count_time_desc.toString()
            ImageLoader.loadUrl(imageView7, mViewData?.gift4?.icon_url)
            if (!mViewData?.gift4?.label_url.isNullish()) {
                imageView12.visibility = View.VISIBLE
                ImageLoader.loadUrl(imageView12, mViewData?.gift4?.label_url)
            }
            textView9.text = mViewData?.gift4?.name
            textView5.text = mViewData?.gift4?.price.toString()
            textView13.text = mViewData?.gift4?.count_time_desc.toString()
            textView15.text = "${mViewData?.price.toString()}金币"
            textView14.text = "原价：${mViewData?.original_price.toString()}金币"
            // The OR keeps the existing paint flags while adding the strike-through.
            textView14.paintFlags = textView14.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textView1.text = "${mViewData?.discount.toString()}"
            imageView2.setOnClickListener {
                BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                    scene = 10
                    operation = 6
                })
                AnalyticsTracker.reportPopupClick(popupType = "new_cp_gift", popupButtonContent = "close")
                dismissAllowingStateLoss()
            }
            constraintLayout1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The purchase runs asynchronously, so the two reports below are sent at the
                    // tap, before the result arrives. A false result leaves the dialog open with
                    // no message.
                    apiPurchase { success ->
                        if (success) {
                            ToastUtils.showText("购买成功")
                            dismissAllowingStateLoss()
                            Router.buildRoute("/zalvonor/get/cached_cp_gift_package").addParameter("force_refresh", true).build()
                            // Posting to both buses lets subscribers of either one learn of the
                            // purchase.
                            EventBusProxy.post(CpGiftPackagePurchasedEvent())
                            FlowEventBus.offer(CpGiftPackagePurchasedEvent())
                        }
                    }
                    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                        scene = 10
                        operation = 4
                    })
                    AnalyticsTracker.reportPopupClick(popupType = "new_cp_gift", popupButtonContent = "buy")
                }
            })
            startCountDown()
            initFirstPayGuide()
        }
    }

    private fun initFirstPayGuide() {
        // The coroutine is launched in the lifecycle scope, so the wait ends if the dialog is
        // destroyed first. The banner appears only when the status reports activate as true and
        // carries a footer image; tapping it dismisses this dialog and opens the first charge
        // guide with a manual click source.
        lifecycleScope.launch {
            val data =
                (Router.buildRoute("/zalvonor/get/first_paid_status").build() as RouterCallback<FirstPayStatusBean>).awaitValue<FirstPayStatusBean>()
            if (data?.activate == true) {
                data.footer_image?.let {
                    mBinding?.imageView3?.makeVisible()
                    ImageLoader.loadUrl(mBinding?.imageView3, it)
                    mBinding?.imageView3?.setOnNoDoubleClickListener {
                        dismissAllowingStateLoss()
                        Router.buildRoute("/zalvonor/first_charge_guide_dialog")
                            .addParameter("popup_source", "manual_click_banner").build()
                    }
                }
            }
        }
    }

    /**
     * Turns the three request outcomes into one flag: success gives true, while error and failure
     * both give false.
     */
    private fun apiPurchase(callback:(success:Boolean)->Unit) {
        HttpLauncher.enqueue(
            RetrofitProvider
                .getInstanceForClass(RelationApi::class.java)
                .purchaseAssetActivity()
        ) {
                onSuccess { _, _ ->
                    callback(true)
                }

                onError { _, _ ->
                    callback(false)
                }

                onFailure { _, _ ->
                    callback(false)
                }
            }
    }

    private fun startCountDown() {
        // Remaining seconds are the deadline minus the server clock in seconds. A missing deadline
        // counts as zero, giving a negative value that dismisses the dialog on the first tick.
        mCountDownSeconds = (mViewData?.deadLineTime ?: 0L) - ServerClock.nowMillis() / 1000
        // Removing any pending runnable before posting keeps a single tick chain, even when this
        // is called again.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // A null token clears every callback and message on this handler, and in this class the
        // handler carries only the countdown.
        mCountDownHandler.removeCallbacksAndMessages(null) //移除之前的倒计时
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to the screen counts another exposure.
        AnalyticsTracker.reportPopupExpose(popupType = "new_cp_gift")
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        // Any view model made through this fragment's default factory gets no creation extras.
        return CreationExtras.Empty
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the same scene and operation values as the report in onCreateView.
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 10
            operation = 3
        })
    }
}
