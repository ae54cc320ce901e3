/*
 * Shows one feed post as a card with header, images or video, location row, footer, comments, date
 * divider, reply badge and live-room overlay. bindData is the entry point: it stores the post,
 * page state, card mode, list position, owner flag and page type in fields, then calls each
 * private setter, which reads those fields and shows, hides or sizes one part of the inflated
 * MomentCardBinding. MAX_WIDTH lives in the companion, so all instances share it; setVideo writes
 * it and the video size, and setLocation reads them, so that order must hold. The live overlay's
 * click records tracking events and opens a live-join route, and the video callbacks open a
 * float-view route or turn playback length into seconds.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import behavior.BehaviorTrackService
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.MomentCardBinding
import com.daltavia.business.moment.logger
import com.daltavia.business.moment.utils.TextValidator
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoAuth
import app.game.seat.MomentCardHelper
import app.player.listener.PlayerEventAdapter
import app.router.config.Router
import app.util7.ScreenUtils
import app.session.AuthSession
import moment.config.MomentTabHolder
import theme.ThemeColors
import app.video.fullscreen.VideoPlayerManager
import kotlin.math.round as rint

class MomentCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Card mode passed by the caller; the views compare entries by identity, so MEMBER_MOMENT and
     * MEMBER_DETAIL_MOMENT stay distinct even though both carry "self" as value.
     */
    enum class CardModel(val value: String) {
        RECOMMEND_MOMENT("recommend"),
        CLOSE_FRIEND_MOMENT("close_friend_moment"),
        LIKED_MOMENT("friend"),
        MEMBER_MOMENT("self"),
        MEMBER_DETAIL_MOMENT("self"),
        MOMENT_DETAIL("moment_detail");
    }

    companion object {
        /**
         * Shared by every card: setVideo sets it to screen width minus both content margins, and
         * setLocation reads it, so a card whose setLocation runs before any setVideo with a video
         * sees 0.
         */
        private var MAX_WIDTH = 0
    }

    private val TAG = MomentCardView::class.java.name
    private var mBinding: MomentCardBinding? = null
    private var moment: Moment? = null
    private var position = -1
    /**
     * bindData may set this to null; setLiveOverLay then falls back to RECOMMEND_MOMENT.
     */
    private var model: CardModel? = CardModel.RECOMMEND_MOMENT
    /**
     * Key for the player that VideoPlayerManager looks up in the start-icon callback; it defaults
     * to TAG until bindData sets it.
     */
    private var videoManagerKey: String = TAG
    private var isMe = false
    private var pageType: Int? = null
    /**
     * Displayed video size from the last setVideo that found a video; it is not reset for posts
     * without video, so setLocation checks isNotVideo before reading it.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * A missing VideoAuth and one with a null or empty url both count as no video.
     */
    private fun isNotVideo(video: VideoAuth?): Boolean {
        return video == null || TextUtils.isEmpty(video.url)
    }

    /**
     * Shows the drag layout only when the post has images and content_category is 5; the return
     * inside run skips the GONE line, which is reached only when that test fails.
     */
    private fun setDragImage() {
        run {
            if (!moment?.moment_images.isNullOrEmpty() && moment?.content_category == 5) {
                mBinding?.firstCardView?.visibility = VISIBLE
                // When should_cover_up is true, scaling and dragging are both switched off; null
                // counts as not covered.
                mBinding?.dragImageLayout?.canBigImageScale(moment?.should_cover_up != true)
                mBinding?.dragImageLayout?.canSmallImageDrag(moment?.should_cover_up != true)
                mBinding?.dragImageLayout?.setDragList(moment?.moment_images, moment?.should_cover_up)
                return
            }
        }
        mBinding?.firstCardView?.visibility = GONE
    }

    /**
     * Counterpart of setDragImage: images with any content_category other than 5 go to the grid,
     * so for a post with images at most one of the two layouts is visible, and neither when the
     * list is null or empty.
     */
    private fun setImages() {
        run {
            if (!moment?.moment_images.isNullOrEmpty() && moment?.content_category != 5) {
                mBinding?.multiImageLayout?.visibility = VISIBLE
                mBinding?.multiImageLayout?.setList(moment?.moment_images, model)
                return
            }
        }
        mBinding?.multiImageLayout?.visibility = GONE
    }

    private fun setLiveOverLay() {
        // The helper decides visibility; if it says no, the overlay is hidden and keeps no new
        // click listener.
        if (MomentCardHelper.isLiveMomentVisible(model ?: CardModel.RECOMMEND_MOMENT, moment)) {
            mBinding?.firstView?.visibility = VISIBLE
            mBinding?.firstView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    BehaviorTrackService.trackEvent("moment", "click_avatar") {
                        event = "click_avatar"
                        name = "动态"
                        targetId = moment?.member?.member_id
                        targetSex = moment?.member?.sex ?: 0
                        roomId = moment?.member?.member_in_room?.in_room_id?.toString()
                        // Tracking index is one-based: the card at list position 0 reports index
                        // 1.
                        index = this@MomentCardView.position + 1
                        title = "发现"
                    }
                    if (model == CardModel.RECOMMEND_MOMENT)
                        BehaviorTrackService.trackRecomEvent("recom_moment", "click_card", moment?.batchRecomId ?: "") {
                            event = "dynamic_moment"
                            scene = MomentTabHolder.selectedTab?.tab_title ?: ""
                            pageName = "发现"
                            operationType = "点击"
                            targetId = moment?.member?.member_id
                            targetSex = moment?.member?.sex
                            targetPostId = moment?.moment_id
                            page = moment?.batchPage
                            index = this@MomentCardView.position + 1
                            // roomId is only filled when the post's member has a room id, so the
                            // event leaves it unset instead of sending "null".
                            if (moment?.member?.member_in_room?.in_room_id != null) {
                                roomId = moment?.member?.member_in_room?.in_room_id.toString()
                            }
                        }

                    Router.buildRoute("/live/join")
                        .addParameter("live_params",
                            LiveParamsBean().apply {
                                // The room id is parsed to Int, so a non-numeric id leaves room_id
                                // null rather than throwing.
                                room_id = moment?.member?.member_in_room?.in_room_id?.toIntOrNull()
                                n_type = 1
                                room_type = 20001
                                come_from = "world_feed"
                                // Only pageType 1 gives "post_card_same_city"; the default -1 and
                                // null both give "post_card".
                                enter_type = if (this@MomentCardView.pageType != 1) "post_card" else "post_card_same_city"
                                attachment_id = moment?.member?.member_id
                                recom_id = moment?.batchRecomId
                            }
                        )
                        .build()
                }
            })
        } else {
            mBinding?.firstView?.visibility = GONE
        }
    }

    private fun setLocation() {
        val lp = mBinding?.firstLinearLayout?.layoutParams as? LinearLayout.LayoutParams
        // Only a portrait video (width less than height) on the user's own card shifts the text
        // row; it then starts where the right-aligned video starts. Example with MAX_WIDTH 1000,
        // video width 500 and margin 40: marginStart = 1000 - 500 + 40 = 540.
        if (!isNotVideo(moment?.moment_video) && videoWidth < videoHeight && isMe) {
            lp?.marginStart = MAX_WIDTH - videoWidth + resources.getDimensionPixelSize(R.dimen.moment_content_margin)
        } else {
            lp?.marginStart = resources.getDimensionPixelSize(R.dimen.moment_content_margin)
        }
        mBinding?.firstLinearLayout?.layoutParams = lp
        // The label text is cleared and its row hidden when TextValidator.isValidText reports true
        // for the label; otherwise the label is shown.
        if (TextValidator.isValidText(moment?.new_location_label)) {
            mBinding?.firstTextView?.text = ""
            mBinding?.secondLinearLayout?.visibility = GONE
        } else {
            mBinding?.firstTextView?.text = moment?.new_location_label
            mBinding?.secondLinearLayout?.visibility = VISIBLE
        }
    }

    private fun setResponded(pageStat: String?) {
        // The badge needs three things: a member card mode or the close-friend list page, a post
        // not written by the signed-in user, and member_id_replied equal to the session member's
        // id. String?.equals gives false for a null pageStat.
        if ((model == CardModel.MEMBER_DETAIL_MOMENT || model == CardModel.MEMBER_MOMENT || pageStat.equals(
                "page_close_friend_list"
            )) && moment?.isCurrMemberMoment(AuthSession.getUserId()) != true && moment?.member_id_replied == AuthSession.store.getMember().member_id
        ) {
            mBinding?.thirdLinearLayout?.visibility = VISIBLE
            mBinding?.thirdLinearLayout?.setBackgroundColor(0)
            mBinding?.secondTextView?.visibility = VISIBLE
        } else {
            mBinding?.thirdLinearLayout?.visibility = GONE
            mBinding?.secondTextView?.visibility = GONE
        }
        // This runs after the block above and overrides it: in member modes, or when isValidText
        // accepts the label, the text stays hidden and the row gets the transparent background.
        if (model == CardModel.MEMBER_DETAIL_MOMENT || model == CardModel.MEMBER_MOMENT || TextValidator.isValidText(
                moment?.new_location_label
            )
        ) {
            mBinding?.secondTextView?.visibility = GONE
            mBinding?.thirdLinearLayout?.setBackgroundResource(R.drawable.transparent_bg)
        }
    }

    private fun setTheme() {
        val msg = "setTheme :: theme_id = ${ThemeColors.counter}, textColor = ${ThemeColors.textColor}, moment_item_bg_color = ${ThemeColors.overlayColor}"
        logger.i(TAG, msg)

        // Colors apply only when the counter is above 0; Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        if (ThemeColors.counter > 0) {
            mBinding?.secondStateTextView?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.secondStateTextView?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.secondStateTextView?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.firstStateTextView?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.firstStateTextView?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.firstStateTextView?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.imageView?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            mBinding?.firstTextView?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }

    /**
     * 顶部时间分割线
     */
    private fun setTopDateDivider() {
        val str = moment?.divideDateStr
        if (TextUtils.isEmpty(str)) {
            mBinding?.thirdView?.visibility = GONE
            mBinding?.thirdTextView?.visibility = GONE
        } else {
            mBinding?.thirdTextView?.text = str
            // A top post still shows the date text but not the divider line.
            mBinding?.thirdView?.visibility = if (moment?.isTopMoment == true) GONE else VISIBLE
            mBinding?.thirdTextView?.visibility = VISIBLE
            mBinding?.thirdTextView?.paint?.isFakeBoldText = true
        }
    }

    private fun setVideo() {
        // The key goes to the video view before the video check, so even a card without video gets
        // the current key.
        mBinding?.videoView?.setmKey(videoManagerKey, null)

        // A null video becomes an empty VideoAuth, so isNotVideo treats it as no video.
        val moment_video = moment?.moment_video ?: VideoAuth()
        if (isNotVideo(moment_video)) {
            mBinding?.secondCardView?.visibility = GONE
        } else {
            // This cast throws unless the card's parent gives it LinearLayout.LayoutParams;
            // gravity puts the user's own video at the end and others at the start.
            val params = mBinding?.secondCardView?.layoutParams as LinearLayout.LayoutParams
            params.gravity = if (isMe) Gravity.END else Gravity.START
            mBinding?.secondCardView?.layoutParams = params
            MAX_WIDTH = ScreenUtils.screenWidth(context) - resources.getDimensionPixelSize(R.dimen.moment_content_margin) * 2
            val w = moment_video.width
            val h = moment_video.height
            // Every case gives half of MAX_WIDTH as width; landscape and portrait both derive
            // height from the aspect ratio. With MAX_WIDTH 1000, a 1920x1080 video gives 500x281,
            // a 720x1280 video gives 500x888, and a square or zero-height video gives 500x500.
            val ratio = w.toFloat() / h
            var videoWidth = 0
            var videoHeight = 0
            if (h > 0) {
                if (w > h) { // 横向的默认显示一半
                    videoWidth = MAX_WIDTH / 2
                    videoHeight = (videoWidth / ratio).toInt()
                } else if (w < h) {
                    videoWidth = MAX_WIDTH / 2
                    videoHeight = (videoWidth / ratio).toInt()
                } else if (w == h) {
                    videoWidth = MAX_WIDTH / 2
                    videoHeight = MAX_WIDTH / 2
                }
            } else {
                videoWidth = MAX_WIDTH / 2
                videoHeight = MAX_WIDTH / 2
            }
            mBinding?.videoView?.layoutParams?.width = videoWidth
            mBinding?.videoView?.layoutParams?.height = videoHeight
            // The local sizes are copied into the fields so setLocation, which bindData calls
            // next, can align the text row with the video.
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
            mBinding?.secondCardView?.visibility = VISIBLE
            mBinding?.videoView?.setLooping(true)
            mBinding?.videoView?.setUpLazy(moment?.moment_video?.url, true, null, null, "")
            mBinding?.videoView?.loadCoverImage(moment?.moment_video?.image_url, 0)
            mBinding?.videoView?.titleTextView?.visibility = GONE
            mBinding?.videoView?.backButton?.visibility = GONE
            mBinding?.videoView?.setPlayTag(TAG)
            mBinding?.videoView?.setPlayPosition(position)
            logger.d(TAG, "video playPosition == " + mBinding?.videoView?.playPosition)
            mBinding?.videoView?.setNeedShowWifiTip(false)
            mBinding?.videoView?.setAutoFullWithSize(false)
            mBinding?.videoView?.setReleaseWhenLossAudio(true)
            mBinding?.videoView?.setShowFullAnimation(false)
            mBinding?.videoView?.setIsTouchWiget(false)
            mBinding?.videoView?.setRotateViewAuto(false)
            mBinding?.videoView?.setVideoAllCallBack(object : PlayerEventAdapter() {
                override fun onClickStartIcon(url: String?, vararg objects: Any) {
                    super.onClickStartIcon(url, *objects)
                    if (!VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isFullScreen()) {
                        Router.navigateWithParams(
                            "/group/floatview", "is_show" to true
                        )
                    }
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    logger.i(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared ::")
                    val musicId = moment?.moment_video?.song_original_id
                    var playDuration = mBinding?.videoView?.duration ?: 0
                    logger.i(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared :: playDuration = $playDuration, musicId = $musicId")
                    if (playDuration > 0) {
                        // Duration arrives in milliseconds and is rounded to whole seconds: 15400
                        // ms gives 15. A duration of 0 stays 0.
                        playDuration = rint(playDuration * 1.0f / 1000).toInt()
                    }
                    if (!TextValidator.isValidText(musicId)) {
                        getSongDetail(musicId, playDuration, 2)
                    }
                }
            })
        }
    }

    fun bindData(
        moment: Moment?,
        pageStat: String?,
        videoManagerKey: String,
        model: CardModel?,
        position: Int,
        isMe: Boolean? = false,
        pageType: Int? = -1
    ) {
        // Fields are set before any setter runs, because every setter below reads them instead of
        // taking arguments.
        this.model = model
        this.moment = moment
        this.position = position
        this.videoManagerKey = videoManagerKey
        this.isMe = isMe ?: false
        this.pageType = pageType
        mBinding?.headerView?.bindData(moment, pageStat, model, isMe, pageType)
        setDragImage()
        setImages()
        // setVideo must come before setLocation: it sets MAX_WIDTH and the video size that
        // setLocation uses for the text row's margin.
        setVideo()
        setLocation()
        mBinding?.footerView?.bindData(moment, position, null, pageStat, model, isMe)
        // Theme colors are applied only on the member detail page, and only after header and
        // footer are bound.
        if ("page_member_detail" == pageStat) {
            mBinding?.headerView?.setTheme()
            mBinding?.footerView?.setTheme()
            setTheme()
        }
        mBinding?.commentView?.bindData(moment, position, pageStat, model)
        setTopDateDivider()
        setResponded(pageStat)
        setLiveOverLay()
    }

    val binding: MomentCardBinding?
        get() = mBinding
    /**
     * Unlike getMomentItemPicLayoutParam, this always asks the grid layout, even when the drag
     * layout is the one shown.
     */
    val momentItemPicLayoutParam: LinearLayout.LayoutParams?
        get() = mBinding?.multiImageLayout?.realMomentItemPicLayoutParam

    /**
     * Logs its inputs, and logs the error string only when TextValidator.isValidText accepts the
     * id.
     */
    fun getSongDetail(id: String?, playDuration: Int, sceneType: Int) {
        logger.i(
            TAG,
            "getSongDetail :: context = $context, id = $id, sceneType = $sceneType, playDuration = $playDuration"
        )
        if (TextValidator.isValidText(id)) {
            logger.e(TAG, "getSongDetail:: " + context.getString(R.string.song_detail_error))
        }
    }

    /**
     * Delegates to the footer with the card's list position.
     */
    fun refreshFooterView(position: Int) {
        mBinding?.footerView?.refreshPraise(position)
    }

    /** Layout params of the image layout this card shows (drag or grid), or null without images. */
    fun getMomentItemPicLayoutParam(): ViewGroup.LayoutParams? = when {
        mBinding?.firstCardView?.visibility == VISIBLE -> mBinding?.dragImageLayout?.layoutParams
        mBinding?.multiImageLayout?.visibility == VISIBLE -> mBinding?.multiImageLayout?.layoutParams
        else -> null
    }

    /**
     * Initializers run in declaration order, so this block must stay after mBinding's declaration,
     * or that line's null would overwrite the inflated binding; the layout is attached to this
     * view.
     */
    init {
        mBinding = MomentCardBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }
}
