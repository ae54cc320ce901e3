/*
 * Fills a LiveCallAudioFragment from router variables. For each of the keys "id", "loveVideoRoom"
 * and "user_type" it asks the VariableGetter for a value of the matching type, using AUTO
 * serialization. Any non-null result goes to the fragment through onTagChanged, the videoRoom
 * property or onCountChanged. getType reports it as a fragment injection.
 */
package com.brimenia.live.api.ui

import androidx.annotation.Keep
import cn.com.elradex.member.bean.VideoRoom
import app.pay.model.ComponentType as InjectionType
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter
import parameter.ParameterType as SerializeType
import com.google.gson.reflect.TypeToken

@Keep
class LiveCallAudioFragmentInjection : BaseInjection<LiveCallAudioFragment>() {
    override fun getType() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: VariableGetter) {
        // A target of another type gives null here. The lookups still run, but their results are
        // not applied.
        val classTarget = target as? LiveCallAudioFragment
        injector.run {
            val stringType = object : TypeToken<String>() {}.type
            getVariable<String>(
                this@LiveCallAudioFragmentInjection,
                classTarget,
                "id",
                stringType,
                String::class,
                SerializeType.AUTO
            )?.let { classTarget?.onTagChanged(it) }
            val videoRoomType = object : TypeToken<VideoRoom>() {}.type
            getVariable<VideoRoom>(
                this@LiveCallAudioFragmentInjection,
                classTarget,
                "loveVideoRoom",
                videoRoomType,
                VideoRoom::class,
                SerializeType.AUTO
            )?.let { classTarget?.videoRoom = it }
            val intType = object : TypeToken<Int>() {}.type
            getVariable<Int>(
                this@LiveCallAudioFragmentInjection,
                classTarget,
                "user_type",
                intType,
                Int::class,
                SerializeType.AUTO
            )?.let { classTarget?.onCountChanged(it) }
        }
    }
}
