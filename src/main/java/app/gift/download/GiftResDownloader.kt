package app.gift.download

import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean

/**
 * 礼物资源下载查询接口。
 *
 * 抽象礼物资源的下载与就绪判断。
 */
interface GiftResDownloader {

    /**
     * 判断该礼物 [giftId] 的资源是否已下载就绪。
     */
    fun isGiftResReady(giftId: String?): Boolean

    /**
     * 判断该礼物 [gift_id]（可选 [url]）的资源是否需要下载。
     */
    fun needDownload(gift_id: String, url: String? = null): Boolean

    /**
     * 获取礼物 [giftId] 的资源路径。
     */
    fun getResPath(giftId: String): String?

    /**
     * 判断下载项 [downloadBean] 对应的资源是否已下载就绪。
     */
    fun isResDownloaded(downloadBean: GiftResCompatDownloadBean): Boolean

    /**
     * 下载单个礼物资源 [bean]。
     *
     * @param force 是否强制重新下载
     * @param callback 下载结果回调
     */
    fun downSingleGiftRes(
        bean: GiftResCompatDownloadBean,
        force: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * 通过礼物 ID [giftId] 下载单个礼物资源。
     *
     * @param force 是否强制重新下载
     * @param callback 下载结果回调
     */
    fun downSingleGiftResById(
        giftId: String,
        force: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * 设置下载失败重试次数 [count]。
     */
    fun setRetryCount(count: Int)

    /**
     * 清理礼物资源缓存。
     */
    fun clearGiftResCache()
}
