/*
 * Dialog that lets the user pick a payment type and passes "weixin" or "alipay" to the action
 * callback before dismissing. It registers on the event bus while its view exists and dismisses
 * itself when an AccountKitOutEvent reports a kit-out. The view takes 80% of the screen width and
 * can be cancelled.
 */
package com.pay.api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pay.api.databinding.PayTypeSelectDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.AccountKitOutEvent
import app.view.click.DebouncedClickListener
import org.greenrobot.eventbus.Subscribe

class PayTypeSelectDialog(var action: ((String) -> Unit)) :
    BaseDialogFragment() {

    private var _binding: PayTypeSelectDialogLayoutBinding? = null

    /**
     * This getter throws if it is read before onCreateView or after onDestroyView, when _binding
     * is null.
     */
    private val binding: PayTypeSelectDialogLayoutBinding
        get() = _binding!!


    /**
     * Only received between register in onCreateView and unregister in onDestroyView.
     */
    @Subscribe
    public fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        binding.closeIcon.setOnClickListener({ view ->
            dismissAllowingStateLoss()
        })

        // Debouncing keeps repeated taps from calling action more than once before the dismiss
        // takes effect.
        binding.wxBg.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                action.invoke("weixin")
                dismissAllowingStateLoss()
            }
        })
        binding.alipayBg.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                action.invoke("alipay")
                dismissAllowingStateLoss()
            }
        })

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = PayTypeSelectDialogLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters here to balance the register in onCreateView, so events stop once the view
        // is gone.
        EventBusHelper.unregister(this)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.run {
            // For example, a 1080 px screen gives a width of 864 px.
            layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        }
        isCancelable = true
        initView()

    }

}
