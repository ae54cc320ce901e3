/*
 * Holds a KTV score report for a song in a room; all fields start null.
 */
package com.fennevik.bean

import com.daltavia.core.common.bean.BaseBean

class KTVScoreReportBean : BaseBean() {
    var room_id: Int? = null
    var song_id: String? = null
    var position: Int? = null
    var last_position: Int? = null
    var unique_id: Int? = null
    var scores: Int? = null
    var scores_total: Int? = null
}
