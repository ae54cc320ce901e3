/*
 * Fills a LiveCallVideoFragment from injected values. Key "loveVideoRoom" is read as a VideoRoom
 * and passed to setRoom, then key "comefrom" is read as an Int into callType. Each step acts only
 * on a non-null result, so a missing key leaves that part of the fragment as it was.
 */
package com.brimenia.live.api.ui

import androidx.annotation.Keep
import cn.com.elradex.member.bean.VideoRoom
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import router.injection.Injection as BaseInjection
import router.variable.VariableGetter as IInjectVariableProvider
import parameter.ParameterType as SerializeType
import app.pay.model.ComponentType as TargetType

@Keep
class LiveCallVideoFragmentInjection :
    BaseInjection<LiveCallVideoFragment>() {
  override fun inject(target: Any, injector: IInjectVariableProvider) {
    val fragmentObj = target as? LiveCallVideoFragment
    val serializeType = SerializeType.AUTO


    // The anonymous TypeToken subclass keeps the generic type at runtime, so the injector knows to
    // produce a VideoRoom.
    val loveVideoRoomValType : Type = object : TypeToken<VideoRoom>() {}.type
    val loveVideoRoomVal = injector.getVariable(this, fragmentObj, "loveVideoRoom", loveVideoRoomValType, VideoRoom::class, serializeType) as VideoRoom?
    loveVideoRoomVal?.let { fragmentObj?.setRoom(it) }

    val canFromValType : Type = object : TypeToken<Int>() {}.type
    // Key "comefrom" (the page the call came from) is the fragment's call type.
    val canFromVal = injector.getVariable(this, fragmentObj, "comefrom", canFromValType, Int::class, serializeType) as Int?
    canFromVal?.let { fragmentObj?.callType = it }

  }

  override fun getType(): TargetType {
    return TargetType.FRAGMENT
  }

}
