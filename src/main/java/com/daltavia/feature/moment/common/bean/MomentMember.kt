/*
 * Describes a member shown on moments, covering identity, profile, tags, room, brand and online
 * state. Helpers derive gender, live status and a shadow id. @JvmField makes most fields plain
 * public fields for Java callers.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
class MomentMember : BaseBean() {

    @JvmField
    var id: String? = null

    @JvmField
    var member_id: String? = null

    @JvmField
    var nickname: String? = null

    @JvmField
    var avatar_url: String? = null

    @JvmField
    var level: Int = 0

    @JvmField
    var is_meng_new: Int = 0

    @JvmField
    var age: Int = 0

    @JvmField
    var age_name: String? = null

    @JvmField
    var location: String? = null

    @JvmField
    var height: Int = 0

    @JvmField
    var sex: Int = 0

    @JvmField
    var role: Int = 0

    var monologue: String? = null

    @JvmField
    var member_tags: List<MomentMemberTag>? = null

    @JvmField
    var member_in_room: MomentRoom? = null

    val is_anonymous: Int = 0

    @JvmField
    var shadow_user_id: String? = null

    /** shadow_user_id under the name the trackers read. */
    val shadowId: String?
        @JvmName("getShadowIdValue") get() = shadow_user_id

    @JvmField
    var brand: MemberBrand? = null

    // 在线状态
    @JvmField
    var online: Int = 0

    // 是否是媒婆
    @JvmField
    var is_matchmaker: Boolean = false

    @JvmField
    var conversation_id: String? = "0"

    @JvmField
    var is_real_user: Boolean = true


    /**
     * A sex of 0 counts as male, and any other value does not.
     */
    fun isMale(): Boolean = sex == 0

    /**
     * True only when member_in_room is set and its in_room_id is non-null.
     */
    val memberIsLiving: Boolean
        get() = member_in_room != null && member_in_room?.in_room_id != null

    /**
     * Falls back to id, so a null shadow_user_id with id "5" gives "5", unlike shadowId, which
     * returns shadow_user_id alone. Its getter is renamed to getShadowIdValue so it doesn't clash
     * with this function on the JVM.
     */
    fun getShadowId(): String? = shadow_user_id ?: id
}
