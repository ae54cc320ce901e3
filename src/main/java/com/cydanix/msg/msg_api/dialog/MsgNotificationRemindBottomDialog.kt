/*
 * Shows a bottom sheet that asks the user to turn on notifications. showIfNeeded shows it only
 * when TimeFormatter.isNewDay accepts the stored show time, the subscribe channel is off, and a
 * message has been sent. It records the show time before navigating, so later checks compare
 * against this showing. The view is inflated once, and its two taps either close the sheet or hand
 * the activity to NotificationHelper.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.msg.msg_api.databinding.MsgDialogNotificationRemindBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.notification.ChannelConfig
import app.notification.NotificationHelper
import app.dranolor.dialog.NavigatorHolder
import app.storage2.StorageManager
import app.util7.TimeFormatter

class MsgNotificationRemindBottomDialog : BaseBottomDialogFragment() {
    // 定义视图绑定
    private var binding: MsgDialogNotificationRemindBinding? = null

    companion object {
        /**
         * Returns early if any one of the three conditions fails. The timestamp defaults to 0L and
         * the sent flag to false, so a user who has never sent a message never sees the sheet.
         */
        fun showIfNeeded() {
            val time =
                StorageManager.getNotClearStorage().getLong("show_open_notify_dialog", 0L);
            val hasSendMessage =
                StorageManager.getDefaultStorage().getBoolean("has_send_message", false)
            if (!TimeFormatter.isNewDay(time) || NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId) || !hasSendMessage) return
            // Written before showDialog, so the timestamp is recorded even if the dialog never
            // appears.
            StorageManager.getNotClearStorage().putLong("show_open_notify_dialog", System.currentTimeMillis());
            NavigatorHolder.showDialog(MsgNotificationRemindBottomDialog())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化绑定
        if (binding == null) {
            binding = MsgDialogNotificationRemindBinding.inflate(inflater, container, false)
            // Runs only right after inflation, because initView attaches its listeners through
            // binding?.let and would do nothing while binding is null.
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.let { binding2 ->
            binding2.image.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding2.stateText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // activity is null when the fragment is detached, and it is passed on as it
                    // is.
                    NotificationHelper.requestPermissionOrOpenSettings(activity)
                }
            })
        }
    }

}
