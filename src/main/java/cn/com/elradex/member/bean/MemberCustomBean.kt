/*
 * Groups custom school, company and identity entries, each a CustomBean that may be null.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class MemberCustomBean : BaseBean() {
    // 服务端自定义学校
    var school: CustomBean? = null

    // 服务端自定义公司
    var company: CustomBean? = null

    // 服务端自定义身份标签
    var identify: CustomBean? = null
}
