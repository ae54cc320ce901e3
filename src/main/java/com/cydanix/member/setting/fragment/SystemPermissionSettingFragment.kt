/*
 * Shows a screen listing four system permissions (camera, microphone, storage, location) with a
 * title and an intro line built from the app name, and marks each one as granted or not. The view
 * setup creates the list adapter and fills it once. The list is rebuilt with fresh grant checks in
 * onResume, so grants changed outside the app are picked up when the screen comes back. Tapping
 * any item hands the context to PermissionUtils.launchCleanupTask.
 */
package com.cydanix.member.setting.fragment

import com.cydanix.member.setting.fragment.R

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.member.setting.adapter.SystemPermissionSettingAdapter
import com.cydanix.member.setting.bean.SystemPermissionSettingBean
import com.cydanix.member.setting.databinding.FragmentSystemPermissionSettingBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.util7.AppUtils
import app.util7.PermissionUtils
import app.dranolor.dialog.NavigatorHolder
class SystemPermissionSettingFragment : BaseFragment() {

    /**
     * Once set, this binding is never cleared here, so later onCreateView calls reuse the same
     * inflated view.
     */
    private var mBinding: FragmentSystemPermissionSettingBinding? = null
    private var mAdapter: SystemPermissionSettingAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == mBinding) {
            mBinding = FragmentSystemPermissionSettingBinding.inflate(inflater, container, false)
        }
        // This runs on every onCreateView, even when the binding is reused, so a new adapter
        // replaces the old one and the listeners are set again.
        initView()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs right after the call in initView, so the list is checked and
        // set twice.
        initPermissions()
    }

    private fun initView() {
        mBinding?.titleBar?.middleTitle?.text = "系统权限管理"
        mBinding?.titleBar?.leftImage?.setImageResource(R.drawable.back_icon)
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.tipView?.text = "为提供更好的使用体验，" + AppUtils.getAppName(context) + "App可能在特定场景下向你申请以下手机系统权限"
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = SystemPermissionSettingAdapter()
        mBinding?.recyclerView?.adapter = mAdapter
        initPermissions()
        // The listener ignores which row was tapped, so every row leads to the same call.
        mAdapter?.setItemClickListener {
            goAppDetail()
        }
    }

    private fun goAppDetail() {
        context?.let {
            PermissionUtils.launchCleanupTask(it)
        }
    }

    private fun initPermissions() {
        // A new list is built on each call, with every flag starting as false and then overwritten
        // by the loop below.
        val permissionList = listOf(
            SystemPermissionSettingBean(Manifest.permission.CAMERA, "相机权限", "用于实现照片拍摄、录制视频、直播视频、实名认证、扫描二维码添加好友等功能。", false),
            SystemPermissionSettingBean(Manifest.permission.RECORD_AUDIO, "麦克风权限", "用于实现语音聊天、语音上麦、开播等功能。", false),
            SystemPermissionSettingBean(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", "用于为您上传设备上的图像、音视频等内容。", false),
            SystemPermissionSettingBean(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限", "在动态中展示位置等", false)
        )
        for (bean in permissionList) {
            // With a null context, let returns null, which never equals PERMISSION_GRANTED, so the
            // row shows as not granted. A null permissionId is checked as an empty string.
            val isPermissionIsOpen = context?.let { ContextCompat.checkSelfPermission(it, bean.permissionId ?: "") } == PackageManager.PERMISSION_GRANTED
            bean.permissionIsOpen = isPermissionIsOpen
        }
        mAdapter?.setData(permissionList)
    }
}
