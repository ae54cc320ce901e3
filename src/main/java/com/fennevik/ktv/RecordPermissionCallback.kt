/*
 * Runs after the record-audio permission prompt for a song: a grant requests the singer songs for
 * that songId and then runs onSuccess, while a denial shows a toast and skips onSuccess.
 */
package com.fennevik.ktv

import ktv.order.KtvOrderManager
import app.common3.ToastUtils

/**
 * 录音权限回调
 * @param songId 点歌 ID
 * @param onSuccess 成功回调
 */
class RecordPermissionCallback(
    private val songId: String,
    private val onSuccess: () -> Unit
) : (Boolean) -> Unit {
    /**
     * 录音权限回调
     * @param granted 是否授权
     */
    fun onRecordPermissionResult(granted: Boolean) {
        if (granted) {
            KtvOrderManager.requestSingerSongs(songId)
            onSuccess.invoke()
        } else {
            ToastUtils.showToast("授予录音权限后才能点歌哦")
        }
    }

    override fun invoke(granted: Boolean) {
        onRecordPermissionResult(granted)
    }
}
