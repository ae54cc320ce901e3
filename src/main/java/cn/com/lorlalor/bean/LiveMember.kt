/*
 * Holds one room member's profile and mic state. It offers a JSON round-trip copy, sex checks
 * against the companion constants, and equality over four identity and display fields only.
 */
package cn.com.lorlalor.bean

import cn.com.elradex.member.bean.Location
import cn.com.elradex.member.bean.Love
import cn.com.elradex.member.bean.TagType
import app.json.JsonHelper
import com.daltavia.core.common.bean.BaseBean
open class LiveMember : BaseBean() {
    var id: String? = null
    var member_id: String? = null
    var age: Int = 0
    var offline: Boolean = false
    var sex: Int = 0
    var height_name: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var love: Love? = null
    var location: Location? = null
    var interest: TagType? = null
    var profession: String? = null
    var hometown: Location? = null
    var is_in_mic: Boolean = false   //是否在麦上，true - 在麦上，默认false
    var can_speak: Boolean = false

    /**
     * 深度Copy当前数据
     */
    fun deepCopy(): LiveMember {
        // Serializes to JSON and parses it back. If parsing yields null, this same instance is
        // returned, so the result is not always a separate object.
        return JsonHelper.fromJson<LiveMember>(JsonHelper.toJson(this), LiveMember::class.java)
                ?: return this
    }

    //是否是男性
    val isMale: Boolean
        get() = sex == MALE

    //是否是女性
    val isFemale: Boolean
        get() = sex == FEMALE

    companion object {
        const val MALE = 0
        const val FEMALE = 1
    }

    override fun equals(other: Any?): Boolean {
        // is_in_mic, can_speak and the other profile fields are ignored, so two snapshots of one
        // member with different mic states compare equal.
        if (other is LiveMember) {
            return id == other.id
                    && member_id == other.member_id
                    && avatar == other.avatar
                    && nickname == other.nickname
        }
        return false
    }
}
