/*
 * Builds behavior events from the analytics SDK config and posts them to the behavior endpoint off
 * the caller's thread. trackEvent fills a BehaviorEventDto, applies the caller's block, then
 * launches reportBehavior on an IO scope. reportBehavior drops the event when no base URL is set,
 * turns the DTO into JSON and enqueues the Retrofit call. Failures there are only logged, never
 * thrown to callers. track and trackRecomEvent pass their arguments to trackEvent unchanged.
 */
package behavior

import app.analytics3.AnalyticsSdk
import app.analytics3.sdkLogger
import app.api4.RetrofitProvider
import app.common.util.isNullish
import app.util7.JsonUtils
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.common.request.enqueue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * 用户行为上报服务
 */
object BehaviorTrackService {

    /**
     * SupervisorJob keeps one failed report from cancelling the scope and every later launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val eventCounter = AtomicLong(0)
    /**
     * ds holds only the day and startTime is to the second, both in one fixed pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * 上报用户行为
     */
    private fun reportBehavior(scene: String, action: String, dto: BehaviorEventDto) {
        try {
            // With no base URL configured, reporting is off and the event is dropped silently.
            if (AnalyticsSdk.config.behaviorBaseUrl.isNullish()) {
                return
            }
            val json = JsonUtils.toJson(dto)
            if (AnalyticsSdk.config.debug) {
                sdkLogger.i("BehaviorTrackService", "behavior report: scene=$scene, action=$action, json=$json")
            }
            val baseUrl = AnalyticsSdk.config.behaviorBaseUrl
            RetrofitProvider.getInstance(
                baseUrl ?: "",
                null,
                BehaviorApi::class.java
            ).reportBehavior(scene, action, json).enqueue { setOnFailure { _, e ->
                sdkLogger.logException("BehaviorTrackService", e, "behavior report failed: scene=$scene")
            } }
        } catch (e: Exception) {
            // Catches JSON and setup errors so a bad event never escapes the IO coroutine.
            sdkLogger.logException("BehaviorTrackService", e, "behavior report error: scene=$scene")
        }
    }

    /**
     * 构建事件并上报
     * @param scene 场景标识
     * @param action 行为标识
     * @param uuid 随机标识，默认自动生成 UUID
     * @param block 可选 DSL 块，用于设置额外字段
     */
    fun trackEvent(
        scene: String,
        action: String,
        uuid: String = UUID.randomUUID().toString(),
        block: BehaviorEventDto.() -> Unit = {}
    ) {
        val dto = BehaviorEventDto().apply {
            startTime = dateTimeFormat.format(Date())
            ds = dateFormat.format(Date())
            memberId = AnalyticsSdk.config.memberId
            memberSex = AnalyticsSdk.config.behaviorMemberSex ?: 0
            osType = "android"
            apiAppVersion = AnalyticsSdk.config.appVersion ?: ""
            recomId = uuid
            // Runs last, so any field the caller sets overrides the defaults above, including
            // recomId.
            block()
        }
        // The DTO is built before launching, so its timestamps record the call time, not the send
        // time.
        scope.launch {
            reportBehavior(scene = scene, action = action, dto = dto)
        }
    }

    /** The same report under the names some callers use. */
    fun track(
        scene: String,
        action: String,
        uuid: String = UUID.randomUUID().toString(),
        block: BehaviorEventDto.() -> Unit = {}
    ) = trackEvent(scene, action, uuid, block)

    /**
     * Same as trackEvent; the uuid ends up in recomId.
     */
    fun trackRecomEvent(
        scene: String,
        action: String,
        uuid: String = UUID.randomUUID().toString(),
        block: BehaviorEventDto.() -> Unit = {}
    ) = trackEvent(scene, action, uuid, block)
}
