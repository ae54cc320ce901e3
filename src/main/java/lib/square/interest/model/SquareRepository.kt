/*
 * Runs the square's interest calls through enqueueResponse and turns each outcome into a plain
 * callback for SquarePresenterImpl, which decides the loading and empty views.
 */
package lib.square.interest.model

import app.api4.RetrofitProvider
import app.common.request.enqueueResponse
import cn.com.elradex.member.bean.BaseMemberBean
import cn.com.elradex.member.bean.Tag
import com.briderix.square_common.bean.InterestUpdateRequestBody
import com.daltavia.core.common.api.ApiResult

/**
 * Sends the square's interest requests. Each callback gets (data, null) on success, (null, the
 * server's message) on a server error and (null, null) on a transport failure.
 */
class SquareRepository {
    /**
     * Looked up from RetrofitProvider on each access; this class holds no service of its own.
     */
    private val api: SquareApi
        get() = RetrofitProvider.getService(SquareApi::class.java)

    /**
     * Reports only whether the add worked: true on success, false on a server error or a transport
     * failure.
     */
    fun updateInterest(body: InterestUpdateRequestBody, callback: (Boolean) -> Unit) {
        api.updateInterest(body).enqueueResponse {
            onSuccess { _ -> callback(true) }
            onError { _ -> callback(false) }
            onFailure { _ -> callback(false) }
        }
    }

    fun getTagMembers(tagId: String, page: Int, callback: (List<BaseMemberBean>?, String?) -> Unit) {
        api.getTagMembers(tagId, page).enqueueResponse {
            onSuccess { data -> callback(data, null) }
            // The server's errorDetail becomes the message the presenter passes to the empty view.
            onError { result: ApiResult? -> callback(null, result?.errorDetail) }
            // A transport failure carries no message, so the empty view gets null.
            onFailure { _ -> callback(null, null) }
        }
    }

    fun getInterestTags(typeId: String?, page: Int, callback: (List<Tag>?, String?) -> Unit) {
        api.getInterestTags(typeId, page).enqueueResponse {
            onSuccess { data -> callback(data, null) }
            onError { result: ApiResult? -> callback(null, result?.errorDetail) }
            onFailure { _ -> callback(null, null) }
        }
    }
}
