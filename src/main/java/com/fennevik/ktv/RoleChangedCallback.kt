/*
 * Logs a KTV role change under the KtvFragmentV2 tag; the same message is written whether success
 * is true or false.
 */
package com.fennevik.ktv

import im.zego.enjoycommon.log.ZegoAppLog
import app.rtc.types.KtvRole

/**
 * 角色变化回调
 * @param role KTV角色
 */
class RoleChangedCallback(private val role: KtvRole) : (Boolean) -> Unit {
    /**
     * 角色变化回调
     * @param success 是否成功
     */
    fun onRoleChanged(success: Boolean) {
        ZegoAppLog.i(TAG, "onKtvRoleChanged:: role::$role,mediaPlayer:downloadAndPlay::success")
    }

    override fun invoke(success: Boolean) {
        onRoleChanged(success)
    }

    companion object {
        // 日志 TAG
        private const val TAG = "KtvFragmentV2"
    }
}
