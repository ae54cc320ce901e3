/*
 * Holds one entry of MemberCustomBean: a nullable status plus its content and description text.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 服务端自定义信息bean
 */
class CustomBean : BaseBean() {
    var status: Int? = null

    // 内容
    var content: String? = null

    // 描述
    var desc: String? = null
}
