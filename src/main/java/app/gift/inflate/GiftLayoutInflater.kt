/*
 * Keeps a queue of pre-inflated gift item views so list items need not inflate on the main thread.
 * initCache reads the enable flag and fills the queue up to MAX_CACHE through prefetchView.
 * prefetchView posts an AsyncLayoutInflater job to a lazily started background thread and queues
 * the result from a Threads.runOnMainDelayed callback. obtainView takes a queued view, asks for
 * one more, and inflates synchronously when the queue is empty or the flag is off. release clears
 * the queue, stops the thread and bumps generation so late results are dropped.
 */
package app.gift.inflate

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.config6.ConfigManager
import cn.com.elradex.R
import app.log6.LogFacade
import app.task3.Threads
import java.util.LinkedList
import java.util.Queue

object GiftLayoutInflater {
    
    private const val TAG = "GiftLayoutInflate"
    
    // upper bound of cached plus pending item views
    private const val MAX_CACHE = 32
    
    private var inflateThread: HandlerThread? = null
    private var inflateHandler: Handler? = null
    
    private var cachedViews: Queue<View>? = null
    /**
     * Counts jobs posted but not yet queued; it is raised on the calling thread and lowered in the
     * delivery callback.
     */
    private var pendingCount = 0
    
    // Bumped by release so inflations posted before it are not counted or queued.
    private var generation = 0
    
    /**
     * Set only in initCache; until initCache first runs, obtainView always inflates synchronously.
     */
    private var asyncEnabled = false
    
    fun initCache(context: Context, finish: () -> Unit) {
        asyncEnabled = ConfigManager.activeConfigRef.get()?.tt_enable_list?.enableUseAsyncQuadeLio == true
        if (!asyncEnabled) {
            finish()
            return
        }
        
        val startTime = System.currentTimeMillis()
        if (cachedViews == null) {
            cachedViews = LinkedList()
        }
        // Example: 10 cached and 4 pending starts 18 prefetches. finish fires from the delivery
        // that brings the queue itself to MAX_CACHE, so these prefetches do not call it if views
        // are taken before then.
        if ((cachedViews?.size ?: 0) + pendingCount < MAX_CACHE) {
            repeat(MAX_CACHE - (cachedViews?.size ?: 0) - pendingCount) {
                prefetchView(context) {
                    if ((cachedViews?.size ?: 0) >= MAX_CACHE) finish()
                }
            }
        } else {
            finish()
        }
        
        // This measures only posting the jobs, not the inflation itself.
        val usedTime = System.currentTimeMillis() - startTime
        Log.i(TAG, "${hashCode()} [kdTest] initGiftItemViewBinding used $usedTime")
    }
    
    fun prefetchView(context: Context, finish: () -> Unit) {
        if (inflateThread == null) {
            inflateThread = HandlerThread("gift_inflate_thread").apply { start() }
        }
        
        if (inflateHandler == null) {
            inflateHandler = inflateThread?.looper?.let { Handler(it) }
        }
        
        val currentSize = (cachedViews?.size ?: 0) + pendingCount
        // Skipped, with finish called at once, when cached plus pending reach MAX_CACHE.
        if (currentSize >= MAX_CACHE) {
            finish()
            return
        }
        
        LogFacade.info(TAG, "[kdTest] start AsyncLayoutInflater: remain:${cachedViews?.size ?: 0}")
        
        val gen = generation
        inflateHandler?.post {
            // The inflater is built inside the posted job, so it is created on the background
            // thread.
            val inflater = AsyncLayoutInflater(context)
            inflater.inflate(R.layout.gift_item_view, null) { view, _, _ ->
                Threads.runOnMainDelayed {
                    if (gen != generation) return@runOnMainDelayed
                    cachedViews?.offer(view)
                    pendingCount--
                    finish()
                    LogFacade.info(TAG, "[kdTest] async inflate success: remain:${cachedViews?.size ?: 0}")
                }
            }
        }
        pendingCount++
    }
    
    fun obtainView(parent: ViewGroup): View {
        if (!asyncEnabled) {
            LogFacade.info(TAG, "[kdTest] notUseAsyncQuadeLio getGiftItemBinding cache is empty, inflate in ui thread")
            return LayoutInflater.from(parent.context).inflate(R.layout.gift_item_view, parent, false)
        }
        
        val view = cachedViews?.poll()
        // The refill runs even when a cached view was found. It checks only the queue size, and
        // prefetchView then skips if pending jobs already fill the cap.
        refillCache(parent.context)
        if (view == null) {
            LogFacade.info(TAG, "[kdTest] getGiftItemBinding cache is empty, inflate in ui thread")
            return LayoutInflater.from(parent.context).inflate(R.layout.gift_item_view, parent, false)
        }
        LogFacade.info(TAG, "[kdTest] getGiftItemBinding inflate view use cache, remain ${cachedViews?.size ?: 0}")
        return view
    }
    
    private var viewPool: RecyclerView.RecycledViewPool? = null
    
    fun getViewPool(): RecyclerView.RecycledViewPool {
        if (viewPool == null) {
            viewPool = RecyclerView.RecycledViewPool()
        }
        // One pool is shared, and every call sets view type 0 to hold at most 12 recycled views.
        viewPool!!.setMaxRecycledViews(0, 12)
        return viewPool!!
    }
    
    private fun refillCache(context: Context) {
        val currentSize = (cachedViews?.size ?: 0)
        if (currentSize < MAX_CACHE) {
            LogFacade.info(TAG, "[kdTest] notifyInflate: remain:$currentSize")
            prefetchView(context) {}
        }
    }
    
    fun release() {
        cachedViews?.clear()
        cachedViews = null
        // Posted jobs that have not run are removed before the thread quits, and the next
        // prefetchView starts a new thread. asyncEnabled and the view pool are kept.
        inflateHandler?.removeCallbacksAndMessages(null)
        inflateThread?.quitSafely()
        inflateThread = null
        inflateHandler = null
        pendingCount = 0
        generation++
    }
}
