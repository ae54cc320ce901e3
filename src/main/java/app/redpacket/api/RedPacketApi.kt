/*
 * Retrofit interface for two red packet endpoints, both suspend GET calls that return parsed beans
 * and must be called from a coroutine. The companion create builds the implementation through
 * RetrofitProvider.getInstanceWithDefaultUrl, using the FULL client type unless the caller passes
 * another.
 */
package app.redpacket.api

import app.annotation.MethodAnnotation
import app.api4.RetrofitProvider
import retrofit2.http.GET
import retrofit2.http.Query
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.cydanix.feature.common.bean.bean.GameRedPackageTaskBean

interface RedPacketApi {

    companion object {

        fun create(
            type: RetrofitProvider.ClientType = RetrofitProvider.ClientType.FULL,
        ): RedPacketApi {
            return RetrofitProvider.getInstanceWithDefaultUrl(
                type,
                RedPacketApi::class.java
            )
        }
    }

    /**
     * Sends task as a query parameter and returns the task bean for that task.
     */
    @GET(value = "/v1/garden/red_packet/receive_path/check")
    @MethodAnnotation
    suspend fun checkReceivePath(
        @Query("task") task:String
    ): GameRedPackageTaskBean

    @GET(value = "/cash_requests/v1/garden_red_packets/preview")
    @MethodAnnotation
    suspend fun previewRedPacket(): GameRedPackageInfoBean

}
