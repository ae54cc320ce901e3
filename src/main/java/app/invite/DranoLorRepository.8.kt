package app.invite

import app.common.request.ResponseCallbacks
import app.log6.LogFacade
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class DranoLorRepository {
    /**
     * Nested callbacks log under this tag through repository.tag.
     */
    private val tag: String = DranoLorRepository::class.java.simpleName

    /**
     * 请求结果回调（失败）
     */
    class JoinRoomResult constructor(
        private val repository: DranoLorRepository,
        private val executor: ((Boolean, Any?) -> Unit)?
    ) : Function2<ApiCall<ResponseBaseBean<String>>, ApiResult?, Unit> {
        /**
         * This handles the error callback, not transport failures; the ApiResult is logged, then
         * passed as the false payload.
         */
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: ApiResult?) {
            LogFacade.info(repository.tag, "joinRoomAsync ::\nresult = $result")
            executor?.invoke(false, result)
        }
    }

    /**
     * 请求成功回调
     */
    class JoinRoomSuccess constructor(
        private val executor: ((Boolean, Any?) -> Unit)?
    ) : Function2<ApiCall<ResponseBaseBean<String>>, String?, Unit> {
        override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: String?) {
            executor?.invoke(true, result)
        }
    }

    /**
     * 请求异常回调
     */
    class InviteErrorCallback constructor(
        private val repository: DranoLorRepository,
        private val executor: ((Boolean, Any?) -> Unit)?
    ) : Function2<ApiCall<ResponseBaseBean<String>>, Throwable?, Unit> {
        /**
         * Transport failures go through handleFailure, so every builder logs and reports them the
         * same way.
         */
        override fun invoke(p1: ApiCall<ResponseBaseBean<String>>, p2: Throwable?) {
            repository.handleFailure(executor, p2)
        }
    }

    /**
     * 统一处理网络请求失败的回调逻辑
     */
    private fun handleFailure(
        executor: ((Boolean, Any?) -> Unit)?,
        throwable: Throwable?
    ) {
        // A null throwable still reports false with a null payload, and the log shows "Network
        // error: null".
        LogFacade.warn(tag) { "Network error: ${throwable?.message}" }
        if (executor != null) {
            executor(false, throwable)
        }
    }

    /**
     * 请求构建器（String 结果）
     */
    class InviteRequestBuilder constructor(
        private val executor: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<String>) -> Unit {
        override fun invoke(builder: ResponseCallbacks<String>) {
            // The executor's Boolean is true only on success; the second argument is the String,
            // the ApiResult or the Throwable, depending on the path.
            builder.onSuccess = JoinRoomSuccess(executor)
            builder.onError = JoinRoomResult(repository, executor)
            builder.onFailure = InviteErrorCallback(repository, executor)
        }
    }

    /**
     * 请求构建器：成功回调 true，失败回调 false
     */
    class ResultRequestBuilder constructor(
        private val executor: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(builder: ResponseCallbacks<Any>) {
            // Results of any type pass through unchanged, unlike InviteRequestBuilder, which is
            // typed to String.
            builder.onSuccess = { _, result -> executor?.invoke(true, result) }
            builder.onError = { _, result -> executor?.invoke(false, result) }
            builder.onFailure = { _, e -> repository.handleFailure(executor, e) }
        }
    }

    /**
     * 邀请好友请求构建器，失败时记录结果
     */
    class InviteFriendRequestBuilder constructor(
        private val executor: ((Boolean, Any?) -> Unit)?,
        private val repository: DranoLorRepository
    ) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(builder: ResponseCallbacks<Any>) {
            builder.onSuccess = { _, result -> executor?.invoke(true, result) }
            builder.onError = { _, result ->
                LogFacade.info(repository.tag, "inviteFriend ::\nresult = $result")
                executor?.invoke(false, result)
            }
            builder.onFailure = { _, e -> repository.handleFailure(executor, e) }
        }
    }
}
