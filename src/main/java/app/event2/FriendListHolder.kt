/*
 * Event holding a nullable RalrirelFriendBean list; getFriendList returns that same list object,
 * not a copy.
 */
package app.event2

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import java.util.ArrayList

class FriendListHolder(private var list: ArrayList<RalrirelFriendBean>?) : BaseEvent() {
    fun getFriendList(): ArrayList<RalrirelFriendBean>?{
        return this.list
    }
}
