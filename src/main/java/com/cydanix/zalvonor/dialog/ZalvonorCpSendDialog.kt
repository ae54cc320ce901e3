/*
 * Presents a dialog that sends the gift in sendData to its target, with an on-screen countdown
 * that closes it when time runs out. sendData and sceneType are filled by
 * ZalvonorCpSendDialogInjection when onCreateView calls Router.inject. onViewCreated then builds
 * the price label and starts the countdown, and only after that creates the view model and
 * observes its page-op LiveData. handlerPageOp reacts to those values by toasting and closing, or
 * by opening a purchase route. EventBus carries both the close notifications this dialog posts and
 * the accept events that dismiss it.
 */
package com.cydanix.zalvonor.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.cydanix.core.common.data.zalvonor.ZalvonorPageOpBean
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import com.cydanix.zalvonor.databinding.ZalvonorDialogMic2CpSendBinding
import com.cydanix.zalvonor.viewmodel.ZalvonorViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.cydanix.dpToPx
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router.config.Router
import app.span3.BitmapSpan
import app.common3.ToastUtils

class ZalvonorCpSendDialog : BaseDialogFragment() {

    /**
     * This is the value shown at the next tick, and it is displayed down to 0. Starting from 60,
     * the dialog therefore closes about 61 seconds after startCountDown.
     */
    private var mCountDownSeconds = 60

    private var mCountDownFinishAction: (() -> Unit)? = null

    private var mBinding: ZalvonorDialogMic2CpSendBinding? = null

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Each run shows the current value and reschedules itself one second later, stopping once the
     * value drops below zero. Trace: 60s is shown at start, 0s after 60 seconds, and at 61 seconds
     * the else branch runs.
     */
    private val countDownRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (mCountDownSeconds >= 0) {
                mBinding?.firstText?.text = "${mCountDownSeconds}s"
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000)
            } else {
                //倒计时结束触发的回调
                dismissAllowingStateLoss()
                // This is invoked after the dismissal request, so the callback, when set, runs
                // while the dialog is already closing.
                mCountDownFinishAction?.invoke()
            }
        }
    }

    private var zalvonorViewModel: ZalvonorViewModel? = null

    var sendData: ZalvonorSendCpBean? = null

    var sceneType: String? = null

    /**
     * Renders the coin drawable into a 14dp square bitmap and wraps it in a BitmapSpan over a
     * placeholder. It returns an empty builder when there is no context or the pixel size is not
     * positive.
     */
    private fun drawCoin(): SpannableStringBuilder {
        val text = SpannableStringBuilder()
        val drawableHeight = 14.dpToPx
        val drawableWidth = 14.dpToPx
        if (drawableWidth > 0) {
            val bmp: Bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888)
            Canvas(bmp).apply canvas@{
                context?.let {
                    val drawable = ContextCompat.getDrawable(it, R.drawable.coin_icon)
                    drawable?.apply {
                        this.bounds = Rect(0, 0, drawableWidth, drawableHeight)
                        draw(this@canvas)
                    }
                    // The placeholder is five characters long, matching the span range 0 to 5, so
                    // the image covers exactly this text.
                    text.append("<img>")
                    text.setSpan(
                        BitmapSpan(it, bmp), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }
        return text
    }

    /**
     * Operations other than 0 and 6 are ignored, and so is a null bean.
     */
    private fun handlerPageOp(zalvonorPageOpBean: ZalvonorPageOpBean?) {
        when (zalvonorPageOpBean?.operation) {
            0 -> {
                ToastUtils.showText("已申请")
                // hide = true sets this event apart from the one onDismiss posts. The dismissal
                // that follows posts that second event as well.
                val event = ZalvonorDialogSendCpEvent(action = 0, targetId = sendData?.targetId, hide = true)
                EventBusProxy.post(event)
                dismissAllowingStateLoss()
            }

            6 -> {
                Router.navigate2("/pay/buy_rose_dialog")
            }
        }
    }

    private fun initView() {
        // The countdown begins only once the view exists, because its ticks write into the
        // binding.
        startCountDown()
        ImageLoader.loadUrlDefault(mBinding?.secondImage, sendData?.gift?.icon_url)
        // The label is built as the prefix, a coin image when cost_type is 0, the price, a suffix
        // when cost_type is 1, and a closing bracket. For cost_type 0 and price 100 it reads:
        // prefix, coin, 100, ).
        val text = SpannableStringBuilder()
        text.append("申请CP(")
        if (sendData?.gift?.cost_type == 0) {
            text.append(drawCoin())
        }
        text.append("${sendData?.gift?.price}")
        if (sendData?.gift?.cost_type == 1) {
            text.append("小猪券")
        }
        text.append(")")

        mBinding?.secondText?.setText(text, TextView.BufferType.SPANNABLE)
        // NoDoubleClickListener keeps rapid taps from sending twice. The send is skipped unless
        // both targetId and gift are present, and the view model is read at tap time because it is
        // created after initView.
        mBinding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendData?.apply {
                    val target = targetId ?: return
                    val giftBean = gift ?: return
                    zalvonorViewModel?.sendGiftToRoomWithCheck(
                        target,
                        1,
                        giftBean,
                        1,
                        1,
                        this@ZalvonorCpSendDialog.sendData?.roomId,
                        this@ZalvonorCpSendDialog.sceneType
                    )
                }
            }
        })
        mBinding?.buttonLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initViewModelObserver() {
        if (zalvonorViewModel == null) {
            // The view model is scoped to this dialog, and the observer is tied to
            // viewLifecycleOwner so it stops with the view. The null check keeps a second call
            // from adding another observer.
            zalvonorViewModel = ViewModelProvider(this)[ZalvonorViewModel::class.java]
            zalvonorViewModel?.getPageOpLiveData()?.observeSelectively(false, viewLifecycleOwner, Observer {
                handlerPageOp(it)
            })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Router.inject fills sendData and sceneType before the view is built. Registering here
        // pairs with the unregister in onDismiss.
        Router.inject(this)
        EventBusProxy.register(this)
        if (mBinding == null) {
            mBinding = ZalvonorDialogMic2CpSendBinding.inflate(inflater, container, false)
            // -1 and -2 give a full-width window that wraps its content height.
            dialog?.window?.setLayout(-1, -2)
        }
        return mBinding?.root
    }

    /**
     * Each dismissal, whatever triggers it, posts the action 0 event, stops the countdown and
     * leaves the event bus.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = ZalvonorDialogSendCpEvent(action = 0, targetId = sendData?.targetId)
        EventBusProxy.post(event)
        // Removing all callbacks is what keeps countDownRunnable from firing on a closed dialog.
        mHandler.removeCallbacksAndMessages(null)
        EventBusProxy.unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZalvonorCpSendDialogEvent(event: ZalvonorDialogSendCpEvent) {
        // Only action 1 with hasAccept closes the dialog. The action 0 events this dialog posts
        // itself are ignored here.
        when (event.action) {
            1 -> {
                if (event.hasAccept) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        mHandler.post(countDownRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObserver()
    }
}
