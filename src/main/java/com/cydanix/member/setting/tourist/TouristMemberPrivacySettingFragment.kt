/*
 * Shows the tourist-mode privacy settings screen: a title bar with back navigation, a switch tied
 * to a stored recommendation flag, and a row that opens the system settings page for this app.
 * onCreateView inflates the binding once and then calls initView. initView reads the stored flag
 * to set the switch, then registers listeners that write each change back to storage. Turning the
 * switch on also resets a separate tip flag.
 */
package com.cydanix.member.setting.tourist

import com.cydanix.member.setting.tourist.R

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.dialog.NavigatorHolder
import app.storage2.StorageManager
import com.cydanix.member.setting.databinding.FragmentTouristMemberSettingPrivacyBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
/**
 * AppPrivacy(application)(应用隐私)
 */
class TouristMemberPrivacySettingFragment : BaseFragment() {


    /**
     * Kept across view recreation: onCreateView reuses an existing binding instead of inflating
     * again, so the same view tree is returned each time.
     */
    private var mBinding: FragmentTouristMemberSettingPrivacyBinding? = null

    companion object {
        fun newInstance() = TouristMemberPrivacySettingFragment()
    }

    /**
     * 跳安卓系统设置页面
     */
    private fun goAppDetail() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" scheme URI holding this app's package name makes the details-settings intent
        // open this app's page.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        // 头部信息
        mBinding?.titleBar?.getMiddleTitle()?.text = "隐私设置"
        mBinding?.titleBar?.getLeftImage()?.setImageResource(R.drawable.back_icon)
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        // A missing key defaults to 1, so the switch starts on until the user turns it off. Any
        // stored value other than 1 reads as off.
        val recommendSwitch: Boolean = StorageManager.notClearStorage.getInt("tourist_app_recommendation_switch",1) == 1
        mBinding?.switchButton?.toggleSwitch(recommendSwitch)
        // Each callback sets the switch state explicitly before persisting it, so the view and the
        // stored int stay in step.
        mBinding?.switchButton?.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener {
            // 关闭
            override fun onOff(button: UiKitSwitchButton?) {
                mBinding?.switchButton?.toggleSwitch(false)
                StorageManager.notClearStorage.putInt("tourist_app_recommendation_switch",0)
            }
            // 开启
            override fun onOn(button: UiKitSwitchButton?) {
                mBinding?.switchButton?.toggleSwitch(true)
                StorageManager.notClearStorage.putInt("tourist_app_recommendation_switch",1)
                // Only enabling touches this flag, setting it to false; disabling leaves it as it
                // was.
                StorageManager.notClearStorage.putBoolean("app_close_recommend_tip",false)
            }

        })

        mBinding?.rootLayout?.setOnClickListener {
            goAppDetail()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentTouristMemberSettingPrivacyBinding.inflate(inflater, container, false)
        }
        // Runs on every onCreateView, even with a reused binding, so listeners are registered
        // again and the switch is re-read from storage.
        initView()
        return mBinding?.root
    }
}
