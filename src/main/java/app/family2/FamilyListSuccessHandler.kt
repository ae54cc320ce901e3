/*
 * Forwards a successful family list response to the shared callback as (true, wrapper), registered
 * through LeagueFamilyListRequest's onSuccess.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FamilyListSuccessHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<FamilyListWrapper>>, FamilyListWrapper?, Unit> {

    /**
     * Does the forwarding. A null wrapper passes through unchanged, so callers must check the data
     * even when the flag is true.
     */
    fun lambdaOnSuccess(
        call: Call<ResponseBaseBean<FamilyListWrapper>>,
        wrapper: FamilyListWrapper?,
    ) {
        callback(true, wrapper)
    }

    override fun invoke(
        call: Call<ResponseBaseBean<FamilyListWrapper>>,
        wrapper: FamilyListWrapper?,
    ) {
        // invoke only delegates to lambdaOnSuccess.
        lambdaOnSuccess(call, wrapper)
    }
}
