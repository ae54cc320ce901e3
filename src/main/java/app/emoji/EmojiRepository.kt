/*
 * Fetches emoji GIF lists from the network and keeps a local list of collected GIF URLs, reached
 * through one lazily created shared instance. Network results come back through Retrofit callbacks
 * and are passed on either to a lambda or to an EmojiGifCallback whose methods all default to
 * doing nothing. Collected URLs are stored as one serialized list in a file under the app's
 * internal gif directory. collectGif reads that list, prepends a new URL and rewrites the file,
 * and getCollectedGifs reads it back.
 */
package app.emoji

import android.content.Context
import android.os.Environment
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import app.expression.FileUtils
import app.refresh.LoggerProvider
import app.refresh.RefreshManager
import app.storage2.StorageManager
import app.util7.AppUtils
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.uikit.emoji.bean.EmojiGif
import com.daltavia.core.uikit.emoji.bean.EmojiGifModel
import com.daltavia.core.uikit.emoji.bean.EmojiMomentGifModel
import emoji.api.EmojiApi
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
class EmojiRepository {

    /**
     * Reports true only when the response succeeds with a non-empty list. An empty list comes back
     * as false together with that empty list, while a network failure or HTTP error gives false
     * and null.
     */
    fun loadMomentGifs(context: Context, parentId: String, tab: Int, cb: (Boolean, list: ArrayList<EmojiMomentGifModel>?) -> Unit) {
        RetrofitProvider.getInstanceForClass(EmojiApi::class.java).getMomentEmotions(parentId, tab.toString()).enqueue(object : Callback<ResponseWrapper<ArrayList<EmojiMomentGifModel>>> {
            override fun onFailure(call: Call<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>, t: Throwable) {
                cb(false, null)
            }

            override fun onResponse(call: Call<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>, response: Response<ResponseWrapper<ArrayList<EmojiMomentGifModel>>>) {
                if (response.isSuccessful()) {
                    val body = response.body()
                    if (body?.data?.isNotEmpty() == true) cb(true, body.data) else cb(false, body?.data)
                } else {
                    cb(false, null)
                }
            }
        })
    }

    /**
     * Accepts a URL if it contains ".gif" anywhere, or if its host, taken as the third piece after
     * splitting on "/", contains a fixed domain string.
     */
    fun isGifUrl(gifUrl: String?): Boolean {
        return when {
            gifUrl.isNullOrEmpty() -> false
            gifUrl.contains(".gif") -> true
            gifUrl.split("/").run { (if(size <= 3) null else get(2)) ?: "" }.contains("weshineapp.com") -> true
            else -> false
        }
    }

    /**
     * 收藏gif
     */
    fun collectGif(context: Context, url: String, callback: EmojiGifCallback?) {
        AppUtils.isContextAlive(context)
        if (!isGifUrl(url)) return
        val aa = url.split("/")
        // The key is the last path segment up to its first dot, so ".../abc.gif" gives "abc".
        // Stored entries are matched by containing this key, not by the whole URL.
        val bb = (aa[aa.size - 1]).split(".")[0]

        // The gif directory is created first so the list file can be written into it.
        val file = File(getGifDir(context))
        if (!file.exists()) {
            file.mkdirs()
        }
        // A missing file, or content that is not a list, starts an empty list.
        var collectionGifs = FileUtils.readObject(getGifUrlPath(context)) as? ArrayList<String> ?: arrayListOf()
        val isCollected = collectionGifs.any {
            // Without the empty check, an empty key would match every stored URL.
            bb.isNotEmpty() && it.contains(bb)
        }
        if (!isCollected) {
            // New URLs go to the front, so the stored list is newest first, and the whole list is
            // written back.
            collectionGifs.add(0, url)
            val isSuccess = FileUtils.writeObject(collectionGifs, getGifUrlPath(context))
            if (isSuccess) {
                callback?.onCollectionSuccess(url)
                ToastUtils.showToast("收藏成功")
            } else {
                ToastUtils.showToast("收藏失败")
            }
        } else {
            ToastUtils.showToast("已收藏")
        }
    }

    companion object {
        private val externalStoragePath = Environment.getExternalStorageDirectory().absolutePath
        /**
         * Shared instance, created on first access under a lock.
         */
        val instance: EmojiRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EmojiRepository() }
        private val TAG = EmojiRepository::class.java.simpleName
    }

    fun getGifDir(context: Context): String {
        return context.filesDir.absolutePath + File.separator + "gif"
    }

    /**
     * The callback fires only when the stored list is non-empty. A missing, empty or non-list file
     * gives no call at all.
     */
    fun getCollectedGifs(context: Context, callback: EmojiGifCallback?) {// 已收藏的gif本地存储
        val collectionGifs = FileUtils.readObject(getGifUrlPath(context))
        if (collectionGifs is ArrayList<*>) {
            (collectionGifs as? ArrayList<String>)?.takeIf { it.isNotEmpty() }?.run {
                callback?.getCollectionGif(this)
            }
        }
    }

    fun getGifUrlPath(context: Context): String {
        // This is the file that collectGif writes, inside the directory from getGifDir.
        return getGifDir(context) + File.separator + "gifurl"
    }

    fun loadHotGifs(context: Context, callback: EmojiGifCallback?) {// 获取gif列表
        // Failures are only logged, and onSuccess is called only with a non-empty list, so on
        // failure or an empty result the callback hears nothing.
        RetrofitProvider.getInstanceForClass(EmojiApi::class.java).getHotGifs(0, 100, RefreshManager.config.memberAge).enqueue(object : Callback<EmojiGifModel> {
            override fun onFailure(call: Call<EmojiGifModel>, e: Throwable) {
                LoggerProvider.logger.e(TAG, "getHotEmojiGif:: ${e.message}")
            }

            override fun onResponse(call: Call<EmojiGifModel>, response: Response<EmojiGifModel>) {
                LoggerProvider.logger.i(TAG, "getHotEmojiGif:: code=${response.code()}\n body=${response.body()}\nerrorbody=${response.errorBody()}")

                if (response.isSuccessful()) {
                    val model = response.body()
                    val data = model?.data
                    if (model != null && data?.isNotEmpty() == true) {
                        callback?.onSuccess(data)
                    }
                }
            }
        })
    }

    fun collectEmojiIfConfigured(context: Context, key: String?, callback: EmojiGifCallback?) {// 仅当key在emoji配置中时才搜索gif
        // The stored emoji text is searched for the key wrapped in double quotes. Key smile
        // therefore matches "smile" in quotes but not "smiley", and a null key looks for "null".
        // If nothing is stored, no search runs.
        if (StorageManager.defaultStorage.getString("emoji")?.contains("\"${key}\"") == true) {
            searchGifs(context, key, callback)
        }
    }

    fun searchGifs(context: Context, key: String?, callback: EmojiGifCallback?) {
        RetrofitProvider.getInstanceForClass(EmojiApi::class.java).searchGifs(0, 40, key, RefreshManager.config.memberAge).enqueue(object : Callback<EmojiGifModel> {
            override fun onFailure(call: Call<EmojiGifModel>?, e: Throwable?) {
                LoggerProvider.logger.e(TAG, "getHotEmojiGif:: ${e?.message}")
            }

            override fun onResponse(call: Call<EmojiGifModel>, response: Response<EmojiGifModel>) {
                LoggerProvider.logger.i(TAG, "getHotEmojiGif:: code=${response.code()}\n body=${response.body()}\nerrorbody=${response.errorBody()}")

                if (response.isSuccessful()) {
                    val model = response.body()
                    val data = model?.data
                    if (model != null && data?.isNotEmpty() == true) {
                        // The query key is passed back along with the results.
                        callback?.onSearchGifSuccess(data, key)
                    }
                }
            }
        })
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * handles.
     */
    interface EmojiGifCallback {
        fun onSuccess(gifs: ArrayList<EmojiGif>?) {}
        fun getCollectionGif(collectedGifs: ArrayList<String>?) {}// 获取收藏的gif
        fun onCollectionSuccess(url: String) {}
        fun onSearchGifSuccess(gifs: ArrayList<EmojiGif>?, key: String?) {}
    }
}
