package lib.square.interest.contract

import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.live_audio.AudioRoomListBean

/**
 * A square page as its presenter sees it. A page overrides the results it shows; the others do
 * nothing.
 */
interface ISquareView {
    fun stopRefresh()

    /** visibility is View.VISIBLE or View.GONE; msg is the server's message, if any. */
    fun showEmptyView(visibility: Int, msg: String?)

    fun showLoading(visibility: Int)

    fun onInterestUpdated() {}

    fun onInterestTagsLoaded(list: List<Tag>?) {}

    fun onTagsLoaded(list: List<Tag>?) {}

    fun onAudioRoomsLoaded(list: List<AudioRoomListBean>?) {}

    fun onMembersLoaded(list: List<BaseMemberBean>?) {}

    fun onRequestComplete() {}
}
