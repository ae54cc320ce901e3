package feature.member.detail.card

import cn.com.elradex.member.bean.Member
import cn.com.elradex.member_detail.bean.UserLabelBean
import shared.core.common.member.enums.LabelType

/** Puts a member's profile into the detail card's lines: the base line, the education line and the labelled rows. */
class CardInfoHelper {

    /** Age, constellation and height, those the member has, joined by " | ". */
    fun getBaseInfo(member: Member?): String {
        member ?: return ""
        return listOfNotNull(
            member.age.takeIf { it > 0 }?.let { "${it}岁" },
            member.constellation?.takeIf { it.isNotEmpty() },
            member.height_name?.takeIf { it.isNotEmpty() }
        ).joinToString(" | ")
    }

    /** The school, with the degree after it when both are known. */
    fun getEducation(member: Member?): String? {
        member ?: return null
        return listOfNotNull(member.school?.takeIf { it.isNotEmpty() }, member.education_name?.takeIf { it.isNotEmpty() })
            .joinToString(" ").takeIf { it.isNotEmpty() }
    }

    /** The rows under the base line: where the member lives, works and has a house. */
    fun getLabels(member: Member?): MutableList<UserLabelBean>? {
        member ?: return null
        val labels = ArrayList<UserLabelBean>()
        listOfNotNull(member.location?.province, member.location?.city).distinct().joinToString(" ").takeIf { it.isNotEmpty() }
            ?.let { labels.add(UserLabelBean(it, LabelType.LOCATION.type)) }
        listOfNotNull(member.profession?.takeIf { it.isNotEmpty() }, member.company?.takeIf { it.isNotEmpty() }).joinToString(" ").takeIf { it.isNotEmpty() }
            ?.let { labels.add(UserLabelBean(it, LabelType.INDUSTRY.type)) }
        member.house?.city?.takeIf { it.isNotEmpty() }?.let { labels.add(UserLabelBean(it, LabelType.HOUSE.type)) }
        return labels
    }
}
