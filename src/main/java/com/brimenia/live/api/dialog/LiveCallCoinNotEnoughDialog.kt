/*
 * Shows a non-cancelable dialog, 80% of the screen width, that counts down 60 seconds and closes
 * itself at the end. The close button only dismisses it, while the confirm button routes to the
 * coin purchase page with rightType 6 and avatarUrl and then dismisses. It listens on the event
 * bus from onCreateView to onDestroyView and closes when an AccountKitOutEvent reports kit-out.
 * onDestroyView also disposes the countdown and drops the binding.
 */
package com.brimenia.live.api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brimenia.live_api.R
import com.brimenia.live_api.databinding.LiveCallCoinNotEnoughLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.AccountKitOutEvent
import app.router.config.Router
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe

class LiveCallCoinNotEnoughDialog : BaseDialogFragment() {
    private var binding: LiveCallCoinNotEnoughLayoutBinding? = null
    /**
     * Held so onDestroyView can stop the ticking, otherwise the completion action would still call
     * dismiss after the view is gone.
     */
    private var countdownDisposable: Disposable? = null

    private var avatarUrl:String?=null

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveCallCoinNotEnoughLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        countdownDisposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = requireBinding().root
        // Width is set on the layout params after inflation, so a 1080 px wide screen gives 864
        // px.
        rootView.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        // Back press and outside taps do not close it. Only the buttons, the countdown end or the
        // kit-out event do.
        setCancelable(false)

        startCountdown()
        requireBinding().ivClose.setOnClickListener {
            this@LiveCallCoinNotEnoughDialog.dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireBinding().comfirmBtn.setOnClickListener {
            Router.build("/pay/buy_md_coins").run {
                put("rightType", 6)
                put("avatarUrl",avatarUrl)
                navigate()
            }
            this@LiveCallCoinNotEnoughDialog.dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Throws when binding is null, so it is only usable between onCreateView and onDestroyView.
     */
    private fun requireBinding() = binding!!

    // 60 秒倒计时，结束后关闭弹窗
    private fun startCountdown() {
        // intervalRange emits 0 through 59 with no initial delay, so the label reads 59 first and
        // 0 last. Completion follows the last value at once, so the dialog closes about 59 seconds
        // after it opens.
        countdownDisposable =
            Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer<Long> {
                    binding?.let { viewBinding ->
                        viewBinding.tvCountdown.text =
                            String.format(getString(R.string.live_call_cuntdown), 60 - 1 - it)
                    }
                })
                .doOnComplete(Action {
                    this.dismissAllowingStateLoss()
                })
                .subscribe()
    }
}
