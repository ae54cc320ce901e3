/*
 * Keeps a shared map of player managers keyed by string, creating them on demand and pausing,
 * resuming or releasing them by key. The bulk methods walk every key and act only on keys that
 * StringUtils.matches against the simple class name of the given Context. Fullscreen is detected
 * by looking up the fixed fullscreen view id under the activity's content view. Leaving fullscreen
 * notifies the matching players' last listeners. Each instance initializes its player on
 * construction, plays through a SystemPlayerManager and carries its own fullscreen flag.
 */
package app.video.fullscreen

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import moment.common.ViewIds
import moment.common.commonCacheKey
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import app.util.StringUtils
/**
 * 视频播放管理类
 */
class VideoPlayerManager : GSYVideoBaseManager() {

    companion object {
        /**
         * getTag returns this var, so reassigning it changes the tag in later logs, while TAG
         * keeps the value read when the companion is initialized.
         */
        var simpleTag = VideoPlayerManager::class.java.simpleName
        val TAG: String = simpleTag
        private val normalViewId = ViewIds.normalPlayerId
        private val fullscreenViewId = ViewIds.fullscreenPlayerId
        /**
         * Entries are added only by getOrCreatePlayer and removed only through removePlayer.
         */
        private val players: HashMap<String, VideoPlayerManager> = HashMap()

        @Synchronized
        fun getOrCreatePlayer(key: String): VideoPlayerManager {
            // Stores a new manager under the key only when none exists, so repeated calls with the
            // same key return the same instance.
            return getPlayer(key) ?: VideoPlayerManager().also { players[key] = it }
        }

        fun removePlayer(key: String) = players.remove(key)

        fun getPlayer(key: String) = players[key]

        /**
         * playbackController, getPlayers and findPlayer all create a manager for an unknown key,
         * unlike getPlayer, which returns null.
         */
        fun playbackController(key: String) = getOrCreatePlayer(key)

        fun getPlayers(key: String) = getOrCreatePlayer(key)

        fun findPlayer(key: String) = getOrCreatePlayer(key)

        fun fullId() = getFullscreenViewIdValue()

        fun smallId() = getNormalViewIdValue()

        fun backFromFull(context: Context, key: String) = backFromWindowFull(context, key)

        fun getTag(): String {
            return simpleTag
        }

        //设置相关的配置
        fun setShowType(type: Int) {
            GSYVideoType.setShowType(type)
        }

        //暂停播放
        fun pauseVideo(key: String) {
            // Does nothing when no manager is registered under the key or it has no listener.
            getPlayer(key)?.listener()?.onVideoPause()
        }

        fun resumeVideo(key: String) {
            getPlayer(key)?.listener()?.onVideoResume()
        }

        fun resumeVideoWithFlag(key: String, flag: Boolean) {
            getPlayer(key)?.listener()?.onVideoResume(flag)
        }

        /**
         * Each key that matches the context's simple class name is resumed with seek passed as the
         * resume flag, and the other keys are left untouched.
         */
        fun resumeAllInContext(context: Context, seek: Boolean) {
            if (!players.isEmpty()) {
                players.keys.forEach { mKey ->
                    val mTag = context.javaClass.simpleName
                    commonCacheKey.i(getTag(), "onResumeAllInContext :: key = $mKey, mTag = $mTag")
                    if (StringUtils.matches(mKey, mTag, false)) {
                        resumeVideoWithFlag(mKey, seek)
                    }
                }
            }
        }

        //释放播放
        fun releaseVideo(key: String, release: Boolean) {
            // Completion is signalled before the media player is released. With release true, the
            // manager also leaves the registry, so the next getOrCreatePlayer builds a fresh one;
            // with false, it stays registered.
            getPlayer(key)?.run {
                listener()?.onCompletion()
                releaseMediaPlayer()
                if (release) {
                    removePlayer(key)
                }
            }
        }

        fun releaseAllVideosInContext(context: Context, retain: Boolean) {
            if (!players.isEmpty()) {
                // Keys are gathered here and removed only after the loop, so players is not
                // modified while its key set is being iterated.
                var retainMap: HashMap<String, VideoPlayerManager>? = null
                players.keys.forEach { mKey ->
                    val mTag = context.javaClass.simpleName
                    commonCacheKey.i(getTag(), "releaseAllVideosInContext :: key = $mKey, mTag = $mTag")
                    if (StringUtils.matches(mKey, mTag, false)) {
                        val gsyVideoManager = getPlayer(mKey)
                        gsyVideoManager?.run {
                            listener()?.onCompletion()
                            releaseMediaPlayer()
                            // With retain true, the released manager is queued for removal from
                            // players; with false, it is released but stays registered.
                            if (retain) {
                                if (retainMap == null) retainMap = hashMapOf()
                                retainMap?.put(mKey, this)
                            }
                        }
                    }
                }
                if (retain && retainMap != null) {
                    for (k in retainMap!!.keys) {
                        removePlayer(k)
                    }
                }
                retainMap?.clear()
            }
            commonCacheKey.i(getTag(), "releaseAllVideosInContext :: release all finish，and map size in final is ${players.size}")
        }

        //获取正常或者全屏的ViewId
        fun getNormalViewIdValue(): Int {
            return normalViewId
        }

        fun getFullscreenViewIdValue(): Int {
            return fullscreenViewId
        }

        //是否全屏播放
        fun isFullscreenShowing(activity: Activity): Boolean {
            // The activity is resolved from the context, and the result is true whenever a view
            // with the fullscreen id sits under android.R.id.content.
            val vg: ViewGroup = CommonUtil.scanForActivity(activity).findViewById(android.R.id.content)
            val fullView = vg.findViewById<View>(getFullscreenViewIdValue())
            return (fullView as GSYVideoPlayer?) != null
        }

        //返回键监听直接全屏监听
        fun backFromWindowFull(context: Context, key: String): Boolean {
            var backFrom = false
            val vp = CommonUtil.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)
            val oldF = vp.findViewById<View>(getFullscreenViewIdValue())
            commonCacheKey.i(getTag(), "backFromWindowFull :: key = $key, oldF = $oldF")
            // When no fullscreen view is attached, the method returns false without touching any
            // player or the navigation keys.
            if (oldF != null) {
                backFrom = true
                CommonUtil.hideNavKey(context)
                getPlayer(key)?.run { lastListener()?.onBackFullscreen() }
            }
            commonCacheKey.i(getTag(), "backFromWindowFull :: backFrom = $backFrom")
            return backFrom
        }

        /**
         * 返回键监听直接全屏监听，遍历所有player，进行全屏状态的退出
         */
        fun backFromWindowFullInContext(context: Context): Boolean {
            var backFrom = false
            val vp = CommonUtil.scanForActivity(context).findViewById<ViewGroup>(android.R.id.content)
            val oldF = vp.findViewById<View>(getFullscreenViewIdValue())
            commonCacheKey.i(getTag(), "backFromWindowFullInContext :: oldF = $oldF")
            // Uses the same detection as backFromWindowFull, but notifies every registered player
            // matching the context's class name and clears each one's fullscreen state through its
            // controller.
            if (oldF != null) {
                backFrom = true
                CommonUtil.hideNavKey(context)
                if (!players.isEmpty()) {
                    val mTag = context.javaClass.simpleName
                    players.keys.forEach { mKey ->
                        commonCacheKey.i(getTag(), "backFromWindowFullInContext :: key = $mKey, mTag = $mTag")
                        if (StringUtils.matches(mKey, mTag, false)) {
                            val gsyVideoManager = getPlayer(mKey)
                            gsyVideoManager?.lastListener()?.onBackFullscreen()
                            gsyVideoManager?.controller()?.setFullscreen(false)
                        }
                    }
                }
                // This show type is applied globally after any fullscreen exit, however many
                // players matched.
                setShowType(4)
            }
            commonCacheKey.i(getTag(), "backFromWindowFullInContext :: backFrom = $backFrom")
            return backFrom
        }
    }

    init {
        // Runs on construction, before getOrCreatePlayer stores the instance.
        initVideoPlayer()
    }

    /**
     * Both isFullScreen() and the isFullScreen property read this flag. The property's getter is
     * renamed fullScreen for the JVM so it does not clash with the isFullScreen() function's
     * signature.
     */
    var isFullScreenMode = false

    fun isFullScreen() = isFullScreenMode

    @get:JvmName("fullScreen")
    val isFullScreen get() = isFullScreenMode

    /**
     * Supplies the base manager with a new SystemPlayerManager as its playback core on each call.
     */
    override fun createPlaybackController(): IPlayerManager {
        return SystemPlayerManager()
    }
}
