/*
 * Loads and updates the custom say-hi settings through CustomSayHiApi from RetrofitProvider,
 * turning each call into an HttpResult with the awaitRequest extension. The update converts the
 * request bean into multipart parts before sending.
 */
package app.sayhi

import app.api4.RetrofitProvider
import app.feature.sayhi.CustomSayHiApi
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayhiRequestBean
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.request as awaitRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SayHiRepository {

    /**
     * 拉取设置
     */
    suspend fun fetchSayHiSettings(): HttpResult<CustomSayHiSettingBean> {
        return RetrofitProvider.instance
            .getInstanceForClass(CustomSayHiApi::class.java)
            .fetchCustomSayHiSettings()
            .awaitRequest()
    }

    /**
     * 更新设置
     */
    suspend fun sendSayHi(bean: CustomSayhiRequestBean): HttpResult<*> {
        // Every field goes out as a text/plain part; status is always sent, while each nullable
        // field becomes a null part when absent.
        val status = RequestBody.create("text/plain".toMediaTypeOrNull(), bean.status.toString())
        val msg_type = bean.msg_type?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val text_message = bean.text?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val category = if(bean.category!=null) RequestBody.create("text/plain".toMediaTypeOrNull(), bean.category.toString()) else null
        val target_sex = if(bean.target_sex !=null) RequestBody.create("text/plain".toMediaTypeOrNull(), bean.target_sex.toString()) else null
        // The file is attached as form field "file" under its own name only when bean.file is set.
        val fileLoad = bean.file?.let { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it) }
        val file = if(fileLoad!=null )MultipartBody.Part.createFormData("file", bean.file?.name, fileLoad) else null
        // Arguments are positional, so their order must match the parameter order of
        // updateCustomSayHi.
        return RetrofitProvider.instance
                .getInstanceForClass(CustomSayHiApi::class.java)
                .updateCustomSayHi(msg_type,status,text_message,target_sex,category,file)
                .awaitRequest()
    }

}
