/*
 * Shows a privacy settings screen whose recommendation switches round-trip through
 * SettingPresenter, whose clipboard switch reads and writes local storage directly, and whose
 * collect-info switch can log the user out and end every app process. Presenter results come back
 * through the TeenSettingListener callbacks notifySettingToggled, onToggleSettingFailed and
 * showSettings, which set switch state, persist values and post events. onResume asks the
 * presenter to load settings, so the switches are refreshed each time the screen resumes. Whether
 * the second-degree and same-city rows are visible is decided in initView from ConfigManager's
 * module config.
 */
package com.cydanix.member.setting.fragment

import com.cydanix.member.setting.fragment.R

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentMemberSettingPrivacyBinding
import com.daltavia.core.uikit.component.DialogFactory.createButtonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.config6.ConfigManager
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.privacy.PrivacyManager
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.AppUtils
import auth.model.LogoutInfo
import recommend.RecommendSwitchChangedEvent
import app.event2.NoPayloadEventA as SecondDegreeRecommendClosedEvent
import app.teen.mode.SettingPresenter
import teen.callback.TeenSettingListener
import kotlin.system.exitProcess

class MemberPrivacySettingFragment : BaseFragment(), TeenSettingListener {

    /**
     * Kept across onCreateView calls and inflated only while null, so a recreated view reuses the
     * same binding; every access goes through safe calls.
     */
    var mBinding : FragmentMemberSettingPrivacyBinding? = null
    /**
     * Created on first use, with this fragment passed in as the listener that receives its
     * results.
     */
    private val mPresenter: SettingPresenter by lazy { SettingPresenter(this) }

    companion object {
        /**
         * Scene keys passed to toggleSetting and compared in the callbacks to tell which switch a
         * result belongs to.
         */
        const val PRIVACY_SETTING_TYPE_RECOMMEND = "switch_personalized_recommendation"
        const val SECOND_DEGREE_SETTING_TYPE_RECOMMEND = "recommend_second_degree"
        fun newInstance(): MemberPrivacySettingFragment =
            MemberPrivacySettingFragment()
    }

    /**
     * Posts LogoutInfo and resets the privacy dialog at once, but defers the process kill by 300
     * ms on the main thread, so this method returns before the app ends.
     */
    fun exitAndRestartApp(context: Context) {
        EventBusProxy.post(LogoutInfo())
        PrivacyManager.resetPrivacyDialog()
        Threads.runOnMainDelayed(300) {
            killAllProcesses(context)
        }
    }

    private fun initView() {
        mBinding?.titleBar?.middleTitle?.text = "隐私设置"
        mBinding?.titleBar?.leftImage?.setImageResource(
            R.drawable.back_icon
        )
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        mBinding?.switchRecommend?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onOff(view: UiKitSwitchButton?) {
                // Switching off sends 0 then 1 for this scene, and onOn sends the mirror pair; the
                // switch's final state is set by notifySettingToggled, or restored by
                // onToggleSettingFailed.
                mPresenter.toggleSetting(PRIVACY_SETTING_TYPE_RECOMMEND, 0, 1)
            }

            override fun onOn(view: UiKitSwitchButton?) {
                mPresenter.toggleSetting(PRIVACY_SETTING_TYPE_RECOMMEND, 1, 0)
            }
        })
        // Evaluates to a nullable Boolean: a missing config, missing recommend_function or null
        // a_scroll all give null, which the == true check treats as hidden, and in that case no
        // listener is attached to switchSecondDegree.
        val isShowSecondDegree = run {
            val configuration = ConfigManager.getModuleConfigHolder().get()
            val recommendFunction = configuration?.recommend_function
            recommendFunction?.a_scroll
        }
        if (isShowSecondDegree == true) {
            mBinding?.scrollRecommendLayout?.let { makeVisible(it) }
            mBinding?.switchSecondDegree?.setOnStateChangedListener(object :
                UiKitSwitchButton.OnStateChangedListener {
                override fun onOff(view: UiKitSwitchButton?) {
                    mPresenter.toggleSetting(SECOND_DEGREE_SETTING_TYPE_RECOMMEND, 0, 1)
                }

                override fun onOn(view: UiKitSwitchButton?) {
                    mPresenter.toggleSetting(SECOND_DEGREE_SETTING_TYPE_RECOMMEND, 1, 0)
                }
            })
        } else {
            mBinding?.scrollRecommendLayout?.let { gone(it) }
        }
        // Same null handling as above, but inverted: only true hides the three same-city views,
        // while false or null shows them.
        val ttAbSwitch = run {
            val configuration = ConfigManager.getModuleConfigHolder().get()
            val abSwitch = configuration?.tt_ab_switch
            abSwitch?.same_city_people_recommend_switch2
        }
        if (ttAbSwitch == true) {
            mBinding?.sameCityItem1?.let { gone(it) }
            mBinding?.sameCityItem2?.let { gone(it) }
            mBinding?.sameCityLayout?.let { gone(it) }
        } else {
            mBinding?.sameCityItem1?.let { makeVisible(it) }
            mBinding?.sameCityItem2?.let { makeVisible(it) }
            mBinding?.sameCityLayout?.let { makeVisible(it) }
        }
        mBinding?.permissionItem?.setOnClickListener {
            NavigatorHolder.navigateTo(
                SystemPermissionSettingFragment()
            )
        }
        // Starts from the stored consent, false when the key is absent; the listener below writes
        // each change straight back with no presenter call.
        mBinding?.switchClipboard?.toggleSwitch(
            StorageManager.notClearStorage.getBoolean(
                "is_agree_clipboard_permission",
                false
            )
        )
        mBinding?.switchClipboard?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onOff(view: UiKitSwitchButton?) {
                StorageManager.notClearStorage
                    .putBoolean("is_agree_clipboard_permission", false)
                mBinding?.switchClipboard?.toggleSwitch(false)

            }

            override fun onOn(view: UiKitSwitchButton?) {
                StorageManager.notClearStorage
                    .putBoolean("is_agree_clipboard_permission", true)
                mBinding?.switchClipboard?.toggleSwitch(true)
            }
        })
        // Always starts on; turning it off asks for confirmation, where confirming logs out and
        // ends the app, and cancelling or dismissing turns the switch back on. onOn does nothing.
        mBinding?.switchCollectInfo?.toggleSwitch(true)
        mBinding?.switchCollectInfo?.setOnStateChangedListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun onOff(view: UiKitSwitchButton?) {
                NavigatorHolder.showDialog(
                    createButtonDialog(
                        builder = {
                            setTitle("撤回同意收集个人信息？")
                            setMessage(
                                "请注意，因为${context?.let { AppUtils.getAppName(it) }}服务的提供依赖于必要个人信息的收集，如您撤回同意，则视为您不同意我们继续向您提供服务，撤回后您将退出登录。如需继续使用${
                                    context?.let {
                                        AppUtils.getAppName(
                                            it
                                        )
                                    }
                                }服务，您需要重新同意用户隐私政策"
                            )
                            setPositiveButton("确定") {
                                context?.let { exitAndRestartApp(it) }
                            }
                            setNegativeButton("取消") {
                                mBinding?.switchCollectInfo?.toggleSwitch(true)
                            }
                            setOnDismissListener {
                                mBinding?.switchCollectInfo?.toggleSwitch(true)
                            }
                        }
                    )
                )
            }

            override fun onOn(view: UiKitSwitchButton?) {

            }
        })
    }

    /**
     * Ends every running process whose name contains this package name or whose uid equals this
     * app's uid, then the current one. Because && binds tighter than ||, the test reads as name
     * match OR (uid known AND uid equal). A null process list skips the loop.
     */
    private fun killAllProcesses(context: Context) {
        // 获取ActivityManager
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 获取当前进程id
        val processId = Process.myPid()
        // 获取当前进程uid
        val selfUid = context.applicationInfo?.uid
        // 获取当前进程包名
        val packageName = context.packageName

        activityManager.runningAppProcesses?.let { appProcesses ->
            // 遍历
            for (runningAppProcessInfo in appProcesses) {
                // 删选包名
                if (runningAppProcessInfo.processName.contains(packageName)
                    || selfUid != null
                    && runningAppProcessInfo.uid == selfUid
                ) {
                    // 防止自杀
                    if (runningAppProcessInfo.pid != processId) {
                        // The current pid is skipped here so that every matching process is
                        // reached before this one ends.
                        Process.killProcess(runningAppProcessInfo.pid)
                    }
                }
            }
        }
        // killProcess on the own pid normally does not return; exitProcess(0) follows as a second
        // exit path.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * For the recommend scene, only 1 turns the switch on; null or any other value turns it off
     * and stores 0. With sceneValue 1 the switch goes on, 1 is stored, app_close_recommend_tip is
     * reset to false and the event is posted; with 0 the tip flag is left alone, but the event is
     * still posted.
     */
    override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
        if (sceneType == PRIVACY_SETTING_TYPE_RECOMMEND) {
            mBinding?.switchRecommend?.toggleSwitch(sceneValue == 1)
            StorageManager.notClearStorage
                .putInt("tourist_app_recommendation_switch", if (sceneValue == 1) 1 else 0)
            if (sceneValue == 1) {
                StorageManager.notClearStorage.putBoolean("app_close_recommend_tip", false)
            }
            EventBusProxy.post(RecommendSwitchChangedEvent())
        } else if (sceneType == SECOND_DEGREE_SETTING_TYPE_RECOMMEND) {
            mBinding?.switchSecondDegree?.toggleSwitch(sceneValue == 1)
            // Only an explicit 0 posts the closed event; a null value turns the switch off without
            // posting anything.
            if (sceneValue == 0) {
                EventBusProxy.post(SecondDegreeRecommendClosedEvent())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentMemberSettingPrivacyBinding.inflate(inflater, container, false)
        }
        // Runs on every view creation, so listeners are attached again and config is re-read even
        // when the binding is reused.
        initView()
        return mBinding?.root
    }

    fun onEnterHostCertificationApplyPage(source: String?, value: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Results arrive in showSettings, or in onToggleSettingFailed when loading fails.
        mPresenter?.loadSettings()
    }

    /**
     * Puts the switch back to its old state, on only when oldSceneValue is 1; the error toast is
     * shown for any scene type, including unknown ones.
     */
    override fun onToggleSettingFailed(sceneType: String?, oldSceneValue: Int?, code: Int, error: String?) {
        if (sceneType == PRIVACY_SETTING_TYPE_RECOMMEND) {
            mBinding?.switchRecommend?.toggleSwitch(oldSceneValue == 1)

        } else if (sceneType == SECOND_DEGREE_SETTING_TYPE_RECOMMEND) {
            mBinding?.switchSecondDegree?.toggleSwitch(oldSceneValue == 1)
        }
        ToastUtils.showText(error)
    }

    override fun showSettings(setting: UserSetting?) {
        // A null setting or null field leaves the matching switch as it is.
        setting?.switch_personalized_recommendation?.let { mBinding?.switchRecommend?.toggleSwitch(it) }
        setting?.recommend_second_degree?.let { mBinding?.switchSecondDegree?.toggleSwitch(it) }

    }

}
