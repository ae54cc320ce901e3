/*
 * Holds a one-tap login result: security number, content and carrier. Its toString shows only the
 * carrier's brand name.
 */
package cn.com.elradex.login.jverify.bean

import app.carrier.CarrierType
import com.daltavia.core.common.bean.BaseBean

/**
 * 极光一键登录
 */
class JVerifyResultBean constructor(
    var securityNum: String? = null,
    var content: String? = null,
    var vendor: CarrierType? = null,
) : BaseBean() {

    override fun toString(): String {
        return "JVerifyResultBean(securityNum=$securityNum,content=$content,vendor=${vendor?.brandName})"
    }
}
