package feature.main.module.home.presenter

import cn.com.elradex.home.common.bean.UserLabelBean
import cn.com.elradex.member.bean.Member
import feature.member.detail.card.CardInfoHelper

/** The home card's profile lines, as the member detail page writes them. */
class CardInfoFormatter(private val view: CardView) {
    private val helper = CardInfoHelper()

    fun getBaseInfo(member: Member?): String = helper.getBaseInfo(member)

    fun getEducation(member: Member?): String? = helper.getEducation(member)

    fun getUserLabels(member: Member?): List<UserLabelBean>? =
        helper.getLabels(member)?.map { UserLabelBean(it.name, it.labelType) }
}
