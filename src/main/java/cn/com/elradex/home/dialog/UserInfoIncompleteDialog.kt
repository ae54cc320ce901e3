/*
 * Shows a dialog sized to 80% of the screen width that offers two buttons. One opens the
 * "/mine/mine_edit_info" route with fromRouter=true and the other just closes, and both dismiss
 * the dialog. While its view exists the fragment is subscribed to the event bus, and it closes
 * itself when an AccountKitOutEvent arrives with isOut set.
 */
package cn.com.elradex.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.home.databinding.HomeUserInfoIncompleteDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import app.router.config.Router
class UserInfoIncompleteDialog : BaseDialogFragment() {
    private var _binding: HomeUserInfoIncompleteDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = HomeUserInfoIncompleteDialogLayoutBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // binding exists.
        EventBusHelper.register(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 1080 px wide screen gives a root width of 864 px.
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        binding.tvAddInfo.setOnClickListener {
            val postcard = Router.build("/mine/mine_edit_info")
            postcard.putParam("fromRouter", true)
            postcard.navigate()
            // dismissAllowingStateLoss does not throw if the fragment state has already been
            // saved.
            dismissAllowingStateLoss()
        }
        binding.tvSkip.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only valid between inflation and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isOut) {
            dismissAllowingStateLoss()
        }
    }

}
