/*
 * Settings screen: initData wires rows, labels and the back arrow to shared click-listener
 * objects, initViews fills the title and version text, and createBinding inflates the layout both
 * of them reach through binding. Each binding access is null-safe, so calls made while binding is
 * null do nothing. Only the logout label is handled in this file, by a confirmation dialog whose
 * positive button posts a LogoutEvent on the event bus.
 */
package cn.com.elradex.mine.setting

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentMineSettingBinding
import com.daltavia.core.uikit.dialog.CustomTextHintDialog
import app.log6.LogUtil as LogHelper
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.event.LogoutEvent

/**
 * @ClassName MineSettingFragment
 * @Description 我的设置fragment
 */
class MineSettingFragment : MineBaseFragment<FragmentMineSettingBinding>() {

    companion object {
        fun createInstance(): MineSettingFragment {
            return MineSettingFragment()
        }
    }

    /**
     * Log tag written when the logout confirmation is accepted.
     */
    private val tag = MineSettingFragment::class.java.simpleName

    /**
     * Only the logout label gets an inline lambda; the other rows reuse shared listener objects,
     * except SafetyGuidelinesClickListener, which is a class and so gets a new instance on each
     * call.
     */
    override fun initData() {
        binding?.lineItem7?.setOnClickListener(NotificationSettingClickListener)
        binding?.lineItem1?.setOnClickListener(AccountSafeClickListener)
        binding?.lineItem2?.setOnClickListener(SecretSettingClickListener)  //隐私设置

        binding?.settingTopBar?.ivBack?.setOnClickListener(ClearActionClickListener)

        binding?.label1?.setOnClickListener {
            //退出登录
            showLogoutDialog()
        }
        binding?.label3?.setOnClickListener(UserAgreementClickListener)
        binding?.label2?.setOnClickListener(CommunityPageClickListener)

        binding?.lineItem6?.setOnClickListener(SafetyGuidelinesClickListener())
        binding?.lineItem4?.setOnClickListener(CommunityGuidelinesClickListener)
        binding?.lineItem5?.setOnClickListener(WebPageClickListener)
    }

    /**
     * The version text comes from PackageManager.getPackageInfo for this package with flags 0; if
     * context or versionName is null it falls back to an empty string, so R.string.app_version is
     * still formatted.
     */
    override fun initViews() {
        //设置标题
        val textView = binding?.settingTopBar?.tvTitle
        textView?.text = getString(R.string.setting_title)

        binding?.lineItem3?.rightText?.let {
            it.setTextColor(Color.parseColor("#36CFBA"))
        }

        //设置版本号
        binding?.lineItem3?.rightText?.text = getString(
            R.string.app_version,
            context?.packageManager?.getPackageInfo(
                context?.packageName ?: "",
                0
            )?.versionName ?: ""
        )

        binding?.run {
            lineItem3.setOnClickListener(VersionCheckClickListener)
        }

        binding?.settingTopBar?.tvTitle?.setOnClickListener(DevConfigClickListener)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineSettingBinding {
        return FragmentMineSettingBinding.inflate(inflater, container, false)
    }

    /**
     * 展示登出对话框
     */
    private fun showLogoutDialog() {
        // The dialog is built only while the fragment has a context; once detached, tapping logout
        // shows nothing.
        context?.let {
            val dialog = CustomTextHintDialog(it)
            dialog.setTitleText("是否退出当前帐号？")
            dialog.setClickListener(object : CustomTextHintDialog.ClickCallback {
                override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                    // The fragment does not log out itself: it posts LogoutEvent for bus
                    // subscribers, then writes the log line.
                    EventBusHelper.post(LogoutEvent())
                    LogHelper.info(tag, "logout()")
                }

                override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}
            })
            dialog.show()
        }
    }

}
