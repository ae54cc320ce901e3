/*
 * Turns asynchronous API results into plain Kotlin lambdas for callers. Some classes extend
 * ResponseCallback or Retrofit's Callback and forward the response data. The send-message adapters
 * pass results straight through. The Boolean and Object builders install three handlers on a
 * ResponseCallbacks so that success, failure and error each map to a single callback value.
 * HintCardInfoLambda is a suspend routine that makes one or two ChatApi calls in sequence and
 * reports both results together.
 */
package app.api.callback

import app.api.chat.ChatApi
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import app.common.request.ResponseCallbacks
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.event.model.EventStubH
import app.log6.LogFacade
import app.util7.Crypto
import app.util7.Crypto.CipherKey
import app.util7.JsonUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import cn.com.elradex.msg.common.bean.SendMsgError
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback implementations and request handlers for API calls.
 */
object ApiCallbacks {

    /**
     * Forwards the member on success, which may be null. An API error does nothing, and neither
     * error path invokes the caller's lambda.
     */
    class MemberCallback(private val callback: (Member?) -> Unit) : ResponseCallback<Member>() {
        override fun onSuccess(call: Call<ResponseBaseBean<Member>>, data: Member?) { callback(data) }
        override fun onError(call: Call<ResponseBaseBean<Member>>, error: ApiResult?) {}
        override fun onFail(call: Call<ResponseBaseBean<Member>>, exception: Throwable) {
            // The returned message is discarded, so on a network failure the caller gets no
            // result.
            ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, exception)
        }
    }

    class IntegerCallback(private val callback: (Int?) -> Unit) : ResponseCallback<Int>() {
        override fun onSuccess(call: Call<ResponseBaseBean<Int>>, data: Int?) {
            callback(data)
            // EventStubH is posted only after the caller's lambda returns, so subscribers see it
            // after the value has been handled. Neither error path calls back or posts.
            EventBusProxy.post(EventStubH())
        }
        override fun onError(call: Call<ResponseBaseBean<Int>>, error: ApiResult?) {}
        override fun onFail(call: Call<ResponseBaseBean<Int>>, exception: Throwable) {}
    }

    class MemberStateCallback(private val callback: (List<MemberStateExtModel>?) -> Unit) : Callback<ResponseBaseBean<List<MemberStateExtModel>>> {
        override fun onResponse(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, response: Response<ResponseBaseBean<List<MemberStateExtModel>>>) {
            // Retrofit gives a null body for non-2xx responses, and that reaches the callback as
            // null. The data field is cast to the list type without checking its element types.
            val body = response.body() as ResponseBaseBean<*>?
            callback(body?.data as List<MemberStateExtModel>?)
        }
        override fun onFailure(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, exception: Throwable) {}
    }

    /**
     * Bridges the message-send contract to a lambda, passing the message and the error through
     * unchanged.
     */
    class SendMsgCallback(private val callback: (MsgBean?, SendMsgError?) -> Unit) : app.msg.contract.SendMsgCallback {
        override fun onSendMsgResult(msgBean: MsgBean?, error: SendMsgError?) { callback(msgBean, error) }
    }

    /**
     * Same forwarding as SendMsgCallback; the two classes behave identically.
     */
    class SendMsgResultCallback(private val callback: (MsgBean?, SendMsgError?) -> Unit) : app.msg.contract.SendMsgCallback {
        override fun onSendMsgResult(msgBean: MsgBean?, error: SendMsgError?) { callback(msgBean, error) }
    }

    class HintCardInfoLambda(private val id: String, private val callback: (HintCardApiResult?, ShituTaskDetailBean?) -> Unit) {
        /**
         * Both calls run one after the other in the caller's coroutine. Any exception thrown by
         * either call escapes invoke before the callback runs.
         */
        suspend fun invoke() {
            val chatApi = app.api4.RetrofitProvider.getInstance().getInstanceForClass(ChatApi::class.java) as ChatApi
            val hintCard: HintCardApiResult? = chatApi.getHintCard(id)
            var shitu: ShituTaskDetailBean? = null
            val mentor = hintCard?.mentor
            // Student tasks are only fetched when the mentor has a student assigned
            if (mentor != null && mentor.student_id != 0) {
                // The student id is encrypted with the MEMBER key before it is sent. With
                // student_id 0 or no mentor, this call is skipped and shitu stays null.
                val encryptedId = Crypto.encrypt(mentor.student_id.toString(), CipherKey.MEMBER)
                shitu = chatApi.getStudentTasks(encryptedId)
            }
            // If the hint card itself is null, the callback receives (null, null).
            callback(hintCard, shitu)
        }
    }

    /**
     * Configures a ResponseCallbacks so success yields true, and failure or API error yields
     * false. The response payload is ignored, and the two failure kinds cannot be told apart.
     */
    class BooleanRequestBuilder(private val callback: (Boolean) -> Unit) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(r: ResponseCallbacks<Any>) {
            r.onSuccess = BooleanSuccessHandler(callback)
            r.onFailure = BooleanExceptionHandler(callback)
            r.onError = BooleanErrorHandler(callback)
        }
    }
    class BooleanSuccessHandler(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(c: Call<ResponseBaseBean<Any>>, b: Any?) { callback(true) }
    }
    class BooleanExceptionHandler(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
        override fun invoke(c: Call<ResponseBaseBean<Any>>, b: Throwable?) { callback(false) }
    }
    class BooleanErrorHandler(private val callback: (Boolean) -> Unit) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(c: Call<ResponseBaseBean<Any>>, b: ApiResult?) { callback(false) }
    }

    /**
     * Like BooleanRequestBuilder, but success passes the payload through. A null result can mean
     * either an empty successful payload or a failure.
     */
    class ObjectRequestBuilder(private val callback: (Any?) -> Unit) : (ResponseCallbacks<Any>) -> Unit {
        override fun invoke(r: ResponseCallbacks<Any>) {
            r.onSuccess = ObjectSuccessHandler(callback)
            r.onFailure = ObjectExceptionHandler(callback)
            r.onError = ObjectErrorHandler(callback)
        }
    }
    class ObjectSuccessHandler(private val callback: (Any?) -> Unit) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
        override fun invoke(c: Call<ResponseBaseBean<Any>>, b: Any?) { callback(b) }
    }
    class ObjectExceptionHandler(private val callback: (Any?) -> Unit) : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
        override fun invoke(c: Call<ResponseBaseBean<Any>>, b: Throwable?) { callback(null) }
    }
    class ObjectErrorHandler(private val callback: (Any?) -> Unit) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
        override fun invoke(c: Call<ResponseBaseBean<Any>>, b: ApiResult?) { callback(null) }
    }

    class ReadMsgCallback(private val callback: (ReadMsgBean) -> Unit) : ResponseCallback<ReadMsgBean>() {
        override fun onSuccess(call: Call<ResponseBaseBean<ReadMsgBean>>, data: ReadMsgBean?) {
            // Logs the whole response, serialized to JSON, before the null check, so null data is
            // logged too.
            LogFacade.info("mydata", "readMsg read string:: " + JsonUtils.toJson(data))
            // The callback takes a non-null ReadMsgBean, so a successful response without data
            // never reaches the caller.
            if (data != null) callback(data)
        }
        override fun onError(call: Call<ResponseBaseBean<ReadMsgBean>>, error: ApiResult?) {
            // API errors go to the shared handler with the application context; the caller's
            // lambda is not invoked on either error path.
            ApiErrorHandler.handleApiError(AppGlobals.appContext, error)
        }
        override fun onFail(call: Call<ResponseBaseBean<ReadMsgBean>>, exception: Throwable) {
            ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, exception)
        }
    }
}
