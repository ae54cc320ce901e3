/*
 * Holds a gift resource list reply: a count plus optional entries, each with an id, download url,
 * md5, icon, name and a retry count starting at 10.
 */
package com.daltavia.business.gift.download.bean

import com.daltavia.core.common.bean.BaseBean
class GiftResResponse : BaseBean() {
    /**
     * Nothing here ties count to the size of resUrlList.
     */
    var count: Int = 0
    // 礼物信息
    var resUrlList: List<GiftRes>? = null

    class GiftRes : BaseBean() {
        var forceDownload = false
        // 礼物id
        var id = ""
        // 文件下载地址
        var url = ""
        // 文件的md5
        var md5 = ""
        // 礼物封面图
        var icon = ""
        // 礼物名称
        var name = ""
        // 重试次数，默认自动做10次
        var retryCounts = 10
    }
}
