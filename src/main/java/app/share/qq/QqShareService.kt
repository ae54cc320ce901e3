package app.share.qq

import android.app.Activity
import app.share.core.ShareService

/**
 * qq分享
 */
interface QqShareService : ShareService {

    /**
     *
     * 分享链接
     *
     * @param activity 分享的界面
     * @param title 卡片标题
     * @param summary 卡片描述
     * @param targetUrl 分享后点击跳转的目标页面
     * @param imageUrl 分享的图片链接
     */
    fun shareToQq(activity: Activity, title: String?, summary: String?, targetUrl: String?, imageUrl: String?)

}
