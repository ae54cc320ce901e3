/*
 * Pairs a member with a gift; the gifts adapter renders one row per instance.
 */
package cn.com.elradex.live.businiss.bean

import com.daltavia.core.common.bean.BaseBean
class GiftInfoBean : BaseBean() {
    var member: GiftMember? = null
    var gift: GiftBean? = null
}
