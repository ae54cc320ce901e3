/*
 * Response pairing a received gift count, held as a string, with GiftInfoBean entries.
 */
package cn.com.elradex.live.businiss.bean

import com.daltavia.core.common.bean.BaseBean
class MemberInfoGiftBean : BaseBean() {
    var receive_gift_count: String?=null
    var list:List<GiftInfoBean>?=null
}
