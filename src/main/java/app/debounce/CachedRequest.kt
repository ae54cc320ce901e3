/*
 * Returns one shared result for a suspend request: a result younger than the cache window is
 * returned directly, a caller arriving while a fetch runs awaits that fetch, and otherwise a new
 * fetch starts on the IO dispatcher. One mutex guards the cached value, its timestamp and the
 * pending Deferred. The caller releases it before awaiting, and the fetch re-takes it to store its
 * result and then to clear the pending slot. The cache ignores the parameter, which only reaches
 * requestBlock of the call that starts a fetch.
 */
package app.debounce

import core.CoreHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CachedRequest<REQUEST, RESPONSE>(
    private val cacheDurationMillis: Long,
    private val requestBlock: suspend (REQUEST) -> RESPONSE
) {
    private val mutex = Mutex()
    private var pendingRequest: Deferred<RESPONSE>? = null
    private var cachedResult: RESPONSE? = null
    private var lastFetchTime: Long = 0L

    suspend fun getResult(requestParam: REQUEST): RESPONSE {
        // Read before waiting on the lock, so the age check uses the time the call arrived.
        val now = System.currentTimeMillis()
        mutex.lock()
        CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 请求锁-1,");
        // 1-2 分支会提前释放锁，之后锁可能已被其他调用持有，不能再释放
        var holdsLock = true
        val newRequest = try {
            val cached = cachedResult
            // With a 1000 ms window and lastFetchTime 5000, now 6000 still hits the cache and 6001
            // fetches again.
            if (cached != null && now - lastFetchTime <= cacheDurationMillis) {
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam:缓存有效，返回缓存:resultHash=${cached.hashCode()}");
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-1-1");
                return cached
            }
            // 如果有正在进行的请求，直接等它结果
            pendingRequest?.let {
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 有正在进行中的请求，直接等它结果")
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-1-2")
                // Released before awaiting because the fetch needs this mutex to store its result
                // and clear pendingRequest; awaiting while holding it would deadlock.
                mutex.unlock()
                holdsLock = false
                val result = it.await()
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-1-2后，获取到结果:resultHash=${result?.hashCode()?:0}");
                return result
            }

            // 没有请求时，发起新的请求
            CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 创建新请求-begin");
            // The new scope is not tied to the caller's job, so cancelling the caller does not
            // cancel a fetch other callers are awaiting.
            val newRequest = CoroutineScope(Dispatchers.IO).async {
                try{
                    CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 请求-begin");
                    val result = requestBlock(requestParam)
                    CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 请求-end,resultHash=${result?.hashCode()?:0}");
                    mutex.withLock {
                        CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 请求锁-2");
                        cachedResult = result
                        lastFetchTime = System.currentTimeMillis()
                        CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-2");
                    }
                    result
                }finally {
                    // Runs on success or failure, so a failed fetch is never reused and the next
                    // caller starts a new one.
                    mutex.withLock {
                        CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 请求锁-3");
                        pendingRequest = null
                        CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-3");
                    }
                }
            }
            CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 创建新请求-end");
            // The fetch cannot clear this field first, since its finally block waits for the mutex
            // held here.
            pendingRequest = newRequest
            newRequest
        }finally {
            CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-1-3?--mutex.isLocked=${mutex.isLocked}")
            if(holdsLock && mutex.isLocked) {
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-1-3")
                mutex.unlock()
                CoreHolder.logger.d("HttpRequestM", "getResult:requestParam=$requestParam: 释放锁-1-3-end")
            }
        }
        // Any exception from requestBlock is rethrown here and to every caller awaiting the same
        // Deferred.
        return newRequest.await()
    }

    companion object {

    }
}
