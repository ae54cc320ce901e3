package feature.main.module.member.utils

import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag

/** The interest tags two members share. */
object SameTagUtils {
    /**
     * The tags of [member]'s interests whose id also appears among [other]'s, in [member]'s order.
     * Either member missing, or without interests, gives an empty list. The list is a new one the
     * caller may change.
     */
    @JvmStatic
    fun getSameTags(member: BaseMemberBean?, other: BaseMemberBean?): ArrayList<Tag> {
        val result = ArrayList<Tag>()
        val mine = member?.interest?.tags ?: return result
        val otherIds = other?.interest?.tags?.mapNotNull { it.id }?.toHashSet() ?: return result
        mine.filterTo(result) { it.id != null && it.id in otherIds }
        return result
    }

    /**
     * What the two members have in common: the shared interest tags, plus one for the same
     * profession and one for the same hometown city.
     */
    @JvmStatic
    fun countSameTags(member: BaseMemberBean?, other: BaseMemberBean?): Int {
        var count = getSameTags(member, other).size
        val profession = member?.profession
        if (!profession.isNullOrEmpty() && profession == other?.profession) {
            count++
        }
        val city = member?.hometown?.city
        if (!city.isNullOrEmpty() && city == other?.hometown?.city &&
            member?.hometown?.province == other?.hometown?.province) {
            count++
        }
        return count
    }
}
