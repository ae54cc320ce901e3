/*
 * Shows a dialog reporting a forced logout at a given time, then sends the user to the login
 * guide. The time goes into the fragment arguments in init and is read back in onViewCreated,
 * where it is formatted into the force-logout message. The confirm button dismisses the dialog and
 * navigates with LoginGuideSetup.
 */
package cn.com.elradex.ui.kickout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.R
import cn.com.elradex.databinding.DialogKickOutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util.DateUtils
import app.util7.ScreenUtils as ScreenMetrics
import core.app.common.base.navigation.AnalyticsUtil
import java.util.Date

/**
 * Shown after a forced logout; kickOutTime is epoch milliseconds, as passed to Date. It is kept in
 * the arguments, so a dialog the framework recreates still shows it.
 */
class KickOutDialog(kickOutTime: Long = 0L) : BaseDialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws outside that window.
     */
    private var binding: DialogKickOutBinding? = null

    init {
        arguments = Bundle().apply { putLong("kickOutTime", kickOutTime) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogKickOutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置弹窗宽度是屏幕宽度的0.8
        val windowFrameWidth = (ScreenMetrics.screenWidth * 0.8).toInt()
        requireBinding().root.layoutParams.width = windowFrameWidth
        requireBinding().messageTv.text = String.format(
            getString(R.string.force_logout_message),
            DateUtils.format(Date(requireArguments().getLong("kickOutTime")), "yyyy-MM-dd HH:mm:ss")
        )

        // Back presses and outside taps do nothing, so the confirm button is the only way to
        // leave.
        isCancelable = false
        requireBinding().confirmButton.setOnClickListener {
            // Dismisses even after the host's state is saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
            AnalyticsUtil.instance.navigate(LoginGuideSetup)
        }
    }

    fun requireBinding() = binding!!
}
