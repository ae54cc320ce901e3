/*
 * Holds the friend room's shared state and its extra endpoints. IDranoLorManger.INSTANCE answers
 * room questions by reading DranoLorState for the room id and DranoLorStatusManager.livingScene
 * for the scene, so a write to either shows up in the next read. DranoLorServiceApi declares the
 * Retrofit endpoints; DranoLorServiceManager gets an implementation from RetrofitProvider on each
 * call, narrows the call type with typed() and enqueues it on HttpLauncher, which runs the
 * caller's configurer or handlers on the outcome. No request here changes DranoLorStatusManager.
 */
package app.invite

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.bean.HeartResponse
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The room's current state as the repository reads it: the room id and the living scene
 * (1 = private-chat room, anything else = recall mode).
 */
interface IDranoLorManger {
    val currentRoomId: String?
    fun currentLivingScene(): Int

    /**
     * INSTANCE is a var, so another IDranoLorManger can be assigned and every later reader of
     * INSTANCE uses it.
     */
    companion object {
        /** Reads the room held by DranoLorState; the scene is set by whoever opens the room. */
        var INSTANCE: IDranoLorManger = object : IDranoLorManger {
            // Read on each access; null when DranoLorState holds no room.
            override val currentRoomId: String?
                get() = DranoLorState.getCurrentRoom()?.id
            // While livingScene is still at its start value 0, this reports recall mode, since
            // only 1 means a private-chat room.
            override fun currentLivingScene(): Int = DranoLorStatusManager.livingScene
        }
    }
}

/** The live states of the friend room. */
enum class DranoLorStatus { IDLE, LIVING }

/** Holds the friend room's live status, invite flag and heart state. */
object DranoLorStatusManager {
    /**
     * The setters are private, so status, inviteInProgress and memberHeartStatus change only
     * through the three functions below; they start as IDLE, false and false.
     */
    var status: DranoLorStatus = DranoLorStatus.IDLE
        private set
    var inviteInProgress: Boolean = false
        private set
    var memberHeartStatus: Boolean = false
        private set
    /**
     * Unlike the fields above, livingScene is written directly by callers.
     */
    var livingScene: Int = 0

    fun updateStatus(status: DranoLorStatus) {
        this.status = status
    }

    fun setInviteInProgress(inProgress: Boolean) {
        inviteInProgress = inProgress
    }

    fun setMemberHeartStatus(lit: Boolean) {
        memberHeartStatus = lit
    }
}

/** The friend-room endpoints that the room service (DranoLorApi) does not hold. */
interface DranoLorServiceApi {
    /**
     * Retrofit requires FormUrlEncoded on any method with Field parameters; each Field becomes one
     * form entry of the POST body.
     */
    @FormUrlEncoded
    @POST("/live/v1/friend_live/chat/send")
    fun sendChatMessage(@Field("content") content: String, @Field("channel") channel: String,
                        @Field("dynamic_uuid") dynamicUuid: String): Call<ResponseBaseBean<PublicLiveChatMsgBean?>?>

    @FormUrlEncoded
    @POST("/live/v1/friend_live/heart")
    fun sendHeart(@Field("to_member_id") toMemberId: String, @Field("live_id") liveId: String,
                  @Field("dynamic_uuid") dynamicUuid: String): Call<ResponseBaseBean<HeartResponse?>?>

    /**
     * Retrofit leaves a Field out of the form when its value is null, so a null dynamicUuid is not
     * sent at all.
     */
    @FormUrlEncoded
    @POST("/live/v1/friend_live/end")
    fun endLive(@Field("dynamic_uuid") dynamicUuid: String?): Call<ResponseBaseBean<Any?>?>

    @FormUrlEncoded
    @POST("/live/v1/friend_live/msg")
    fun sendDranoLorMsg(@Field("type") type: String, @Field("msg") msg: String,
                        @Field("dynamic_uuid") dynamicUuid: String?): Call<ResponseBaseBean<Any?>?>

    /**
     * GET endpoints send channel as a URL query parameter and need no form encoding.
     */
    @GET("/live/v1/friend_live/chat/list_v2")
    fun getPublicLiveChatMsgListV2(@Query("channel") channel: String): Call<ResponseBaseBean<PublicLiveChatMsgBean?>?>

    /**
     * Like the others this path starts with a slash, so Retrofit resolves it from the host root of
     * the base URL, ignoring any path the base URL carries; it sits under /v1/match rather than
     * the friend_live paths.
     */
    @GET("/v1/match/pop_boss")
    fun popBossList(@Query("channel") channel: String): Call<ResponseBaseBean<PopBossData?>?>

    /**
     * Retrofit sends the Int flow as its decimal text in the form.
     */
    @FormUrlEncoded
    @POST("/live/v1/friend_live/flow_report")
    fun flowReport(@Field("attach_id") attachId: String, @Field("video_id") videoId: String,
                   @Field("flow") flow: Int, @Field("dynamic_uuid") dynamicUuid: String): Call<ResponseBaseBean<Int?>?>

    @FormUrlEncoded
    @POST("/live/v1/friend_live/pop_show")
    fun putPopShowEvent(@Field("channel") channel: String): Call<ResponseBaseBean<Int?>?>
}

/** Sends the friend-room requests and hands each outcome to the given configurer or handlers. */
@Suppress("UNCHECKED_CAST")
object DranoLorServiceManager {
    /**
     * Fetched on every access rather than cached here, so each request uses whatever
     * RetrofitProvider returns at that moment.
     */
    private val api: DranoLorServiceApi
        get() = RetrofitProvider.instance.getInstanceForClass(DranoLorServiceApi::class.java)

    /**
     * The cast is unchecked: generic types are erased, so it never fails at runtime and only
     * changes the static type to the Call<ResponseBaseBean<T>> that HttpLauncher.enqueue takes;
     * nulls from the server still arrive as null.
     */
    private fun <T> Call<out ResponseBaseBean<out T?>?>.typed(): Call<ResponseBaseBean<T>> =
        this as Call<ResponseBaseBean<T>>

    fun sendChatMessage(content: String, channel: String, dynamicUuid: String,
                        config: (ResponseCallbacks<PublicLiveChatMsgBean>) -> Unit) {
        // config goes in as the named callback argument, so HttpLauncher calls it to register the
        // caller's handlers.
        HttpLauncher.enqueue(api.sendChatMessage(content, channel, dynamicUuid).typed<PublicLiveChatMsgBean>(), callback = config)
    }

    /** setLoading is the caller's: this manager shows no loading view. */
    fun sendHeart(setLoading: Boolean, toMemberId: String, liveId: String, dynamicUuid: String,
                  config: (ResponseCallbacks<HeartResponse>) -> Unit) {
        HttpLauncher.enqueue(api.sendHeart(toMemberId, liveId, dynamicUuid).typed<HeartResponse>(), callback = config)
    }

    fun endLive(dynamicUuid: String?, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit,
                onException: (Throwable) -> Unit) {
        // The trailing lambda registers handlers that pass the data, the error result and the
        // Throwable on to the three plain functions, dropping each handler's first argument.
        HttpLauncher.enqueue(api.endLive(dynamicUuid).typed<Any>()) {
            setOnSuccess { _, data -> onSuccess(data) }
            setOnError { _, result -> onError(result) }
            setOnFailure { _, t -> onException(t) }
        }
    }

    fun sendDranoLorMsg(type: String, msg: String, dynamicUuid: String?, onSuccess: (Any?) -> Unit,
                        onError: (Any?) -> Unit, onException: (Throwable) -> Unit) {
        // Same routing as endLive; a null dynamicUuid is left out of the form.
        HttpLauncher.enqueue(api.sendDranoLorMsg(type, msg, dynamicUuid).typed<Any>()) {
            setOnSuccess { _, data -> onSuccess(data) }
            setOnError { _, result -> onError(result) }
            setOnFailure { _, t -> onException(t) }
        }
    }

    fun getPublicLiveChatMsgListV2(channel: String, config: (ResponseCallbacks<PublicLiveChatMsgBean>) -> Unit) {
        HttpLauncher.enqueue(api.getPublicLiveChatMsgListV2(channel).typed<PublicLiveChatMsgBean>(), callback = config)
    }

    fun popBossList(channel: String, config: (ResponseCallbacks<PopBossData>) -> Unit) {
        // This and the other config-taking methods add no handling of their own; every outcome
        // goes through config.
        HttpLauncher.enqueue(api.popBossList(channel).typed<PopBossData>(), callback = config)
    }

    fun flowReport(attachId: String, videoId: String, flow: Int, dynamicUuid: String,
                   config: (ResponseCallbacks<Int>) -> Unit) {
        HttpLauncher.enqueue(api.flowReport(attachId, videoId, flow, dynamicUuid).typed<Int>(), callback = config)
    }

    fun putPopShowEvent(channel: String, config: (ResponseCallbacks<Int>) -> Unit) {
        HttpLauncher.enqueue(api.putPopShowEvent(channel).typed<Int>(), callback = config)
    }
}
