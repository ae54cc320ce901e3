/*
 * Implements MemberAuthSource by creating MemberApi calls through RetrofitProvider and reporting
 * results through callbacks. The real-name and Wx auth info requests go through HttpLauncher, and
 * their callbacks are wired only to onSuccess. The member request sends the current AuthSession
 * user id. On success it reports true with the response data as JSON. On failure it reports false
 * with null, then passes the raw response or exception to ApiErrorHandler.
 */
package member.auth

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.session.AuthSession
import app.session.logger
import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean

class MemberAuthRepository : MemberAuthSource {
    private val TAG: String = MemberAuthRepository::class.java.simpleName

    override fun fetchRealName(cb: (RealName?) -> Unit) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(MemberApi::class.java)
            .getRealName()

        HttpLauncher.enqueue(call) {
            onSuccess = { _, it ->
                cb(it)
            }
        }
    }

    override fun fetchWxAuthInfo(cb: (WxAuthInfoBean?) -> Unit) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(MemberApi::class.java)
            .getWxAuthInfo()

        HttpLauncher.enqueue(call) {
            onSuccess = { _, it ->
                cb(it)
            }
        }
    }

    override fun fetchMember(cb: (success: Boolean, data: String?) -> Unit) {
        val authId = AuthSession.getUserId()
        logger.i(TAG, "getMember :: authId = $authId")
        val call = RetrofitProvider.instance
            .getInstanceForClass(MemberApi::class.java)
            .getMemberInfo(authId)

        call.enqueue {
            onResponse { success, response ->
                Threads.runInBackground {
                    // The data is serialized even when success is false, and in that case the JSON
                    // is discarded.
                    val memJson = JsonUtils.toJson(response.data)
                    logger.i(TAG, "getMember\$onResponse")
                    if (success) {
                        cb(true, memJson)
                    } else {
                        // The caller is told of the failure before the raw response is handed to
                        // ApiErrorHandler.
                        cb(false, null)
                        ApiErrorHandler.handleApiResponse(
                            AppGlobals.appContext,
                            response.raw
                        )
                    }

                }
            }
            onFailure { t: Throwable ->
                logger.i(TAG, "getMember\$onFailure :: exp = " + t.message)

                // cb is called before the exception is printed and passed to ApiErrorHandler.
                cb(false, null)

                t.printStackTrace()
                ApiErrorHandler.handleException(
                    AppGlobals.appContext,
                    t
                )
            }
        }
    }

}
