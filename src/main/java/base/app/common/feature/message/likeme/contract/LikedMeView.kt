package base.app.common.feature.message.likeme.contract

import cn.com.elradex.msg.common.bean.net.LikedMeEntity
import cn.com.elradex.msg.common.bean.net.MatchResponseBean

/** The "liked me" list: its first page, further pages, a like's match and an unlock's result. */
interface LikedMeView {
    fun onRefreshLoaded(entity: LikedMeEntity?)
    fun onMoreLoaded(entity: LikedMeEntity?)
    fun onMatched(targetId: String?, result: MatchResponseBean?)
    fun onUnlockResult(result: Boolean, targetId: String?)
}
