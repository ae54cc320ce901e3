/*
 * Asks for the record-audio permission on the fragment's activity when invoked, and on grant the
 * handler calls joinMic on that fragment.
 */
package com.fennevik.ktv

import app.runtime.support.PermissionHelper

/**
 * 入麦权限请求
 * @param fragment KTV Fragment
 */
class JoinMicPermissionRequest(private val fragment: KtvFragmentV2) : () -> Unit {
    /**
     * 请求录音权限
     */
    fun requestPermission() {
        PermissionHelper.requestRecordAudio(
            fragment.activity, false, JoinMicPermissionResultHandler(fragment)
        )
    }

    override fun invoke() {
        requestPermission()
    }
}
