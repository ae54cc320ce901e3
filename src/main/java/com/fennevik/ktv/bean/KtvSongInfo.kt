/*
 * Describes one song by its ids and lyric token, with a Long total score that starts at zero.
 */
package com.fennevik.ktv.bean

import com.daltavia.core.common.bean.BaseBean

class KtvSongInfo : BaseBean() {
    var id: String? = null
    var song_id: String? = null
    var unique_id: String? = null
    var lrc_token: String? = null
    var total_score = 0L
}
