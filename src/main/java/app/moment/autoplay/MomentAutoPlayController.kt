/*
 * Drives video auto-play and exposure reporting for a moment list shown in a RecyclerView with a
 * LinearLayoutManager. Scroll events from the pre-load recycler view feed two paths. When
 * scrolling stops, autoPlayVideoVisible logic picks the first visible card whose video is mostly
 * on screen and starts it after a short delay. Shortly after scrolls, and after a pull-to-refresh
 * finishes, handleVisibleItems reports visible moments. The paths share the exposedIds list and
 * the one-shot autoPlayed flag, while player state lives in VideoPlayerManager under
 * videoManagerKey, which muteVideo, stopVideo and releasePlayer act on directly.
 */
package app.moment.autoplay

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.util7.AppUtils as ActivityUtils
import app.util7.JsonUtils
import com.daltavia.business.moment.R
import com.daltavia.business.moment.view.MomentVideoView
import com.daltavia.core.uikit.view.UiKitClassicsRefreshHeader
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitPreLoadRecyclerView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import app.resources3.LogHolder
import app.player.listener.PlayerEventAdapter
import app.tracking3.EventReporter
import app.video.fullscreen.VideoPlayerManager
import moment.track.MomentExposeEvent
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlin.math.abs

/**
 * 动态列表的视频自动播放与曝光上报
 */
class MomentAutoPlayController(
    var context: Context,
    private var videoManagerKey: String,
    private var refreshLayout: UiKitRefreshLayout?,
    private var recyclerView: UiKitPreLoadRecyclerView?,
    private var recyclerViewPage: UiKitRecyclerViewPage?,
    private var pageName: String?,
    private var listener: ScrollCallback
) {
    private val logTag = MomentAutoPlayController::class.java.simpleName
    /**
     * Set to true only after a checkVisibleAndPlay call finds the list on screen, and never reset
     * here, so that delayed first pass runs handleVisibleItems once per controller.
     */
    private var autoPlayed = false
    /**
     * Runs the delayed start in autoPlayVideo on the looper of the thread that built the
     * controller.
     */
    private var handler = Handler()
    /**
     * Moment ids already reported; handleVisibleItems drops ids that left the visible range, so an
     * item scrolled away and back is reported again.
     */
    private var exposedIds = ArrayList<String>()
    private val preLoadScrollListener: UiKitPreLoadRecyclerView.OnPreLoadScrollListener =
        object : UiKitPreLoadRecyclerView.OnPreLoadScrollListener {
            // If the playing position has left the visible range, the player is unmuted, unless
            // fullscreen is showing. In that case the method returns early and skips both the
            // callback and the delayed check.
            override fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val firstVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val playerManager = VideoPlayerManager
                    val curPlayPosition =
                        playerManager.getOrCreatePlayer(videoManagerKey).playPosition
                    // Example: playPosition 3 with visible items 5..9 counts as off screen; a
                    // negative playPosition means nothing is playing and is ignored.
                    if (curPlayPosition >= 0 && (curPlayPosition <
                                firstVisibleItem || curPlayPosition > lastVisibleItem)
                    ) {
                        // Requires context to be an Activity, since it is cast here without a
                        // check.
                        if (playerManager.isFullscreenShowing(context as Activity)) {
                            return
                        }
                        playerManager.getOrCreatePlayer(videoManagerKey).isMute = false
                    }
                }
                listener.onScrolled(recyclerView, dx, dy)
                // Every scroll event posts this check, but the autoPlayed guard lets only the
                // first one that finds the list shown do any work.
                recyclerView.postDelayed({ checkVisibleAndPlay() }, 800)
            }

            override fun onScrollStateChanged2(recyclerView: RecyclerView, newState: Int) {
                LogHolder.instance.i(
                    logTag,
                    "mScrollListener :: OnScrollListener -> onScrollStateChanged :: newState = $newState"
                )
                // Only on the idle state: auto-play runs at once if the activity is alive, and the
                // exposure pass follows 800 ms later either way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (ActivityUtils.isAlive(context)) {
                        autoPlayVisibleVideo(recyclerView)
                    }
                    recyclerView.postDelayed({ handleVisibleItems() }, 800)
                }
                listener.onScrollStateChanged(recyclerView, newState)
            }
        }



    init {
        recyclerView?.setOnPreLoadScrollListener(preLoadScrollListener)
        // After 200 ms, a classic refresh header, if present, gets a state callback, so the move
        // from RefreshFinish to None schedules an exposure pass 100 ms later.
        recyclerView?.postDelayed({
            val refreshHeader = refreshLayout?.header
            if (refreshHeader is UiKitClassicsRefreshHeader) {
                refreshHeader.setStateCallBack { oldState: RefreshState, newState: RefreshState ->
                    LogHolder.instance.i(logTag, "setStateCallBack === ")
                        if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                            recyclerView?.postDelayed({ handleVisibleItems() }, 100)
                        }
                    }
            }
        }, 200)

    }

    private fun checkVisibleAndPlay() {
        val recyclerView = this.recyclerView
        // Returns without setting autoPlayed when the list is missing, hidden or has no visible
        // area, so a later scroll can retry.
        if (recyclerView == null || recyclerView.visibility != View.VISIBLE || !recyclerView.isShown
            || !recyclerView.getGlobalVisibleRect(Rect())
        ) {
            return
        }
        if (autoPlayed) {
            return
        }
        handleVisibleItems()
        autoPlayed = true
    }

    fun autoPlayVisibleVideo(recyclerView: RecyclerView) {
        // The cast is unchecked, so this method requires a LinearLayoutManager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        for (i in firstVisibleItem..lastVisibleItem) {
            val childAt = linearLayoutManager.findViewByPosition(i)
            val videoView = childAt?.findViewById<MomentVideoView>(R.id.cardVideoView)
            if (childAt != null && videoView != null && videoView.height > 0) {
                val videoHeight = videoView.height
                val itemTop = childAt.top
                val videoTop = videoView.top
                // The child's top plus the video's top within its parent gives the video's top
                // edge relative to the RecyclerView; a negative value means it is cut off above.
                val videoTopYInRecyclerView = itemTop + videoTop
                LogHolder.instance.d(
                    logTag,
                    "autoPlayVideo:: videoTopYInRecyclerView = $videoTopYInRecyclerView"
                )
                if (videoTopYInRecyclerView < 0) {//item top < 0推荐位视频控件到RecyclerViewTop的距离已出去一半
                    // Example: height 400 with top at -250 hides 250 > 200, so this item is
                    // skipped; at -150 the video is started.
                    if (abs(videoTopYInRecyclerView) > videoHeight / 2) {
                        VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isMute = false
                        continue
                    }
                    autoPlayVideo(videoView, i)
                    return
                }
                // Measures how far the video's bottom extends past the list's bottom edge.
                // Example: list height 1000, child top 700, video bottom 450 gives 150 < 200 for a
                // 400-high video, so it plays.
                if ((childAt.top + videoView.bottom - recyclerView.height) < videoHeight / 2) {//rv高度剩余的一半大于控件高度，说明控件出现框后的高度小于或者等于控件高度的一半,需要播放视频
                    autoPlayVideo(videoView, i)
                    return
                }
                // Neither case matched, so the player is unmuted and the loop tries the next item.
                VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isMute = false
            }
        }
    }

    /**
     * 处理可见的ITEM
     * 埋点
     * @param isNoRepeat 为 true 时不重复上报已曝光的动态
     */
    fun handleVisibleItems(isNoRepeat: Boolean = true) {
        LogHolder.instance.i(logTag, "handleVisibleItems:: isNoRepeat=$isNoRepeat")
        val rv = recyclerView
        if (rv?.layoutManager is LinearLayoutManager) {
            val layoutManager = rv.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            LogHolder.instance.i(
                logTag,
                "handleVisibleItems:: firstVisibleItem= $firstVisibleItem, lastVisibleItem=$lastVisibleItem"
            )
            // -1 positions mean nothing is laid out, so no reporting happens.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                return
            }
            // Counts only moments reported in this pass, giving each its rank among new exposures
            // rather than its adapter position.
            var screenPosition = 0
            //筛选列表里过期的ids
            val currentExposeIds = mutableListOf<String>()
            for (itemPosition in firstVisibleItem..lastVisibleItem) {
                val item = recyclerViewPage?.adapter?.dataItems?.getOrNull(itemPosition) as? Moment
                item?.moment_id?.let { currentExposeIds.add(it) }
            }
            // Keeps only ids still in the visible range, so the list cannot grow past what is on
            // screen plus this pass's additions.
            exposedIds = ArrayList(exposedIds.filter { currentExposeIds.contains(it) })
            LogHolder.instance.i(
                logTag,
                "handleVisibleItems:: lastExposeIds= ${JsonUtils.toJson(exposedIds)}"
            )

            for (i in firstVisibleItem..lastVisibleItem) {
                val moment = recyclerViewPage?.adapter?.dataItems?.getOrNull(i) as? Moment
                val itemView = recyclerView?.layoutManager?.findViewByPosition(i)
                val position: Int = i

                // Skips data items that are not Moment and positions without a laid-out view.
                if (moment == null || itemView == null) continue
                if (itemView.visibility == View.VISIBLE && itemView.isShown && itemView.getGlobalVisibleRect(
                        Rect()
                    )
                ) {
                    // With isNoRepeat false, every visible moment is reported again and its id
                    // appended again, so exposedIds may hold duplicates until the next trim.
                    if (isNoRepeat && exposedIds.contains(moment.moment_id)) {
                        continue
                    }
                    trackMomentExpose(position, screenPosition = screenPosition)
                    exposedIds.add(moment.moment_id)
                    screenPosition += 1

                }
            }
        }
    }


    /**
     * Logs and forwards to onExposedItemChanged, which runs handleVisibleItems with the same
     * isNoRepeat.
     */
    fun notifyExposeItemChanged(isNoRepeat: Boolean) {
        LogHolder.instance.i(logTag, "notifyExposeItemChanged ::")
        onExposedItemChanged(isNoRepeat = isNoRepeat)
    }


    fun onExposedItemChanged(isNoRepeat: Boolean) {
        LogHolder.instance.i(logTag, "onExposedItemChanged ::")
        handleVisibleItems(isNoRepeat = isNoRepeat)
    }

    fun muteVideo() {
        VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isMute = true
    }

    fun releasePlayer() {
        VideoPlayerManager.releaseVideo(videoManagerKey, true)
    }

    fun stopVideo() {
        VideoPlayerManager.pauseVideo(videoManagerKey)
    }


    fun trackMomentExpose(position: Int, screenPosition: Int) {
        // Re-reads the moment by adapter position; if that item is not a Moment, only the log line
        // runs.
        val moment = recyclerViewPage?.adapter?.dataItems?.getOrNull(position) as? Moment
        LogHolder.instance.i(
            logTag, "trackMomentCardExpose :: " +
                    "position = $position," +
                    " screenPosition = $screenPosition, id = ${moment?.moment_id}, name = ${moment?.member?.nickname}"
        )
        if (moment != null) {
            // The real-user flag defaults to true when the member or its flag is missing.
            val exposeEvent = MomentExposeEvent(
                pageName,
                moment.moment_id,
                moment.exptRecomId,
                moment.member?.id,
                moment.member?.shadowId,
                moment.isFirstMoment,
                moment.member?.is_real_user ?: true,
                ""
            )
            // A page that names itself reports without a title update.
            if (!pageName.isNullish()) {
                exposeEvent.isNeedUpdateTitle = false
            }
            EventReporter.trackEvent(exposeEvent)
        }
    }

    fun autoPlayVideo(recommendVideoView: MomentVideoView?, position: Int) {
        // Acts only when the view's currentState is 0 or 7; any other state, or a null view,
        // leaves the player untouched.
        if (recommendVideoView?.currentState == 0 || recommendVideoView?.currentState == 7) {
            VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isMute = false
            // After 150 ms, stores position as playPosition, which onScrolled2 compares against
            // the visible range. It then starts the video through its start button and marks the
            // player prepared once onPrepared arrives.
            handler.postDelayed({
                val player = VideoPlayerManager.getOrCreatePlayer(videoManagerKey)
                LogHolder.instance.d(
                    logTag,
                    "autoPlayVideo :: startPlay,videoManagerKey=${videoManagerKey}"
                )
                player.playPosition = position
                if (recommendVideoView != null) {
                    recommendVideoView.startButton.performClick()
                    recommendVideoView.setVideoAllCallBack(object : PlayerEventAdapter() {
                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            LogHolder.instance.d(
                                logTag,
                                "autoPlayVideo :: onPrepared,curPlayerManager=${player.curPlayerManager}"
                            )
                            player.setPrepared(true)
                        }
                    })
                }
                LogHolder.instance.i(
                    logTag,
                    "autoPlayVideo :: position= ${player.playPosition} final is mute = ${player.isMute}"
                )
            }, 150)
        }

    }

    /**
     * Receives every scroll event and state change after the controller's own handling, except
     * when onScrolled2 returns early in fullscreen.
     */
    interface ScrollCallback {
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    }


}
