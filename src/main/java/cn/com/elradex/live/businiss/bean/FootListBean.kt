/*
 * Response bean holding nullable LikeItem rooms plus two nullable integer fields defaulting to 0.
 */
package cn.com.elradex.live.businiss.bean

import com.daltavia.core.common.bean.BaseBean
class FootListBean : BaseBean() {
    var room_list: List<LikeItem>? = null
    var resp_magic: Int? = 0
    var resp_status: Int? = 0
}
