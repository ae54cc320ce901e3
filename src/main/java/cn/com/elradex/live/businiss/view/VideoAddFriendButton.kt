/*
 * Like button for a member in a video room. bind decides whether the button shows at all. If it
 * does, bind loads the existing relationship once per member, and a click sends a like. Both
 * requests remember the member id at send time and ignore replies that arrive after bind has
 * switched members. Results set the like image and go to onLikedResult, whose second argument
 * marks a like made here.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.core.live.api.service.LiveApiService
import app.session.AuthSession as AppSession
import app.common.request.request
import app.util.StringUtils
import app.log6.LogUtil
import app.api4.RetrofitProvider as ApiFactory
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.VideoRoom

/**
 * 视频房间喜欢按钮
 *
 */
class VideoAddFriendButton(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val tag = VideoAddFriendButton::class.java.simpleName
    private var rootView: View? = null
    private var member: BaseMemberBean? = null
    var videoRoom: VideoRoom? = null
    private var memberId: String? = ""
    var onLikedResult: ((likeBtnVisible: Boolean, isSelfLike: Boolean) -> Unit)? = null
    /**
     * True once the relationship for the current memberId is loaded; bind resets it when the
     * member changes.
     */
    private var hasInit = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        rootView = View.inflate(context, R.layout.daltavia_view_video_add_friend_btn, this)
        member = AppSession.getInstance().getCurrentMember()
        // 默认隐藏
        visibility = View.GONE
    }

    private fun sendLikeRequest() {
        val likeBody = LikeOrNotRequestBody(1, memberId, videoRoom?.room_id, videoRoom?.live_id, "video_room")
        // Remembered so that a reply for a member the button has since been rebound away from is
        // ignored.
        val requestedId = memberId
        (ApiFactory.create(LiveApiService::class.java).likeOrNot(likeBody))?.request(true) {
            onSuccess { _, _ ->
                if (requestedId != memberId) return@onSuccess
                setButtonByType(true)
                onLikedResult?.invoke(true, true)
            }
            onFailure { _, _ -> }
        }
    }

    fun getRelationship() {
        LogUtil.d(tag, "getRelationship :: hasInit = $hasInit")
        if (hasInit) return
        val requestedId = memberId
        (ApiFactory.create(LiveApiService::class.java).fetchRelationship(memberId))?.request(true) {
            onSuccess { _, relation ->
                if (requestedId != memberId) return@onSuccess
                hasInit = true
                // Relation type 1 or 3 counts as liked and hides the like image; any other type,
                // or a null relation, shows it.
                val isLiked = (relation?.type == 1 || relation?.type == 3)
                setButtonByType(isLiked)
                onLikedResult?.invoke(isLiked, false)
            }
            // A server error counts as not liked, while onFailure leaves the button unchanged.
            onError { _, _ ->
                if (requestedId != memberId) return@onError
                setButtonByType(false)
                onLikedResult?.invoke(false, false)
            }
            onFailure { _, _ -> }
        }
    }

    fun setButtonByType(isLiked: Boolean) {
        rootView?.findViewById<ImageView>(R.id.image_like)?.visibility = if (isLiked) View.GONE else View.VISIBLE
    }

    fun setInitRelationship(initRelationship: Boolean) {
        LogUtil.d(tag, "setInitRelationship :: init = $initRelationship")
        // Inverted: passing true clears hasInit, so the next getRelationship fetches; passing
        // false skips that fetch.
        hasInit = !initRelationship
    }

    fun bind(memberId: String?, sex: Int, room: VideoRoom?, onInit: ((likeBtnVisible: Boolean, isSelfLike: Boolean) -> Unit)? = null) {
        onLikedResult = onInit
        if (memberId != this.memberId) {
            hasInit = false
        }
        this.videoRoom = room
        this.memberId = memberId
        // Hidden for an empty id, the current user's own id, or the same sex as a logged-in user;
        // otherwise the image resets to unliked only if nothing is loaded yet.
        if (StringUtils.isEmpty(memberId) || memberId == member?.id || (member != null && sex == member?.sex)) {
            visibility = View.GONE
        } else {
            if (!hasInit) {
                setButtonByType(false)
            }
            getRelationship()
            setOnClickListener { sendLikeRequest() }
            visibility = View.VISIBLE
        }
    }
}
