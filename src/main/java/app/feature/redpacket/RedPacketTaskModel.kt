/*
 * Fetches a red packet task from the network and records it as completed once the server says it
 * is no longer a to-do. Later getTask calls for the same user and id then skip the request and
 * return null.
 */
package app.feature.redpacket

import app.common3.AppGlobals
import app.redpacket.api.RedPacketApi
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean

/**
 * 红包任务 Model，任务完成态按用户缓存在本地存储中。
 */
class RedPacketTaskModel {

    /** 获取任务：任务未完成且 isDefaultPackage 为真时才拉网络。 */
    suspend fun getTask(id: String): GameRedPackageTaskBean? {
        if (isTaskCompleted(id) || !AppGlobals.isDefaultPackage()) return null
        return getTaskFromNet(id)
    }

    suspend fun getTaskFromNet(id: String): GameRedPackageTaskBean? {
        val api = RedPacketApi.create()
        val task = api.checkReceivePath(id)
        // A null response or a still-pending task is not recorded, so the next call queries again.
        if (task != null && !task.isTodoTask()) {
            markTaskCompleted(id)
        }
        return task
    }

    companion object {
        /**
         * Each key includes the current user id, so a different user starts with no recorded
         * state.
         */
        fun isTaskCompleted(id: String): Boolean =
            StorageManager.defaultStorage.decodeBool("key_red_package_task${AuthSession.userId}$id", false)

        fun markTaskCompleted(id: String) {
            StorageManager.defaultStorage.encode("key_red_package_task${AuthSession.userId}$id", true)
        }
    }
}
