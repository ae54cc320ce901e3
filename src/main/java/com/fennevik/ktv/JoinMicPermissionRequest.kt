package com.fennevik.ktv

import com.cydanix.PermissionHelper

/**
 * 入麦权限请求
 * @param fragment KTV Fragment
 */
class JoinMicPermissionRequest(private val fragment: KtvFragmentV2) : () -> Unit {
    /**
     * 请求录音权限
     */
    fun requestPermission() {
        // The result goes to JoinMicPermissionResultHandler, which joins the mic only when
        // granted.
        PermissionHelper.requestRecordAudio(
            fragment.context, false, JoinMicPermissionResultHandler(fragment)
        )
    }

    override fun invoke() {
        requestPermission()
    }
}
