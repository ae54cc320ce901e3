/*
 * Handles the record-audio permission result: a grant calls the fragment's joinMic, a denial only
 * shows a toast and leaves the mic untouched.
 */
package com.fennevik.ktv

import app.common3.ToastUtils

/**
 * 入麦权限结果处理
 * @param fragment KTV Fragment
 */
class JoinMicPermissionResultHandler(private val fragment: KtvFragmentV2) : (Boolean) -> Unit {
    /**
     * 处理录音权限结果
     * @param granted 是否授权
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            fragment.joinMic()
        } else {
            ToastUtils.showToast("授予录音权限后才能点歌哦")
        }
    }

    override fun invoke(granted: Boolean) {
        onPermissionResult(granted)
    }
}
