/*
 * Behaves like JoinMicPermissionResultHandler: a granted record-audio permission makes the
 * fragment join the mic, while a denial just shows a toast and nothing else happens.
 */
package com.fennevik.ktv

import app.common3.ToastUtils

/**
 * 入麦权限结果处理（备选实现）
 * @param fragment KTV Fragment
 */
class JoinMicPermissionResultHandlerAlt(private val fragment: KtvFragmentV2) : (Boolean) -> Unit {
    /**
     * 处理录音权限结果（备选实现）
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
