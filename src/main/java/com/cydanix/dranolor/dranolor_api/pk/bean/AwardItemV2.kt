/*
 * Pairs an AwardItem avatar with a TitleItem title, both null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class AwardItemV2 : BaseBean() {
    var avatar: AwardItem? = null
    var title: TitleItem? = null
}
