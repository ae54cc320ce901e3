/*
 * Bean holding a message sender's profile, admin flag, role and brand, plus extra type and content
 * text. The constant holds the string "rank".
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class ExtendInfo : BaseBean() {
    var account: String? = null
    var nickname: String? = null
    var is_admin = false
    var avatar: String? = null
    var sex = 0
    var role: String? = null
    var brand: MemberBrand? = null
    var type: String? = null
    var content: String? = null

    companion object {
        const val ATTRACTION_RANK = "rank"
    }
}
