/*
 * Copies router variables into a UiKitMediaPreviewFragment by name: each one is read through the
 * injector and assigned to its field only when it is not null. When a variable is missing, the
 * field keeps the default declared in the fragment. If the target is not that fragment, the cast
 * gives null and every assignment does nothing.
 */
package com.daltavia.core.uikit.component

import android.net.Uri
import androidx.annotation.Keep
import app.pay.model.ComponentType
import router.injection.Injection
import router.variable.VariableGetter
import parameter.ParameterType
import com.google.gson.reflect.TypeToken
@Keep
class UiKitMediaPreviewFragmentInjection : Injection<UiKitMediaPreviewFragment>() {

    /**
     * Tells the router that this injection targets a fragment.
     */
    override fun getType(): ComponentType {
        return ComponentType.FRAGMENT
    }


    override fun inject(target: Any, injector: VariableGetter) {
        // as? gives null for any other target type, which turns each fragment?.… assignment below
        // into a no-op.
        val fragment = target as? UiKitMediaPreviewFragment

        // The "imgurl" variable goes into oldImageUrl, which initImage prefers over imageUrl.
        val imgurl = injector.getVariable(this, fragment,
            "imgurl",
            object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?
        imgurl?.let {
            fragment?.oldImageUrl = it
        }

        // "images" is read as one String and stored in imageUrl.
        val images = injector.getVariable(this, fragment,
            "images",
            object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?
        images?.let {
            fragment?.imageUrl = it
        }

        val imglist = injector.getVariable(this, fragment,
            "imgList",
            object : TypeToken<List<String>>() {}.type, List::class, ParameterType.AUTO) as List<String>?
        imglist?.let {
            fragment?.imgList = it
        }

        // This is the only variable read with PARCELABLE_LIST; all the others use AUTO.
        val imgUriList = injector.getVariable(this, fragment,
            "imgUriList",
            object : TypeToken<List<Uri>>() {}.type, List::class, ParameterType.PARCELABLE_LIST) as List<Uri>?
        imgUriList?.let {
            fragment?.imageUriList = it
        }

        // Becomes the starting page and the starting highlighted indicator in setBottomMark.
        val position = injector.getVariable(this, fragment,
            "position",
            object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO) as Int?
        position?.let {
            fragment?.position = it
        }


        val video_path = injector.getVariable(this, fragment,
            "video_path",
            object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?
        video_path?.let {
            fragment?.videoPath = it
        }

        // A value of 1 makes initVideo add margins around the video.
        val from = injector.getVariable(this, fragment,
            "from",
            object : TypeToken<Int>() {}.type, Int::class, ParameterType.AUTO) as Int?
        from?.let {
            fragment?.from = it
        }

        val videoImageBgUrl = injector.getVariable(this, fragment,
            "videoImageBgUrl",
            object : TypeToken<String>() {}.type, String::class, ParameterType.AUTO) as String?
        videoImageBgUrl?.let {
            fragment?.videoImageBgUrl = it
        }
    }
}
