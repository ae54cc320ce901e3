package app.square.recommend.contract

import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean

/** The square's recommend page as its presenter sees it. */
interface SquareRecommendView {
    fun showRecentPersons(recentPersonList: List<BaseMemberBean>?)

    /** Shown in place of the room list when there are no rooms. */
    fun showInterestList()

    fun showAudioRoomList(videoRooms: List<AudioRoomListBean>?)

    fun showInterestTags(msg: List<Tag>?)

    /** 0 shows the loading view, any other value hides it. */
    fun setLoadingStatus(type: Int)

    fun onLoadStart() {}

    fun onLoadFinish() {}

    fun onTagListLoaded(msg: List<Tag>?) {}

    fun onError(code: Int, msg: String?) {}
}
