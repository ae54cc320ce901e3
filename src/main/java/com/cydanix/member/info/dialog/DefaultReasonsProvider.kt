/*
 * Supplies a fixed fallback list of five removal reasons, only the first marked selected, built
 * fresh on each invoke; being a function object, it can be handed to lazy.
 */
package com.cydanix.member.info.dialog

import com.cydanix.feature.config.bean.ReasonBean

internal object DefaultReasonsProvider : () -> List<ReasonBean> {
    override fun invoke(): List<ReasonBean> = listOf(
        ReasonBean().apply { reason = "认为双方不合适"; selected = true },
        ReasonBean().apply { reason = "女生不是我喜欢的类型"; selected = false },
        ReasonBean().apply { reason = "女生一直在索要礼物"; selected = false },
        ReasonBean().apply { reason = "个人比较追求新鲜感"; selected = false },
        ReasonBean().apply { reason = "女生给的承诺没有实现"; selected = false },
    )
}
