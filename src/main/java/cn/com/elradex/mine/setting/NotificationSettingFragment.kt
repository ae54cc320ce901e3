/*
 * Shows the notification settings screen, with a row reporting whether the system allows this
 * app's notifications and a vibrate switch stored under the "msg_vibrate_switch" key. initData
 * wires the row, the back button and the switch listener. onResume calls onInvisible, which reads
 * the current system permission and the stored switch value and writes both into the views. The
 * row therefore reflects any change the user made in system settings once they return.
 */
package cn.com.elradex.mine.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentNotificationSettingBinding
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.storage2.StorageManager
import core.app.common.base.navigation.AnalyticsUtil
class NotificationSettingFragment : MineBaseFragment<FragmentNotificationSettingBinding>() {

    companion object {
        fun newInstance(): NotificationSettingFragment {
            return NotificationSettingFragment()
        }
    }

    override fun initData() {
        binding?.apply {
            mineSettingNotice.setOnClickListener {
                openAppSettings()
            }
            NotificationSettingTopBar.ivBack.setOnClickListener {
                AnalyticsUtil.navigateBack()
            }
            //震动
            settingVibrate.switchButton.setOnStateChangedListener(VibrateSwitchListener())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationSettingBinding {
        return FragmentNotificationSettingBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose data is a "package" URI for this
     * app's package name. Nothing happens when the fragment has no context.
     */
    fun openAppSettings() {
        context?.let {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", it.packageName, null)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume, not just once during setup, lets a permission change made on
        // the system page show up after the user comes back.
        onInvisible()
    }

    override fun onInvisible() {
        context?.let {
            val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(it)
            val isOpened: Boolean = notificationManagerCompat.areNotificationsEnabled()
            binding?.apply {
                // The title is also reset here on each refresh, next to the permission text.
                NotificationSettingTopBar.tvTitle.text = getText(R.string.notification_setting)

                mineSettingNotice.rightText.text = if (isOpened) {
                    "已开启"
                } else {
                    "未开启"
                }
                // The stored value defaults to true, so vibrate shows as on until the user turns
                // it off.
                val vibrateSwitch: Boolean = StorageManager.defaultStorage.getBoolean("msg_vibrate_switch", true)
                settingVibrate.switchButton.setOpened(vibrateSwitch)
            }
        }
    }

    /**
     * Each callback first sets the button to the new state and then writes the same boolean to
     * storage, so the stored value follows the switch and is read back by onInvisible.
     */
    class VibrateSwitchListener : UiKitSwitchButton.OnStateChangedListener {
        /**
         * 状态变更为关闭时调用
         */
        override fun onSwitchClosed(switchButton: UiKitSwitchButton?) {
            switchButton?.setOpened(false)
            StorageManager.defaultStorage.put("msg_vibrate_switch", false)
        }

        /**
         * 状态变更为开启时调用
         */
        override fun onSwitchOpened(switchButton: UiKitSwitchButton?) {
            switchButton?.setOpened(true)
            StorageManager.defaultStorage.put("msg_vibrate_switch", true)
        }
    }
}
