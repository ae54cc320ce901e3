/*
 * Holds one list entry's nullable profile fields and photo list, plus an integer state that
 * defaults to zero.
 */
package com.elradex.live.pub.bean

import com.daltavia.core.common.bean.BaseBean

class PairMeetListBean : BaseBean(){
    var id: String? = null
    var avatar_url: String? = null
    var nick_name: String? = null
    var member_id: String? = null
    var introduce: String? = null
    var photo_list: List<String>? = null
    var state: Int = 0
}
