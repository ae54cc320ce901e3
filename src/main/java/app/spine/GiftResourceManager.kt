/*
 * Decides whether an emoji tab's zip needs downloading by comparing the name in its URL against a
 * value stored under resKey plus id. If they match, it rebuilds EmojiResManager's list and key map
 * from a cached JSON array. If they differ, it marks the key as loading and enqueues a Retrofit
 * download on the given pool. A synchronized name-to-state map stops a second download from
 * starting for a key that is already loading. This object only ever writes STATE_LOADING; the
 * other states arrive through the public setState.
 */
package app.spine

import android.text.TextUtils
import app.api4.RetrofitProvider
import app.emoji.EmojiResManager
import retrofit2.Callback
import app.refresh.LoggerProvider
import app.storage2.StorageManager
import app.util7.JsonUtils
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.bean.EmojiDownloadRes
import emoji.api.EmojiApi
import okhttp3.ResponseBody
import org.json.JSONArray
import java.util.HashMap
import java.util.concurrent.ExecutorService

object GiftResourceManager {


    private val TAG = GiftResourceManager::class.java.simpleName
    private const val STATE_LOADING = 1

    const val STATE_LOADED = 2

    const val STATE_FAILED = 3


    /**
     * Created lazily on the first setState; until then getState returns 0 for every name.
     */
    private var stateMap: HashMap<String,Int>? = null


    /**
     * 下载礼物资源
     * @param giftSvgaRes
     * @param url
     * @param callback
     */
    @JvmStatic
    private  fun downloadGiftSvga(giftSvgaRes :String, url :String?, callback :Callback<ResponseBody> ){
        //创建当前状态为下载中
        setState(giftSvgaRes,STATE_LOADING);
        val api = RetrofitProvider.instance.getInstanceForClass(EmojiApi::class.java)

        // The enqueue is asynchronous and the state stays STATE_LOADING until something calls
        // setState for this key.
        api.downloadFile(url).enqueue(callback)
    }



    /**
     * 截取 url 名字
     */
    fun extractZipName(url :String?):String ? {
        return url?.substringAfterLast("/")?.substringBeforeLast(".zip")
    }

    /**
     * 配置文件更新 资源是否需要更新
     */
    private fun isResNeedUpdate(resKey: String?, id: String?, url :String?) :Boolean{
        // A null or empty URL counts as up to date, so the caller takes the cached-list path.
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val currentResMd5 = extractZipName(url)
        // This object only reads this value; a missing entry differs from any name, so it forces
        // an update.
        val oldGiftMd5 = StorageManager.getDefaultStorage().getString("$resKey$id")
        LoggerProvider.logger.i(TAG, " id -> $id ,currentResMd5 -> $currentResMd5 ,oldGiftMd5 = $oldGiftMd5    url = $url ")
        return oldGiftMd5 != currentResMd5
    }

    @JvmStatic
    @Synchronized
    fun getState(name: String): Int {
        if (stateMap?.containsKey(name) == true) {
            return stateMap!![name]!!
        }
        return 0
    }

    @JvmStatic
    @Synchronized
    fun setState(name: String, state: Int) {
        if (stateMap == null) {
            stateMap = HashMap()
        }
        stateMap?.put(name, state)
    }

    /**
     * The check and the set run under one monitor, so two callers cannot both get true; a LOADED
     * or FAILED key can be marked again.
     */
    @JvmStatic
    @Synchronized
    private fun markLoading(name: String): Boolean {
        if (getState(name) == STATE_LOADING) {
            return false
        }
        setState(name, STATE_LOADING)
        return true
    }

    /**
     *  下载 emoji 列表
     *  @param resKey  key 用于在文件中保存
     *  @param emojiTab  礼物配置文件
     *  @param callback  回调
     */
    fun downloadEmojiResources(pool: ExecutorService,resKey: String?, emojiTab: EmojiDownloadRes.EmojiTab?, callback :Callback<ResponseBody>){
        val id = emojiTab?.id
        val url = emojiTab?.url
        if (!isResNeedUpdate(resKey,id,url)) {
            LoggerProvider.logger.i(TAG, "downLoadResFiles :: giftId = $id  url = $url  exist  return ");
            // The list comes from the not-clear storage, while the version check reads the default
            // storage.
            val emojiListSource = StorageManager.getNotClearStorage().getString("pref_emoji_list","")
            if(!TextUtils.isEmpty(emojiListSource)) {
                val list = arrayListOf<EmojiCustom>()
                // Malformed JSON makes JSONArray throw, and the exception propagates to the
                // caller.
                val sourceList = JSONArray(emojiListSource)
                for (i in 0 until sourceList.length()) {
                    // Entries that JsonUtils cannot parse are skipped; emojiByKey keeps older keys
                    // while emojiList is replaced outright.
                    JsonUtils.fromJson(sourceList[i].toString(), EmojiCustom::class.java)?.run {
                        list.add(this)
                        EmojiResManager.emojiByKey[key] = this
                    }
                }
                EmojiResManager.emojiList = list
            }
            return
        }
        val key = "$resKey$id"
        // The key is marked on the caller's thread before submission, so quick repeated calls do
        // not queue duplicate downloads.
        if (!markLoading(key)) {
            return
        }
        pool.execute {
            downloadGiftSvga(key,url,callback)
        }
    }


}
