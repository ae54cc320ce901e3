package base.app.common.feature.message.likeme.contract

import cn.com.elradex.msg.common.bean.net.LikedMeEntity

interface LikedMePresenter {
    /** Starts over from the first page. */
    fun refreshData()
    /** Loads the current page as the list's first. */
    fun fetchLikeMe()
    fun loadMore()
    /** Likes back a member who liked the user. */
    fun likeUser(user: LikedMeEntity.LikeMeUser?)
}
