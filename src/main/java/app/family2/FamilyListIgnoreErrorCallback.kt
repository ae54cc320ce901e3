/*
 * Shared error hook for family list calls that accepts the call and its optional API result and
 * does nothing with them.
 */
package app.family2

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

/**
 * 家族列表接口出错时不做任何处理
 */
object FamilyListIgnoreErrorCallback : ((Call<ResponseBaseBean<FamilyListWrapper>>, ApiResult?) -> Unit) {
    override fun invoke(call: Call<ResponseBaseBean<FamilyListWrapper>>, result: ApiResult?) {
    }

}
