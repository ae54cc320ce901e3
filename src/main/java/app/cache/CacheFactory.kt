/*
 * Builds a Refreshable cache from a key, store, type and caller-supplied remote loader, so a new
 * cache needs no subclass.
 */
package app.cache

import app.api4.RetrofitProvider
import app.storage.kv.KeyValueStore

object CacheFactory {

    fun <T>create(
        key : String,
        store : KeyValueStore,
        type : Class<T>,
        callProvider : (
            clientType : RetrofitProvider.ClientType,
            callback: (success : Boolean, error : String, response : T?) -> Unit
        ) -> Unit,
    ) : Refreshable<T> {
        return CacheImpl(
            key,
            store,
            type,
            callProvider
        )
    }

    /**
     * Plugs the lambda into RefreshableCache, which keeps all storage and fallback handling.
     */
    private class CacheImpl<T>(
        key : String,
        store : KeyValueStore,
        type : Class<T>,
        val callProvider : (
            clientType : RetrofitProvider.ClientType,
            callback: (success : Boolean, error : String, response : T?) -> Unit
        ) -> Unit
    ) : RefreshableCache<T>(key, store, type) {

        override fun loadRemote(
            clientType: RetrofitProvider.ClientType,
            callback: (success: Boolean, error: String, response: T?) -> Unit
        ) {
            // The provider must call callback, or refresh never stores a result.
            callProvider(clientType, callback)
        }

    }
}
