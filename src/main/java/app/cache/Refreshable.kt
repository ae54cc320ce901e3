/*
 * Contract: refresh a value remotely, read it synchronously.
 */
package app.cache

import app.api4.RetrofitProvider

interface Refreshable<T> {
    fun refresh(clientType : RetrofitProvider.ClientType = RetrofitProvider.ClientType.BASIC, callback: ((T) -> Unit)? = null)
    fun get() : T
}
