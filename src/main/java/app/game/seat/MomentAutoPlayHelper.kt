/*
 * Picks one card video in a feed list to autoplay and reports exposure events for the moment cards
 * on screen, driven by scroll callbacks, refresh-header state and lifecycle calls from the owner.
 * Scrolling releases the player once its playPosition leaves the visible range. Scroll idle plays
 * the first video that sits mostly inside the list, through a delayed runnable kept in
 * pendingStart. handleVisibleItems compares visible moment ids with lastExposeIds, so with
 * isNoRepeat each card is reported once while it stays on screen. pausePlayback, resumePlayback
 * and releasePlayback cancel, repost or drop that pending start.
 */
package app.game.seat

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.player.listener.PlayerEventAdapter
import app.resources3.LogHolder
import com.daltavia.business.moment.R
import app.tracking3.EventReporter
import app.util7.JsonUtils
import app.video.fullscreen.VideoPlayerManager
import com.daltavia.base.common.utils.AutoPlayUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentVideoView
import com.daltavia.core.uikit.view.UiKitClassicsRefreshHeader
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitPreLoadRecyclerView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import moment.config.MomentTabHolder
import moment.track.MomentExposeEvent
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlin.math.abs

class MomentAutoPlayHelper(
    var context: Context,
    var videoManagerKey: String,
    var refreshView: UiKitRefreshLayout?,
    var recyclerView: UiKitPreLoadRecyclerView?,
    var page: UiKitRecyclerViewPage?,
    var sensorTitle: String?,
    var listener: OnScrollListener,
    private val model: MomentCardView.CardModel? = null
) {
    private val tag: String = MomentAutoPlayHelper::class.java.simpleName
    /**
     * Runs the delayed video starts; pausePlayback and releasePlayback remove every callback
     * queued on it.
     */
    private var handler: Handler? = Handler()
    /**
     * Set after the first exposure pass from autoPlayIfVisible and never cleared in this class, so
     * that pass happens once per helper.
     */
    private var hasAutoPlayed = false
    /**
     * Keeps the queued start after a pause has removed it from the handler, so resumePlayback can
     * post it again; cleared when it runs or on release.
     */
    private var pendingStart: Runnable? = null
    /**
     * Moment ids already reported that were still visible at the previous pass; handleVisibleItems
     * prunes and extends it.
     */
    private var lastExposeIds = arrayListOf<String>()

    private val preLoadScrollListener =
        object : UiKitPreLoadRecyclerView.OnPreLoadScrollListener {
            override fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val startPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val endPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // playPosition is the adapter position of the current video; a negative value
                    // means nothing is playing, so nothing is released.
                    val position =
                        VideoPlayerManager.getOrCreatePlayer(videoManagerKey).playPosition
                    if (position >= 0) {
                        // Example: visible items 3..6 and playPosition 8 means the playing card
                        // scrolled off, so its player is released unless fullscreen is showing.
                        if ((position < startPosition || position > endPosition)) {
                            // The cast requires the helper's context to be an Activity; any other
                            // Context throws here on the first scroll while a video is playing.
                            if (VideoPlayerManager.isFullscreenShowing(context as Activity)) {
                                return
                            }
                            VideoPlayerManager.releaseVideo(videoManagerKey, false)
                        }
                    }
                }
                listener.onScrolled(recyclerView, dx, dy)
                // Every scroll event posts this check, but autoPlayIfVisible does real work only
                // the first time the list is actually on screen.
                recyclerView.postDelayed({
                    autoPlayIfVisible()
                }, 800)
            }

            override fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int) {
                LogHolder.log.i(
                    tag,
                    "mScrollListener :: OnScrollListener -> onScrollStateChanged :: newState = $newState"
                )
                // Video choice waits for idle so the range is stable; exposure is counted 800 ms
                // later.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (AutoPlayUtils.canAutoPlay(context)) {
                        playVisibleVideo(recyclerView)
                    }
                    recyclerView.postDelayed({
                        handleVisibleItems()
                    }, 800)
                }
                listener.onScrollStateChanged(recyclerView, newState)
            }
        }

    init {
        // Scroll events reach this helper only through the pre-load listener; the owner's listener
        // is called from inside it afterwards.
        recyclerView?.setOnPreLoadScrollListener(preLoadScrollListener)
        // Header binding is deferred 200 ms on the list's queue; if the header is not a
        // UiKitClassicsRefreshHeader, nothing is bound.
        recyclerView?.postDelayed({
            bindRefreshHeader()
        }, 200)
    }

    private fun bindRefreshHeader() {
        (refreshView?.header as? UiKitClassicsRefreshHeader)?.apply {
            setStateCallBack { oldState, newState ->
                LogHolder.log.i(this@MomentAutoPlayHelper.tag, "setStateCallBack === ")
                // A finished refresh returning to None means new data is laid out, so exposures
                // are recounted after 100 ms.
                if (oldState == RefreshState.RefreshFinish
                    && newState == RefreshState.None
                ) {
                    recyclerView?.postDelayed({
                        handleVisibleItems()
                    }, 100)
                }
            }
        }
    }

    fun playVisibleVideo(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // Precondition: the list must use a LinearLayoutManager; this cast throws for any other
        // layout manager.
        layoutManager as LinearLayoutManager
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()

        // The range includes the last visible position. An empty list gives -1..-1, and
        // findViewByPosition returns null for it, so nothing plays.
        for (i in startPosition..endPosition) {
            val itemView = layoutManager.findViewByPosition(i) ?: continue
            val videoView: MomentVideoView? = itemView.findViewById(R.id.cardVideoView)
            videoView?.let {
                if (it.height > 0) {
                    // videoTopY is the video's top relative to the list top; videoBottomY is how
                    // far its bottom reaches below the list bottom.
                    val videoTopY = itemView.top + videoView.top
                    val videoBottomY = itemView.top + videoView.bottom - recyclerView.height
                    val videoHeight = videoView.height
                    LogHolder.log.d(tag, "autoPlayVideo:: videoTopYInRecyclerView = $videoTopY")
                    // Plays the first video that is at least half inside the list, releases the others
                    if (videoTopY < 0) {
                        // Example: item top -300, video top 50, height 400 gives videoTopY -250;
                        // 250 exceeds 200, so the player is released and the loop checks the next
                        // item.
                        if (abs(videoTopY) > videoHeight / 2) {
                            VideoPlayerManager.releaseVideo(videoManagerKey, false)
                        } else {
                            autoPlayWithDelay(videoView, i)
                            return
                        }
                    } else {
                        // Example: list height 1000, item top 700, video top 50 and bottom 450
                        // give videoBottomY 150, under 200, so this video plays.
                        if (videoBottomY < videoHeight / 2) {
                            autoPlayWithDelay(videoView, i)
                            return
                        }
                        VideoPlayerManager.releaseVideo(videoManagerKey, false)
                    }
                }
            }
        }
    }

    private fun autoPlayIfVisible() {
        recyclerView?.let {
            if (it.visibility == View.VISIBLE && it.isShown && it.getGlobalVisibleRect(
                    Rect()
                )
            ) {
                if (!hasAutoPlayed) {
                    handleVisibleItems()
                    hasAutoPlayed = true
                }
            }
        }
    }

    private fun autoPlayWithDelay(videoView: MomentVideoView, position: Int) {
        // Only a view whose currentState is 0 or 7 is scheduled; in any other state this call
        // leaves it alone.
        if (videoView.currentState == 0 || videoView.currentState == 7) {
            // The key's current player is released before the new start is queued 150 ms later.
            VideoPlayerManager.releaseVideo(videoManagerKey,false)
            val start = Runnable {
                pendingStart = null
                startVideoPlay(position, videoView)
            }
            pendingStart = start
            handler?.postDelayed(start, 150)
        }
    }

    private fun trackMomentCardExpose(
        position: Int,
        screenPosition: Int
    ) {
        // An out-of-range position or a non-Moment item gives null, which is logged and reports no
        // event.
        val moment = page?.adapter?.dataItems?.getOrNull(position) as? Moment
        val id = moment?.moment_id
        val name = moment?.member?.nickname
        LogHolder.log.i(
            tag,
            "trackMomentCardExpose :: position = $position,"
                + " screenPosition = $screenPosition, id = $id, name = $name"
        )

        // tabId stays empty unless this helper's model is RECOMMEND_MOMENT; then it is the
        // selected tab id, or "0" when no tab is selected.
        var tabId = ""
        if (model == MomentCardView.CardModel.RECOMMEND_MOMENT) {
            tabId = (MomentTabHolder.selectedTab?.tab_id ?: 0).toString()
        }
        moment?.let {
            MomentExposeEvent(
                sensorTitle,
                it.moment_id,
                it.exptRecomId,
                it.member?.id,
                it.member?.shadowId,
                it.isFirstMoment,
                it.member?.is_real_user ?: true,
                tabId
            ).apply {
                // When a sensorTitle is supplied, the event is told not to replace its title.
                if (!sensorTitle.isNullish()) {
                    isNeedUpdateTitle = false
                }
            }.run {
                EventReporter.trackEvent(this)
            }
        }
    }

    private fun startVideoPlay(
        position: Int,
        homeGSYVideoPlayer: MomentVideoView
    ) {
        val curPlayerManager = VideoPlayerManager.getOrCreatePlayer(videoManagerKey)
        LogHolder.log.d(
            tag,
            "autoPlayVideo :: startPlay,videoManagerKey=$videoManagerKey"
        )
        // playPosition is stored before starting, so the scroll listener compares the visible
        // range against this card.
        curPlayerManager.playPosition = position
        // Playback starts by simulating a tap on the view's start button; the prepared callback is
        // attached after that tap.
        homeGSYVideoPlayer.startButton.performClick()

        homeGSYVideoPlayer.setVideoAllCallBack(object : PlayerEventAdapter() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                LogHolder.log.d(
                    tag,
                    "autoPlayVideo :: onPrepared,curPlayerManager=${curPlayerManager.getCurPlayerManager()}"
                )
                // Marks the shared player for this key as prepared once the media is ready.
                curPlayerManager.isPrepared = true
            }
        })
        LogHolder.log.i(
            tag,
            "autoPlayVideo :: position= ${curPlayerManager.playPosition} final is mute = ${curPlayerManager.isMute}"
        )
    }


    fun notifyExposeItemChanged(isNoRepeat:Boolean) {
        LogHolder.log.i(tag, "notifyExposeItemChanged ::")
        onExposedItemChanged(isNoRepeat)
    }


    fun pausePlayback() {
        // The pending start leaves the queue but stays in pendingStart, so a later resume starts
        // it again.
        handler?.removeCallbacksAndMessages(null)
        VideoPlayerManager.pauseVideo(videoManagerKey)
    }

    fun releasePlayback() {
        handler?.removeCallbacksAndMessages(null)
        // Dropping the reference stops resumePlayback from restarting a released video.
        pendingStart = null
        VideoPlayerManager.releaseVideo(videoManagerKey, true)
    }

    fun resumePlayback() {
        pendingStart?.let {
            // Removing first keeps a still-queued start from being posted twice; it then runs with
            // a fresh 150 ms delay.
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, 150)
        }
        VideoPlayerManager.resumeVideoWithFlag(videoManagerKey, true)
    }

    fun onExposedItemChanged(isNoRepeat:Boolean) {
        LogHolder.log.i(tag, "onExposedItemChanged ::")
        handleVisibleItems(isNoRepeat)
    }

    /**
     * isNoRepeat defaults to true, so scroll and refresh passes report only cards not already in
     * lastExposeIds.
     */
    fun handleVisibleItems(isNoRepeat: Boolean = true) {
        LogHolder.log.i(tag, "handleVisibleItems:: isNoRepeat=$isNoRepeat")
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val startPosition = layoutManager.findFirstVisibleItemPosition()
            val endPosition = layoutManager.findLastVisibleItemPosition()
            LogHolder.log.i(
                tag,
                "handleVisibleItems:: firstVisibleItem= $startPosition, lastVisibleItem=$endPosition"
            )
            // Both positions are -1 when nothing is laid out, which skips the whole pass.
            if (startPosition >= 0 && endPosition >= 0) {
                val exposeIds = mutableListOf<String>()
                (startPosition..endPosition).forEach {
                    val moment = page?.adapter?.dataItems?.getOrNull(it) as? Moment
                    moment?.moment_id?.let { momentId -> exposeIds.add(momentId) }
                }
                val lastIds = mutableListOf<String>()

                // Keep only the ids that are still on screen
                for (i in lastExposeIds) {
                    if (exposeIds.contains(i)) {
                        lastIds.add(i)
                    }
                }
                // Example: previous ids [a, b, c] with visible [b, c, d] leaves [b, c], so only d
                // is reported below.
                lastExposeIds = ArrayList(lastIds)

                LogHolder.log.i(
                    tag,
                    "handleVisibleItems:: lastExposeIds= ${JsonUtils.toJson(lastExposeIds)}"
                )

                // Counts only reported cards, so it is each card's index among the newly exposed
                // ones, not its place in the list.
                var screenPosition = 0
                (startPosition..endPosition).forEach {
                    val moment =
                        page?.adapter?.dataItems?.getOrNull(it) as? Moment

                    val view = recyclerView?.layoutManager?.findViewByPosition(it)

                    // A card counts only if its view exists, is visible and shown, and has some
                    // area on screen.
                    val isViewVisible = view?.let { v ->
                        v.visibility == View.VISIBLE && v.isShown && v.getGlobalVisibleRect(Rect())
                    } == true
                    // With isNoRepeat false, every visible card is reported on each call and its
                    // id appended again, so lastExposeIds can hold duplicates.
                    if (moment != null && isViewVisible && (!isNoRepeat || (isNoRepeat && !lastExposeIds.contains(
                            moment.moment_id
                        )))
                    ) {
                        trackMomentCardExpose(it, screenPosition)
                        lastExposeIds.add(moment.moment_id)
                        screenPosition++
                    }
                }
            }
        }
    }

    /**
     * The owner's callbacks run after the helper's own release and scheduling on each scroll event
     * and state change.
     */
    interface OnScrollListener {
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }
}
