package configureapi

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a configured UI image from its full URL, streamed.
 */
interface ConfigureUiApiService {

    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
