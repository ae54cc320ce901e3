package feature.app.core.home.data

import cn.com.elradex.member.bean.Member

/** The card presenter's state: the swipe direction asked about, the touched card and given-up chats. */
class CardDataStore {
    var swipeDirection: String = "right"
    var touchedMember: Member? = null
    val chatEndTimes = HashMap<String, String?>()
}
