/*
 * Holds one process-wide Retrofit instance built from a mutable ApiConfig. initialize applies a
 * configuration block and requires both a base URL and a client. It then builds Retrofit with Gson
 * conversion and the ApiCall adapter factory; create returns null until this has run, and again
 * after reset.
 */
package app.api2

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient
{
    var retrofit: Retrofit? = null
    var config = ApiConfig()

    @JvmStatic
    fun initialize(init: ApiConfig.() -> Unit)
    {
        configure(init)
        if(config.baseUrl == null)
            throw RuntimeException("Url is Null")
        if(config.client == null)
            throw RuntimeException("OkHttpClient is Null")
        // Retrofit gets its own copy of the configured client
        val client: OkHttpClient? = config.client?.newBuilder()?.build()
        if(client != null)
        {
            retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(config.baseUrl!!)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(ApiCallAdapterFactory())
                .build()
        }
    }

    fun <T> create(service: Class<T>): T?
    {
        return retrofit?.create(service)
    }

    fun isInitialized(): Boolean
    {
        return retrofit != null
    }

    fun reset()
    {
        retrofit = null
    }

    // Changes the shared config in place, so settings from earlier calls carry over into later
    // ones.
    fun configure(block: ApiConfig.() -> Unit): ApiConfig
    {
        val current = config
        current.block()
        return current
    }
}
