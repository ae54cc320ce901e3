package app.member.common.store.rights

import cn.com.elradex.member.bean.MemberVipRightBean

/**
 * The rights the VIP centre lists for each VIP type (icon, name, description). Their copy and art
 * are not in the sources, so both lists are empty until they are supplied.
 */
object VipRightsProvider {

    /** The rights of the VIP (vip type 1). */
    fun vipRights(): List<MemberVipRightBean> = emptyList()

    /** The rights of the super VIP (vip type 2). */
    fun svipRights(): List<MemberVipRightBean> = emptyList()
}
