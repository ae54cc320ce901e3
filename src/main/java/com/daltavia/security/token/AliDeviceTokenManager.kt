package com.daltavia.security.token

import android.content.Context
import android.os.SystemClock
import app.tracking3.EventReporter
import app.common2.NetworkUtils
import com.daltavia.security.Module
import net.security.device.api.SecurityDevice
import net.security.device.api.SecurityInitListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * 阿里设备保护token
 */
internal object AliDeviceTokenManager {
    /**
     * The class simple name serves as the log tag for every message below.
     */
    private val TAG = AliDeviceTokenManager::class.java.simpleName

    // exec
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * This monitor only hands the finished signal from the SDK callback back to the waiting worker
     * loop.
     */
    private val lock = Object()

    // sdk config
    private var sdkKey: String? = null

    // 最近一次有效的session token
    @Volatile
    private var session: String? = null
    /**
     * Set when an init run starts, and subtracted from elapsedRealtime at the end to log the total
     * cost of the run.
     */
    private var startTime: Long = 0

    /**
     * Attempt counter for the init loop. It is capped below 20 by the loop condition and reset to
     * 0 when the worker exits.
     */
    @Volatile
    private var count = 0

    /**
     * Stays true from submission until the worker finishes, so a second initSdk call returns early
     * instead of queueing another loop.
     */
    @Volatile
    private var running = false

    // init code, 10001: 未初始化, 10000: 初始化成功
    @Volatile
    private var initCode = 10001

    // session接口多次调用时的加锁
    private val sessionLock = ReentrantLock()
    /**
     * Returns the stored or newly fetched session, or "" when context is null or init has not
     * succeeded. In that case it only starts init, so a token appears on a later call once the
     * worker stores one.
     */
    @JvmStatic
    fun getDeviceToken(context: Context?, useCache: Boolean): String {
        if (context == null) {
            Module.logger.e(TAG, "getDeviceToken :: context is null")
            return ""
        }

        if (initCode != 10000) {
            Module.logger.w(TAG, "getDeviceToken :: sdk has not been initialized")
            initSdk(context)
        } else {
            // With useCache true, a stored non-blank session is returned without calling the SDK.
            val token = getSessionInternal(useCache = useCache)
            if (token.isNotBlank()) {
                return token
            } else {
                Module.logger.w(TAG, "getDeviceToken :: get token is empty, try re-init sdk")
                initSdk(context)

                // initSdk only submits background work, so this returns whatever session is stored
                // at this moment, which may be "".
                return session ?: ""
            }
        }

        return ""
    }

    @JvmStatic
    @JvmOverloads
    fun initSdk(context: Context?, key: String? = null) {
        Module.logger.i(TAG, "initSdk(context = ${context != null}, key = $key, process = ${NetworkUtils.getProcessName()})")
    if (context == null || !NetworkUtils.isMainProcess(context)) {
            Module.logger.d(TAG, "initSdk : not main process, just return, ${NetworkUtils.getProcessName()}")
            return
        }

        if (running) {
            Module.logger.d(TAG, "initSdk : already running, just return")
            return
        }

        if (!key.isNullOrBlank()) {
            sdkKey = key
        }
        // 保证sdkKey非空
        if (sdkKey.isNullOrBlank()) {
            Module.logger.d(TAG, "initSdk : key is empty, skip init")
            return
        }

        // running is set before submitting, so a caller arriving while the task is still queued
        // also stops at the check above.
        running = true
        Module.logger.d(TAG, "initSdk : start")
        startTime = SystemClock.elapsedRealtime()

        try {
            // Each pass calls SDK init, blocks until the callback fires, then breaks if a session
            // was stored or increments count otherwise. For example, if no session ever arrives,
            // passes run for count 0 through 19 and the loop exits after 20.
            executor.submit(Runnable {
                Module.logger.d(
                    TAG,
                    "initSdk :: Thread#START : currentCount = $count"
                )
                // No pass runs at all if a session already exists from an earlier run.
                while (count < 20 && (session.isNullOrEmpty())) {
                    val loopStart = SystemClock.elapsedRealtime()
                    var finished = false
                    Module.logger.d(
                        TAG,
                        "initSdk :: Thread#LOOP : currentCount = $count, loopStart = $loopStart, key = $sdkKey"
                    )
                    SecurityDevice.getInstance()
                        .init(context, sdkKey, object : SecurityInitListener {
                            override fun onInitFinish(code: Int) {
                                // initCode is overwritten on every callback, success or failure,
                                // so getDeviceToken sees the latest result.
                                initCode = code
                                val loopEnd = SystemClock.elapsedRealtime() - loopStart
                                Module.logger.d(
                                    TAG,
                                    "initSdk :: Thread#LOOP : currentCount = $count, loopEnd = ${loopEnd}ms, code = $code,  token.len = ${session?.length ?: 0}"
                                )
                                // 上报本次初始化结果
                                EventReporter.report("/secure/session/init") {
                                    this["code"] = "$code"
                                    this["cost"] = "$loopEnd"
                                    this["loop"] = "$count"
                                }
                                // On success the fetch bypasses the cache and passes the attempt
                                // number for reporting. Otherwise the 1 s sleep spaces out the
                                // next pass.
                                if (10000 == code) {
                                    // 初始化成功，尝试获取session token
                                    getSessionInternal(count, false)
                                } else {
                                    // 未返回成功, 等待1s再试
                                    Thread.sleep(1000)
                                }
                                // finished is set under the monitor only after the fetch or sleep,
                                // so the waiting loop moves on once that work is done.
                                synchronized(lock) {
                                    finished = true
                                    lock.notifyAll()
                                }
                            }
                        })
                    // 等待回调
                    synchronized(lock) {
                        // The while loop keeps waiting until finished is true, even if the thread
                        // wakes for another reason.
                        while (!finished) {
                            lock.wait()
                        }
                    }
                    if(!session.isNullOrEmpty()){
                        break
                    }
                    // 未获取到session token，尝试次数++
                    count++

                }

                val endTime = SystemClock.elapsedRealtime() - startTime
                Module.logger.i(
                    TAG,
                    "initSdk :: Thread#END : count = $count, token.len = ${session?.length ?: 0}, cost = ${endTime}ms"
                )
                // Resetting both fields lets a later initSdk call start a new run from attempt 0.
                running = false
                count = 0
            })
        } catch (e: Exception) {
            // This catch only sees exceptions thrown while submitting the task, since exceptions
            // inside the task stay in its Future.
            Module.logger.e(TAG, "initSdk :: Exception : ${e.message}")
            EventReporter.report("/secure/session/init") {
                this["code"] = "-1"
                this["exception"] = e.message ?: ""
            }
            e.printStackTrace()
        }

    }

    /**
     * count only feeds logs and reports, and the default of -1 marks calls coming from
     * getDeviceToken.
     */
    private fun getSessionInternal(count: Int = -1, useCache: Boolean): String {
        val retSession = kotlin.run {
            // Reading without the lock lets cached reads return at once, even while another thread
            // is fetching.
            val cached = session
            if (useCache && !cached.isNullOrBlank()) {
                Module.logger.i(
                    TAG,
                    "getSessionInternal :: use cached session :: sessionLen = ${cached.length}"
                )
                return@run cached
            }
            var ret: String?
            if (sessionLock.tryLock(3, TimeUnit.SECONDS)) {
                // After waiting up to 3 s for the lock, session is read again so a caller can
                // reuse a token another thread just stored.
                ret = session
                if (useCache && !ret.isNullOrBlank()) {
                    Module.logger.i(
                        TAG,
                        "getSessionInternal :: lock : session valid : sessionLen = ${ret.length}"
                    )
                } else {
                    val getSessionStart = SystemClock.elapsedRealtime()
                    val securitySession = SecurityDevice.getInstance().session
                    val newSession = securitySession?.session
                    ret = newSession
                    val code = securitySession?.code
                    val getSessionEnd = SystemClock.elapsedRealtime() - getSessionStart
                    Module.logger.i(
                        TAG,
                        "getSessionInternal :: lock : session not valid : useCache = $useCache, loop = $count, cost = ${getSessionEnd}ms, code = $code sessionLen = ${newSession?.length}"
                    )
                    EventReporter.report("/secure/session/get") {
                        this["code"] ="$code"
                        this["cost"] = "$getSessionEnd"
                        this["loop"] = "$count"
                        this["session_len"] = newSession?.length?.toString() ?: "0"
                    }
                    // A blank SDK result never overwrites the stored session; the previous value,
                    // or "", is returned instead.
                    if (!ret.isNullOrBlank()) {
                        // 更新token
                        Module.logger.i(TAG, "getSessionInternal :: lock : set local token")
                        session = ret
                    } else {
                        ret = session ?: ""
                    }
                }
                sessionLock.unlock()
            } else {
                // On lock timeout, the stored session or "" is returned without calling the SDK.
                Module.logger.w(
                    TAG,
                    "getSessionInternal :: try lock timeout, using local session"
                )
                ret = session ?: ""
            }
            ret
        }

        return retSession
    }
}
