/*
 * Shows the privacy settings screen with one personal-recommendation switch backed by the
 * "is_close_personal_recommend" config flag. initViews sets the title and the switch's starting
 * state. initData wires back navigation and the switch listener. That listener stores the flag and
 * posts refresh events for other screens.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.setting.databinding.FragmentSecretSettingBinding
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.storage2.BeautyConfig
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.RefreshEvent
import core.app.common.base.navigation.AnalyticsUtil
class SecretSettingFragment : MineBaseFragment<FragmentSecretSettingBinding>() {

    companion object {
        fun newInstance(): SecretSettingFragment {
            return SecretSettingFragment()
        }
    }

    private val TAG: String = SecretSettingFragment::class.java.simpleName

    override fun initViews() {
        binding?.apply {
            settingTopBar.tvTitle.text = "隐私设置"
            // The flag records that recommendations are closed, so it is negated here: a stored
            // true shows the switch off.
            personalRecom.switchButton.setState(!BeautyConfig.getInstance().getBooleanConfig("is_close_personal_recommend"))
        }
    }

    override fun initData() {
        binding?.apply {
            settingTopBar.ivBack.setOnClickListener {
                AnalyticsUtil.navigateBack()
            }
            personalRecom.switchButton.setOnStateChangedListener(PersonalRecommendSwitchListener())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSecretSettingBinding {
        return FragmentSecretSettingBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Both callbacks post the same three RefreshEvent tags, "friendFootPrints", "squareRecommend"
     * and "homeCard", before storing the flag. Each stores the inverse of the switch state, so
     * turning the switch off writes true.
     */
    class PersonalRecommendSwitchListener : UiKitSwitchButton.OnStateChangedListener {
        override fun onSwitchClosed(switchButton: UiKitSwitchButton?) {
            switchButton?.setOpened(false)
            EventBusHelper.post(RefreshEvent("friendFootPrints"))
            EventBusHelper.post(RefreshEvent("squareRecommend"))
            EventBusHelper.post(RefreshEvent("homeCard"))
            BeautyConfig.getInstance().put("is_close_personal_recommend", true)
        }

        override fun onSwitchOpened(switchButton: UiKitSwitchButton?) {
            switchButton?.setOpened(true)
            EventBusHelper.post(RefreshEvent("friendFootPrints"))
            EventBusHelper.post(RefreshEvent("squareRecommend"))
            EventBusHelper.post(RefreshEvent("homeCard"))
            BeautyConfig.getInstance().put("is_close_personal_recommend", false)
        }
    }
}
