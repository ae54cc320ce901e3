/*
 * Keeps a remotely loaded value in memory and persisted as JSON under a key. refresh runs the
 * subclass's loadRemote, saves a non-null success to the store and memory, and otherwise hands
 * back the last cached value. get fills memory from the store on first use.
 */
package app.cache

import app.api4.RetrofitProvider
import app.config6.ConfigLogging.logger
import app.storage.kv.KeyValueStore
import app.util7.JsonUtils
import java.lang.reflect.Type

internal abstract class RefreshableCache<T>(
    private val key : String,
    private val store : KeyValueStore,
    private val type : Type,
) : Refreshable<T> {

    protected var cachedValue : T? = null
    private val tag = "${javaClass.simpleName}($key)"

    abstract fun loadRemote(clientType : RetrofitProvider.ClientType, callback: (success : Boolean, error : String, response : T?) -> Unit)

    override fun refresh(clientType : RetrofitProvider.ClientType, callback: ((T) -> Unit)?) {
        loadRemote(clientType = clientType) { success, error, response ->
            if (success) {
                // Success without a body keeps the old value; the callback receives null if
                // nothing was cached yet.
                if (response == null) {
                    logger.w(tag, "refresh :: success : data is null, using cache(available=${cachedValue != null})")
                    callback?.invoke(cachedValue as T)
                } else {
                    // Persisting lets a fresh instance's get restore this value.
                    val json = JsonUtils.toJson(response)
                    store.putString(key, json)
                    logger.v(tag, "refresh :: success :")
                    cachedValue = response
                    callback?.invoke(response)
                }
            } else {
                logger.e(tag, "refresh :: failed, using cache(available=${cachedValue != null}) : error = $error")
                callback?.invoke(cachedValue as T)
            }
        }
    }

    override fun get() : T {
        // Lazily restore the value from the stored JSON
        if (cachedValue == null) {
            logger.i(tag, "get :: invalidate from storage")
            val json = store.getString(key)
            // Runs only while cachedValue is null, so a null parse repeats the store read next
            // call.
            cachedValue = JsonUtils.fromJson(json, type)
        }
        return cachedValue as T
    }
}
