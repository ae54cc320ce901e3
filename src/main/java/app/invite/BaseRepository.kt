package app.invite

import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * The base of the room repositories: request(...) builds one call on the room service and hands it
 * to HttpLauncher, whose ResponseCallbacks receive the outcome (errors are handled automatically as
 * HttpLauncher does by default).
 */
abstract class BaseRepository {

    /** The Retrofit room service, fetched from RetrofitProvider on each use. */
    protected val service: DranoLorApi
        get() = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)

    fun <T> request(
        call: DranoLorApi.() -> Call<out ResponseBaseBean<out T>?>,
        configurer: ResponseCallbacks<T>.() -> Unit
    ) {
        HttpLauncher.request(service.call(), true, configurer)
    }
}
