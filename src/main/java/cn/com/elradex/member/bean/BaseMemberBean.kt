/*
 * Holds one member's profile as plain fields, most marked @JvmField so Java reads them directly.
 * Its checks turn numeric status codes into yes/no answers by comparing them with the companion
 * constants. Nested beans such as Location, Love and FriendsCircle carry grouped parts of the
 * profile.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 用户数据基类
 */
open class BaseMemberBean : BaseBean() {
    // 用户ID
    @JvmField var id: String? = null

    @JvmField var member_id: String? = null
    @JvmField var age: Int = 0
    @JvmField var birthday: String? = null
    @JvmField var token: String? = null

    // 用户名
    @JvmField var nickname: String? = null

    @JvmField var status: Int = 0
    @JvmField var avatar: String? = null
    @JvmField var avatar_quality: Int = 0
    @JvmField var sex: Int = 0
    @JvmField var created_at: String? = null
    @JvmField var online_status: Int = 0
    @JvmField var active_at: String? = null

    @JvmField var identity: String? = null
    @JvmField var school: String? = null

    // 学历
    @JvmField var education_name: String? = null
    @JvmField var company: String? = null

    // 工作行业
    @JvmField var profession: String? = null

    // 收入
    @JvmField var salary_name: String? = null

    // 身高
    @JvmField var height_name: String? = null

    var car_status: Int = 0

    @JvmField var md_wealth: Long? = 0

    var love_purpose: String? = null
    @JvmField var online: OnlineStatus? = null
    @JvmField var svip : String? = null
    @JvmField var vip: String? = null
    /**
     * Only real_status 2 counts as checked; the checking value 1 and a null real_status both
     * return false.
     */
    fun isRealName(): Boolean {
        return real_status == REAL_NAME_CHECKED_STATUS
    }


    // 身份认证
    @JvmField var cert_status: Int = 0
    @JvmField var trueman_status: Int? = null
    @JvmField var is_liked: Boolean = false
    @JvmField var is_new: Boolean = false
    @JvmField var is_svip: Boolean = false
    @JvmField var is_vip: Boolean = false
    @JvmField var constellation: String? = null
    @JvmField var location: Location? = null
    var house: Location? = null
    var apartment: Location? = null
    @JvmField var hometown: Location? = null

    @JvmField var completion: Int = 0
    @JvmField var nickname_status: Int = 0
    @JvmField var avatar_status: Int = 0
    @JvmField var real_status: Int? = null
    /**
     * A read-only val starting at true, so Kotlin code cannot change it after construction.
     */
    val is_today_register: Boolean? = true
    fun checkAvatarStatus(status: Int): Boolean {
        return avatar_status == status
    }

    /**
     * True for avatar_status 1 or 2; the default 0 and the refused value 3 give false.
     */
    val hasAvatar: Boolean
        get() = checkAvatarStatus(AVATAR_CHECKING_STATUS) || checkAvatarStatus(AVATAR_CHECKED_STATUS)

    /**
     * trueman_status starts as null, which makes this return false until a value is set.
     */
    fun isRealAvatar(): Boolean {
        return trueman_status == REAL_AVATAR_CHECKED_STATUS
    }

    /**
     * Uses the boolean is_vip and is_svip flags, not the vip and svip strings.
     */
    fun isVipOrSvip(): Boolean {
        return this.is_vip || this.is_svip
    }

    /**
     * Only sex 0 is male and only 1 is female, so any other value fails both checks.
     */
    fun isMale(): Boolean {
        // 用户是否是男性
        return sex == 0
    }

    fun isFemale(): Boolean {
        return sex == 1
    }

    @JvmField var friends_circle: FriendsCircle? = null

    var member_details: MemberDetailBean? = null
    @JvmField var love: Love? = null
    /**
     * isShowTaskCenter is true only for roles 1 and 2, so the default 0 hides the task center.
     */
    var member_role: Int = 0

    var is_chat_leader = 0

    var global_sm_leader = 0

    // 是否为红娘
    @JvmField var is_matchmaker = false
    @JvmField var interest: TagType? = null

    var custom: MemberCustomBean? = null

    /**
     * Only the value 1 counts, here and in isGlobalSMCenter; 0 or any other number gives false.
     */
    val isChatLeader: Boolean
        get() = is_chat_leader == 1

    val isGlobalSMCenter: Boolean
        get() = global_sm_leader == 1

    // 用户是否可查看任务中心
    val isShowTaskCenter: Boolean
        get() = member_role == MEMBER_ROLE_MENGZHU || member_role == MEMBER_ROLE_WHITE

    companion object {
        const val AVATAR_DEFAULT_STATUS = 0
        const val AVATAR_CHECKING_STATUS = 1
        const val AVATAR_CHECKED_STATUS = 2
        const val AVATAR_REFUSE_STATUS = 3

        const val REAL_NAME_CHECKING_STATUS = 1
        const val REAL_NAME_CHECKED_STATUS = 2

        const val REAL_AVATAR_DEFAULT_STATUS = 0
        const val REAL_AVATAR_CHECKING_STATUS = 1
        const val REAL_AVATAR_CHECKED_STATUS = 2
        const val REAL_AVATAR_REFUSE_STATUS = 3

        const val MEMBER_ROLE_COMMON = 0
        const val MEMBER_ROLE_MENGZHU = 1
        const val MEMBER_ROLE_WHITE = 2
    }
}
