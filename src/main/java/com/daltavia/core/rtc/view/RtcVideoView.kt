/*
 * Hosts a local camera preview, a remote video view and an overlay decorator in one inflated
 * layout, switching between them by mode. Calls to switchMode go through an event queue that holds
 * them in a list until bindRtcService creates a main-thread Handler and replays them in order.
 * Each reset increments a generation counter so that a remote lookup started earlier drops its
 * result. After recycle, the list and handler are both null, so later switchMode calls do nothing
 * until bindRtcService runs again.
 */
package com.daltavia.core.rtc.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daltavia.core.rtc.databinding.RtcViewVideoBinding
import com.daltavia.core.rtc.service.IRtcService
import base.lib.utils.common.convert.IdConverter
import app.resources3.LogHolder as LoggerHolder
import app.util.MainHandler
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock

public class RtcVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    public abstract class AbstractDecoratorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : View(context, attrs, defStyle) {

        /**
         * The decorator holds its host weakly, so getRtcView can return null once the host is
         * collected.
         */
        private var mRtcVideoViewRef = WeakReference<RtcVideoView>(null)

        public fun bind(view: RtcVideoView) {
            mRtcVideoViewRef = WeakReference(view)
        }

        public fun getRtcView(): RtcVideoView? = mRtcVideoViewRef.get()

        public open fun onLoadEnd() {}

        public open fun onLoadStart() {}
    }

    public enum class RtcMode {
        PUSH, PULL, CDN
    }

    private var mDecoratorView : AbstractDecoratorView? = null

    private var mHandler : Handler? = null

    private var mRtcService : IRtcService? = null

    private val TAG : String = RtcVideoView::class.java.simpleName

    /**
     * CDN is also the value reset restores, so switchMode(CDN) with an empty uid right after
     * construction is ignored as unchanged.
     */
    private var mRtcMode : RtcMode = RtcMode.CDN

    private var mUid : String = ""

    /**
     * startPull captures this value and drops its posted result if it changed in between. For
     * example, it captures 0, a reset raises it to 1, and the stale view is not added.
     */
    private var mPullGeneration : Int = 0

    private val queueLock = ReentrantLock()

    /**
     * This becomes null in recycle, after which runInQueue's add does nothing.
     */
    private var mCachedQueue : ArrayList<Runnable>? = ArrayList()

    private var _binding : RtcViewVideoBinding? = null

    private val binding : RtcViewVideoBinding
        get() = _binding!!

    init {
        _binding = RtcViewVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Until a handler exists (set up after the service is bound), events are cached
    private fun runInQueue(runnable: Runnable) {
        if (mHandler == null) {
            mCachedQueue?.add(runnable)
        } else {
            mHandler?.post(runnable)
        }
    }

    /**
     * View.post runs the block on the UI thread once the view can post. The cached runnables are
     * reposted in their original order, and the list is then cleared under queueLock.
     */
    private fun startEventQueue(): Boolean = post {
        mHandler = Handler(Looper.getMainLooper())
        if (!mCachedQueue.isNullOrEmpty()) {
            LoggerHolder.get().v(TAG, "startEventQueue :: cached event = ${mCachedQueue?.size}")
            synchronized(queueLock) {
                mCachedQueue?.forEach { runnable ->
                    mHandler?.post(runnable)
                }
                mCachedQueue?.clear()
            }
        } else {
            LoggerHolder.get().v(TAG, "startEventQueue :: no cached event")
        }
    }

    private fun startPreview() {
        LoggerHolder.get().v(TAG, "startCamera ::")
        binding.localPreviewContainer.visibility = View.VISIBLE
        mRtcService?.setLocalPreview(binding.localPreviewContainer)
    }

    private fun startPull(uid: String, channelId: String) {
        mUid = uid
        binding.remoteVideoContainer.visibility = View.VISIBLE
        val generation = mPullGeneration
        MainHandler.execute {
            // The lookup runs off the UI thread. An id without digits becomes 0 and is treated as
            // invalid.
            val memberId = IdConverter.toIntId(uid, IdConverter.IdType.MEMBER)
            post {
                if (generation != mPullGeneration) return@post
                if (memberId > 0) {
                    LoggerHolder.get().v(TAG, "startPull :: uid = $uid, channelId = $channelId")
                    // This throws if no service is bound or it returns no view for this member and
                    // channel.
                    val textureView = mRtcService?.getTextureView(memberId, channelId)
                        ?: throw RuntimeException("unable to get Rtc ServiceView")
                    binding.remoteVideoContainer.removeAllViews()
                    // -1 is MATCH_PARENT, so the remote view fills the container for both width
                    // and height.
                    binding.remoteVideoContainer.addView(textureView, -1, -1)
                } else {
                    LoggerHolder.get().e(TAG, "startPull :: invalid user id, origin uid = $uid")
                }
            }
        }
    }

    public fun bindRtcService(service: IRtcService) {
        LoggerHolder.get().v(TAG, "bindRtcService ::")
        mRtcService = service
        startEventQueue()
    }

    public fun getUid(): String = mUid

    override fun onDetachedFromWindow() {
        // Recycling here clears the containers and stops queued events before the view leaves the
        // window.
        recycle()
        super.onDetachedFromWindow()
    }

    public fun recycle() {
        LoggerHolder.get().v(TAG, "recycle ::")
        reset()
        mCachedQueue = null
        mHandler = null
        mUid = ""
    }

    public fun reset() {
        LoggerHolder.get().v(TAG, "reset ::")
        mRtcMode = RtcMode.CDN
        // Incrementing the generation invalidates any pull whose id lookup is still running.
        mPullGeneration++
        binding.remoteVideoContainer.visibility = View.GONE
        binding.localPreviewContainer.visibility = View.GONE
        mCachedQueue?.clear()
        // A null token removes every pending runnable on this handler, including queued switchMode
        // calls.
        mHandler?.removeCallbacksAndMessages(null)
        binding.remoteVideoContainer.removeAllViews()
    }

    /**
     * Replacing the decorator empties the container first, so only one decorator is shown at a
     * time.
     */
    public fun setDecoratorView(view: AbstractDecoratorView) {
        LoggerHolder.get().v(TAG, "setDecoratorView ::")
        mDecoratorView = view
        mDecoratorView?.bind(this)
        binding.decoratorContainer.removeAllViews()
        binding.decoratorContainer.addView(view, -1, -1)
    }

    public fun setUid(uid: String?) {
        mUid = uid ?: ""
    }

    public fun switchMode(mode: RtcMode) {
        switchMode(mode, "", "")
    }

    public fun switchMode(mode: RtcMode, uid: String, channelId: String) {
        runInQueue {
            // The no-argument switchMode passes an empty uid, so repeating the current mode after
            // setUid(null) is ignored.
            if (mode == mRtcMode && uid == mUid) {
                LoggerHolder.get().v(TAG, "switchMode :: mode = $mode, uid = $uid, unchanged, ignored")
                return@runInQueue
            }
            LoggerHolder.get().v(TAG, "switchMode :: mode = $mode, uid = $uid")
            // Resetting first hides both containers and cancels older pulls before the new mode
            // starts.
            reset()
            when (mode) {
                RtcMode.PUSH -> startPreview()
                RtcMode.PULL -> {
                    if (!uid.isBlank() && !channelId.isBlank()) {
                        startPull(uid, channelId)
                    } else {
                        LoggerHolder.get().e(TAG, "switchMode :: mode = PULL, uid is empty or channelId is empty")
                    }
                }
                else -> Unit
            }
            // The mode is stored even when a PULL request was rejected for blank arguments, but
            // mUid keeps its previous value in that case.
            mRtcMode = mode
        }
    }
}
