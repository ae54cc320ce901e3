/*
 * Holds a room's members split into an audience list and a mic list, either of which may be null.
 */
package cn.com.bririrel.bean

import cn.com.lorlalor.bean.LiveMember
import com.daltavia.core.common.bean.BaseModel
import java.util.ArrayList

class BallMembersInfoResponse : BaseModel() {

    var audience_list: ArrayList<LiveMember>? = null
    var mic_list: ArrayList<LiveMember>? = null

}
