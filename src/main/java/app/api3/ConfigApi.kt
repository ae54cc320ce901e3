/*
 * Declares the Retrofit GET endpoints for configuration. Three return AbstractCall wrappers that
 * callers enqueue with callbacks; one is a suspend function taking a name.
 */
package app.api3

import app.annotation.MethodAnnotation
import app.network.adapter.AbstractCall
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ConfigVersion
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    /**
     * Retrieve static application configuration
     */
    @GET("members/v1/config/static")
    fun getStaticConfig(): AbstractCall<AppConfiguration>

    @GET("members/v1/getcfg")
    fun getConfigDefault(): AbstractCall<AppConfiguration>

    @GET("members/v1/config/version")
    fun getConfigVersion(): AbstractCall<ConfigVersion>

    /**
     * Unlike the others, this sends the name as the query parameter name and returns the body
     * directly to the coroutine.
     */
    @GET("members/v1/config/name")
    @MethodAnnotation
    suspend fun getConfigByName(@Query("name") name:String):AppConfiguration

}
