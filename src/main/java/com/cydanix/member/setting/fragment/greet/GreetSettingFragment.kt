/*
 * Binds one switch for the switch_prologue_male setting to a SettingPresenter, with this fragment
 * acting as the presenter's TeenSettingListener. Creating the view loads the settings, and the
 * showSettings callback sets the switch. Flipping the switch asks the presenter to change the
 * value and sends an analytics click event. Results come back through notifySettingToggled. On
 * failure, onToggleSettingFailed passes the old value to the same method, which moves the switch
 * back, and then shows the error as a toast.
 */
package com.cydanix.member.setting.fragment.greet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentGreetSettingBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import teen.callback.TeenSettingListener
import app.teen.mode.SettingPresenter
import app.log6.LogFacade
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.dranolor.dialog.NavigatorHolder
import app.common3.ToastUtils

class GreetSettingFragment : BaseFragment(), TeenSettingListener {
    private val TAG = GreetSettingFragment::class.java.simpleName
    private var mBinding: FragmentGreetSettingBinding? = null
    /**
     * Because it is lazy, the presenter is built on its first use in initView and is given this
     * fragment for its callbacks.
     */
    private val mPresenter by lazy { SettingPresenter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == mBinding) {
            mBinding = FragmentGreetSettingBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        initTitleBar()
        mPresenter.loadSettings()
    }

    /*
        实现TeenSettingListener接口方法
     */
    override fun showSettings(setting: UserSetting?) {
        // If the setting or its switch_prologue_male field is null, the switch keeps its current
        // state.
        setting?.let {
            it.switch_prologue_male?.let { value ->
                mBinding?.switchGreet?.toggleSwitch(value)
            }
        }
    }

    override fun onToggleSettingFailed(sceneType: String?, oldSceneValue: Int?, code: Int, error: String?) {
        // This moves the switch back to the old value. For example, turning it on sends old value
        // 0, and on failure sceneValue == 1 is false, so the switch goes back to off.
        notifySettingToggled(sceneType, oldSceneValue)
        ToastUtils.showToast(error)
    }

    override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
        LogFacade.info(TAG,
                "notifySettingToggled, sceneType:" + sceneType + "," +
                        "sceneValue:" + sceneValue)
        // Only switch_prologue_male is handled here. Results for any other scene type are logged
        // and then ignored.
        when (sceneType) {
            "switch_prologue_male" -> {
                // A null sceneValue does not equal 1, so it turns the switch off.
                mBinding?.switchGreet?.toggleSwitch(sceneValue == 1)
            }
            else -> {
            }
        }
    }

    fun onEnterHostCertificationApplyPage(url: String?, source: Int) {
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.middleTitle?.text = "设置"
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        mBinding?.switchGreet?.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener {
            override fun onOn(button: UiKitSwitchButton?) {
                LogFacade.info(TAG, "itemGreet toggleToOn")
                // The analytics event below is sent straight after this request, whether or not
                // the change later succeeds.
                mPresenter.toggleSetting("switch_prologue_male", 1, 0)
                val service = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                service?.handleEvent(
                        AnalyticsEvent("app_click").put("\$title", "install_page").
                        put("\$element_content", "open_auto_greeting"))
            }

            override fun onOff(button: UiKitSwitchButton?) {
                LogFacade.info(TAG, "itemGreet toggleToOff")
                // This is the same as onOn, with the two values swapped so that 0 is the value
                // requested and 1 is the value restored on failure.
                mPresenter.toggleSetting("switch_prologue_male", 0, 1)

                val service = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                service?.handleEvent(
                        AnalyticsEvent("app_click").put("\$title", "install_page").
                        put("\$element_content", "close_auto_greeting"))
            }
        })
    }
}
