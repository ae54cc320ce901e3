/*
 * Holds one room's song result: ids, the song name, a result string, the total score, achievement
 * tag counts, the top member, the singer list and tips. Every field is nullable and starts as null
 * until filled.
 */
package com.fennevik.ktv.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class KtvReceiveScoreInfo : BaseBean() {
    var room_id: String? = null
    var song_id: String? = null
    var song_name: String? = null
    var result: String? = null
    var total_score: Int? = null

    // {tag1:count1, tag2:count2}
    var achievement_tags: HashMap<String, Int>? = null

    // 最佳歌手
    var top1_member: Member? = null
    var singer_member_list: List<Member>? = null
    var tips: String? = null
}
