package app.share

import android.graphics.Bitmap
import app.share.core.ShareService
import app.share.core.ShareServiceType
import app.share.type.ShareScene

/**
 * Web链接分享
 */
interface WebShareService : ShareService {

    /**
     * 分享链接
     *
     * @param url             网页链接
     * @param title           卡片标题
     * @param description     卡片描述
     * @param thumbnailBitmap 封面
     * @param shareScene      分享到会话、朋友圈或收藏
     */
    fun shareWebPage(url: String?, title: String?, description: String?, thumbnailBitmap: Bitmap?, shareScene: ShareScene): Boolean

    /**
     * 当前服务提供商的类型
     */
    val serviceType: ShareServiceType
        get() = ShareServiceType.WECHAT
}
