/*
 * Loads registration tag groups through MemberApi and answers through the callback on both
 * response and failure, logging each outcome. Transport failures also show a toast.
 */
package member.register.tags

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import com.cydanix.feature.member.tags.MaleTagsLog
import com.cydanix.feature.member.tags.bean.UserTagGroup

class RegisterTagsRepository : RegisterTagsLoader {

    private val tag = RegisterTagsRepository::class.java.simpleName

    private val api = RetrofitProvider.getInstanceForClass(MemberApi::class.java)

    override fun loadRegisterTags(cb: (Boolean, Int, String, List<UserTagGroup>) -> Unit) {
        api.fetchRegisterTags().enqueue {
            onResponse { success, response ->
                MaleTagsLog.logger.i(tag, "getRegisterTags :: success = $success, response = $response")
                // A null error or data is replaced with an empty string or empty list, so the
                // callback never receives nulls.
                cb.invoke(success, response.code, response.error ?: "", response.data ?: emptyList())
            }
            onFailure { exp ->
                MaleTagsLog.logger.e(tag, "getRegisterTags :: onFailure : exp = ${exp.message}")
                exp.printStackTrace()
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, exp)
                // A code of -1 marks a failure with no server response, and it comes with an empty
                // list.
                cb.invoke(false, -1, "", emptyList())
            }
        }
    }
}
