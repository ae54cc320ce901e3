/*
 * Same flow as JoinMicPermissionRequest: invoking it requests record-audio permission on the
 * fragment's activity, routing the result to JoinMicPermissionResultHandlerAlt, which joins the
 * mic on grant.
 */
package com.fennevik.ktv

import app.runtime.support.PermissionHelper

/**
 * 入麦权限请求（备选实现）
 * @param fragment KTV Fragment
 */
class JoinMicPermissionRequestAlt(private val fragment: KtvFragmentV2) : () -> Unit {
    /**
     * 请求录音权限（备选实现）
     */
    fun requestPermission() {
        PermissionHelper.requestRecordAudio(
            fragment.activity,
            false,
            JoinMicPermissionResultHandlerAlt(fragment)
        )
    }

    override fun invoke() {
        requestPermission()
    }
}
