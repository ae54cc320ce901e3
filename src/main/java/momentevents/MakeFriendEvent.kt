package momentevents

import app.event.bus.BaseEvent
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A make-friend push: emojiBean when it came with an emoticon, agreeData when the other side
 * agreed.
 */
class MakeFriendEvent(
    val emojiBean: MakeFriendEmojiBean? = null,
    val agreeData: MakeFriendUserData? = null
) : BaseEvent()

/**
 * The two members of a make-friend request.
 */
class MakeFriendUserData : BaseBean() {
    var member: Member? = null
    var target: Member? = null
}

class MakeFriendEmojiBean : BaseBean() {
    var member_id: String? = null
    var make_friend_user_data: MakeFriendUserData? = null
}
