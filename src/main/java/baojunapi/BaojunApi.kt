/*
 * This is a Retrofit interface for the boss fight's assist call: a form-encoded POST whose answer
 * wraps an AssistResultInfo.
 */
package baojunapi

import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The boss fight's assist request: the same red packet rain assist endpoint as DranoLorApi.assistRedPeldeTia.
 */
interface BaojunApi {

    /**
     * With a leading slash, Retrofit resolves the path from the host root and drops any path in
     * the base URL.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/assist")
    fun redPacketAssist(@Field(value = "room_id") roomId: String?,
                        @Field(value = "accelerate") accelerate: Boolean,
                        @Field(value = "mount_id") mountId: Int,
                        @Field(value = "attack_mode") attackMode: Int): Call<ResponseBaseBean<AssistResultInfo?>?>
}
