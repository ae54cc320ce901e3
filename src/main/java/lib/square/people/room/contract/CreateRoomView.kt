package lib.square.people.room.contract

import cn.com.elradex.member.bean.Tag

/** The create-room screen as its presenter sees it: it shows the interest types as tabs. */
interface CreateRoomView {
    fun showTags(list: List<Tag>)
}
