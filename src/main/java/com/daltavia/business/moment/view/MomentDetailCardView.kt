/*
 * Shows one moment as a detail card: a header, images, a location header, a looping video and a
 * footer, all inflated from one binding into this frame layout. bindData stores the moment, model
 * and player key, then binds the header, images, location and footer right away. setVideo is
 * posted to run later. It sizes the video view against the screen width minus side margins,
 * configures playback and starts it. When playback is prepared, the duration in seconds and the
 * song id go to getSongDetail. Themed colours are applied only on the member detail page.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.daltavia.business.moment.databinding.MomentDetailCardBinding
import com.daltavia.business.moment.utils.TextValidator
import com.daltavia.feature.moment.common.bean.Moment
import app.util7.dp2px
import app.resources3.LogHolder
import app.router.config.Router
import app.util7.ScreenUtils
import theme.ThemeColors
import app.player.listener.PlayerEventAdapter
import app.video.fullscreen.VideoPlayerManager
import kotlin.math.round

class MomentDetailCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used both as the log tag and as the play tag set on the video view.
     */
    val TAG: String = MomentDetailCardView::class.java.name

    var mBinding: MomentDetailCardBinding? = null

    private var moment: Moment? = null

    /**
     * Stays -1 unless set elsewhere, and is handed to the video view's play position and to the
     * footer.
     */
    private var position: Int = -1
    private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT
    /**
     * Selects the shared player in VideoPlayerManager when the start icon is tapped, and is
     * replaced on every bindData.
     */
    private var videoManagerKey: String = TAG

    companion object {
        /**
         * Held in the companion, so every instance shares it, and each setVideo call overwrites it
         * with the current screen width minus both side margins.
         */
        private var MAX_WIDTH = 0;
    }

    init {
        // Inflated with attachToParent true, so the binding's views become children of this frame
        // layout.
        mBinding = MomentDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the top card with scaling and dragging turned off, and passes the cover-up flag along
     * with the image list.
     */
    private fun setDragImages() {
        mBinding?.topCard?.visibility = View.VISIBLE
        mBinding?.dragImageLayout?.canBigImageScale(false)
        mBinding?.dragImageLayout?.canSmallImageDrag(false)
        mBinding?.dragImageLayout?.showSmallImageBgBlack(false)
        mBinding?.dragImageLayout?.setDragList(moment?.moment_images, moment?.should_cover_up)
    }

    /**
     * Moments of category 5 that have images use the drag layout, other moments with images use
     * the multi-image grid, and moments without images hide the grid.
     */
    private fun setImages() {
        val images = moment?.moment_images
        val hasImages = (images != null && images.isNotEmpty())

        if (hasImages) {
            if (moment?.content_category == 5) {
                setDragImages()
            } else {
                mBinding?.multiImageLayout?.visibility = View.VISIBLE
                mBinding?.multiImageLayout?.setList(moment?.moment_images, model)
            }
        } else {
            mBinding?.multiImageLayout?.visibility = View.GONE
        }
    }

    private fun setLocation() {

        // An invalid label also clears the text, so a reused card does not keep an earlier
        // location.
        if (TextValidator.isInvalidText(moment?.new_location_label)) {
            mBinding?.titleText?.text = ""
            mBinding?.headerContainer?.visibility = View.GONE
        } else {
            mBinding?.titleText?.text = moment?.new_location_label
            mBinding?.headerContainer?.visibility = View.VISIBLE
        }
    }

    private fun setVideo() {
        // The key is set before the early return, so the video view holds the current key even
        // when the moment has no video.
        mBinding?.videoView?.setmKey(videoManagerKey, null)

        val videoInfo = moment?.moment_video

        val videoUrl = videoInfo?.url

        // Missing video info or an empty url hides the bottom card and skips all player setup.
        if (videoInfo == null || videoUrl.isNullOrEmpty()) {
            mBinding?.bottomCard?.visibility = View.GONE
            return
        }

        // The cast requires the bottom card's layout params to be LinearLayout params and
        // non-null; otherwise it throws.
        val params = mBinding?.bottomCard?.layoutParams as LinearLayout.LayoutParams
        params.gravity = Gravity.START
        mBinding?.bottomCard?.layoutParams = params


        // For example, a 1080 px screen with a 16 px side margin gives 1048.
        MAX_WIDTH = ScreenUtils.getScreenWidth(context) - resources.getDimensionPixelSize(R.dimen.sideMargin) * 2

        var videoWidth: Int = videoInfo.width
        var videoHeight: Int = videoInfo.height

        // A height of zero or less skips resizing, and the video view keeps its current layout
        // size.
        if (videoHeight > 0) {
            var mRatio = (videoWidth.toFloat() / videoHeight.toFloat())


            if (videoHeight > 0 && videoHeight > 0) {
                // A 1920x1080 video has a ratio of about 1.778, so it becomes 1048 wide and 1048 /
                // 1.778 = 589 high. A 1080x1920 video at 540 px (180dp at density 3) becomes 960
                // high. A square video becomes MAX_WIDTH on both sides.
                if (videoWidth > videoHeight) {
                    videoWidth = MAX_WIDTH
                    videoHeight = (videoWidth / mRatio).toInt()
                } else if (videoWidth < videoHeight) {
                    videoWidth = 180.dp2px()
                    videoHeight = (videoWidth / mRatio).toInt()
                } else if (videoWidth == videoHeight) {
                    videoWidth = MAX_WIDTH
                    videoHeight = videoWidth
                }
            } else {
                videoWidth = MAX_WIDTH
                videoHeight = videoWidth
            }

            mBinding?.videoView?.layoutParams?.width = videoWidth.toInt()
            mBinding?.videoView?.layoutParams?.height = videoHeight.toInt()

        }

        mBinding?.bottomCard?.visibility = View.VISIBLE



        // All configuration comes before startPlayLogic, which is called last, once the url,
        // cover, tag, position and callbacks are set.
        mBinding?.videoView?.setLooping(true)

        mBinding?.videoView?.setUpLazy(videoInfo.url, true, null, null, "")

        mBinding?.videoView?.loadCoverImage(videoInfo.image_url, 0)

        mBinding?.videoView?.titleTextView?.visibility = View.GONE

        mBinding?.videoView?.backButton?.visibility = View.GONE

        mBinding?.videoView?.setPlayTag(TAG)

        mBinding?.videoView?.setPlayPosition(position)

        LogHolder.logger.d(TAG, "video playPosition == " + mBinding?.videoView?.getPlayPosition())

        mBinding?.videoView?.setNeedShowWifiTip(false)
        mBinding?.videoView?.setAutoFullWithSize(false)
        mBinding?.videoView?.setReleaseWhenLossAudio(true)
        mBinding?.videoView?.setShowFullAnimation(false)//全屏动画

        mBinding?.videoView?.setIsTouchWiget(false)

        mBinding?.videoView?.setRotateViewAuto(false)

        mBinding?.videoView?.setVideoAllCallBack(object : PlayerEventAdapter() {

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                // The player is looked up by the current key. If it is not in full screen, the
                // float view route is opened with is_show true.
                val player = VideoPlayerManager.getOrCreatePlayer(videoManagerKey)
                if (player.isFullScreen.not()) {
                    Router.navigateWithParams("/group/floatview", "is_show" to true)
                }
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                LogHolder.logger.i(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared ::")

                // The song id is read from the moment held when the callback fires, not from the
                // one held when setVideo ran.
                val musicId = moment?.moment_video?.song_original_id
                var playDuration = mBinding?.videoView?.duration ?: 0
                LogHolder.logger.i(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared :: playDuration = $playDuration, musicId = $musicId")

                // For example, 15400 ms rounds to 15 and 15600 ms rounds to 16, while a duration
                // of zero or less is passed on unchanged.
                if (playDuration > 0) {
                    // milliseconds to rounded seconds
                    playDuration = round(1.0f * playDuration / 1000).toInt()
                }
                if (TextValidator.isInvalidText(musicId).not()) {
                    getSongDetail(musicId, playDuration, 2)
                }
            }
        })





        mBinding?.videoView?.startPlayLogic()

    }

    /**
     * The header, images, location and footer are bound in this call, and the video is bound on a
     * later queue pass.
     */
    fun bindData(moment: Moment?, pageName: String?, videoManagerKey: String, model: MomentCardView.CardModel?) {
        this.model = model
        this.moment = moment
        this.position = this.position
        this.videoManagerKey = videoManagerKey

        mBinding?.headerView?.bindData(moment, pageName, model)
        mBinding?.headerView?.setAllowExpand(false)
        setImages()
        // Posted to the view's message queue, so setVideo runs after bindData returns.
        post {
            setVideo()
        }
        setLocation()
        mBinding?.footerView?.bindData(moment, position, null, pageName, model)

        // Only this page name applies themed colours to the header, the footer and this card.
        if (pageName == "page_member_detail") {
            mBinding?.headerView?.setTheme()
            mBinding?.footerView?.setTheme()
            setTheme()
        }
    }

    private fun setTheme() {
        LogHolder.logger.i(TAG, "setTheme :: theme_id = ${ThemeColors.counter}, textColor = ${ThemeColors.textColor}, moment_item_bg_color = ${ThemeColors.overlayColor}")
        // Colours are set only when the counter is positive, and Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        if (ThemeColors.counter > 0) {
            mBinding?.stateTextSecondary?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.stateTextSecondary?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.stateTextSecondary?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.stateTextPrimary?.setTextColor(Color.parseColor(ThemeColors.textColor))
            mBinding?.stateTextPrimary?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.stateTextPrimary?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            mBinding?.coverImage?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            mBinding?.titleText?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }

    /**
     * Always logs its arguments, and also logs the song_detail_error string when the id is
     * invalid.
     */
    fun getSongDetail(id: String?, playDuration: Int, sceneType: Int) {
        LogHolder.logger.i(TAG, "getSongDetail :: context = $context, id = $id, sceneType = $sceneType, playDuration = $playDuration")
        if (TextValidator.isInvalidText(id)) {
            LogHolder.logger.e(TAG, "getSongDetail:: ${context.getString(R.string.song_detail_error)}")
        }
    }

    /**
     * Updates only the footer's praise count, without rebinding the card.
     */
    fun refreshFooterView(praiseNum: Int) {
        mBinding?.footerView?.refreshPraise(praiseNum)
    }

}
