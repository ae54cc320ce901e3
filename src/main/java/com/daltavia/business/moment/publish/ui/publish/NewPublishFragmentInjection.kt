/*
 * Copies routing parameters into a NewPublishFragment. Each key is read through the VariableGetter
 * with its own TypeToken and Kotlin class, and each non-null result is written to the matching
 * fragment property. A missing key leaves that property as it was. If the target is not that
 * fragment type, no property is set. getType reports the component as a fragment.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.annotation.Keep
import app.pay.model.ComponentType
import com.google.gson.reflect.TypeToken
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType

@Keep
class NewPublishFragmentInjection : Injection<NewPublishFragment>() {
    override fun inject(target: Any, injector: VariableGetter) {
        // The safe cast gives null for any other target, so every lookup still runs but each
        // assignment is skipped.
        val fragment = target as? NewPublishFragment
        // The cast to String? lets a missing value skip the assignment instead of clearing the
        // property.
        val imageUrl =
            injector.getVariable<String>(this, fragment, "image_url", ImageUrlType().type, String::class, ParameterType.AUTO) as String?
        imageUrl?.let { fragment?.imageUrl = it }
        val videoUrl =
            injector.getVariable<String>(this, fragment, "video_url", VideoUrlType().type, String::class, ParameterType.AUTO) as String?
        videoUrl?.let { fragment?.videoUrl = it }
        val isLiveShot = injector.getVariable<Boolean>(
            this,
            fragment,
            "is_live_shot",
            LiveShotType().type,
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?
        isLiveShot?.let { fragment?.isLiveShot = it }
        val skin_car = injector.getVariable<Boolean>(
            this,
            fragment,
            "skin_car",
            SkinCarType().type,
            Boolean::class,
            ParameterType.AUTO
        ) as Boolean?
        skin_car?.let { fragment?.skin_car = it }
        val memberId =
            injector.getVariable<String>(this, fragment, "member_id", MemberIdType().type, String::class, ParameterType.AUTO) as String?
        memberId?.let { fragment?.memberId = it }
        val momentId =
            injector.getVariable<String>(this, fragment, "moment_id", MomentIdType().type, String::class, ParameterType.AUTO) as String?
        momentId?.let { fragment?.momentId = it }
        // The image_url_old key is written to reply_url, not to a property with the same name.
        val image_url_old =
            injector.getVariable<String>(this, fragment, "image_url_old", ImageUrlOldType().type, String::class, ParameterType.AUTO) as String?
        image_url_old?.let { fragment?.reply_url = it }
        val avatarUrl =
            injector.getVariable<String>(this, fragment, "avatar_url", AvatarUrlType().type, String::class, ParameterType.AUTO) as String?
        avatarUrl?.let { fragment?.avatarUrl = it }
        val nickName =
            injector.getVariable<String>(this, fragment, "nick_name", NickNameType().type, String::class, ParameterType.AUTO) as String?
        nickName?.let { fragment?.nickNme = it }
    }

    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }

    /**
     * Each TypeToken subclass keeps its generic type at runtime, and that type is passed to
     * getVariable along with the Kotlin class.
     */
    class ImageUrlType : TypeToken<String>()
    class VideoUrlType : TypeToken<String>()
    class LiveShotType : TypeToken<Boolean>()
    class SkinCarType : TypeToken<Boolean>()
    class MemberIdType : TypeToken<String>()
    class MomentIdType : TypeToken<String>()
    class ImageUrlOldType : TypeToken<String>()
    class AvatarUrlType : TypeToken<String>()
    class NickNameType : TypeToken<String>()
}
