package app.invite

import app.common.request.ResponseCallbacks
import app.log6.LogFacade
import app.net.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.HeartResponse
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * 好友直播数据仓库
 * 处理好友直播相关的API调用
 */
class DranoLorRepository {

    /**
     * The handler classes below are nested, not inner, so those that log must be given the
     * repository to read this tag.
     */
    private val TAG = DranoLorRepository::class.java.simpleName

    /**
     * 发送弹幕消息
     */
    fun sendChatMessage(
        content: String,
        channel: String = "",
        dynamicUuid: String = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // onResult may be null. In that case the outcome is only logged on failure and is
        // otherwise dropped.
        DranoLorServiceManager.sendChatMessage(
            content = content,
            channel = channel,
            dynamicUuid = dynamicUuid,
            config = ChatMessageRequestConfig(onResult, this)
        )
    }

    /**
     * 发送爱心
     */
    fun sendHeart(
        setLoading: Boolean = false,
        toMemberId: String = "",
        liveId: String = "",
        dynamicUuid: String = "",
        onResult: (Boolean, String) -> Unit
    ) {
        // onResult is required here. It gets the heart state and the server toast on success, and
        // false with "" on any failure.
        DranoLorServiceManager.sendHeart(
            setLoading = setLoading,
            toMemberId = toMemberId,
            liveId = liveId,
            dynamicUuid = dynamicUuid,
            config = HeartRequestConfig(onResult)
        )
    }

    /**
     * 结束直播
     */
    fun endLive(
        dynamicUuid: String? = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        // The status is reset to IDLE and the invite flag cleared only on success, and before
        // onResult runs. The error and exception paths leave both as they were.
        DranoLorServiceManager.endLive(
            dynamicUuid = dynamicUuid,
            onSuccess = { result ->
                DranoLorStatusManager.updateStatus(DranoLorStatus.IDLE)
                DranoLorStatusManager.setInviteInProgress(false) // 清除邀请状态
                onResult?.invoke(true, result)
            },
            onError = { error ->
                onResult?.invoke(false, error)
            },
            onException = { exception ->
                onResult?.invoke(false, exception)
            }
        )
    }

    /**
     * 发送好友直播消息
     */
    fun sendDranoLorMsg(
        type: String,
        msg: String,
        dynamicUuid: String? = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        DranoLorServiceManager.sendDranoLorMsg(
            type = type,
            msg = msg,
            dynamicUuid = dynamicUuid,
            onSuccess = { result ->
                onResult?.invoke(true, result)
            },
            onError = { error ->
                onResult?.invoke(false, error)
            },
            onException = { exception ->
                onResult?.invoke(false, exception)
            }
        )
    }

    /**
     * 获取弹幕消息配置
     */
    private class ChatMessageRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<PublicLiveChatMsgBean>) -> Unit {

        /**
         * Installs all three outcomes. onSuccess gets the parsed bean, onError gets the server
         * ApiResult, and onFailure gets the Throwable. Only onSuccess reports true.
         */
        override fun invoke(request: ResponseCallbacks<PublicLiveChatMsgBean>) {
            request.onSuccess = ChatMessageSuccess(onResult)
            request.onError = ChatMessageFailure(repository, onResult)
            request.onFailure = ChatMessageThrowable(repository, onResult)
        }
    }

    private class ChatMessageSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>,
            bean: PublicLiveChatMsgBean?
        ) {
            // The bean may be null even though the first argument is true.
            onResult?.invoke(true, bean)
        }
    }

    private class ChatMessageFailure(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>,
            result: ApiResult?
        ) {
            val tag = repository.TAG
            // Logged before reporting. The log label is the same one used for public chat
            // failures.
            LogFacade.info(tag, "sendChatMessage ::\nresult = $result")
            onResult?.invoke(false, result)
        }
    }

    private class ChatMessageThrowable(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, Throwable?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>,
            e: Throwable?
        ) {
            repository.handleFailure(onResult, e)
        }
    }

    /**
     * 获取爱心请求配置
     */
    private class HeartRequestConfig(
        private val onResult: (Boolean, String) -> Unit
    ) : (ResponseCallbacks<HeartResponse>) -> Unit {

        /**
         * Every outcome reaches onResult, except a successful call whose response body is null.
         */
        override fun invoke(request: ResponseCallbacks<HeartResponse>) {
            request.onSuccess = HeartRequestSuccess(onResult)
            request.onError = HeartRequestFailure(onResult)
            request.onFailure = HeartRequestThrowable(onResult)
        }
    }

    private class HeartRequestSuccess(
        private val onResult: (Boolean, String) -> Unit
    ) : (ApiCall<ResponseBaseBean<HeartResponse>>, HeartResponse?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<HeartResponse>>,
            heartResponse: HeartResponse?
        ) {
            // If the response body is null, neither the heart status nor onResult is touched, so
            // the caller gets no callback at all on that path.
            heartResponse?.let { response ->
                DranoLorStatusManager.setMemberHeartStatus(response.heart_status == 1)
                onResult.invoke(response.heart_status == 1, response.toast_msg)
            }
        }
    }

    private class HeartRequestFailure(
        private val onResult: (Boolean, String) -> Unit
    ) : (ApiCall<ResponseBaseBean<HeartResponse>>, ApiResult?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<HeartResponse>>,
            result: ApiResult?
        ) {
            // Server errors carry no toast text here. The caller gets false with an empty string,
            // and the ApiResult is not passed on.
            onResult.invoke(false, "")
        }
    }

    private class HeartRequestThrowable(
        private val onResult: (Boolean, String) -> Unit
    ) : (ApiCall<ResponseBaseBean<HeartResponse>>, Throwable?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<HeartResponse>>,
            e: Throwable?
        ) {
            // A thrown failure is reported the same way as a server error, so the caller cannot
            // tell the two apart.
            onResult.invoke(false, "")
        }
    }

    /**
     * 通用的异常处理方法
     */
    private fun handleFailure(
        onResult: ((Boolean, Any?) -> Unit)?,
        exception: Throwable?
    ) {
        // Shared by the chat, public chat and integer requests. Every exception is logged under
        // this same label, then reported as false with the Throwable.
        LogFacade.info(TAG, "sendDranoLorMsg :: exception = $exception")
        onResult?.invoke(false, exception)
    }

    /**
     * 获取弹幕
     */
    fun getPublicLiveChatMsgList(
        channel: String = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        DranoLorServiceManager.getPublicLiveChatMsgListV2(
            channel = channel,
            config = PublicChatRequestConfig(onResult, this)
        )
    }

    /**
     * 获取弹幕消息配置
     */
    private class PublicChatRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<PublicLiveChatMsgBean>) -> Unit {

        override fun invoke(request: ResponseCallbacks<PublicLiveChatMsgBean>) {
            request.onSuccess = PublicChatSuccess(onResult)
            request.onError = PublicChatFailure(repository, onResult)
            request.onFailure = PublicChatThrowable(repository, onResult)
        }
    }

    private class PublicChatSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>,
            bean: PublicLiveChatMsgBean?
        ) {
            onResult?.invoke(true, bean)
        }
    }

    private class PublicChatFailure(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>,
            result: ApiResult?
        ) {
            val tag = repository.TAG
            LogFacade.info(tag, "sendChatMessage ::\nresult = $result")
            onResult?.invoke(false, result)
        }
    }

    private class PublicChatThrowable(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>, Throwable?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PublicLiveChatMsgBean>>,
            e: Throwable?
        ) {
            repository.handleFailure(onResult, e)
        }
    }

    /**
     * 获取弹窗老板
     */
    fun getPopBossList(
        channel: String = "",
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        DranoLorServiceManager.popBossList(
            channel = channel,
            config = PopBossRequestConfig(onResult)
        )
    }

    /**
     * 弹窗老板请求配置
     */
    private class PopBossRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
    ) : (ResponseCallbacks<PopBossData>) -> Unit {

        override fun invoke(request: ResponseCallbacks<PopBossData>) {
            request.onSuccess = PopBossSuccess(onResult)
            request.onError = PopBossFailure(onResult)
            request.onFailure = PopBossThrowable(onResult)
        }
    }

    private class PopBossSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PopBossData>>, PopBossData?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PopBossData>>,
            data: PopBossData?
        ) {
            onResult?.invoke(true, data)
        }
    }

    private class PopBossFailure(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PopBossData>>, ApiResult?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PopBossData>>,
            result: ApiResult?
        ) {
            // Failures report null instead of the ApiResult or Throwable, unlike the other request
            // types in this file.
            onResult?.invoke(false, null)
        }
    }

    private class PopBossThrowable(
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<PopBossData>>, Throwable?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<PopBossData>>,
            e: Throwable?
        ) {
            onResult?.invoke(false, null)
        }
    }

    /**
     * 上报拉流动态分区流量
     */
    fun flowReport(
        attachId: String,
        videoId: String,
        flow: Int,
        dynamicUuid: String,
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        DranoLorServiceManager.flowReport(
            attachId = attachId,
            videoId = videoId,
            flow = flow,
            dynamicUuid = dynamicUuid,
            config = IntegerRequestConfig(onResult, this)
        )
    }

    /**
     * 上报缓存池弹框次数
     */
    fun putPopShowEvent(
        channel: String,
        onResult: ((Boolean, Any?) -> Unit)? = null
    ) {
        DranoLorServiceManager.putPopShowEvent(
            channel = channel,
            config = IntegerRequestConfig(onResult, this)
        )
    }

    /**
     * 获取Integer请求配置
     */
    private class IntegerRequestConfig(
        private val onResult: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Int>) -> Unit {

        override fun invoke(request: ResponseCallbacks<Int>) {
            request.onSuccess = IntegerSuccess(onResult)
            // Server errors are passed on here without logging. Only thrown failures are logged,
            // through handleFailure.
            request.onError = IntegerFailure(onResult)
            request.onFailure = IntegerThrowable(repository, onResult)
        }
    }

    private class IntegerSuccess(
        private val onResult: ((Boolean, Any?) -> Unit)?,
    ) : (ApiCall<ResponseBaseBean<Int>>, Int?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<Int>>,
            integer : Int?
        ) {
            // The value may be null even on success.
            onResult?.invoke(true, integer)
        }
    }

    private class IntegerFailure(
        private val onResult: ((Boolean, Any?) -> Unit)?,
    ) : (ApiCall<ResponseBaseBean<Int>>, ApiResult?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<Int>>,
            result: ApiResult?
        ) {
            onResult?.invoke(false, result)
        }
    }

    private class IntegerThrowable(
        private val repository: DranoLorRepository,
        private val onResult: ((Boolean, Any?) -> Unit)?
    ) : (ApiCall<ResponseBaseBean<Int>>, Throwable?) -> Unit {

        override fun invoke(
            call: ApiCall<ResponseBaseBean<Int>>,
            e: Throwable?
        ) {
            repository.handleFailure(onResult, e)
        }
    }
}
