/*
 * Fetches one member's info asynchronously through the Retrofit MemberApi. The result is reported
 * as a (success, member) pair, which MemberInfoCallback builds from HTTP responses and failures.
 */
package app.gift3

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.logging.LogManager as AppLogger
import com.cydanix.core.common.data.member.Member

/**
 * 用户信息 Repository。
 */
object GiftMemberRepository {

    private val TAG = "GiftMemberRepository"

    /**
     * The request runs via enqueue, so cb fires later from Retrofit's callback, not before this
     * returns.
     */
    fun fetchMemberInfo(memberId: String?, cb: (Boolean, Member?) -> Unit) {
        RetrofitProvider.instance.getInstanceForClass(
            MemberApi::class.java
        ).getMemberInfo(memberId)?.enqueue(MemberInfoCallback(cb))
    }

    class MemberInfoCallback(private val cb: (Boolean, Member?) -> Unit) : Callback<Member> {
        override fun onResponse(call: Call<Member>, response: Response<Member>) {
            // isSuccessful covers 2xx codes, but the body can still be null, so true may arrive
            // with a null member.
            if (response.isSuccessful()) {
                cb.invoke(true, response.body())
            } else {
                cb.invoke(false, null)
                ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }
        }

        /**
         * Network and conversion failures land here, and only the throwable's message is logged.
         */
        override fun onFailure(call: Call<Member>, t: Throwable) {
            cb.invoke(false, null)
            AppLogger.getLogger().e(TAG, "showMemberPanel:: ${t.message}")
        }
    }
}
