/*
 * Wires a family list request so success reaches the callback as true with the wrapper.
 */
package app.family2

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

/**
 * 家族列表请求
 */
class FamilyListRequest(
    private val callback: (isSuccess: Boolean, msg: Any?) -> Unit
) : (ResponseCallbacks<FamilyListWrapper>) -> Unit {


    override fun invoke(request: ResponseCallbacks<FamilyListWrapper>) {
        request.apply {
            setOnSuccess { call, familyListWrapper ->
                callback(true, familyListWrapper)
            }
            // The error handler never invokes callback, so an API error produces no false result.
            setOnError(FamilyListIgnoreErrorCallback)
        }
    }


}
