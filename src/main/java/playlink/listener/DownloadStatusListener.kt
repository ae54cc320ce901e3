/*
 * Listener notified whenever a download's status changes.
 */
package playlink.listener

import com.telnolio.playlink.models.DownloadStatus

interface DownloadStatusListener {
    /**
     * 下载状态变化
     * @param status 当前下载状态
     */
    fun onDownloadStatusChanged(status: DownloadStatus)
}
