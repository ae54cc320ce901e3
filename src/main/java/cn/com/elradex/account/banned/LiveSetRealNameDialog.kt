/*
 * Shows a real-name prompt that back press and outside taps cannot close. Its confirm button posts
 * a RealNameAuthEvent carrying extraText, then routes by mode: 0 opens the real-name page with
 * source, and any other value opens the auth center marked as coming from a dialog. The title is
 * read once in onViewCreated, so setModeAndTitle must run before the view is created for a custom
 * title to appear. Mode is read on click. The binding and the event bus registration last from
 * onCreateView to onDestroyView, and onDismiss clears the manager's showing flag.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager as DialogShowManager
import cn.com.elradex.account.banned.databinding.LiveSetRealNameDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import app.router.config.Router
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import lib.core.common.shared.event.RealNameAuthEvent
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: 实名认证dialog
 */
class LiveSetRealNameDialog(
    private val source: Int = 0,
    private val hideCancel: Boolean? = false,
    private val extraText: String? = null
) :
    BaseDialogFragment() {

    private var _binding: LiveSetRealNameDialogLayoutBinding? = null
    /**
     * Chooses where the confirm button goes. It stays 0 unless setModeAndTitle changes it.
     */
    private var mode: Int = 0
    /**
     * Replaces the layout's title only when StringUtils.isEmpty says it is non-empty. Otherwise
     * the layout's own text stays.
     */
    private var title: String? = null

    val binding: LiveSetRealNameDialogLayoutBinding
        get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isKitOut()){
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LiveSetRealNameDialogLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DialogShowManager.setLiveSetRealNameDialogShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // 根据屏幕比例调整宽度
        root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        // After this, only the buttons or a kit-out event close the dialog from within this class.
        setCancelable(false)
        if (!StringUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        // A null hideCancel counts as false, so the cancel button stays visible unless hideCancel
        // is exactly true.
        if (hideCancel == true) {
            binding.tvCancel.visibility = View.GONE
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.setRealNameText.setOnClickListener {
            // The event is posted before navigating and dismissing, and extraText may be null.
            EventBusHelper.post(RealNameAuthEvent(extraText))
            if (mode == 0) {
                Router.navigateWithParams("/auth/real_name", "source" to source)
            } else {
                // Any non-zero mode, such as 1 or -1, takes this branch.
                val postcard = Router.build("/auth/auth_center")
                postcard.putParam("isDialogFrom", true)
                postcard.navigate()
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * 0: 跳转实名认证页
     * 其他：跳转认证中心
     */
    fun setModeAndTitle(mode: Int, title: String?) {
        this.mode = mode
        this.title = title
    }
}
