package com.cydanix.dranolor.dranolor_api.assistant.bean

import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.bean.BaseBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A message the league assistant sends to members: its text and pictures, the roles it goes to,
 * its review status, who it was sent to and when it was published (epoch seconds).
 */
class LeagueFormBean : BaseBean() {
    var title: String? = null
    var content: String? = null
    var images: List<String>? = null
    var target_role: List<Int>? = null
    var status: Int? = null
    var notifyUsersStr: String? = null
    var publish_time: Long? = null
    /** The member who posted the form. */
    var user_id: String? = null

    fun getPublishDateStr(): String {
        val seconds = publish_time ?: return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))
    }

    /** The badge of the review state: 1 under review, 2 sent, 3 rejected (others as under review). */
    fun getStatusImgRes(): Int = when (status) {
        2 -> R.drawable.league_assistant_status_sent
        3 -> R.drawable.league_assistant_status_rejected
        else -> R.drawable.league_assistant_status_reviewing
    }
}
