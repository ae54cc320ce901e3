/*
 * Binds chat-bubble backgrounds and text colors to views, using per-bubble nine-patch PNGs and a
 * JSON settings file kept under the app's svga_res directory. bindBubbleBackground is the entry
 * point: id 0 gets the default look at once, a cached setting is applied directly, and otherwise
 * the view is queued in waitingViews while the loader or a file read runs on a single background
 * thread. Results are handed to Threads.runOnMainDelayed, cached in settingCache, and
 * onSettingLoadFinished then rebinds every queued view whose tags still name that bubble.
 */
package app.pay.access

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.common.util.isNullish
import app.common3.AppGlobals
import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.dpToPx
import com.cydanix.ninepatch.ChatBubbleProperties
import com.cydanix.ninepatch.ChatBubbleSetting
import com.cydanix.R

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Bubble id meaning no custom bubble; bindBubbleBackground skips tags, caching and loading for it.
 */
private const val EMPTY_BUBBLE = 0

/**
 * Fallback text color, used both as the default argument and when a supplied color string fails to
 * parse.
 */
private const val DEFAULT_MSG_TEXT_COLOR = "#303030"

object ChatBubbleManager {
    /**
     * Only a TextView or a subclass gets the color; any other view is left unchanged, so
     * backgrounds can still be bound to containers.
     */
    fun applyTextColor(view: View, textColor: Int) {
        if (view is TextView) {
            view.setTextColor(textColor)
        }
    }

     /**
      * Fallback used whenever no loader has been set: it reports that no resource is loading and
      * answers every access check with false, so a download request ends with a null setting.
      */
     class NoopLoadListener : AccessChecker {
        override fun isAccessible(id: Int): Boolean {
            return false
        }

        override fun checkAccess(id: Int, callback: (Boolean) -> Unit) {
            callback( false)
        }
    }


    /**
     * 对View绑定气泡 入口
     *
     * @param view 需要绑定的View
     * @param bubbleId 该view对应的气泡ID
     * @param isLeft 是否是左侧气泡，区分左右UI
     * @param defaultColorStr 默认文字的颜色(当没有气泡时使用)
     * @param defaultResId 默认背景资源(当没有气泡时使用）
     * @param callback 可为空，返回加载到的setting，没有气泡或资源未下载时返回null
     */
    fun bindBubbleBackground(
        view: View,
        bubbleId: Int,
        isLeft: Boolean,
        defaultColorStr: String = DEFAULT_MSG_TEXT_COLOR,
        defaultResId: Int? = null,
        callback: ((ChatBubbleSetting?) -> Unit)? = null
    ) {
        // 气泡id是0，直接绑定默认样式
        if (bubbleId == EMPTY_BUBBLE) {
            log(bubbleId, "bindBubbleBackground id == 0, return " + " view:" + view + ",")
            bindDefaultBubbleView(EMPTY_BUBBLE, view, isLeft, defaultColorStr, defaultResId)
            callback?.invoke(null)
            return
        }


        //保存有可能复用后，一会用来对比
        view.setTag(R.id.bubbleId, bubbleId)
        // These tags let bindWaitingViews later check that a recycled view still shows this
        // bubble, and recover its side, color string and fallback background.
        view.setTag(R.id.bubbleIsLeft, isLeft)
        view.setTag(R.id.bubbleDefaultColor, defaultColorStr)
        view.setTag(R.id.bubbleDefaultRes, defaultResId)

        // 判断 view 是否对应的气泡是否已经下载好资源文件了
        val hasDownloadedRes = hasDownloadedResources(bubbleId)
        log(
            bubbleId,
            "bindBubbleBackground isLeft:$isLeft, has download res:$hasDownloadedRes, view:$view,"
        )

        // 1 判断资源是否存在
        if (hasDownloadedRes) {  // 2 资源存在

            markBubbleLoading(bubbleId)
            val settingCache = getSetting(bubbleId)
            if (settingCache != null) { // 3 缓存存在
                // 3.1 直接绑定
                settingCache.setDefaultTextColorStr(defaultColorStr)
                // The default color string is pushed into the cached setting before its textColor
                // is read.
                bindChatBubbleView(
                    view,
                    bubbleId,
                    isLeft,
                    defaultResId,
                    settingCache.textColor
                )
            } else { // 3 缓存不存在， 去加载缓存
                // 3.1 先绑定到默认样式
                bindDefaultBubbleView(bubbleId, view, isLeft, defaultColorStr, defaultResId)
                // 3.1 开启异步任务，加载文件配置
                log(
                    bubbleId,
                    "bindBubbleBackground, isLeft:$isLeft, no setting cache, startLoadBubbleSettingTask, view:$view"
                )

                // The default look stays until the file read finishes; if a request for this id is
                // already pending, the view only joins its waiting set.
                waitForSetting(view, bubbleId) {
                    onSettingLoadFinished(it, bubbleId, callback)
                }
            }
        } else { // 2 资源不存在

            // 2.1 先下载资源
            waitForResource(view, bubbleId) {
                onSettingLoadFinished(it, bubbleId, callback)
            }

            // 2.1 默认 UI 绑定表现
            bindDefaultBubbleView(bubbleId, view, isLeft, defaultColorStr, defaultResId)
            // The callback receives null now; if this call started the request, it is invoked
            // again when the request finishes, with the loaded setting or null.
            callback?.invoke(null)
        }

    }

    /**
     * 绑定气泡资源
     * @param bubbleId : 气泡id
     * @param isLeft : 左边气泡还是右边气泡
     * @param defaultResId : 默认背景
     * @param textColor ：文字颜色
     */
    private fun bindChatBubbleView(
        targetView: View,
        bubbleId: Int,
        isLeft: Boolean,
        defaultResId: Int?,
        textColor: Int
    ) {
        val startTime = System.currentTimeMillis()
        // 9.png file

        val path = if (isLeft) {
            resolveResourcePath(leftBubbleFileName(bubbleId))
        } else {
            resolveResourcePath(rightBubbleFileName(bubbleId))
        }
        // A missing file, an undecodable bitmap or a PNG without a compiled nine-patch chunk all
        // give null here; an empty path becomes File(""), which does not exist.
        val drawable = path.let {
            File(it)
        }.decodeNinePatch()

        if (drawable != null) {
            targetView.background = drawable
            val layoutParams = targetView.layoutParams
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
            // The 6dp top margin is applied only when a bubble drawable was set, and reassigning
            // layoutParams makes the change take effect.
            marginParams?.setMargins(0, dpToPx(6f), 0, 0)
            marginParams?.let {
                targetView.layoutParams = it
            }
        } else {
            // With no drawable and no fallback resource, the previous background stays.
            defaultResId?.let {
                targetView.setBackgroundResource(it)
            }
        }
        // bind text color
        applyTextColor(targetView, textColor)

        log(
            bubbleId,
            "bindChatBubbleView, cost:${System.currentTimeMillis() - startTime}, $targetView"
        )

        // The loader is asked whether this bubble is still being fetched; if so, the view is
        // queued to be rebound when the new resource arrives, without the caller's callback.
        if (isResourceLoading(bubbleId)) {
            logMessage("start load new resource")
            waitForResource(
                targetView,
                bubbleId
            ) {
                onSettingLoadFinished(it, bubbleId)
            }
        }
    }


    /**
     * 绑定默认气泡 UI
     * @param bubbleId :气泡id
     * @param targetView
     * @param isLeft
     * @param defaultColorStr
     * @param defaultResId
     */
    private fun bindDefaultBubbleView(
        bubbleId: Int,
        targetView: View,
        isLeft: Boolean,
        defaultColorStr: String,
        defaultResId: Int?
    ) {
        // An explicit fallback resource wins over the built-in left or right bubble drawables.
        if (defaultResId != null) {
            targetView.setBackgroundResource(defaultResId)
        } else {
            if (isLeft) {
                targetView.setBackgroundResource(R.drawable.bubble_left)
            } else {
                targetView.setBackgroundResource(R.drawable.bubble_right)
            }
        }
        // Catching Throwable covers any parse failure, so an empty or malformed string falls back
        // to DEFAULT_MSG_TEXT_COLOR.
        var defaultColor =
            try {
                Color.parseColor(defaultColorStr)
            } catch (e: Throwable) {
                Color.parseColor(DEFAULT_MSG_TEXT_COLOR)
            }
        applyTextColor(targetView, defaultColor)
        log(
            bubbleId,
            "bindDefaultChatBubbleView isLeft:$isLeft, defaultColorStr:$defaultColorStr, defaultRes:$defaultResId, view:$targetView"
        )
    }

    // ----------------------------------------------------------------------------
    /**
     * 当请求资源完成之后，对等待的view 进行绑定
     *
     * @param bubbleId 气泡id
     */
    private fun bindWaitingViews(bubbleId: Int) {
        // Only the cache is read, so this relies on putSetting having run before the callback
        // chain gets here.
        val bean = getSetting(bubbleId)
        if (bean == null) {
            log(bubbleId, "bindWaitingViews, chatBubbleBean == null, return")
            // 没有这里没有也需要清理
            waitingViews.remove(bubbleId)
            return
        }

        val views = waitingViews[bubbleId]
        // Elvis binds tighter than <=, so a null set and an empty set both take this early return.
        if (views?.size ?: 0 <= 0) {
            log(bubbleId, "bindWaitingViews textViews is empty, return")
            waitingViews.remove(bubbleId)
            return
        }
        logMessage("\n\n")

        log(bubbleId, "bindWaitingViews start bind waiting views")

        views?.forEach {
            // 参数check
            val bubbleId1 = it.getTag(R.id.bubbleId) as? Int
            // A view recycled to another bubble since it was queued carries a different id tag and
            // is skipped, so it is not overwritten with a stale bubble.
            if (bubbleId1 != null && bubbleId1 == bubbleId) {
                val isLeft = it.getTag(R.id.bubbleIsLeft) as? Boolean
                if (isLeft == null) {
                    log(bubbleId, "bindWaitingViews not found chat bubble position tag, return")
                    return@forEach
                }
                val defaultResId = it.getTag(R.id.bubbleDefaultRes) as? Int
                // A missing color tag becomes an empty string, which setDefaultTextColorStr
                // receives as it is.
                val defaultColorStr = it.getTag(R.id.bubbleDefaultColor) as? String ?: ""
                bean.setDefaultTextColorStr(defaultColorStr)
                bindChatBubbleView(it, bubbleId, isLeft, defaultResId, bean.textColor)
            }
        }

        // Removing the entry ends the pending state, so the next request for this id starts a new
        // load instead of joining this set.
        waitingViews.remove(bubbleId)
        log(bubbleId, "bindWaitingViews bind waiting views complete.")

        logMessage("\n\n")
    }

    // 当前正在下载的气泡
    private val waitingViews = LinkedHashMap<Int, MutableSet<View>>()
    /**
     * Null until a loader is set; until then the getter returns a new NoopLoadListener on each
     * read.
     */
    private var loadListenerOverride: AccessChecker? = null

    /**
     * Setting this changes the loader for later requests; waitForResource reads it before posting,
     * so a request already queued keeps the loader it started with.
     */
    var loadListener: AccessChecker
        get() = this.loadListenerOverride ?: NoopLoadListener()
        set(loadListener) {
            this.loadListenerOverride = loadListener
        }

    // 已经下载的缓存
    private val settingCache = LinkedHashMap<Int, ChatBubbleSetting>()

    // 线程池
    private var executor: ExecutorService? = null

    // --------------------------------------------------------------------------------
    fun clearResources() {
        logMessage("clearResource")
        // Only the waiting sets are dropped; cached settings stay, and callbacks still pending
        // later find no entry and bind no waiting views.
        waitingViews.clear()
    }

    fun markBubbleLoading(bubbleId: Int) {
    }

    private fun getSetting(bubbleId: Int): ChatBubbleSetting? {
        return settingCache[bubbleId]
    }

    //------------------------------------------------------------------------------------------

    private fun leftBubbleFileName(bubbleId: Int): String {
        // For id 12 this gives bubble_id_12_left.png; resolveResourcePath turns it into a full
        // path only if that file exists.
        return "bubble_id_${bubbleId}_left.png"
    }

    private fun rightBubbleFileName(bubbleId: Int): String {
        return "bubble_id_${bubbleId}_right.png"
    }


    private fun jsonBubbleFileName(bubbleId: Int): String {
        return "bubble_id_${bubbleId}.json"
    }


    /**
     * 请求资源是否存在
     * @param bubbleId :气泡id
     */
    private fun hasDownloadedResources(bubbleId: Int): Boolean {
        // Each path is empty unless its file exists and is non-empty, so any one of the three
        // files counts as downloaded; for example, the JSON file alone still returns true.
        val leftPath = resolveResourcePath(leftBubbleFileName(bubbleId))
        val rightPath = resolveResourcePath(rightBubbleFileName(bubbleId))
        val jsonPath = resolveResourcePath(jsonBubbleFileName(bubbleId))
        // check exist
        return !leftPath.isNullish()
                || !rightPath.isNullish()
                || !jsonPath.isNullish()

    }


    /**
     * @param bubbleId :气泡id
     * @return 是否正在请求资源
     */
    private fun isResourceLoading(bubbleId: Int): Boolean {
        // Delegates to the loader; with the default listener this is always false.
        if (this.loadListener.isAccessible(bubbleId)) {
            return true
        }
        return false
    }


    // 通用资源请求回调
    private fun onSettingLoadFinished(
        setting: ChatBubbleSetting?,
        bubbleId: Int,
        callback: ((ChatBubbleSetting?) -> Unit)? = null
    ) {
        log(
            bubbleId,
            "onBubbleSettingLoadFinished setting:${setting?.getTextColorStr()}"
        )
        // On success, all waiting views are rebound from the cache; on failure, the waiting set is
        // dropped and those views keep their default look.
        if (setting != null) {
            // 配置加载成功，绑定等待中的view
            bindWaitingViews(bubbleId)
        } else {

            // 加载失败，清理等待列表
            waitingViews.remove(bubbleId)
        }
        // The caller's callback, if any, runs after the waiting views are handled, on the thread
        // that called this method.
        callback?.invoke(setting)
    }

    fun logMessage(msg: String) {
    }

    /**
     * 根据文件名，返回完整路径，文件不存在时返回空字符串
     *
     */
    private fun resolveResourcePath(name: String): String {
        val context = AppGlobals.appContext
        if (name.isNullish()) {
            return ""
        }

        // Files live in the app-private files directory, so bubble_id_12.json resolves to
        // filesDir/svga_res/bubble_id_12.json.
        val dir = context.filesDir.absolutePath + File.separator + "svga_res"
        // A name that already starts with the directory yields an empty key, and File("") is never
        // a file, so such names resolve to an empty string.
        val key = if (!name.startsWith(dir)) {
            dir + File.separator + name
        } else {
            ""
        }

        val saveFile = File(key)
        // Zero-length files count as absent, so an empty file does not make the bubble look
        // downloaded.
        return if (saveFile.isFile && saveFile.exists() && saveFile.length() > 0) {
            key
        } else {
            ""
        }
    }

    /**
     * 根据一个已经存在的file，返回一个相应的 NinePatch
     */
    private fun File?.decodeNinePatch(): NinePatchDrawable? {
        // check exist
        val file = this ?: return null
        if (!file.exists()) {
            return null
        }
        val path = file.absolutePath ?: file.path ?: return null
        val bitmap = BitmapFactory.decodeFile(path) ?: return null

        // getNinePatchChunk returns null for a plain PNG, since the chunk exists only in
        // nine-patch images compiled by the resource tool, and isNinePatchChunk rejects null.
        val chunk = bitmap.ninePatchChunk
        if (NinePatch.isNinePatchChunk(chunk)) {
            // The deserialized chunk supplies the padding, so content inside the bubble is inset
            // by the image's padding.
            val ninePatchChunk = NinePatchChunk.deserialize(chunk)
            return NinePatchDrawable(
                AppGlobals.appContext.resources, bitmap, chunk,
                ninePatchChunk.padding, null
            )
        } else {
            logMessage("getNineImagePatch !NinePatch.isNinePatchChunk, return null")
        }
        return null
    }


    //----------------------------------------------------------------------------------------------

    private fun runOnBackground(task: () -> Unit) {
        // The executor is created lazily on first use; its single thread starts file reads and
        // loader calls one at a time, in submission order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor({ r ->
                Thread(
                    r,
                    "ChatBubbleThread"
                )
            })
        }
        executor?.execute(task)
    }

    /**
     *
     * 开启异步任务，进行下载资源
     * 如果同一个气泡正在下载，把当前view插入waitingViews，等待回调
     *
     */
    private fun waitForResource(
        forView: View,
        bubbleId: Int,
        callback: (ChatBubbleSetting?) -> Unit
    ) {
        // waitingViews is shared with waitForSetting, so any pending request for this id, whether
        // a download or a file read, absorbs this view; adding a view that is already queued
        // changes nothing.
        val views = waitingViews
        // 1 先判断有没有这个气泡在下载的
        if (views.containsKey(bubbleId)) {
            // 1.1 如果有，插入一个，等待
            views[bubbleId]?.add(forView)
            log(
                bubbleId,
                "startLoadBubbleResTask, request resource is loading, waiting callback...... , view:$forView"
            )
            // Only the request that creates the entry keeps its callback; views that join later
            // rely on bindWaitingViews.
            return
        }

        // 1.2 如果没有，进行下载
        log(
            bubbleId,
            "startLoadBubbleResourceTask,  start download bubble resource,  view:$forView"
        )
        views[bubbleId] = mutableSetOf(forView) // 2 标志该气泡正在下载
        // 3 异步任务
        val loaderToUse = loadListener
        // The loader is captured before posting, so a later change to loadListener does not affect
        // this request.
        runOnBackground {
            loaderToUse.checkAccess(bubbleId) {
                // The loader may call back on any thread; onDownloadFinished hands the result on
                // through Threads.runOnMainDelayed.
                onDownloadFinished(bubbleId, it, callback)
            }
        }
    }

    /**
     * 资源下载结果回调
     */
    private fun onDownloadFinished(
        bubbleId: Int,
        isSuccess: Boolean,
        callback: (ChatBubbleSetting?) -> Unit
    ) {
        log(
            bubbleId,
            "download finished, download is success: $isSuccess"
        )
        if (isSuccess) {
            // 资源下载成功之后 --> 绑定整个 bean --> 绑定到view上
            // 1 保存setting

            markBubbleLoading(bubbleId)
            // After a successful download, the JSON is read on the background thread, then cached
            // and reported through Threads.runOnMainDelayed.
            runOnBackground {
                val chatBubbleBean = loadSettingFromFile(bubbleId)
                Threads.runOnMainDelayed {
                    putSetting(chatBubbleBean, bubbleId)
                    callback.invoke(chatBubbleBean)
                }
            }

        } else {
            // Failure reports null through the same posting path, which makes
            // onSettingLoadFinished drop the waiting set.
            Threads.runOnMainDelayed {
                callback.invoke(null)
            }
        }

    }

    private fun putSetting(setting: ChatBubbleSetting?, bubbleId: Int) {
        // Null results are not cached, so a later bind tries the file read again.
        if (setting != null) {
            settingCache[bubbleId] = setting
        }
    }

    /**
     * 开启异步任务，进行加载文件配置
     * 如果同一个气泡正在加载，把当前view插入waitingViews，等待回调
     */
    private fun waitForSetting(
        forView: View,
        bubbleId: Int,
        callback: (ChatBubbleSetting?) -> Unit
    ) {
        val views = waitingViews
        // 1 先判断有没有这个气泡在加载setting的
        if (views.containsKey(bubbleId)) {
            // 1.1 如果有，插入一个，等待
            views[bubbleId]?.add(forView)
            log(
                bubbleId,
                "startLoadBubbleSettingTask, request resource is loading, waiting callback...... view:$forView "
            )
            return
        }
        // 1.2 如果没有，进行加载
        log(
            bubbleId,
            "startLoadBubbleSettingTask,  start download bubble resource, view:$forView"

        )
        views[bubbleId] = mutableSetOf(forView) // 2 标志该气泡正在请求
        // 3 异步任务
        runOnBackground {
            // Same read-then-post sequence as after a successful download; here the files were
            // already present.
            val chatBubbleBean = loadSettingFromFile(bubbleId)
            Threads.runOnMainDelayed {
                putSetting(chatBubbleBean, bubbleId)
                callback.invoke(chatBubbleBean)
            }

        }
    }

    /**
     * 从本地读取json文件，最终返回一个ChatBubbleSetting
     */
    private fun loadSettingFromFile(bubbleId: Int): ChatBubbleSetting? {
        try {
            val chatBubbleBean = ChatBubbleSetting()

            val jsonPath = resolveResourcePath(jsonBubbleFileName(bubbleId))

            // Without a JSON file there is no setting, even if the PNGs exist, although
            // hasDownloadedResources still reports the bubble as downloaded.
            if (!jsonPath.isNullish()) {
                val jsonFile = File(jsonPath)
                val json = jsonFile.readText()
                val jsonBean = JsonUtils.fromJson(json, ChatBubbleProperties::class.java)
                // A null parse result passes a null color string to the setting instead of
                // failing.
                chatBubbleBean.setTextColorStr(jsonBean?.getTextColor())
                return chatBubbleBean
            }
        } catch (e: Throwable) {
        }
        // Read and parse errors are swallowed and end in null, the same as a missing file.
        return null
    }

    private fun log(bubbleId: Int, msg: String) {
    }

}
