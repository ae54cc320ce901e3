/*
 * Starts the SecurityDevice SDK on a background thread, reads its session string as the device
 * token, and passes that token on through DeviceTokenRepository and a registered TokenListener.
 * init must run first to supply the context and config, and applyAction then checks the key and
 * vendor support, records the login action and queues initSdkInternal. initSdkInternal retries SDK
 * init and refreshInternal under initLock until a valid token appears or initCount passes
 * maxInitCount. refreshInternal stores the session through saveToken and hands it to
 * reportTokenForUmid. sdkCode, currentToken and initCount are shared across threads.
 */
package app.device

import android.content.Context
import android.os.SystemClock
import app.device.token.DeviceService
import app.device.token.AliDeviceTokenConfig
import app.device.token.DeviceTokenRepository
import app.device.token.TokenListener
import app.device.vendor.LoginAction
import app.device.vendor.ResultCode
import app.device.vendor.Vendor
import app.device2.DeviceManager
import app.log4.Logger
import app.log4.LoggerFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import net.security.device.api.SecurityDevice

/**
 * make sdk init, and get device session
 */
class DeviceTokenManager : DeviceService {
    private val TAG = DeviceTokenManager::class.java.simpleName
    private var context: Context? = null
    private var config: DeviceManager.Config = DeviceManager.Config()
    private var options: AliDeviceTokenConfig = AliDeviceTokenConfig()

    /**
     * Each applyAction queues one task here, and initLock makes concurrent tasks take turns.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    private val logger: Logger = LoggerFactory.createLogger("MlRisk:DeviceToken:ali")
    private var initLock = ReentrantLock()
    private val initLatch = CountDownLatch(1)
    /**
     * Counts failed attempts across all calls and is never reset here, so once it passes
     * maxInitCount every later initSdkInternal call returns REACH_MAX_COUNT.
     */
    @Volatile
    private var initCount = 0
    @Volatile
    private var sdkCode = 10001
    @Volatile
    private var currentToken = ""
    private var sessionTimeMillis = 0L
    private val sessionLock = ReentrantLock()
    /**
     * NONE means no login action has been set, and reportTokenForUmid then uploads only when
     * isPushTokenWithoutLogin is on.
     */
    private var tokenGetMode = LoginAction.NONE
    private var sdkListener: TokenListener? = null
    private val tokenHelper = DeviceTokenRepository(vendor)

    /**
     * max init sdk repeat count
     */
    private val maxInitCount : Int get() = options.aliMaxInitCount

    /**
     * max sdk token len
     */
    private val maxTokenLength get() = options.aliMaxTokenLen

    override val vendor: Vendor get() = Vendor.ALI
    fun getAppKey(): String = options.aliKey
    /**
     * Never throws; before init succeeds or while no token exists it only logs a warning and
     * returns the current value, possibly "".
     */
    override val token: String get() {
        if (sdkCode != 10000) {
            logger.w(TAG, "getToken :: sdk has not been initialized")
        } else if (currentToken.isBlank()){
            logger.w(TAG, "getToken :: token is empty")
        }
        return currentToken
    }

    /**
     * A token must be non-blank and no longer than maxTokenLength; with a limit of 5, "abcdef"
     * fails even though it is not blank.
     */
    private val String.isValidToken
        get() : Boolean {
            return !this.isBlank() &&
                    this.length <= maxTokenLength
        }

    /**
     * A blank key or an unsupported vendor only logs and returns. The action is recorded before
     * the task is queued so the later upload sees it.
     */
    override fun applyAction(action: LoginAction) {
        if (getAppKey().isBlank()) {
            logger.e(TAG, "initialize :: error, empty key")
            return
        }

        if (!config.deviceTokenConfig.supports(vendor)) {
            logger.e(TAG, "initialize :: error, ${vendor} config is not available")
            return
        }

        this.setTokenGetMode(action)
        executor.execute { initSdkInternal() }
    }

    override fun registerListener(listener: TokenListener) {
        sdkListener = listener
        logger.v(TAG, "setSdkListener ::")
    }

    /**
     * Must come before applyAction; until then options is the default config, so getAppKey reads
     * its key.
     */
    override fun init(context: Context, config: DeviceManager.Config) {
        this.context = context
        this.config = config
        this.options = config.deviceTokenConfig.aliConfig
    }

    /**
     * Push disabled does nothing, and an invalid token reports onError -100. A valid token with an
     * action goes through uploadToken, and with NONE it goes through uploadTokenWithoutLogin only
     * if that is enabled. A null listener is logged, but the upload still runs.
     */
    fun reportTokenForUmid(currentToken: String) {
        if (!config.isPushToken) {
            logger.i(TAG, "formTokenGetUmid :: isPushToken is false, do not upload deviceToken")
            return
        }
        if (currentToken.isValidToken) {
            if (sdkListener == null) {
                logger.e(TAG, "formTokenGetUmid :: sdk listener is null, can't get any message from sdk")
            }

            if (tokenGetMode != LoginAction.NONE) {
                logger.i(TAG, "formTokenGetUmid :: push token, action = $tokenGetMode")
                tokenHelper.uploadToken(currentToken, tokenGetMode, vendor, sdkListener)
            } else if (config.isPushTokenWithoutLogin) {
                logger.i(TAG, "formTokenGetUmid :: pre push token")
                tokenHelper.uploadTokenWithoutLogin(currentToken, vendor, sdkListener)
            }
        } else {
            logger.e(TAG, "formTokenGetUmid :: token is invalid")
            sdkListener?.onError(-100, "token is empty", "getUmid", vendor)
        }
    }

    /**
     * Returns UNNECESSARY when a valid token exists (re-reporting it), REACH_MAX_COUNT, or TIMEOUT
     * if the lock isn't held within timeout ms. Otherwise it returns SUCCESS even without a token;
     * the real outcome goes to onResult.
     */
    fun initSdkInternal(timeout: Long = 1000): ResultCode {
        val startTime = SystemClock.elapsedRealtime()

        if (currentToken.isValidToken) {
            logger.v(TAG, "initSdkInternal :: mLocalSession is valid")
            reportTokenForUmid(currentToken)
            return ResultCode.UNNECESSARY
        } else if (initCount > maxInitCount) {
            logger.v(TAG, "initSdkInternal :: reach max count, skipped")
            return ResultCode.REACH_MAX_COUNT
        }

        // The same checks repeat after locking because another thread may have got a token or used
        // up the attempts while this one waited.
        if (initLock.tryLock(timeout, TimeUnit.MILLISECONDS)) {
            if (currentToken.isValidToken) {
                initLock.unlock()
                logger.v(TAG, "initSdkInternal :: skipped(locked), mLocalSession is invalid")
                return ResultCode.UNNECESSARY
            } else if (initCount > maxInitCount) {
                initLock.unlock()
                logger.v(TAG, "initSdkInternal :: reach max count(locked), skipped")
                return ResultCode.REACH_MAX_COUNT
            }
            logger.i(TAG, "initSdkInternal :: options = " + options.aliyunOptions)
            try {
                // With maxInitCount 2: attempts run at counts 0, 1 and 2, and after the third
                // failure the count is 3 and the loop exits, giving three attempts and two sleeps.
                while (initCount <= maxInitCount) {
                    logger.d(TAG, "initSdkInternal :: start loop, initCount = $initCount, sdkCode = $sdkCode, sessionLen = ${token.length}")
                    if (sdkCode != 10000) {
                        // The callback may arrive later, so each attempt waits up to 10 seconds
                        // for sdkCode. If that runs out, sdkCode keeps its old value and the
                        // attempt fails.
                        val initCountDownLatch = CountDownLatch(1)
                        val initStartTime = SystemClock.elapsedRealtime()
                        SecurityDevice.getInstance().initWithOptions(
                                context,
                                getAppKey(),
                                HashMap(options.aliyunOptions)
                        ) { i ->
                            sdkCode = i
                            initCountDownLatch.countDown()
                        }
                        logger.v(TAG, "initSdkInternal :: initSdk done : code = $sdkCode, initCount = $initCount, sdkCost = ${SystemClock.elapsedRealtime() - initStartTime}")
                        initCountDownLatch.await(10, TimeUnit.SECONDS)
                    }
                    if (sdkCode == 10000) {
                        // An optional pause between a successful init and reading the session.
                        if (options.aliDelayTime > 0) {
                            Thread.sleep(options.aliDelayTime)
                        }

                        val refreshStartTime = SystemClock.elapsedRealtime()
                        refreshInternal(sdkListener)
                        logger.v(TAG, "initSdkInternal :: getToken :: success, initCount = $initCount, delay = ${options.aliDelayTime}, cost = ${SystemClock.elapsedRealtime() - refreshStartTime}, localSession (${token.length}/${token.isValidToken}) $token")

                        // Breaking here skips initCount++, so a successful attempt is not counted.
                        if (currentToken.isValidToken) {
                            break
                        }
                    }

                    initCount++
                    if (initCount <= maxInitCount) {
                        // wait before the next attempt, at least 3 seconds
                        Thread.sleep(maxOf(options.aliInitInternal, 3000L))
                    }
                }
                initLatch.countDown()

                val costTime = SystemClock.elapsedRealtime() - startTime
                logger.d(TAG, "initSdkInternal :: finished : count = $initCount, sdkCode = $sdkCode, cost = $costTime, token = (${token.length}) $token")
                // Both branches pass the same code value; the first argument and the message tell
                // success from running out of attempts.
                if (currentToken.isValidToken) {
                    sdkListener?.onResult(true, ResultCode.SUCCESS.value, sdkCode, "success", initCount, costTime.toInt(), 0, vendor)
                } else {
                    sdkListener?.onResult(false, ResultCode.SUCCESS.value, sdkCode, "reach_max_count", initCount, costTime.toInt(), 0, vendor)
                }
            } catch (e: Throwable) {
                // Reports EXCEPTION with SDK code 0; the catch does not rethrow, so the unlock
                // below still runs.
                logger.e(TAG, "initSdkInternal :: error, exp = ${e.message}")
                sdkListener?.onResult(false, ResultCode.EXCEPTION.value, 0, "exp:${e.message}", initCount, (SystemClock.elapsedRealtime() - startTime).toInt(), 0, vendor)
            }

            initLock.unlock()
            return ResultCode.SUCCESS
        }
        logger.e(TAG, "initSdkInternal :: lock failed")
        return ResultCode.TIMEOUT
    }

    fun saveToken(currentToken: String) {
        this.currentToken = currentToken
        this.sessionTimeMillis = SystemClock.elapsedRealtime()
    }

    /**
     * Waits up to 3 seconds for sessionLock. On timeout it reports TIMEOUT with the previous token
     * and returns 0; otherwise it returns the milliseconds the session call took.
     */
    fun refreshInternal(listener: TokenListener?): Long {
        if (sessionLock.tryLock(3, TimeUnit.SECONDS)) {
            var cost = 0L
            try {
                val sessionStartTime = SystemClock.elapsedRealtime()

                val session = SecurityDevice.getInstance().session
                val mLocalSession = session?.session
                val errorCode = session?.code
                cost = SystemClock.elapsedRealtime() - sessionStartTime
                // A blank session keeps any stored token, but the blank value is still passed to
                // reportTokenForUmid, which reports it as invalid.
                if (!mLocalSession.isNullOrBlank()) {
                    saveToken(mLocalSession)
                }
                logger.v(TAG, "refreshInternal :: code = $errorCode, cost = ${cost}ms, session = (${mLocalSession?.length}) $mLocalSession")
                // Success means code 10000; a missing session object gives UNKNOWN and an empty
                // token.
                listener?.onPreResult((errorCode == 10000), errorCode ?: ResultCode.UNKNOWN.value, "", mLocalSession ?: "", cost.toInt(), vendor)
                reportTokenForUmid(mLocalSession ?: "")
            } catch (e: Exception) {
                logger.e(TAG, "refreshInternal :: error, exp = ${e.message}")
                e.printStackTrace()
                listener?.onPreResult(false, ResultCode.EXCEPTION.value, "exp:${e.message}", currentToken, 0, vendor)
            }
            sessionLock.unlock()
            return cost
        } else {
            listener?.onPreResult(false, ResultCode.TIMEOUT.value, "timeout", currentToken, 0, vendor)
            logger.w(TAG, "refreshInternal :: try lock timeout, skipped")
        }
        return 0L
    }

    /**
     * Can also be called on its own to change the action used by later uploads.
     */
    fun setTokenGetMode(action: LoginAction) {
        tokenGetMode = action
        logger.v(TAG, "setTokenGetMode :: action = $action")
    }
}
