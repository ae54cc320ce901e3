/*
 * Keeps one process-wide interplay config and passes it to callbacks, calling PetApi only when
 * nothing is cached or refresh is true.
 */
package app.pet

import app.api4.RetrofitProvider
import app.common.request.request
import com.cydanix.core.common.data.live.SpinePetConfigInfo

/**
 * 缓存宠物互动配置
 */
object PetConfigCache {

    private var config: SpinePetConfigInfo? = null

    @JvmStatic
    fun setConfig(info: SpinePetConfigInfo?) {
        config = info
    }

    fun fetchConfig(petId: Int?, refresh: Boolean, cb: (SpinePetConfigInfo?) -> Unit) {
        // The cache holds a single value, not keyed by petId, so a hit ignores the id passed in.
        if (refresh.not() && config != null) {
            cb(config)
            return
        }
        RetrofitProvider.instance.getInstanceForClass(PetApi::class.java).getInterplayChoice(petId).request {
            // A null response is stored too, so the next call without refresh fetches again.
            onSuccess { _, response ->
                setConfig(response)
                cb(response)
            }
            // Error and failure both report null to the callback and leave any earlier cached
            // value in place.
            onError { _, _ ->
                cb(null)
            }
            onFailure { _, _ ->
                cb(null)
            }
        }
    }

}
