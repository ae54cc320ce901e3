/*
 * Shows a confirm dialog sized to 80% of the screen width. The bottom button runs the optional
 * action and then closes the dialog, while the top button only closes it. While its view exists,
 * the dialog listens on the event bus and closes itself when an AccountKitOutEvent reports isOut.
 */
package cn.com.elradex.mine.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.mine.setting.databinding.MineCancelAutoRenewalDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import org.greenrobot.eventbus.Subscribe

/**
 * A dialog the framework recreates has no action, so its confirm button only closes it.
 */
class MineCancelAutoRenewalDialog(val action: (() -> Unit)? = null) : BaseDialogFragment() {
    private var binding: MineCancelAutoRenewalDialogLayoutBinding? = null
    /**
     * getBinding throws if it is read before onCreateView or after onDestroyView, so use it only
     * while the view exists.
     */
    private val getBinding get() = binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isOut) {
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            MineCancelAutoRenewalDialogLayoutBinding.inflate(inflater, container, false)
        // This registration is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBusHelper.register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // update view LayoutParams
        getBinding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        getBinding.textBottom.setOnClickListener {
            action?.invoke()
            dismissAllowingStateLoss()
        }

        getBinding.textTop.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


}
