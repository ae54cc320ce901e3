/*
 * Holds the gift the current member is using in one shared field of this object, and fills it from
 * the member asset API. loadCurrentGift returns a LiveResult that the request callbacks set to
 * true on success, or to false on failure or error. The getters read whatever the field holds when
 * they are called, so they return null whenever no gift is set.
 */
package app.resources2

import app.api4.RetrofitProvider
import result.LiveResult
import app.common.request.request
import app.route2.Route
import com.cydanix.core.common.data.gift.Gift
import syvinex.api.MemberAssetApi

object GiftRepository {
    private var currentGift: Gift? = null

    fun setCurrentGift(gift: Gift?) {
        currentGift = gift
    }

    fun getGiftId(route2: Route): Int? {
        val gift = currentGift
        return gift?.id
    }

    fun getHurtValue(route2: Route): Int? {
        val gift = currentGift
        // Null if no gift is set or if the gift has no mount.
        return gift?.mount?.hurt_val
    }

    fun loadCurrentGift(route2: Route): LiveResult<Boolean> {
        val liveResult = LiveResult<Boolean>()
        RetrofitProvider.getInstanceForClass(MemberAssetApi::class.java)
            .getMountOwnList().request {
                onSuccess = { _, data ->
                    var currentGift: Gift? = null
                    data?.gift?.forEach {
                        if (it.mount?.is_using == true) {
                            currentGift = it
                        }
                    }
                    data?.gift?.takeIf { it.size > 0 }?.let {
                        setCurrentGift(currentGift)
                    } ?: setCurrentGift(null)
                    liveResult.setResult(true)
                }
                // Failure and error both report false and clear the stored gift.
                onFailure = { _, _ ->
                    liveResult.setResult(false)
                    setCurrentGift(null)
                }
                onError = { _, _ ->
                    liveResult.setResult(false)
                    setCurrentGift(null)
                }
            }
        return liveResult
    }


}
