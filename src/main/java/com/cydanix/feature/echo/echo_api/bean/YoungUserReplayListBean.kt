/*
 * Serializable message record with content, tags, sender and timing fields, and a nested list of
 * YoungUserMatchMainBean.Data replies; every field is nullable and starts null.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

import java.io.Serializable

class YoungUserReplayListBean : BaseBean(), Serializable {
    var created_at: Long? = null
    var msg_tag: String? = null
    var msg_tag_type: Int? = null
    var content: String? = null
    var nickname: String? = null
    var reply_list: List<YoungUserMatchMainBean.Data>? = null
    var tag_list: List<String>? = null
    var remaining_time: Int? = null
    var msg_id: String? = null
    var member_id: String? = null
}
