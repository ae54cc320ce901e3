/*
 * Room entry extending VideoRoom with description and room type strings, both defaulting to empty.
 */
package cn.com.elradex.live.businiss.bean

import cn.com.elradex.member.bean.VideoRoom

class LikeItem : VideoRoom() {
    var desc = ""

    var room_type = ""

}
