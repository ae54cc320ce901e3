/*
 * Keeps emoji pack data in memory and in storage, and drives a chain of network callbacks that
 * fills it. downloadEmoticonList fetches the pack list and stores it as JSON. The tab named
 * "default_emoji" is then downloaded as a zip through downloadEmoji and unpacked by
 * ZipWriteCallBack, which calls downloadEmoticon; every other tab goes straight to
 * downloadEmoticon. SingleEmoticonCallback fills emojiByKey and emojiList for the default pack and
 * emojiListByScene for the others. Failed zip downloads are retried on the main thread while
 * retryCount stays positive. Two seven-entry LRU caches hold recently used emojis; they are
 * restored from storage on first access and written back on every save.
 */
package app.emoji

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.expression.FileUtils
import app.log6.LogFacade
import app.refresh.LoggerProvider
import app.spine.GiftResourceManager
import app.spine.ZipUtils
import app.storage2.StorageManager
import com.google.gson.Gson
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.bean.EmojiDownloadRes
import emoji.api.EmojiApi
import emoji.span.EmojiSpans
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object EmojiResManager {


    private val TAG: String = EmojiResManager::class.java.simpleName

    /**
     * Starts as "1" and is replaced by the id of the tab named "default_emoji" when the list
     * arrives. It decides whether SingleEmoticonCallback fills emojiList or emojiListByScene, and
     * getCachedTabs skips this tab.
     */
    var defaultEmojiId = "1"
    /**
     * Stays null until the default pack's server detail has been merged with its unpacked files;
     * isEmojiListLoaded tests only this.
     */
    internal var emojiList: ArrayList<EmojiCustom>? = null

    /**
     * Read once, when the object is first initialised; getEmoticonDir builds every pack directory
     * under it.
     */
    private val cacheDir: String? = AppGlobals.appContext?.filesDir?.absolutePath
    private val emoticonIdPrefix = "emoticon_id_"
    private val emoticonResDir = "emoticon_res"
    private val emoticonResUrlKey = "emoticon_res_url"
    private val emoticonResIdPrefix = "emoticon_res_id_"

    /**
     * Shared by all tabs, not counted per tab. downloadRetry lowers it by one and scheduleRetry
     * stops posting once it reaches zero.
     */
    private var retryCount = 3
    private var retryDelayMs = 15000
    private val mainHandler = Handler(Looper.getMainLooper())
    private val requestCounter = AtomicInteger(0)
    /**
     * The pool is created on first use. With a core size of 0 and an unbounded queue,
     * ThreadPoolExecutor only starts a worker when none is running, so queued tasks run one after
     * another on a single thread.
     */
    private val executorLazy: Lazy<ExecutorService> = lazy {
        ThreadPoolExecutor(
            0, 20, 10L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(), { runnable ->
                Thread(runnable, "UiKitEmojiResManager#${requestCounter}")
            }).apply {
            allowCoreThreadTimeOut(true)
        }
    }
    private val executor: ExecutorService
        get() = executorLazy.value

    /**
     * Keyed by the scene_id of the first item in a detail response, for packs other than the
     * default one; a later response for the same scene replaces the earlier list.
     */
    private val emojiListByScene: HashMap<String, ArrayList<EmojiCustom>> = HashMap()
    /**
     * Filled only from the default pack in SingleEmoticonCallback. hasLocalEmoji and
     * findEmojiByContent read it.
     */
    val emojiByKey: HashMap<String?, EmojiCustom> = HashMap()

    // 缓存最近使用的表情，最多7个
    private var emojiPreviewCache: LruCache<String, EmojiCustom>? = LruCache<String, EmojiCustom>(7)

    // 仅缓存最近使用的表情key，最多7个
    private var emojiKeyCache: LruCache<String, String>? = LruCache<String, String>(7)

    @JvmStatic
    fun wrapWithBrackets(name: String?): String {
        // A null or empty name gives "", and "smile" gives "[smile]".
        if (TextUtils.isEmpty(name)) return ""
        return "[$name]"
    }

    @JvmStatic
    fun getEmojiByKey(key: String): EmojiCustom? {
        return emojiByKey[key]
    }

    @JvmStatic
    fun getEmojisByScene(id: String): ArrayList<EmojiCustom>? {
        return emojiListByScene[id]
    }

    @JvmStatic
    fun getCachedTabs(): ArrayList<EmojiDownloadRes.EmojiTab> {
        val list = ArrayList<EmojiDownloadRes.EmojiTab>()
        // Tabs come from the list JSON stored by EmojiDownloadCallback, so no network request is
        // made for the list itself.
        val res = getDownloadRes(emoticonResUrlKey)
        if (!res?.resUrlList.isNullOrEmpty()) {
            res?.resUrlList?.forEach {
                if (it.id != defaultEmojiId) {
                    // A tab is returned only once its detail is in memory. Otherwise a detail
                    // request starts as a side effect, so a later call can include that tab.
                    if (emojiListByScene[it.id] != null) {
                        list.add(it)
                    } else {
                        downloadEmoticon(it.id)
                    }
                }
            }
        }
        return list
    }

    @JvmStatic
    fun getEmoticonDir(emoticonId: String?): String {
        // For example, id "5" gives <filesDir>/emoticon_res/emoticon_id_5; each unzip and each
        // local listing use this path.
        return cacheDir + File.separator + emoticonResDir + File.separator + emoticonIdPrefix + emoticonId
    }

    // 返回最近使用的表情key列表，最近的在前
    @JvmStatic
    fun getLatelyEmojiKeys(): ArrayList<String> {
        val list = ArrayList<String>()
        // LruCache.snapshot orders entries from least to most recently used. Inserting each one at
        // index 0 reverses that order, so a cache holding a, b, c yields c, b, a. Keys with no
        // local image are dropped.
        val map = emojiKeyCache?.snapshot()
        map?.keys?.forEach { key ->
            val value = map[key]
            val exist = hasLocalEmoji(key)
            if (value != null && exist) list.add(0, value)
        }
        return list
    }

    // 返回最近使用的表情，最近的在前
    @JvmStatic
    fun getLatelyEmojis(): ArrayList<EmojiCustom> {
        val list = ArrayList<EmojiCustom>()
        val map = emojiPreviewCache?.snapshot()
        map?.keys?.forEach { key ->
            val value = map[key]
            val exist = hasLocalEmoji(key)
            // Same ordering as getLatelyEmojiKeys: the most recently saved emoji comes first, and
            // emojis without a local image are left out.
            if (value != null && exist) list.add(0, value)
        }
        return list
    }

    @JvmStatic
    fun isEmojiListLoaded(): Boolean {
        return emojiList != null
    }

    @JvmStatic
    fun findEmojiByContent(content: String?): EmojiCustom? {
        if (TextUtils.isEmpty(content)) return null
        // Only text that starts with '[' and ends with ']' is looked up. "[smile]" goes to
        // emojiByKey, while "smile" and "[smile" return null.
        if (content?.isNotEmpty() == true && content[0] == '[' && content[content.length - 1] == ']') {
            return getEmojiByKey(content)
        }
        return null
    }

    // 保存最近使用的表情key
    @JvmStatic
    fun saveLatelyEmojiKey(key: String?) {
        if (key.isNullOrEmpty()) return
        // Putting a key marks it most recent, and an eighth distinct key evicts the least recent
        // one. The whole snapshot is then written in oldest-first order, which
        // restoreLatelyEmojiKeys replays to rebuild the same recency.
        emojiKeyCache?.put(key, key)
        val map = emojiKeyCache?.snapshot()
        if (map != null) {
            val arrayJson = JSONArray()
            map.keys.forEach {
                val item = map[it]
                if (item != null) arrayJson.put(item)
            }
            StorageManager.defaultStorage
                .putString("lately_emoji", arrayJson.toString())
        }
    }

    // 以字符的编码来比较文件名
    @JvmStatic
    fun compareFileNames(file1: File, file2: File): Int {
        // Compares names character by character, so "e_10.png" sorts before "e_2.png".
        return file1.name.compareTo(file2.name)
    }

    // 保存最近使用表情
    @JvmStatic
    fun saveLatelyEmoji(emoji: EmojiCustom) {
        // Only the preview cache is updated here, and each entry is saved as its toString() text.
        // restoreLatelyEmojis parses every string with Gson, and any parse failure makes that
        // restore return false.
        emojiPreviewCache?.put(emoji.key, emoji)
        val map = emojiPreviewCache?.snapshot()
        if (map != null) {
            val arrayJson = JSONArray()
            map.keys.forEach {
                val item = map[it]
                if (item != null) arrayJson.put(item.toString())
            }
            StorageManager.defaultStorage
                .putString("lately_emoji_preview", arrayJson.toString())
        }
    }

    fun downloadEmoji(
        tab: EmojiDownloadRes.EmojiTab?, callback: ZipUtils.ZipCallback? = null
    ) {

        val id = tab?.id
        val url = tab?.url
        // With id "1" the key is "emoticon_res_id_1". GiftResourceManager state and the stored zip
        // name are both tracked under this key.
        val resKey = emoticonResIdPrefix + id
        GiftResourceManager
            .downloadEmojiResources(executor, emoticonResIdPrefix, tab, EmojiResponseCallback(url, id, resKey, tab, callback))
    }
    
    class EmojiResponseCallback(private val url: String?, private val id: String?, private val resKey: String, private val tab: EmojiDownloadRes.EmojiTab?, private val callback: ZipUtils.ZipCallback?) : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
            // A non-success HTTP response marks the resource as failed and queues a retry; only
            // onFailure passes a message to the caller's callback.
            if (response?.isSuccessful() != true) {
                LoggerProvider.logger.i(TAG, " onResponse :: error = ${response?.message()}")
                GiftResourceManager.setState(resKey, GiftResourceManager.STATE_FAILED)
                scheduleRetry(tab)
                return
            }
            LoggerProvider.logger.i(TAG, " onResponse :: 表情包资源下载成功，url = $url")
            val body = response.body()
            val path = getEmoticonDir(id)
            LoggerProvider.logger.i(TAG, " onResponse :: 删除本地原有文件，path = $path")
            // The old pack directory is deleted before unzipping, so files from an earlier pack
            // version cannot mix into loadLocalEmotion's listing.
            FileUtils.deletePath(path)
            ZipUtils.writeZipToFileAsync(
                body?.byteStream(),
                path,
                ZipWriteCallBack(url, resKey, id, callback, tab)
            )
        }

        override fun onFailure(
            call: Call<ResponseBody>?,
            e: Throwable?
        ) {
            LoggerProvider.logger.i(TAG, " onFailure :: message = ${e?.message}, url = $url")
            GiftResourceManager.setState(resKey, GiftResourceManager.STATE_FAILED)
            scheduleRetry(tab)
            callback?.onFailure(e?.message)
        }

        class ZipWriteCallBack(
            private val url: String?,
            private val resKey: String,
            private val id: String?,
            private val callback: ZipUtils.ZipCallback?,
            private val tab: EmojiDownloadRes.EmojiTab?
        ) : ZipUtils.ZipCallback {
            override fun onStart() {
                LoggerProvider.logger.i(TAG, "  ZipWriteCallBack -> onStart :: url = $url")
            }

            override fun onSuccess() {
                LoggerProvider.logger.i(TAG, " ZipWriteCallBack -> onSuccess :: url = $url")
                // The zip name taken from the url is saved under resKey, and then the state
                // becomes loaded.
                StorageManager.defaultStorage
                    .putString(resKey, GiftResourceManager.extractZipName(url))
                GiftResourceManager.setState(resKey, GiftResourceManager.STATE_LOADED)
                // The detail request is started only after the files are written, because for the
                // default pack SingleEmoticonCallback lists this directory to merge the detail
                // with the files.
                downloadEmoticon(id)
                callback?.onSuccess()
            }

            override fun onFailure(s: String?) {
                // A failed unzip counts against the same shared retryCount as a failed download.
                GiftResourceManager.setState(resKey, GiftResourceManager.STATE_FAILED)
                scheduleRetry(tab)
                LoggerProvider.logger.i(TAG, " ZipWriteCallBack -> onFailure :: url = $url")
            }

            override fun onComplete() {
                LoggerProvider.logger.i(TAG, " ZipWriteCallBack -> onEnd :: url = $url")
            }
        }
    }

    fun downloadEmoticon(id: String?) {
        // A null or empty id returns without making a request.
        if (id.isNullOrEmpty()) return
        RetrofitProvider.getInstanceForClass(EmojiApi::class.java).getExpressionDetail(id)
            .enqueue(SingleEmoticonCallback())
    }

    class SingleEmoticonCallback : Callback<ArrayList<EmojiCustom>> {

        override fun onFailure(call: Call<ArrayList<EmojiCustom>>, t: Throwable) {
            LoggerProvider.logger.i(
                TAG, " downSingleEmoticonRes:: onFailure :: message = ${t.message}"
            )
        }

        override fun onResponse(
            call: Call<ArrayList<EmojiCustom>>,
            response: Response<ArrayList<EmojiCustom>>?
        ) {
            if (response?.isSuccessful() == true) {
                LoggerProvider.logger.i(
                    TAG, " downSingleEmoticonRes:: isSuccessful :: "
                )
                val custom = response.body()
                if (!custom.isNullOrEmpty()) {
                    // The first item's scene_id decides the branch for the whole response.
                    val emojiId = custom[0].scene_id
                    if (defaultEmojiId == emojiId) {
                        // If the directory is missing or empty, nothing is merged and emojiList
                        // keeps its previous value.
                        val list = loadLocalEmotion(emojiId)
                        val array = JSONArray()
                        if (list.isNotEmpty()) {
                            // Files and server items are paired by position in the sorted file
                            // order. With 3 local items and 5 server items, only the first 3 get
                            // gif and png urls; extra local items keep their paths but get no
                            // urls.
                            for (index in custom.indices) {
                                if (index < list.size) {
                                    val item = list[index]
                                    item.gif = custom[index].gif
                                    item.png = custom[index].png
                                    emojiByKey[item.key] = item
                                    array.put(item.toString())
                                }
                            }
                            emojiList = list
                            // GiftResourceManager rebuilds the list from this entry in the not-clear store.
                            StorageManager.notClearStorage
                                .putString("pref_emoji_list", array.toString())
                        }
                    } else {
                        emojiListByScene[emojiId] = custom
                    }
                }
            } else {
                LoggerProvider.logger.i(
                    TAG, " downSingleEmoticonRes :: onResponse :: error = ${response?.message()}"
                )
            }
        }
    }


    fun downloadEmoticonList() {
        RetrofitProvider.getInstanceForClass(EmojiApi::class.java).getExpressionList()
            .enqueue(EmojiDownloadCallback())
    }

    class EmojiDownloadCallback : Callback<EmojiDownloadRes> {

        override fun onResponse(call: Call<EmojiDownloadRes>?, response: Response<EmojiDownloadRes>) {
            if (response.isSuccessful()) {
                LoggerProvider.logger.i(
                    TAG, " downloadEmoticonRes:: isSuccessful :: "
                )
                val emoticonRes = response.body()
                // A missing or empty list returns before anything is stored, so the previously
                // saved list JSON stays in place.
                if (emoticonRes?.resUrlList.isNullOrEmpty()) {
                    return
                }
                // getCachedTabs reads this entry back through getDownloadRes.
                StorageManager.defaultStorage
                    .putString(emoticonResUrlKey, Gson().toJson(emoticonRes))

                emoticonRes?.resUrlList?.forEach eachEmoticon@{ giftEffect ->
                    if (!TextUtils.isEmpty(giftEffect.id)) {
                        LoggerProvider.logger.i(
                            TAG, " downloadEmoticonRes:: isSuccessful :: giftEffect.id -> ${giftEffect.id}"
                        )
                        // The matching tab becomes the default pack and is downloaded as a zip.
                        // return@eachEmoticon moves on to the next tab, as continue would. If
                        // several tabs carry this name, the last one sets defaultEmojiId.
                        if (giftEffect.name == "default_emoji") {
                            defaultEmojiId = giftEffect.id
                            downloadEmoji(giftEffect)
                            return@eachEmoticon
                        } else {
                            // Every other tab gets only its detail list; no zip is downloaded for
                            // it.
                            downloadEmoticon(giftEffect.id)
                        }
                    }
                }

            } else {
                LoggerProvider.logger.i(
                    TAG, " downloadGiftRes :: onResponse :: error = ${response.message()}"
                )
            }
        }

        override fun onFailure(call: Call<EmojiDownloadRes>?, e: Throwable?) {
            LoggerProvider.logger.i(
                TAG, " downloadEmoticonRes:: onFailure :: message = ${e?.message}"
            )
        }
    }

    fun scheduleRetry(tab: EmojiDownloadRes.EmojiTab?) {
        // The count is lowered when a retry runs, not when it is scheduled. Starting from 3, one
        // tab failing every time is retried three times, 15 s apart, and its fourth failure
        // schedules nothing.
        if (retryCount > 0) {
            mainHandler.postDelayed({ downloadRetry(tab) }, retryDelayMs.toLong())
        }
    }

    private fun downloadRetry(tab: EmojiDownloadRes.EmojiTab?) {
        LoggerProvider.logger.i(TAG, " downloadRetry :: giftRes = $tab ")
        // A null tab returns before the counter is lowered, so it uses up no retry.
        if (tab == null) return
        retryCount--
        downloadEmoji(tab)
    }

    fun getDownloadRes(keyUrl: String): EmojiDownloadRes? {
        // Returns null when the stored value is missing, empty or not parseable JSON.
        val value = StorageManager.defaultStorage.getString(keyUrl, "")
        if (!TextUtils.isEmpty(value)) {
            try {
                val type = object : TypeToken<EmojiDownloadRes>() {
                }.type
                return Gson().fromJson<EmojiDownloadRes>(value, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    private fun isGifSuffix(suffix: String): Boolean {
        // The check ignores case, so "GIF" also matches.
        return suffix.lowercase(Locale.ROOT) == "gif"
    }

    private fun isPngSuffix(suffix: String): Boolean {
        return suffix.lowercase(Locale.ROOT) == "png"
    }

    private fun hasLocalEmoji(key: String): Boolean {
        val emoji = getEmojiByKey(key)
        // An emoji counts as local if its entry in emojiByKey has a bitmap, or if
        // EmojiSpans.getEmojiResId returns a non-zero id for the key.
        if (emoji?.bitmap != null) return true
        val id = EmojiSpans.getEmojiResId(null, key)
        return id != 0
    }

    private fun loadLocalEmotion(emoticonId: String?): ArrayList<EmojiCustom> {
        val array = ArrayList<EmojiCustom>()
        val path = getEmoticonDir(emoticonId)
        // A missing directory makes listFiles return null, which gives an empty list.
        val files = File(path).listFiles() ?: return array
        files.sortWith { file1, file2 -> compareFileNames(file1, file2) }
        var key = ""
        var info: EmojiCustom? = null
        for (file in files) {
            val suffix = file.name.substringAfterLast(".")
            // The name is the text between the last '_' and the last '.', so "e_01.gif" and
            // "e_01.png" both give "01". After sorting, these two files are adjacent and become
            // one EmojiCustom holding both paths.
            val name = file.name.substringBeforeLast(".").substringAfterLast("_")
            val filePath = file.path
            // A new name closes the current group and starts a new one.
            if (key != name) {
                if (info != null) array.add(info)
                info = EmojiCustom()
                key = name
            }
            if (isGifSuffix(suffix)) {
                info?.gifPath = filePath
            }
            if (isPngSuffix(suffix)) {
                info?.pngPath = filePath
            }
            info?.name = name
            LogFacade.info(
                TAG,
                "loadLocalEmotion emoticon emoticonId = $emoticonId, path = $path, name = $name, suffix = $suffix"
            )
        }
        // The last group is added here because groups are only closed when a different name
        // appears.
        if (info != null) array.add(info)
        return array
    }

    /**
     * Runs on first access to the object, after the caches above are created, since Kotlin
     * initialises members in declaration order. The key list is restored only if the preview
     * restore fails, because a successful preview restore already fills both caches.
     */
    init {
        val loadRemoteLatelyEmoji = restoreLatelyEmojis()
        LoggerProvider.logger.i(TAG, "init loadRemoteLatelyEmoji = $loadRemoteLatelyEmoji")
        if (!loadRemoteLatelyEmoji) restoreLatelyEmojiKeys()
    }

    private fun restoreLatelyEmojiKeys(): Boolean {
        val arrayString =
            StorageManager.defaultStorage.getString("lately_emoji", "")
        LoggerProvider.logger.i(TAG, "init arrayString = $arrayString")
        if (TextUtils.isEmpty(arrayString)) return false
        return try {
            val arrayJson = JSONArray(arrayString)
            LoggerProvider.logger.i(TAG, "init arrayJson = $arrayJson")
            if (arrayJson.length() > 0) {
                for (index in 0 until arrayJson.length()) {
                    // Keys are put in stored order, oldest first, so the last stored key ends up
                    // the most recent.
                    emojiKeyCache?.put(arrayJson.getString(index), arrayJson.getString(index))
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun restoreLatelyEmojis(): Boolean {
        val value = StorageManager.defaultStorage.getString("lately_emoji_preview", "")
        LoggerProvider.logger.i(TAG, "getDownloadRes key = lately_emoji_preview value = $value")
        if (TextUtils.isEmpty(value)) return false
        return try {
            val arrayJson = JSONArray(value)
            val length = arrayJson.length()
            for (index in 0 until length) {
                val string = arrayJson.getString(index)
                // Each element is parsed on its own. A bad element throws partway through, so
                // earlier entries stay in the caches while the method returns false, and init then
                // falls back to restoring the key list.
                val info = Gson().fromJson(string, EmojiCustom::class.java)
                emojiPreviewCache?.put(info.key, info)
                emojiKeyCache?.put(info.key, info.key)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

}
