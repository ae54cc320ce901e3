/*
 * Holds a parsed API result. toString shows only whether data is present, so the payload and the
 * raw response stay out of the text.
 */
package app.network.adapter

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Response

data class ApiResponse<T>(
    val httpCode: Int,
    val code: Int,
    val error: String?,
    val data: T?,
    val raw: Response<ResponseWrapper<T>>,
) {
    override fun toString() = "{ httpCode: $httpCode, code: $code, error: $error, hasData: ${data != null} }"
}
