package com.daltavia.core.uikit.emoji.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The emoticon packs the server offers: one tab per pack, each with its zip url.
 */
class EmojiDownloadRes : BaseBean() {
    var resUrlList: ArrayList<EmojiTab>? = null

    class EmojiTab : BaseBean() {
        var id: String = ""
        var name: String? = null
        var url: String? = null

        /** The tab's icon on the emoji panel. */
        var icon: String? = null
    }
}
