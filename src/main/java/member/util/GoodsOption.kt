package member.util

import app.util7.JsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request bodies of the member edit requests. */
object GoodsOption {

    /** The map as a JSON request body. */
    @JvmStatic
    fun convertRequest2Json(map: Map<String, String?>): RequestBody =
        JsonUtils.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
